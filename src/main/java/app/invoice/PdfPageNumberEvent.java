/*
 * Stamps a "Page N" label on each page as iText finishes it, centred 20 points left of the right
 * margin and 20 points below the bottom margin; the second page gets "Page 2".
 */
package app.invoice;

import kotlin.jvm.internal.Intrinsics;

import com.itextpdf.text.Phrase;
import com.itextpdf.text.Document;

import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.PdfPageEventHelper;

public final class PdfPageNumberEvent extends PdfPageEventHelper {
    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        ColumnText.showTextAligned(writer.getDirectContent(), 1, new Phrase(Intrinsics.stringPlus("Page ", document.getPageNumber())), document.right() - 20.0f, document.bottom() - 20.0f, 0.0f);
    }
}
