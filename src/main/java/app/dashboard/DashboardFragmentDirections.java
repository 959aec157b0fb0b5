/*
 * Builds navigation actions from the dashboard to the object status screen, carrying a
 * from-dashboard flag, a vehicle id and a status code. Callers use Companion.actionToObjectStatus,
 * which returns a NavDirections whose action id and argument bundle a navigation controller reads
 * to perform the move. The action class is a value object: equality, hash and text form all depend
 * on the three arguments.
 */
package app.dashboard;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.rmadeindia.rvms.bike.R;

import java.util.Objects;

public final class DashboardFragmentDirections {
    public static final Companion Companion = new Companion();

    private static final class ActionDashboardToObjectStatus implements NavDirections {
        private final boolean isFromDashboard;
        private final String vehicleId;
        private final int vehicleStatus;
        private final int actionId;

        public ActionDashboardToObjectStatus() {
            // Defaults for a call without arguments: not from the dashboard, vehicle id "0",
            // status 0.
            this(false, "0", 0);
        }

        public ActionDashboardToObjectStatus(boolean isFromDashboard, String vehicleId, int vehicleStatus) {
            this.isFromDashboard = isFromDashboard;
            this.vehicleId = vehicleId;
            this.vehicleStatus = vehicleStatus;
            this.actionId = R.id.action_dashboardFragment_to_objectStatus;
        }

        @Override
        public Bundle getArguments() {
            // A new bundle is built on every call, so a caller that changes it does not affect
            // this action or later calls.
            Bundle __outBundle = new Bundle();
            __outBundle.putBoolean("isFromDashboard", isFromDashboard);
            __outBundle.putString("vehicleId", vehicleId);
            __outBundle.putInt("vehicleStatus", vehicleStatus);
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ActionDashboardToObjectStatus)) return false;
            ActionDashboardToObjectStatus that = (ActionDashboardToObjectStatus) o;
            if (isFromDashboard != that.isFromDashboard) {
                return false;
            }
            if (!Objects.equals(vehicleId, that.vehicleId)) {
                return false;
            }
            return vehicleStatus == that.vehicleStatus;
        }

        @Override
        public int hashCode() {
            // Starts from 1 or 0 for the flag and folds in the other two fields with the factor
            // 31, the same fields equals compares.
            int result = isFromDashboard ? 1 : 0;
            result = 31 * result + vehicleId.hashCode();
            result = 31 * result + vehicleStatus;
            return result;
        }

        @Override
        public String toString() {
            return "ActionDashboardFragmentToObjectStatus(isFromDashboard=" + isFromDashboard
                    + ", vehicleId=" + vehicleId
                    + ", vehicleStatus=" + vehicleStatus
                    + ")";
        }
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Returns a new action on each call; only the arguments vary, the action id is fixed.
         */
        public final NavDirections actionToObjectStatus(boolean isFromDashboard, String vehicleId, int vehicleStatus) {
            return new ActionDashboardToObjectStatus(isFromDashboard, vehicleId, vehicleStatus);
        }
    }
}
