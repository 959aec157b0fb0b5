/*
 * Shows one driver's score breakdown as label and value rows, filled once from a BelroTecItem
 * passed in the launching Intent. onCreate lets BaseActivity inflate the binding, sets up the
 * toolbar and then runs init, which turns each item field into a string and adds one FilterItem
 * per field to a RagDetailAdapter. With no extra, no rows are added and the title stays empty.
 */
package welratec.trakzee.reports.belrotec;

import android.os.Bundle;

import app.adapters.RagDetailAdapter;

import app.filter.BaseActivity;

import com.rmadeindia.rvms.bike.R;

import app.ui.binding.ActivityRagscoreDetailBinding;

import app.model.FilterItem;

import java.io.Serializable;

import welratec.trakzee.models.BelroTecItem;

/**
 * Read-only view of one BelroTecItem from the "ragSummaryData" extra, shown as label and value
 * rows.
 */
public final class BelroTecDetailActivity extends BaseActivity<ActivityRagscoreDetailBinding> {

    /**
     * Display strings for the rows and the title; they start empty, which is what the toolbar
     * shows when no extra is supplied.
     */
    private String driverName = "", totalScore = "", harshAccelOccurrences = "", harshAccelViolationScore = "", harshBreakOccurrences = "",
            decelerationViolationScore = "", harshCorneringOccurrences = "", harshCorneringViolationScore = "", highestSpeed = "",
            overSpeedingTime = "", overspeed = "", overSpeedingViolationScore = "";
    /**
     * Replaced by the deserialized item in init when the extra is present.
     */
    private BelroTecItem belroTecItem = new BelroTecItem();
    private RagDetailAdapter adapter = new RagDetailAdapter();

    public BelroTecDetailActivity() {
        // Passes the binding factory so BaseActivity can inflate ActivityRagscoreDetailBinding.
        super(Inflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar();
        enableHomeAsUp();
        init();
        // Must come after init, since driverName is only filled in there.
        setActionBarTitleText(driverName);
    }

    private void init() {
        // A missing extra leaves every field at its default and the list empty; a value of another
        // type throws ClassCastException on the cast below.
        Serializable serializable = getIntent().getSerializableExtra("ragSummaryData");
        if (serializable != null) {
            belroTecItem = (BelroTecItem) serializable;
            driverName = belroTecItem.getDriverName();
            // Numeric getters go through String.valueOf, so a score of 72 becomes "72"; driverName
            // and overSpeedingTime are used as returned.
            totalScore = String.valueOf(belroTecItem.getTotalScore());
            harshAccelOccurrences = String.valueOf(belroTecItem.getHarshAccelOccurrences());
            harshAccelViolationScore = String.valueOf(belroTecItem.getHarshAccelViolationScore());
            harshBreakOccurrences = String.valueOf(belroTecItem.getHarshBreakOccurrences());
            decelerationViolationScore = String.valueOf(belroTecItem.getDecelerationViolationScore());
            harshCorneringOccurrences = String.valueOf(belroTecItem.getHarshCorneringOccurrences());
            harshCorneringViolationScore = String.valueOf(belroTecItem.getHarshCorneringViolationScore());
            highestSpeed = String.valueOf(belroTecItem.getHighestSpeed());
            overSpeedingTime = belroTecItem.getOverSpeedingTime();
            overspeed = String.valueOf(belroTecItem.getOverspeed());
            overSpeedingViolationScore = String.valueOf(belroTecItem.getOverSpeedingViolationScore());

            getIntent().getLongExtra("from", getCalendarFrom().getTimeInMillis());
            getIntent().getLongExtra("to", getCalendarTo().getTimeInMillis());

            // The adapter is attached first, then rows are added in a fixed order, from total
            // score down to the overspeeding violation score.
            getBinding().belroTecList.setAdapter(adapter);
            // Every row uses the same zeros and false; only the label resource and the value
            // string differ.
            adapter.addItem(new FilterItem(getString(R.string.RAG_SCORE), 0, 0, 0, totalScore, false));
            adapter.addItem(new FilterItem(getString(R.string.harsh_accel_occur), 0, 0, 0, harshAccelOccurrences, false));
            adapter.addItem(new FilterItem(getString(R.string.harsh_violation_score), 0, 0, 0, harshAccelViolationScore, false));
            adapter.addItem(new FilterItem(getString(R.string.harsh_brake_occurences), 0, 0, 0, harshBreakOccurrences, false));
            adapter.addItem(new FilterItem(getString(R.string.decel_violation_score), 0, 0, 0, decelerationViolationScore, false));
            adapter.addItem(new FilterItem(getString(R.string.harsh_cornering_occurence), 0, 0, 0, harshCorneringOccurrences, false));
            adapter.addItem(new FilterItem(getString(R.string.harsh_cornering_vialotion), 0, 0, 0, harshCorneringViolationScore, false));
            adapter.addItem(new FilterItem(getString(R.string.highest_speed), 0, 0, 0, highestSpeed, false));
            adapter.addItem(new FilterItem(getString(R.string.over_speed_time), 0, 0, 0, overSpeedingTime, false));
            adapter.addItem(new FilterItem(getString(R.string.overspeed), 0, 0, 0, overspeed, false));
            adapter.addItem(new FilterItem(getString(R.string.over_speed_violation), 0, 0, 0, overSpeedingViolationScore, false));
        }
    }
}
