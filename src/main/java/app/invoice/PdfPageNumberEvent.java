package app.invoice;

import kotlin.jvm.internal.Intrinsics;

import s9.j0_2;
import s9.k_2;

import y9.q3_2;
import y9.w2_2;

public final class PdfPageNumberEvent extends w2_2 {
    @Override
    public void f(q3_2 writer, k_2 document) {
        // This page label is offset 20 units on both axes.
        y9.l_2.W(writer.a0(), 1, new j0_2(Intrinsics.stringPlus("Page ", document.l())), document.o() - 20.0f, document.j() - 20.0f, 0.0f);
    }
}
