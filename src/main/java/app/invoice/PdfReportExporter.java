/*
 * Renders a list of report rows into a landscape A4 PDF table and hands the file to the Android
 * share sheet. exportReport checks the project gate and null data. startExport logs analytics and
 * runs generatePdf on an io thread, then on the main thread either shares the file or hides the
 * progress indicator. generatePdf chooses the path, and writePdf adds a header, a subheader, a
 * spacer and a table whose columns come from the TitleItem list and whose cells come from each
 * item's row data. outputFile is the shared state: generatePdf writes it, and writePdf and
 * sharePdf read it, so sharing must follow a successful write.
 */
package app.invoice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.filter.BaseActivity;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import dialog.DialogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.text.StringsKt;

import io.reactivex.disposables.Disposable;

import report.ReportItem;

import table.ReportRowValue;
import table.TitleItem;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;

import app.map.AnalyticsTracker;
import app.map.DateFormatter;
import app.map.MapSettings;

import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

public final class PdfReportExporter<T extends ReportItem> {
    /**
     * Must be a BaseActivity, because startExport and sharePdf cast it. It also supplies strings,
     * colours and the files directory, and launches the chooser.
     */
    private final Context context;
    /**
     * Null until generatePdf first runs; each run points it at a new timestamped file, which
     * sharePdf then shares.
     */
    private File outputFile;

    static {
        new Marker(null);
    }

    public PdfReportExporter(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    /**
     * A null alData returns without any message. The project check runs first, so a blocked
     * project sees its dialog even when alData is null.
     */
    public final void exportReport(String header, String subHeader, String reportTag, ArrayList<TitleItem> alHeader, ArrayList<T> alData) {
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(subHeader, "subHeader");
        Intrinsics.checkNotNullParameter(reportTag, "reportTag");
        Intrinsics.checkNotNullParameter(alHeader, "alHeader");
        if (checkFeatureAvailable(this.context) && alData != null) {
            startExport(header, subHeader, reportTag, alHeader, alData);
        }
    }

    /**
     * Callable body for startExport: returns generatePdf's result boxed, so the Single emits true
     * or false and never null.
     */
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
        // Logged before the size check, so an export with zero rows is still recorded, and only
        // the no-records toast follows.
        AnalyticsTracker.logEvent(activityContext, "report_export_pdf", reportTag);
        if (alData.size() > 0) {
            baseActivity.toggleProgress(true);
            // PDF writing runs on the io scheduler, off the main thread. The result comes back on
            // the main thread because toggleProgress and startActivity touch the UI. The progress
            // shown above is hidden by sharePdf on success and by onResult or onError otherwise.
            Single.fromCallable(() -> runGeneratePdf(this, header, subHeader, alHeader, alData)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {
                public void onResult(boolean success) {
                    // False means the folder could not be made or writePdf caught an exception.
                    if (success) {
                        PdfReportExporter.onExportComplete(PdfReportExporter.this);
                    } else {
                        baseActivity.toggleProgress(false);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkNotNullParameter(e, "e");
                    // Reached by anything thrown in the callable outside writePdf's try, such as
                    // while building the path; progress is hidden and no message is shown.
                    baseActivity.toggleProgress(false);
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    Intrinsics.checkNotNullParameter(disposable, "d");
                }

                @Override
                public void onSuccess(Boolean result) {
                    onResult(result);
                }
            });
            return;
        }
        baseActivity.showErrorToast(baseActivity.getString(R.string.no_records_found_to_generate_report));
    }

    private final boolean generatePdf(String header, String subHeader, ArrayList<TitleItem> alHeader, ArrayList<T> alData) {
        String dateText = DateFormatter.INSTANCE.formatDate(new java.util.Date(), "dd_MM_yyyy_HH_mm_ss");
        // Every space becomes an underscore, in the header too: header "AC Summary" gives
        // "AC_Summary_" followed by the timestamp.
        String fileName = StringsKt.replace(header + " " + dateText, " ", "_", false);
        File externalFilesDir = this.context.getExternalFilesDir(".fleettrack");
        // The folder is ".fleettrack" in the app's external files area, plus a subfolder named by
        // the pdf string. If getExternalFilesDir returns null, the text "null" starts the path.
        File file = new File((externalFilesDir == null ? null : externalFilesDir.getPath()) + File.separator + this.context.getString(R.string.pdf));
        // Stays true when the folder already exists; otherwise it takes the result of mkdirs, and
        // false stops before any file is opened.
        boolean z = true;
        if (!file.exists()) {
            z = file.mkdirs();
        }
        if (!z) {
            return false;
        }
        String filePath = file.getAbsolutePath() + "/" + fileName + ".pdf";
        // Must be set before writePdf, which opens its output stream on this path.
        this.outputFile = new File(filePath);
        return writePdf(header, subHeader, alHeader, alData);
    }

    private final boolean writePdf(String header, String subHeader, ArrayList<TitleItem> alHeader, ArrayList<T> alData) {
        Document document = new Document(PageSize.A4.rotate());
        try {
            PdfWriter.getInstance(document, new FileOutputStream(this.outputFile)).setPageEvent(new PdfPageNumberEvent());
            document.open();
            document.add(headerParagraph(header));
            document.add(subHeaderParagraph(subHeader));
            document.add(new Paragraph(" "));
            // One column per TitleItem. columnWidths and both cell loops use the same count, and
            // setWidths needs an array of exactly that length.
            PdfPTable table = new PdfPTable(alHeader.size());
            table.setWidths(columnWidths(alHeader));
            table.setWidthPercentage(100.0f);
            addTableHeaders(table, alHeader);
            addTableRows(table, alHeader, alData);
            document.add(table);
            // The finally block closes the document before this value is returned. Any exception
            // while writing is printed and becomes false, for example row data shorter than the
            // header list or entries that are not ReportRowValue.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            document.close();
        }
    }

    /**
     * Adds one centred, shaded cell per TitleItem in list order; the shared font is never changed
     * here.
     */
    private final void addTableHeaders(PdfPTable table, ArrayList<TitleItem> alHeader) {
        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f);
        Iterator<TitleItem> it = alHeader.iterator();
        while (it.hasNext()) {
            TitleItem next = it.next();
            PdfPCell cell = new PdfPCell();
            cell.setBackgroundColor(new BaseColor(ContextCompat.getColor(this.context, R.color.colorPdfHeaderBackground)));
            cell.setPadding(5.0f);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setPhrase(new Phrase(next.getTitle(), font));
            table.addCell(cell);
        }
        table.completeRow();
    }

    /**
     * Row-major: for each item it reads the first alHeader.size() row values, so each item needs
     * at least that many. A non-blank link gives an underlined link cell in the header colour;
     * otherwise the cell is plain black text.
     */
    private final void addTableRows(PdfPTable table, ArrayList<TitleItem> alHeader, ArrayList<T> alData) {
        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f, Font.NORMAL);
        int size = alData.size();
        for (int i = 0; i < size; i++) {
            int size2 = alHeader.size();
            for (int column = 0; column < size2; column++) {
                Phrase phrase = new Phrase();
                String link = ((ReportRowValue) alData.get(i).getTableRowData().get(column)).getLink();
                if (link == null || StringsKt.isBlank(link)) {
                    // This one font object is recoloured before each cell. The phrase gets a copy,
                    // as it keeps the font it is given and the table renders after the loop.
                    font.setColor(new BaseColor(ContextCompat.getColor(this.context, R.color.colorBlack)));
                    phrase = new Phrase(((ReportRowValue) alData.get(i).getTableRowData().get(column)).getValue(), new Font(font));
                } else {
                    font.setColor(new BaseColor(ContextCompat.getColor(this.context, R.color.colorPdfHeader)));
                    // The anchor makes the text a clickable link. The underline is 0.1 points
                    // thick and sits 2 points below the baseline.
                    Chunk chunk = new Chunk(((ReportRowValue) alData.get(i).getTableRowData().get(column)).getValue()).setAnchor(((ReportRowValue) alData.get(i).getTableRowData().get(column)).getLink());
                    chunk.setUnderline(0.1f, -2.0f);
                    phrase.setFont(font);
                    phrase.add(chunk);
                }
                PdfPCell cell = new PdfPCell(phrase);
                cell.setPadding(5.0f);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                // Body cells take their alignment from their column header. Header cells are
                // always centred.
                cell.setHorizontalAlignment(alignmentToCode(alHeader.get(column).getGravity()));
                table.addCell(cell);
            }
        }
        table.completeRow();
    }

    // Maps an Android gravity (center, start, end) to the PDF cell alignment.
    private final int alignmentToCode(int gravity) {
        // START is left, END is right, any other gravity is centred.
        return gravity == Gravity.START ? Element.ALIGN_LEFT : (gravity == Gravity.END ? Element.ALIGN_RIGHT : Element.ALIGN_CENTER);
    }

    // Relative column widths derived from each header's width.
    private final float[] columnWidths(ArrayList<TitleItem> alHeader) {
        // Width maps to width / 100 for 80, 120, 160 and 200 only, and any other width leaves 0.
        // Example: widths 80, 200, 120 give 0.8, 2.0, 1.2, so the middle column takes 2.0 / 4.0,
        // half the table.
        float[] widths = new float[alHeader.size()];
        int size = alHeader.size();
        for (int i = 0; i < size; i++) {
            int width = alHeader.get(i).getWidth();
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

    private final Paragraph subHeaderParagraph(String text) {
        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f, Font.NORMAL);
        font.setColor(new BaseColor(ContextCompat.getColor(this.context, R.color.colorPdfSubHeader)));
        Paragraph paragraph = new Paragraph(text, font);
        paragraph.setAlignment(Element.ALIGN_CENTER);
        return paragraph;
    }

    private final Paragraph headerParagraph(String text) {
        // 12-point bold in the header colour, the same colour that link cells use.
        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD);
        font.setColor(new BaseColor(ContextCompat.getColor(this.context, R.color.colorPdfHeader)));
        Paragraph paragraph = new Paragraph(text, font);
        paragraph.setAlignment(Element.ALIGN_CENTER);
        return paragraph;
    }

    private final boolean checkFeatureAvailable(Context checkContext) {
        // Project id 48 shows a one-button dialog with an empty title and the
        // not-available-in-lite-version message, then returns false; any other id returns true.
        if (MapSettings.factory.from(checkContext).getSelectedProjectId() != 48) {
            return true;
        }
        DialogHelper.INSTANCE.showSingleButtonDialog(checkContext, "", checkContext.getString(R.string.this_feature_is_not_available_in_lite_version), checkContext.getString(R.string.ok), true, null);
        return false;
    }

    private final void sharePdf() {
        ((BaseActivity) this.context).toggleProgress(false);
        Intent intent = new Intent(Intent.ACTION_SEND);
        Context shareContext = this.context;
        // The authority is the package name plus ".provider". It must match a FileProvider
        // declared in the manifest whose paths cover the file, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(shareContext, Intrinsics.stringPlus(shareContext.getPackageName(), ".provider"), this.outputFile);
        intent.setType("application/pdf");
        // Without the read grant, the receiving app can't read the
        // shared file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        this.context.startActivity(Intent.createChooser(intent, this.context.getString(R.string.pdf)));
    }

    /**
     * Has only a private no-argument constructor and a public one that takes a
     * DefaultConstructorMarker and delegates to it.
     */
    public static final class Marker {
        private Marker() {
        }

        public Marker(DefaultConstructorMarker marker) {
            this();
        }
    }
}
