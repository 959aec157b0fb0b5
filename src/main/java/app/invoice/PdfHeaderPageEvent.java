/*
 * Draws a running header and a page label on each page once registered as a writer's page event.
 * As iText starts a page it writes the stored date and title in 8-point regular Times, and as it
 * ends one it writes "Page N" 15 points left of the right margin and 15 below the bottom margin.
 * All three calls centre their text on the given point (alignment 1) with no rotation.
 */
package app.invoice;

import kotlin.jvm.internal.Intrinsics;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;

import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.PdfPageEventHelper;

public final class PdfHeaderPageEvent extends PdfPageEventHelper {
    private final String headerDate;
    private final String headerTitle;

    public PdfHeaderPageEvent(String headerDate, String headerTitle) {
        Intrinsics.checkNotNullParameter(headerDate, "headerDate");
        Intrinsics.checkNotNullParameter(headerTitle, "headerTitle");
        this.headerDate = headerDate;
        this.headerTitle = headerTitle;
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        ColumnText.showTextAligned(writer.getDirectContent(), 1, new Phrase(Intrinsics.stringPlus("Page ", document.getPageNumber())), document.right() - 15.0f, document.bottom() - 15.0f, 0.0f);
    }

    @Override
    public void onStartPage(PdfWriter writer, Document document) {
        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 8.0f, 0);
        font.setColor(new BaseColor(-16777216));
        ColumnText.showTextAligned(writer.getDirectContent(), 1, new Phrase(this.headerDate, font), document.left(), document.top(), 0.0f);
        // The title is centred at an x equal to half of document.right(), on the same top line as
        // the date.
        ColumnText.showTextAligned(writer.getDirectContent(), 1, new Phrase(this.headerTitle, font), document.right() / 2.0f, document.top(), 0.0f);
    }
}
