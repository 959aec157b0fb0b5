/*
 * Defines what a report screen supplies: display titles, report identifiers, conversion of headers
 * into table titles, the adapters that render rows, item clicks and loading. Two members have
 * defaults: a generic shimmer layout paired with 4, and a no-data index of -1. The type parameter
 * ties both adapters and onItemClick to a single ReportItem type.
 */
package app.reports;

import table.ReportTableAdapter;

import app.filter.BaseBindingAdapter;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import report.ReportItem;

import table.TitleItem;

import welratec.trakzee.models.Header;

public interface ReportView<T extends ReportItem> {
    
    // ================== UI Properties ==================
    String getToolbarTitle();
    String getTitleText();
    
    // ================== Report Configuration ==================
    String getReportKey();
    String getReportId();
    String getMasterObjectName();
    
    // ================== Data Handling ==================
    ArrayList<TitleItem> buildTitleItems(List<Header> headers);
    
    // ================== Adapter Creation ==================
    BaseBindingAdapter<T, ?> createTableAdapter();
    
    /**
     * Unlike createTableAdapter, receives the fixed table layout, title rows, bottom text items
     * and corner text, and returns a ReportTableAdapter for the same item type.
     */
    ReportTableAdapter<T> createSummaryAdapter(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText
    );
    
    // ================== Shimmer Configuration ==================
    default Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(R.layout.lay_report_card_shimmer_item, 4);
    }
    
    // ================== Event Handling ==================
    void onItemClick(T item);
    
    // ================== Initialization ==================
    default int getNoDataIndex() {
        return -1;
    }
    
    /**
     * Each report implements these itself; in the fragments shown, checkAndLoad calls reloadData
     * when the network is available.
     */
    void reloadData();
    void checkAndLoad();
    
    // ================== Additional Configuration ==================
    String getReportCode();
    
    String getCategoryName();
}
