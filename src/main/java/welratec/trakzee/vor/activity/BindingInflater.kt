/*
 * Supplies the inflate step that creates the invoice screen's view binding from a LayoutInflater.
 */
package welratec.trakzee.vor.activity

import android.view.LayoutInflater
import app.ui.binding.ActivityInvoiceBinding

internal object BindingInflater : (LayoutInflater) -> ActivityInvoiceBinding {
  override fun invoke(inflater: LayoutInflater): ActivityInvoiceBinding =
    ActivityInvoiceBinding.inflate(inflater)
}
