/*
 * Acts on a phone number picked from the call/SMS dialog. Index 0 opens the dialer with a tel:
 * URI, and any other index opens an sms: URI; both are started from the given activity.
 */
package welratec.trakzee.reports.tripsummary

import android.content.Intent
import androidx.core.net.toUri
import com.rmadeindia.rvms.bike.R
import dialog.DialogHelper

class PhoneActionListener(private val number: String,private val activity: TripDetailMapActivity) : DialogHelper.ListItemListener {
    override fun onNegative() {}

    override fun onItemSelected(index: Int) {
        if (index == 0) {
            // The sentinel NONUMBER, matched ignoring case, shows the not-available toast instead
            // of starting an Intent.
            if (!number.equals("NONUMBER", true)) {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = "tel:$number".toUri()
                activity.startActivity(intent)
            } else {
                activity.showToast(activity.getString(R.string.mobile_number_not_available))
            }
        } else {
            if (!number.equals("NONUMBER", true)) {
                val smsIntent = Intent(Intent.ACTION_VIEW, "sms:$number".toUri())
                activity.startActivity(smsIntent)
            } else {
                activity.showToast(activity.getString(R.string.mobile_number_not_available))
            }
        }
    }
}
