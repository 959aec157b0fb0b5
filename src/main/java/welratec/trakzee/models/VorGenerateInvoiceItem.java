/*
 * Holds one invoice number, which Gson fills from the JSON key "invoice_number"; it stays null
 * when the key is absent.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class VorGenerateInvoiceItem implements Serializable {

    @SerializedName("invoice_number")
    private String invoiceNumber;

    public final String getInvoiceNumber() {
        return this.invoiceNumber;
    }

    public final void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }
}
