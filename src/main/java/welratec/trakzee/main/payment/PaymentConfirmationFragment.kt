package welratec.trakzee.main.payment

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import app.filter.BaseBindingFragment
import app.ui.binding.PaymentConfirmationBinding
import welratec.trakzee.models.PaymentOverviewItem

/**
 * The payment gateway's page: the prepaid and post-paid forms navigate here with the payment
 * ("paymentData") whose paymentUrl redirectToOnlinePayment returned. The gateway decides the
 * payment; this screen only shows its page.
 */
class PaymentConfirmationFragment :
    BaseBindingFragment<PaymentConfirmationBinding>(PaymentConfirmationBinding::inflate) {

    override fun getReportKey(): String = "payment_confirmation"

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        val payment = arguments?.getSerializable("paymentData") as? PaymentOverviewItem ?: return
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(payment.paymentUrl)
    }
}
