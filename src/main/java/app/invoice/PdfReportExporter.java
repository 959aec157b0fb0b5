package app.invoice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.filter.BaseActivity;

import com.rmadeindia.rvms.bike.R;

import dd.g_2;
import kotlin.jvm.internal.Intrinsics;

import dialog.DialogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import jb.i_2;
import jb.j_2;

import ld.h_2;

import mb.b_2;

import reportdata.ReportItem;

import reporttable.ReportRowValue;
import reporttable.TitleItem;

import s9.e_2;
import s9.h0_2;
import s9.i0_2;
import s9.j0_2;
import s9.k_2;
import s9.p_2;

import app.map.AnalyticsTracker;
import app.map.AppUtils;
import app.map.DateFormatter;
import app.map.SessionPrefs;

import y9.j2_2;
import y9.n2_2;
import y9.q3_2;

/**
 * Builds a PDF table from report rows and opens a share chooser for the file. The context must be
 * a BaseActivity, because it is cast to one for progress and toasts.
 */
public final class PdfReportExporter<T extends ReportItem> {
    private final Context context;
    /**
     * This is set by generatePdf and read by sharePdf, so one instance should run only one export
     * at a time.
     */
    private File outputFile;

    static {
        new Marker(null);
    }

    public PdfReportExporter(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    public final void exportReport(String header, String subHeader, String reportTag, ArrayList<TitleItem> alHeader, ArrayList<T> alData) {
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(subHeader, "subHeader");
        Intrinsics.checkNotNullParameter(reportTag, "reportTag");
        Intrinsics.checkNotNullParameter(alHeader, "alHeader");
        // Null data, or a blocked project, ends the export without any message about the data.
        if (checkFeatureAvailable(this.context) && alData != null) {
            startExport(header, subHeader, reportTag, alHeader, alData);
        }
    }

    private static final Boolean runGeneratePdf(PdfReportExporter pdfReportExporter, String header, String subHeader, ArrayList alHeader, ArrayList alData) {
        Intrinsics.checkNotNullParameter(pdfReportExporter, "this$0");
        Intrinsics.checkNotNullParameter(header, "$header");
        Intrinsics.checkNotNullParameter(subHeader, "$subHeader");
        Intrinsics.checkNotNullParameter(alHeader, "$alHeader");
        Intrinsics.checkNotNullParameter(alData, "$alData");
        return pdfReportExporter.generatePdf(header, subHeader, alHeader, alData);
    }

    public static final void onExportComplete(PdfReportExporter pdfReportExporter) {
        pdfReportExporter.sharePdf();
    }

    private final void startExport(String header, String subHeader, String reportTag, ArrayList<TitleItem> alHeader, ArrayList<T> alData) {
        Context activityContext = this.context;
        BaseActivity baseActivity = (BaseActivity) activityContext;
        AnalyticsTracker.Companion.logEvent(activityContext, "report_export_pdf", reportTag);
        // An empty list produces no file. Only a toast is shown.
        if (alData.size() > 0) {
            baseActivity.toggleProgress(true);
            // Progress is turned off on every outcome: by sharePdf on success, and here on a false
            // result or an error.
            i_2.c(() -> runGeneratePdf(this, header, subHeader, alHeader, alData)).h(bc.a_2.b()).d(lb.a_2.a()).a(new j_2() {
                public void onResult(boolean z) {
                    if (z) {
                        PdfReportExporter.onExportComplete(PdfReportExporter.this);
                    } else {
                        baseActivity.toggleProgress(false);
                    }
                }

                @Override
                public void d(Throwable e) {
                    Intrinsics.checkNotNullParameter(e, "e");
                    baseActivity.toggleProgress(false);
                }

                @Override
                public void b(b_2 disposable) {
                    Intrinsics.checkNotNullParameter(disposable, "d");
                }

                @Override
                public void a(Object result) {
                    onResult((Boolean) result);
                }
            });
            return;
        }
        baseActivity.showErrorToast(baseActivity.getString(R.string.no_records_found_to_generate_report));
    }

    private final boolean generatePdf(String header, String subHeader, ArrayList<TitleItem> alHeader, ArrayList<T> alData) {
        String dateText = DateFormatter.INSTANCE.formatForFileName(AppUtils.Companion.getCurrentDate());
        String fileName = h_2.x(header + " " + dateText, " ", "_", false, 4, null);
        File externalFilesDir = this.context.getExternalFilesDir(".fleettrack");
        // The file goes in the "pdf" folder under the app's ".fleettrack" external files folder.
        File file = new File((externalFilesDir == null ? null : externalFilesDir.getPath()) + File.separator + this.context.getString(R.string.pdf));
        boolean z = true;
        // If the folder can't be created, generation fails and no file is written.
        if (!file.exists()) {
            z = file.mkdirs();
        }
        if (!z) {
            return false;
        }
        // The same header on the same formatted date gives the same path. FileOutputStream then
        // overwrites the earlier file.
        String filePath = file.getAbsolutePath() + "/" + fileName + ".pdf";
        this.outputFile = new File(filePath);
        return writePdf(header, subHeader, alHeader, alData);
    }

    private final boolean writePdf(String header, String subHeader, ArrayList<TitleItem> alHeader, ArrayList<T> alData) {
        // A failure part-way still reaches close in the finally block, and the export reports
        // false.
        k_2 document = new k_2(h0_2.a.J());
        try {
            q3_2.h0(document, new FileOutputStream(this.outputFile)).K0(new PdfPageNumberEvent());
            document.a();
            document.e(headerParagraph(header));
            document.e(subHeaderParagraph(subHeader));
            document.e(new i0_2(" "));
            // There is one column per header, so the headers set the table's shape.
            n2_2 table = new n2_2(alHeader.size());
            table.B0(columnWidths(alHeader));
            table.A0(100.0f);
            addTableHeaders(table, alHeader);
            addTableRows(table, alHeader, alData);
            document.e(table);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            document.close();
        }
    }

    private final void addTableHeaders(n2_2 table, ArrayList<TitleItem> alHeader) {
        p_2 font = new p_2(p_2.b_2.TIMES_ROMAN, 10.0f);
        Iterator<TitleItem> it = alHeader.iterator();
        while (it.hasNext()) {
            TitleItem next = it.next();
            j2_2 cell = new j2_2();
            cell.M(new e_2(ContextCompat.getColor(this.context, R.color.colorPdfHeaderBackground)));
            cell.H0(5.0f);
            cell.F0(1);
            cell.P0(1);
            cell.M0(new j0_2(next.getTitle(), font));
            table.a(cell);
        }
        table.k();
    }

    private final void addTableRows(n2_2 table, ArrayList<TitleItem> alHeader, ArrayList<T> alData) {
        p_2 font = new p_2(p_2.b_2.TIMES_ROMAN, 10.0f, 0);
        int size = alData.size();
        for (int i = 0; i < size; i++) {
            // Each item's row data is indexed by header position. It must hold at least as many
            // values as there are headers.
            int size2 = alHeader.size();
            for (int i2 = 0; i2 < size2; i2++) {
                j0_2 phrase = new j0_2();
                if (h_2.q(((ReportRowValue) alData.get(i).getTableRowData().get(i2)).getLink())) {
                    // This one font object is recoloured before each cell rather than created anew
                    // for each cell.
                    font.o(new e_2(ContextCompat.getColor(this.context, R.color.colorBlack)));
                    phrase = new j0_2(((ReportRowValue) alData.get(i).getTableRowData().get(i2)).getValue(), phrase.d0());
                } else {
                    font.o(new e_2(ContextCompat.getColor(this.context, R.color.colorPdfHeader)));
                    s9.h_2 chunk = new s9.h_2(((ReportRowValue) alData.get(i).getTableRowData().get(i2)).getValue()).l(((ReportRowValue) alData.get(i).getTableRowData().get(i2)).getLink());
                    chunk.u(0.1f, -2.0f);
                    phrase.k0(font);
                    phrase.add(chunk);
                }
                j2_2 cell = new j2_2(phrase);
                cell.H0(5.0f);
                cell.P0(1);
                // Body cells take their alignment from their column header. Header cells always
                // use 1.
                cell.F0(alignmentToCode(alHeader.get(i2).getGravity()));
                table.a(cell);
            }
        }
        table.k();
    }

    // Maps an Android gravity (center, start, end) to the PDF cell alignment.
    private final int alignmentToCode(int gravity) {
        // Gravity.START (8388611) gives 0 and Gravity.END (8388613) gives 2. Any other gravity
        // gives 1.
        return gravity == 8388611 ? 0 : (gravity == 8388613 ? 2 : 1);
    }

    // Relative column widths derived from each header's width.
    private final float[] columnWidths(ArrayList<TitleItem> alHeader) {
        float[] widths = new float[alHeader.size()];
        int size = alHeader.size();
        for (int i = 0; i < size; i++) {
            int width = alHeader.get(i).getWidth();
            // For example, widths 80, 120 and 200 give 0.8, 1.2 and 2.0. The last column then gets
            // 2.0/4.0, half the table. A width not in this list is left at 0.
            if (width != 80) {
                if (width != 120) {
                    if (width != 160) {
                        if (width == 200) {
                            widths[i] = 2.0f;
                        }
                    } else {
                        widths[i] = 1.6f;
                    }
                } else {
                    widths[i] = 1.2f;
                }
            } else {
                widths[i] = 0.8f;
            }
        }
        return widths;
    }

    private final i0_2 subHeaderParagraph(String text) {
        p_2 font = new p_2(p_2.b_2.TIMES_ROMAN, 10.0f, 0);
        font.o(new e_2(ContextCompat.getColor(this.context, R.color.colorPdfSubHeader)));
        i0_2 paragraph = new i0_2(text, font);
        paragraph.y0(1);
        return paragraph;
    }

    private final i0_2 headerParagraph(String text) {
        p_2 font = new p_2(p_2.b_2.TIMES_ROMAN, 12.0f, 1);
        font.o(new e_2(ContextCompat.getColor(this.context, R.color.colorPdfHeader)));
        i0_2 paragraph = new i0_2(text, font);
        paragraph.y0(1);
        return paragraph;
    }

    private final boolean checkFeatureAvailable(Context checkContext) {
        // Project 48 gets the lite-version dialog and cannot export. Every other project can.
        if (SessionPrefs.Companion.getInstance(checkContext).getSelectedProjectId() != 48) {
            return true;
        }
        DialogHelper.INSTANCE.showSingleButtonDialog(checkContext, "", checkContext.getString(R.string.this_feature_is_not_available_in_lite_version), checkContext.getString(R.string.ok), true, null);
        return false;
    }

    private final void sharePdf() {
        ((BaseActivity) this.context).toggleProgress(false);
        Intent intent = new Intent("android.intent.action.SEND");
        Context shareContext = this.context;
        // The authority must match the FileProvider declared for this app, or no URI can be built.
        Uri uri = FileProvider.getUriForFile(shareContext, Intrinsics.stringPlus(shareContext.getPackageName(), ".provider"), this.outputFile);
        intent.setType("application/pdf");
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION. Without it, the receiving app can't read the
        // shared file.
        intent.addFlags(1);
        intent.putExtra("android.intent.extra.STREAM", uri);
        this.context.startActivity(Intent.createChooser(intent, this.context.getString(R.string.pdf)));
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(g_2 marker) {
            this();
        }
    }
}
