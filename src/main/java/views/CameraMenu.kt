package views

import android.content.Context
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.rmadeindia.rvms.bike.R

/**
 * The camera popup of the single-vehicle options (option 10): live (features 4109/4112), snapshot
 * (4110/4113) and recording (4111); items whose feature the vehicle lacks are hidden.
 */
object CameraMenu {

    fun showPopup(context: Context, menuRes: Int, anchor: View, gravity: Int, featureIds: List<Int>): PopupMenu {
        val popup = PopupMenu(context, anchor, gravity)
        popup.menuInflater.inflate(menuRes, popup.menu)
        popup.menu.findItem(R.id.menu_live)?.isVisible = 4109 in featureIds || 4112 in featureIds
        popup.menu.findItem(R.id.menu_snap)?.isVisible = 4110 in featureIds || 4113 in featureIds
        popup.menu.findItem(R.id.menu_recording)?.isVisible = 4111 in featureIds
        popup.show()
        return popup
    }
}
