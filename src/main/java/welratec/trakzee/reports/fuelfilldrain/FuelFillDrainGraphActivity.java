/*
 * Shows a combined chart of fuel readings for one vehicle over a time range taken from the intent,
 * for one selectable fuel port at a time. onCreate runs init, which wires the checkboxes and the
 * port spinner, configures the chart, starts the view model load and observes its result. Each
 * successful result refills the spinner and a table of samples per port, then drawChart rebuilds
 * every series from the selected port's samples. Four view model flags, mirrored by the
 * checkboxes, decide through setDataState which series, axes and tooltip rows appear. The view
 * model is shared through a static field that the activity, the Holder and the marker view all
 * read.
 */
package welratec.trakzee.reports.fuelfilldrain;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.map.DateFormatter;
import app.map.MapSettings;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.rmadeindia.rvms.bike.R;

import app.filter.BaseActivity;
import app.filter.ChartMarkerView;
import app.filter.MixedChartRenderer;
import app.chart.format.IntegerAxisFormatter;
import app.adapters.FuelInfoAdapter;
import app.map2.ViewResult;
import app.dashboard2.FuelDrainGraphViewModel;
import app.ui.binding.FuelFillDrainGraphBinding;

import androidx.core.content.res.ResourcesCompat;

import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Objects;

import welratec.trakzee.models.FuelData;
import welratec.trakzee.models.FuelDrainGraphModel;
import welratec.trakzee.models.FuelInfo;

/**
 * Registered as its own listener for the four checkboxes and the port spinner; checkbox changes
 * end in setDataState and spinner changes end in drawChart, so the chart follows the view model
 * flags and the selected port.
 */
public final class FuelFillDrainGraphActivity extends BaseActivity<FuelFillDrainGraphBinding> implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    /**
     * Single accessor for the static view model; its constructor is private, so this is the only
     * Holder, and its getter returns null until init or onStart stores a view model.
     */
    public static final FuelDrainViewModelHolder Holder = new FuelDrainViewModelHolder();
    
    /**
     * The view model sits in a static field. Every instance and the nested static classes read
     * whichever one init or onStart set last.
     */
    public static FuelDrainGraphViewModel fuelDrainViewModel;
    /**
     * Adapter holding the ports of the last successful result; onItemSelected maps a spinner
     * position back to a port id through it.
     */
    private FuelInfoAdapter adFuelDrainPort;
    /**
     * Ignition bar series from the latest drawChart; it is null before the first draw, which is
     * why setDataState checks it.
     */
    private BarDataSet dataIgnition;

    /**
     * Samples per port id, filled by the observer; a repeated port id replaces the earlier list.
     * drawChart reads the entry for the view model's page index, which holds the selected port id.
     */
    private Hashtable<Integer, ArrayList<FuelData>> fuelDrainPortFilterList = new Hashtable<Integer, ArrayList<FuelData>>();
    
    /**
     * Line series kept after drawChart so that checkbox changes can toggle their visibility
     * without rebuilding the chart; each is null until the first draw.
     */
    private LineDataSet dataFuel,dataRawValue,dataEvent,dataSpeed;

    public FuelFillDrainGraphActivity() {
        super(BindingInflater.INSTANCE);
    }

    /**
     * Registers the graph result observer against this activity's lifecycle. Any result hides the
     * loading indicator; a failure only shows the default error and leaves the previous chart in
     * place.
     */
    private static final void setUpViewModel(FuelFillDrainGraphActivity activity){
        Holder.getViewModel().getGraphData().observe(activity, (result)->{
            activity.hideLoading();
            if(result instanceof ViewResult.Success){
                // The spinner listener stays detached while the items and the selection change,
                // and is set again only after setSelection; the chart for the chosen port is then
                // drawn by the direct drawChart call at the end of this branch.
                activity.getBinding().spinnerFuelDrainPort.setOnItemSelectedListener(null);
                FuelDrainGraphModel fuelDrainGraphModel = (FuelDrainGraphModel) ((ViewResult.Success) result).getData();

                activity.getBinding().graphYLabel.setText(activity.getString(R.string.fuel)+" ("+fuelDrainGraphModel.getFuelUnit()+")");
                activity.getBinding().graphYLabelIgnition.setText(activity.getString(R.string.speed)+" ("+fuelDrainGraphModel.getSpeedUnit()+")");
                activity.getBinding().graphXLabel.setText(activity.getString(R.string.time));

                // The max speed is stored as the page size, which drawChart uses as the height of
                // an ignition-on bar; the fuel unit is stored as the filter query, which is
                // appended to the fuel and raw tooltip values.
                Holder.getViewModel().setPageSize((int) fuelDrainGraphModel.getMaxspeed());
                Holder.getViewModel().setFilterQuery(fuelDrainGraphModel.getFuelUnit());
                activity.getBinding().spinnerFuelDrainPort.setVisibility(View.VISIBLE);
                activity.getBinding().imgFuelDraineSapinner.setVisibility(View.VISIBLE);
                // Spinner position to select; it stays 0 when the stored port id is not among this
                // result's ports.
                int currentPosPort = 0;

                activity.adFuelDrainPort.setItems(fuelDrainGraphModel.getFuelInfo());

                for(int i = 0; i < fuelDrainGraphModel.getFuelInfo().size(); i++) {
                    // A page index of 0 means no port is chosen yet, so the first port's id is
                    // taken. With ports 5 and 9 and an index of 0, the index becomes 5 and
                    // position 0 is selected; with a stored index of 9, position 1 is selected.
                    if(Holder.getViewModel().getPageIndex()==0) {
                        Holder.getViewModel().setPageIndex(fuelDrainGraphModel.getFuelInfo().get(i).getPortId());
                    }
                    if(Holder.getViewModel().getPageIndex() == fuelDrainGraphModel.getFuelInfo().get(i).getPortId()) {
                        currentPosPort=i;
                    }
                    
                    //store port wise tagData of FillDrain....
                    activity.fuelDrainPortFilterList.put(fuelDrainGraphModel.getFuelInfo().get(i).getPortId(),fuelDrainGraphModel.getFuelInfo().get(i).getFuelData());
                }

                activity.getBinding().spinnerFuelDrainPort.setOnItemSelectedListener(null);
                activity.getBinding().spinnerFuelDrainPort.setSelection(currentPosPort);
                activity. getBinding().spinnerFuelDrainPort.setOnItemSelectedListener(activity);
                

                // show FillDrain in graph
                {
                    activity.drawChart();
                }
            }else if(result instanceof ViewResult.Failure){
                activity.showDefaultError();
            }
        });
    }

    public static final class FuelDrainViewModelHolder{
        private FuelDrainViewModelHolder() {
        }

        public final FuelDrainGraphViewModel getViewModel() {
            return fuelDrainViewModel;
        }

        public final void setViewModel(FuelDrainGraphViewModel vm){
            fuelDrainViewModel = vm;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    @Override
    protected void onStart() {
        // Stores this activity's view model again before each start, because another instance of
        // this activity may have overwritten the static field; ViewModelProvider returns the same
        // instance for this owner as it did in init.
        Holder.setViewModel(new ViewModelProvider(this).get(FuelDrainGraphViewModel.class));
        super.onStart();
    }

    /**
     * Applies the shared line style. The setters run in order, so later ones win: the line ends up
     * 1 wide and linear, unfilled, with no circles or value labels, and with highlighting on. A
     * null set is left untouched.
     */
    private void dataSetPropertiesLine(LineDataSet lineData, int color) {
        if (lineData != null) {
            lineData.setColor(ContextCompat.getColor(this, color));
        }
        if (lineData != null) {
            lineData.setLineWidth(8.0f);
        }
        if (lineData != null) {
            lineData.setDrawFilled(false);
        }
        if (lineData != null) {
            lineData.setLineWidth(1.0f);
        }
        if (lineData != null) {
            lineData.setValueTextColor(R.color.colorPrimary);
        }
        if (lineData != null) {
            lineData.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        }
        if (lineData != null) {
            lineData.setHighlightEnabled(true);
        }
        if (lineData != null) {
            lineData.setMode(LineDataSet.Mode.LINEAR);
        }
        if (lineData != null) {
            lineData.setDrawCircles(false);
        }
        if (lineData != null) {
            lineData.setDrawValues(false);
        }
    }

    /**
     * Configures the axes, colours and zoom limit once, before any data arrives. Both y axes start
     * at 0 and use whole-number labels with a step of at least 1; the right axis starts disabled,
     * and setDataState enables it together with the speed checkbox.
     */
    private void initDefaultValueOfChart() {
        final XAxis xAxis = getBinding().lineChartFuelDrain.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setYOffset(5f);
        xAxis.setGranularity(1f);

        final YAxis lefttAxis = getBinding().lineChartFuelDrain.getAxisLeft();
        lefttAxis.setDrawGridLines(true);

        lefttAxis.setXOffset(5f);
        lefttAxis.setGranularity(1f);
        lefttAxis.setValueFormatter(new IntegerAxisFormatter());

        final YAxis rightAxis = getBinding().lineChartFuelDrain.getAxisRight();
        rightAxis.setDrawGridLines(false);

        rightAxis.setXOffset(5f);
        rightAxis.setGranularity(1f);
        rightAxis.setValueFormatter(new IntegerAxisFormatter());

        getBinding().lineChartFuelDrain.getDescription().setEnabled(false);
        getBinding().lineChartFuelDrain.getAxisRight().setEnabled(false);
        getBinding().lineChartFuelDrain.getAxisLeft().setAxisMinimum(0);
        getBinding().lineChartFuelDrain.getAxisRight().setAxisMinimum(0);
        getBinding().lineChartFuelDrain.getLegend().setEnabled(false);
        // Caps horizontal zoom at ten times the full view.
        getBinding().lineChartFuelDrain.getViewPortHandler().setMaximumScaleX(10);


        getBinding().lineChartFuelDrain.getAxisLeft().setGridColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));

        getBinding().lineChartFuelDrain.getXAxis().setAxisLineColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        getBinding().lineChartFuelDrain.getXAxis().setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        getBinding().lineChartFuelDrain.getAxisLeft().setAxisLineColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        getBinding().lineChartFuelDrain.getAxisLeft().setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        getBinding().lineChartFuelDrain.getAxisRight().setAxisLineColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        getBinding().lineChartFuelDrain.getAxisRight().setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        getBinding().lineChartFuelDrain.getXAxis().setGridColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        getBinding().lineChartFuelDrain.getAxisLeft().setGridColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        getBinding().lineChartFuelDrain.getAxisRight().setGridColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        getBinding().lineChartFuelDrain.getXAxis().enableGridDashedLine(12, 12, 0);
        getBinding().lineChartFuelDrain.getAxisLeft().enableGridDashedLine(12, 12, 0);
        getBinding().lineChartFuelDrain.getAxisRight().enableGridDashedLine(12, 12, 0);
        // The empty no-data text keeps the chart blank while loading, and when a port has no
        // samples.
        getBinding().lineChartFuelDrain.setNoDataText("");
        // Applies the label count for the current orientation, using the same rule as on rotation.
        onConfigurationChanged(getResources().getConfiguration());
    }

    /**
     * Applies the four view model flags to the series. Ignition bars follow getRefreshing, raw
     * data follows getLoading, the fuel line and its event icons follow getEnabled, and speed
     * follows getPaused. Axes and labels follow the checkboxes, which onCheckedChanged keeps equal
     * to the flags.
     */
    private void setDataState() {
        if (dataIgnition != null) dataIgnition.setVisible(Holder.getViewModel().getRefreshing());
        if (dataRawValue != null) dataRawValue.setVisible(Holder.getViewModel().getLoading());
        if (dataEvent != null) dataEvent.setVisible(Holder.getViewModel().getEnabled());
        if (dataFuel != null) dataFuel.setVisible(Holder.getViewModel().getEnabled());
        if (dataSpeed != null) dataSpeed.setVisible(Holder.getViewModel().getPaused());
        // The right axis carries both speed and the ignition bars, but it is shown only when speed
        // is checked.
        getBinding().lineChartFuelDrain.getAxisRight().setEnabled(getBinding().chkSpeed.isChecked());
        getBinding().lineChartFuelDrain.getAxisLeft().setEnabled(getBinding().chkFuelAlgorithm.isChecked() || getBinding().chkFuelRawData.isChecked());
        getBinding().graphYLabelIgnition.setVisibility(getBinding().chkSpeed.isChecked() ? View.VISIBLE : View.GONE);
        getBinding().ignitionPanel.setVisibility(getBinding().chkIgnition.isChecked() ? View.VISIBLE : View.GONE);
        // The x label is tied to the left axis, so it hides when neither fuel series is checked.
        getBinding().graphXLabel.setVisibility(getBinding().lineChartFuelDrain.getAxisLeft().isEnabled() ? View.VISIBLE : View.GONE);
        // With all four series hidden, touch and zoom are turned off and any highlight is cleared,
        // so no marker is left on screen.
        boolean enableChartFeatures = Holder.getViewModel().getRefreshing() || Holder.getViewModel().getLoading() || Holder.getViewModel().getEnabled() || Holder.getViewModel().getPaused();
        getBinding().lineChartFuelDrain.setDoubleTapToZoomEnabled(enableChartFeatures);
        getBinding().lineChartFuelDrain.setPinchZoom(enableChartFeatures);
        getBinding().lineChartFuelDrain.setTouchEnabled(enableChartFeatures);
        if(!enableChartFeatures)
            getBinding().lineChartFuelDrain.highlightValue(null);
        getBinding(). lineChartFuelDrain.invalidate();
    }

    /**
     * Order matters here. The view model must be stored before the checkboxes read its flags, and
     * the checkboxes get their states before listeners are attached, so no callback fires. The
     * chart is configured before the load starts.
     */
    private void init(){
        setupToolbar();
        enableHomeAsUp();
        Holder.setViewModel(new ViewModelProvider(this).get(FuelDrainGraphViewModel.class));
        

        // Missing extras default to 0, both for the vehicle id and for the from and to times.
        int vehicleId = getIntent().getIntExtra("vehicleId",0);
        String vehicleNumber = getIntent().getStringExtra("vehicleNumber");
        if(vehicleNumber!=null)
            setActionBarTitle(vehicleNumber);

        // The vehicle id goes into setMaxRows, and the same id is passed to the load call below.
        Holder.getViewModel().setMaxRows(vehicleId);
        getCalendarFrom().setTimeInMillis(getIntent().getLongExtra("from",0));
        getCalendarTo().setTimeInMillis(getIntent().getLongExtra("to",0));
        // Subtitle shows both range ends in the user's date format followed by the time format.
        setToolbarSubtitle("[ " + DateFormatter.INSTANCE.format(getSessionManager().getUserDateFormat()+" "+DateFormatter.INSTANCE.getTimeFormat(getSessionManager()), getCalendarFrom().getTimeInMillis()) + " - " + DateFormatter.INSTANCE.format(getSessionManager().getUserDateFormat()+" "+DateFormatter.INSTANCE.getTimeFormat(getSessionManager()), getCalendarTo().getTimeInMillis()) + " ]");

        adFuelDrainPort = new FuelInfoAdapter(this);
        getBinding().spinnerFuelDrainPort.setAdapter(adFuelDrainPort);
        // The spinner and its arrow stay hidden until a successful result lists the ports.
        getBinding().spinnerFuelDrainPort.setVisibility(View.GONE);

        getBinding().imgFuelDraineSapinner.setVisibility(View.GONE);

        // get fuel drain value from viewModel and Visible/Invisible property.
        {
            getBinding().chkFuelAlgorithm.setChecked(Holder.getViewModel().getEnabled());
            getBinding().chkFuelRawData.setChecked(Holder.getViewModel().getLoading());
            getBinding().chkIgnition.setChecked(Holder.getViewModel().getRefreshing());
            getBinding().chkSpeed.setChecked(Holder.getViewModel().getPaused());
        }

        // Fuel Drain selection of algorithm,rawdata,Ignition,speed
        {
            getBinding().chkFuelAlgorithm.setOnCheckedChangeListener(this);
            getBinding().chkFuelRawData.setOnCheckedChangeListener(this);
            getBinding().chkIgnition.setOnCheckedChangeListener(this);
            getBinding().chkSpeed.setOnCheckedChangeListener(this);
        }

        //call class of chart
        {
            initDefaultValueOfChart();
        }
        //Call viewModel
        {
            Holder.getViewModel().loadFuelDrainGraph(vehicleId,getCalendarFrom(),getCalendarTo());
        }
        // Loading stays visible until the observer receives any result.
        showLoading();
        setUpViewModel(this);
    }


    /**
     * Rebuilds the chart for the selected port. Every series uses the sample index as x, and the
     * tooltip lists and axis labels are indexed the same way. With no list for the port, the chart
     * stays cleared. Any exception, such as a non-numeric algorithm or raw value, is printed and
     * shown as the default error, and setData is skipped.
     */
    public void drawChart() {
        try {
            // Cleared first, so a port without samples or a failed parse leaves an empty chart
            // instead of the previous port's data.
            getBinding().lineChartFuelDrain.clear();
            // gett fuel drain data
            {
                ArrayList<FuelData> alData = fuelDrainPortFilterList.get(Holder.getViewModel().getPageIndex());
                if(alData!=null) {
                    final ArrayList<String> alLabels = new ArrayList();

                    final ArrayList<Entry> yVal = new ArrayList();
                    final ArrayList<Entry> yVal1 = new ArrayList();
                    final ArrayList<Entry> yVal2 = new ArrayList();
                    final ArrayList<BarEntry> bVal = new ArrayList();
                    final ArrayList<Entry> yValEvent = new ArrayList();

                    final ArrayList<String> tooltipTime = new ArrayList();
                    final ArrayList<String> tooltipFuel = new ArrayList();
                    final ArrayList<String> tooltipRawData = new ArrayList();
                    final ArrayList<String> tooltipSpeed = new ArrayList();
                    final ArrayList<String> tooltipIgnition = new ArrayList();

                    // add table data
                    {
                        // For sample i, every series uses x = i. The five tooltip strings carry
                        // the ': ' prefix that the marker rows expect, and the label list keeps
                        // the millisecond time as text, which DateAxisFormatter parses back.
                        for (int i = 0; i < alData.size(); i++) {
                            FuelData fillDrainData = alData.get(i);

                            tooltipTime.add(": " + DateFormatter.INSTANCE.format(getSessionManager().getUserDateFormat() + " " + DateFormatter.INSTANCE.getTimeFormat(getSessionManager()), fillDrainData.getMilitime()));

                            tooltipFuel.add(": " + fillDrainData.getAlgorithm() + " " + Holder.getViewModel().getFilterQuery());

                            tooltipRawData.add(": " + fillDrainData.getRawdata() + " " + Holder.getViewModel().getFilterQuery());

                            tooltipSpeed.add(": " + (int) fillDrainData.getSpeed() + " " + fillDrainData.getUnit());

                            tooltipIgnition.add(": " + fillDrainData.getIgnition());

                            alLabels.add(String.valueOf(fillDrainData.getMilitime()));

                            float value = Float.parseFloat(fillDrainData.getAlgorithm());
                            yVal.add(new Entry(i, value));

                            // Only samples with an event add a point, so the event series has gaps
                            // in x. An event starting with fill, in any case, gets the fill icon
                            // and any other event gets the drain icon; an event without a value
                            // becomes a plain point at 0.
                            String eventType = fillDrainData.getEvent();
                            if(eventType!=null) {
                                if(fillDrainData.getEventValue()!=null) {
                                    float eventValue = Float.parseFloat(fillDrainData.getAlgorithm());
                                    Drawable drawable = ContextCompat.getDrawable(this, StringsKt.startsWith(eventType,"fill",true)?R.drawable.ic_fuel_drain_fill:R.drawable.ic_fuel_drain_drain);
                                    yValEvent.add(new Entry(i, eventValue, drawable));
                                }else{
                                    yValEvent.add(new Entry(i, 0));
                                }
                            }

                            float eventDrain = Float.parseFloat(fillDrainData.getRawdata());
                            yVal1.add(new Entry(i, eventDrain));

                            float mSpeed = (float) fillDrainData.getSpeed();
                            yVal2.add(new Entry(i, mSpeed));

                            // An ignition text starting with On, in any case, gives a bar as tall
                            // as the page size; any other text gives a bar of 1. With a max speed
                            // of 80, ignition-on samples draw bars of 80 on the right axis next to
                            // speed, and off samples draw bars of 1.
                            int ignValue = StringsKt.startsWith(fillDrainData.getIgnition(), "On", true) ? Holder.getViewModel().getPageSize() : 1;
                            bVal.add(new BarEntry(i, ignValue));
                        }

                        // A new formatter is made on each draw, so its remembered last date starts
                        // empty for the new labels.
                        getBinding().lineChartFuelDrain.getXAxis().setValueFormatter(new DateAxisFormatter(alLabels, getSessionManager()));


                        getBinding().lineChartFuelDrain.setRenderer(new MixedChartRenderer(getBinding().lineChartFuelDrain,getBinding().lineChartFuelDrain.getAnimator(),getBinding().lineChartFuelDrain.getViewPortHandler()));


                        CombinedData data = new CombinedData();

                        final ArrayList<ILineDataSet> sets = new ArrayList<>();

                        {
                            dataFuel = new LineDataSet(yVal, "");
                            dataSetPropertiesLine(dataFuel, R.color.colorFuelAlgorithm);
                            if (dataFuel != null) {
                                sets.add(dataFuel);
                            }
                        }

                        {
                            dataRawValue = new LineDataSet(yVal1, "");
                            dataSetPropertiesLine(dataRawValue, R.color.colorFuelRawData);
                            if (dataRawValue != null) {
                                sets.add(dataRawValue);
                            }
                        }

                        {
                            dataSpeed = new LineDataSet(yVal2, "");
                            dataSetPropertiesLine(dataSpeed, R.color.colorSpeed);
                            if (dataSpeed != null) {
                                // Speed goes on the right axis, so it shares a scale with the
                                // ignition bars.
                                dataSpeed.setAxisDependency(YAxis.AxisDependency.RIGHT);
                            }
                            if (dataSpeed != null) {
                                sets.add(dataSpeed);
                            }
                        }

                        {
                            // The event series gets a transparent line so that only its icons
                            // show; it is placed on the left axis with the fuel values.
                            dataEvent = new LineDataSet(yValEvent, "");
                            dataSetPropertiesLine(dataEvent, android.R.color.transparent);
                            if (dataEvent != null) {
                                dataEvent.setDrawIcons(true);
                            }
                            if (dataEvent != null) {
                                dataEvent.setAxisDependency(YAxis.AxisDependency.LEFT);
                            }
                            if (dataEvent != null) {
                                dataEvent.setDrawValues(false);
                            }
                            if (dataEvent != null) {
                                sets.add(dataEvent);
                            }
                        }

                        LineData lineData = new LineData(sets);
                        data.setData(lineData);

                        dataIgnition = new BarDataSet(bVal, "");
                        dataIgnition.setColor(ContextCompat.getColor(this, R.color.colorIgnition));
                        if (dataIgnition != null) {
                            dataIgnition.setHighlightEnabled(true);
                        }
                        if (dataIgnition != null) {
                            dataIgnition.setDrawValues(false);
                        }
                        if (dataIgnition != null) {
                            dataIgnition.setAxisDependency(YAxis.AxisDependency.RIGHT);
                        }
                        BarData barData = new BarData(dataIgnition);
                        // Bar width of 0.5 x units, half of the one-unit spacing between samples.
                        barData.setBarWidth(0.5f);

                        data.setData(barData);
                        {
                            // The arrow drawable is drawn into a bitmap of its intrinsic size for
                            // the marker; when the drawable is missing, no marker is set for this
                            // draw.
                            Drawable arrowIcon = ContextCompat.getDrawable(this, R.drawable.ic_dashboard_chart_marker_arrow);
                            Canvas canvas = new Canvas();
                            if(arrowIcon!=null){
                                Bitmap bmp = Bitmap.createBitmap(arrowIcon.getIntrinsicWidth(),arrowIcon.getIntrinsicHeight(),Bitmap.Config.ARGB_8888);
                                canvas.setBitmap(bmp);
                                arrowIcon.setBounds(0, 0, arrowIcon.getIntrinsicWidth(), arrowIcon.getIntrinsicHeight());
                                arrowIcon.draw(canvas);
                                ChartMarkerView mv = new FuelMarkerView(this, R.layout.lay_chart_fuel_drain_marker_view, tooltipTime, tooltipFuel, tooltipRawData,tooltipSpeed,tooltipIgnition, bmp);
                                mv.setChartView(getBinding().lineChartFuelDrain);
                                getBinding(). lineChartFuelDrain.setMarker(mv);
                            }
                        }

                        // apply data set state
                        {
                            // Applies the current flags to the new sets, so a rebuild keeps hidden
                            // the series the user had turned off.
                            setDataState();
                        }

                        // set data in chart
                        {
                            getBinding(). lineChartFuelDrain.setData(data);
                        }

                        // invalid chart
                        {
                            getBinding(). lineChartFuelDrain.invalidate();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showDefaultError();
        }
    }

    /**
     * Turns an x index into a label from the stored millisecond strings, showing the date when it
     * changes and the time otherwise. It remembers the last date it returned, so the labels depend
     * on the order in which the chart asks for them.
     */
    public static final class DateAxisFormatter extends IndexAxisValueFormatter {

        private final ArrayList<String> alLabels;
        private final  MapSettings helper;
        private String lastDate;

        

        public DateAxisFormatter(ArrayList<String> alLabels, MapSettings helper) {
            this.alLabels = alLabels;
            this.helper = helper;
            this.lastDate = "";
        }

        @SuppressLint("SimpleDateFormat")
        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            String mLabel = "";

            // Fractional positions are truncated, and an index outside the list gives an empty
            // label.
            int index = (int) value;

            if (index >= 0 && index < alLabels.size() && index == (int) value) {
                final SimpleDateFormat dateFormat = new SimpleDateFormat(helper.getUserDateFormat());
                final String mDate = dateFormat.format(new Date(Long.parseLong(alLabels.get(index))));

                final SimpleDateFormat timeFormat = new SimpleDateFormat(DateFormatter.INSTANCE.getTimeFormat(helper));
                final String mTime = timeFormat.format(new Date(Long.parseLong(alLabels.get(index))));

                // Index 0 always shows the date and does not update the stored date. For samples
                // at 10:00 on day 1, 11:00 on day 1 and 09:00 on day 2, asked in order, the labels
                // are day 1, day 1 again (the stored date starts empty), then day 2.
                if (index == 0) {
                    mLabel = mDate;
                } else {
                    mLabel = !Objects.equals(lastDate,mDate) ? mDate: mTime;
                    lastDate =  mDate;
                }
            }

            return mLabel;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Maps each checkbox to its view model flag, then reapplies visibility; a null or unknown
        // button only reapplies visibility.
        Integer buttonId = buttonView != null ? buttonView.getId() : null;
        if (buttonId != null && buttonId == R.id.chkFuelAlgorithm) {
            Holder.getViewModel().setEnabled(isChecked);
        }else if (buttonId != null && buttonId == R.id.chkFuelRawData) {
            Holder.getViewModel().setLoading(isChecked);
        }else if (buttonId != null && buttonId == R.id.chkIgnition) {
            Holder.getViewModel().setRefreshing(isChecked);
        }else if (buttonId != null && buttonId == R.id.chkSpeed) {
            Holder.getViewModel().setPaused(isChecked);
        }
        setDataState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Six x labels in landscape and four otherwise; passing false lets the chart adjust the
        // count instead of forcing it exactly.
        getBinding().lineChartFuelDrain.getXAxis().setLabelCount(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? 6 : 4, false);
        getBinding().lineChartFuelDrain.invalidate();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Only a change of port resets the checkboxes to the fuel algorithm alone. Each changed
        // checkbox fires onCheckedChanged, so the flags are updated before the redraw; picking the
        // same port again only redraws.
        if(Holder.getViewModel().getPageIndex()!=adFuelDrainPort.getItem(position).getPortId()) {
            Holder.getViewModel().setPageIndex(adFuelDrainPort.getItem(position).getPortId());
            getBinding().chkFuelAlgorithm.setChecked(true);
            getBinding().chkFuelRawData.setChecked(false);
            getBinding().chkSpeed.setChecked(false);
            getBinding().chkIgnition.setChecked(false);
        }
        drawChart();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }



    /**
     * Tooltip for the highlighted sample. It holds the lists drawChart built, all indexed the same
     * way as the x values.
     */
    public static final class FuelMarkerView extends ChartMarkerView {

        private ArrayList<String> tooltipTime, tooltipFuel, tooltipRawData,tooltipSpeed,tooltipIgnition;

        public FuelMarkerView(Context context, int layoutResource, ArrayList<String> tooltipTime, ArrayList<String> tooltipFuel, ArrayList<String> tooltipRawData, ArrayList<String> tooltipSpeed,ArrayList<String> tooltipIgnition,Bitmap bmp) {
            super(context, layoutResource,bmp);
            this.tooltipTime = tooltipTime;
            this.tooltipFuel = tooltipFuel;
            this.tooltipRawData = tooltipRawData;
            this.tooltipSpeed = tooltipSpeed;
            this.tooltipIgnition = tooltipIgnition;
        }

        @Override
        public MPPointF getOffset() {
            // Centres the marker horizontally and places it fully above the highlighted point.
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // With no samples, nothing is refreshed and the base refresh is skipped.
            if (tooltipTime.size() > 0) {
                LinearLayout panelFuel = findViewById(R.id.panelFuel);
                LinearLayout panelRawData = findViewById(R.id.panelRawData);
                LinearLayout panelSpeed = findViewById(R.id.panelSpeed);
                LinearLayout panelIgnition = findViewById(R.id.panelIgnition);

                TextView tvFuel = findViewById(R.id.tvFuel);
                TextView tvTime = findViewById(R.id.tvTime);
                TextView tvRawData = findViewById(R.id.tvRawData);
                TextView tvIgnition = findViewById(R.id.tvIgnition);

                TextView tvSpeed = findViewById(R.id.tvSpeed);


                // Rows follow the same flags as the series, so the tooltip lists only the visible
                // data.
                panelFuel.setVisibility(Holder.getViewModel().getEnabled() ? View.VISIBLE : View.GONE);
                panelRawData.setVisibility(Holder.getViewModel().getLoading() ? View.VISIBLE : View.GONE);
                panelSpeed.setVisibility(Holder.getViewModel().getPaused() ? View.VISIBLE : View.GONE);
                panelIgnition.setVisibility(Holder.getViewModel().getRefreshing() ? View.VISIBLE : View.GONE);

                // An entry's x is its sample index in every series, bars included, so it indexes
                // each list directly.
                int position = (int) e.getX();
                tvFuel.setText(tooltipFuel.get(position));
                tvTime.setText(tooltipTime.get(position));
                tvRawData.setText(tooltipRawData.get(position));
                tvIgnition.setText(tooltipIgnition.get(position));
                // The tooltip strings begin with ': ', so a case-insensitive contains test on On
                // picks the running or the stopped colour.
                tvIgnition.setTextColor(ContextCompat.getColor(getContext(),StringsKt.contains(tooltipIgnition.get(position),"On",true)? R.color.running: R.color.stop));
                tvSpeed.setText(tooltipSpeed.get(position));
                super.refreshContent(e, highlight);
            }
        }
    }
}
