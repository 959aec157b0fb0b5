package app.report

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rmadeindia.rvms.bike.R

/**
 * Navigation actions leaving the object form's home (AddObjectDetailActivity's tiles): the
 * profile and the sensors screens.
 */
object NavActions {
    fun profileAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addObjectHomeFragment_to_objectProfileFragment)

    fun sensorsAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addObjectHomeFragment_to_objectSensorFragment)
}
