/*
 * Wraps one navigation action id in a NavDirections object, reached through the static companion
 * instance.
 */
package reminder;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.navigation.NavDirections;

public final class ReminderDirections {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a new action-only direction on each call, so it carries no arguments.
         */
        public final NavDirections toVehicleListAction() {
            return new androidx.navigation.ActionOnlyNavDirections(R.id.action_addReminderFragment_to_reminderVehicleListFragment);
        }
    }
}
