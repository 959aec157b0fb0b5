package app.invoice;

import kotlin.jvm.internal.Intrinsics;

import s9.e_2;
import s9.j0_2;
import s9.k_2;
import s9.p_2;

import y9.q3_2;
import y9.w2_2;

public final class PdfHeaderPageEvent extends w2_2 {
    private final String headerDate;
    private final String headerTitle;

    public PdfHeaderPageEvent(String headerDate, String headerTitle) {
        Intrinsics.checkNotNullParameter(headerDate, "headerDate");
        Intrinsics.checkNotNullParameter(headerTitle, "headerTitle");
        this.headerDate = headerDate;
        this.headerTitle = headerTitle;
    }

    @Override
    public void f(q3_2 writer, k_2 document) {
        // The page label sits 15 units in from both edges here, compared with 20 in
        // PdfPageNumberEvent.
        y9.l_2.W(writer.a0(), 1, new j0_2(Intrinsics.stringPlus("Page ", document.l())), document.o() - 15.0f, document.j() - 15.0f, 0.0f);
    }

    @Override
    public void d(q3_2 writer, k_2 document) {
        p_2 font = new p_2(p_2.b_2.TIMES_ROMAN, 8.0f, 0);
        // -16777216 is opaque black (0xFF000000).
        font.o(new e_2(-16777216));
        // The date and the title share one vertical position.
        y9.l_2.W(writer.a0(), 1, new j0_2(this.headerDate, font), document.m(), document.q(), 0.0f);
        y9.l_2.W(writer.a0(), 1, new j0_2(this.headerTitle, font), document.o() / 2.0f, document.q(), 0.0f);
    }
}
