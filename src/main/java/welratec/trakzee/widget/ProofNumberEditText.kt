package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import com.welratec.report.detail.componentes.ReportDetailEditText

/**
 * A typed KYC document number (activity_kycverification): a report text input whose empty value
 * reads "" (not null), since KYCVerificationActivity counts its length before submitting.
 */
class ProofNumberEditText(context: Context, attrs: AttributeSet?) : ReportDetailEditText(context, attrs) {
    override fun getValueText(): String = super.getValueText() ?: ""
}
