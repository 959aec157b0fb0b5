package reminder;

import com.rmadeindia.rvms.bike.R;

import dd.g_2;

import z0.q_2;

public final class ReminderDirections {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The argument is ignored and this constructor just delegates to the private one.
         */
        public Companion(g_2 marker) {
            this();
        }

        /**
         * Returns a new action object on every call.
         */
        public final q_2 toVehicleListAction() {
            return new z0.a_2(R.id.action_addReminderFragment_to_reminderVehicleListFragment);
        }
    }
}
