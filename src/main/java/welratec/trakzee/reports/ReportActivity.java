/*
 * Hosts one report or feature screen, chosen by a screen id that arrives in the launching Intent.
 * onCreate reads the screenId and screenTag extras, or forces the parking screen with a
 * violationObjectId array when isFromViolation is set, and passes them to openScreen. onNewIntent
 * repeats only that violation path for an activity that is already running. openScreen maps the id
 * to a new fragment, stores it in currentFragment and swaps it into R.id.container under the tag.
 * The activity also finishes when the close-activity value of its ReportViewModel turns true.
 */
package welratec.trakzee.reports;

import report.ac.AcSummaryFragment;

import ui.acmisusedsummary.AcMisusedSummaryFragment;

import adas.summary.AdasEventSummaryFragment;
import adas.summary.DriverSummaryFragment;
import adas.summary.ObjectSummaryFragment;

import app.report.AddObjectOverviewFragment;

import jaltevio.JalteVioFragment;

import report.alertstatus.AlertStatusFragment;

import ui.alertsummary.AlertSummaryFragment;

import app.report.analogsummary.AnalogSummaryFragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.announcement.AnnouncementOverviewFragment;

import app.filter.BaseActivity;
import app.filter.BaseBindingFragment;

import expense.summary.CategoryWiseExpenseSummaryFragment;

import com.rmadeindia.rvms.bike.R;

import credit.report.CreditReportFragment;

import zalvadex.ZalvaDexFragment;

import app.report.digitalport.DigitalPortSummaryFragment;

import app.dormera.DormeRaSummaryFragment;

import valmedor.summary.DriverRatingSummaryFragment;

import app.efficiency.EfficiencySummaryFragment;

import app.report.elock.ElockStatusSummaryFragment;

import app.obd.graph.EngineBrareRiaFragment;

import fenlabex.FenlaBexFragment;

import report.expense.summary.ExpenseSummaryFragment;
import expense.OtherSummaryFragment;

import app.expense.ExpenseOverviewFragment;

import app.report.fuelabnormal.FuelAbnormalSummaryFragment;

import report.fuel.FuelConsumptionSummaryFragment;

import app.report.fueleconomy.FuelEconomySummaryFragment;

import app.talvebex.FuelEventSummaryFragment;

import report.fuelfilldrain.FuelFillDrainSummaryFragment;

import welratec.trakzee.fuelstatus.FuelStatusFragment;

import app.drarerio.DrareRioSummaryFragment;

import fuelusage.FuelUsageSummaryFragment;

import app.geofence.summary.GeofenceSummaryFragment;

import app.report.idle.IdleSummaryFragment;

import report.ignition.IgnitionSummaryFragment;

import app.report.inactive.InactiveSummaryFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import report.lockunlock.LockUnlockSummaryFragment;

import app.talmerio.ui.TalmeRioFragment;

import parking.ParkingFragment;

import app.payment.PaymentOverviewFragment;

import report.poisummary.PoiSummaryFragment;

import app.privacy.PrivacyPolicyFragment;

import app.belrotec.BelroTecFragment;

import reminder.ReminderFragment;
import reminder.ReminderScheduleFragment;

import reminder.status.ReminderStatusFragment;

import brinolin.BrinoLinFragment;

import app.veldetec.VeldeTecFragment;

import report001110.Report001110Fragment;

import report1760.Report1760Fragment;

import report2680.Report2680Fragment;

import report2743.Report2743Fragment;

import app.report.rfid.RfidSummaryFragment;

import ui.RpmStatusFragment;
import ui.RpmSummaryFragment;

import app.sendcommand.SendCommandFragment;

import app.report.smsemail.SmsEmailSummaryFragment;

import report.speed.SpeedVsDistanceFragment;

import app.report.stoppage.StoppageSummaryFragment;

import report.systemlog.SystemLogSummaryFragment;

import app.brareria.BrareRiaFragment;

import app.velratro.VelraTroSummaryFragment;

import app.tirepressure.TirePressureFragment;

import app.report.tolldistance.TollDistanceSummaryFragment;

import app.report.travel.TravelSummaryFragment;

import app.reports.tripsummary.TripSummaryFragment;

import app.ui.binding.ActivityReportBinding;
import welratec.trakzee.main.payment.PaymentActivity;

import vehicle.utilization.VehicleUtilizationFragment;

import dialog.FragmentTransactions;

import report.tire.VehicleTireSummaryFragment;

import viewmodel.ReportViewModel;

import app.report.violation.ViolationSummaryFragment;

public final class ReportActivity extends BaseActivity<ActivityReportBinding> {

    /**
     * Fragment opened for the requested screen
     */
    private Fragment currentFragment;

    /**
     * Copied from the Intent in onCreate and passed on only to the alert summary screen (id 2326)
     * as a fragment argument.
     */
    private boolean isFromDashboard;

    /**
     * Like isFromDashboard, read once in onCreate; onNewIntent does not refresh either flag.
     */
    private boolean isFromNotification;

    /**
     * Hands BaseActivity the function object that turns a LayoutInflater into this screen's
     * ActivityReportBinding.
     */
    public ReportActivity(){
        super(ReportActivityBindingInflater.INSTANCE);
    }

    /**
     * Callback for the close signal: it finishes the activity only on true and does nothing on
     * false, and the Kotlin check throws if the emitted Boolean is null.
     */
    private static final void finishOnSignal(ReportActivity activity, Boolean it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.booleanValue()) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        if (getIntent() != null) {
            String setScreenId = getIntent().getStringExtra("screenId");
            // A missing screenId becomes "", which matches no case, so no fragment is created.
            if (setScreenId == null) {
                setScreenId = "";
            }
            String setScreenTag = getIntent().getStringExtra("screenTag");
            // A missing tag becomes "", and openScreen then skips the fragment transaction even
            // when a fragment was created.
            if (setScreenTag == null) {
                setScreenTag = "";
            }
            getIntent().getIntExtra("tabPosition", 0);
            isFromDashboard = getIntent().getBooleanExtra("isFromDashboard", false);
            isFromNotification = getIntent().getBooleanExtra("isFromNotification", false);
            getIntent().getStringExtra("vehicleId");
            // Stays null unless the violation branch builds arguments; only the 008800 case in
            // openScreen reads it.
            Bundle mBundle = null;
            // A violation launch overrides any screenId and screenTag in the Intent. For example,
            // isFromViolation=true with violationObjectId=[5, 7] calls openScreen("008800",
            // "parkingTag", bundle holding [5, 7]), which shows a ParkingFragment with those ids
            // as arguments.
            if (getIntent().getBooleanExtra("isFromViolation", false)) {
                int[] violationObjectId = getIntent().getIntArrayExtra("violationObjectId");
                setScreenId = "008800";
                setScreenTag = "parkingTag";
                Bundle bundle = new Bundle();
                bundle.putIntArray("violationObjectId", violationObjectId);
                mBundle = bundle;
            }
            openScreen(setScreenId, setScreenTag, mBundle);
        }
        // ViewModelProvider(this) scopes the ReportViewModel to this activity, so the same
        // instance survives configuration changes and is shared by anything that asks this
        // activity for it.
        ReportViewModel viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        // Registers after the first screen is opened; the activity is the lifecycle owner, so the
        // observer is tied to this activity's lifecycle.
        viewModel.getCloseActivity().observe(this, b -> ReportActivity.finishOnSignal(this, b));
    }

    /**
     * Runs when an Intent reaches this existing instance instead of creating a new one. Only
     * violation Intents are acted on; any other new Intent leaves the current screen unchanged,
     * and getIntent() still returns the launching Intent because setIntent is not called.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("isFromViolation", false)) {
            int[] violationObjectId = intent.getIntArrayExtra("violationObjectId");
            String setScreenTag = "parkingTag";
            Bundle bundle = new Bundle();
            bundle.putIntArray("violationObjectId", violationObjectId);
            // The tag is non-empty and the 008800 case always creates a fragment, so this always
            // replaces the shown fragment with a new ParkingFragment.
            openScreen("008800", setScreenTag, bundle);
        }
    }

    // Creates the fragment for the screen id and shows it when a tag is given
    private final void openScreen(String screenId, String setScreenTag, Bundle extras) {
        // Collects the fragment from the plain cases; the 008800, 2326 and 2436 cases write
        // currentFragment directly, because they need arguments or must show nothing at all.
        BaseBindingFragment screenFragment = null;
        // Both callers pass a non-null id, which a String switch requires. An id with no case,
        // such as "1234", leaves screenFragment null and keeps whatever currentFragment already
        // held, so on a first launch nothing is shown.
        switch (screenId) {
            case "0000":
                screenFragment = new TalmeRioFragment();
                break;
            case "001110":
                screenFragment = new Report001110Fragment();
                break;
            // This is the only case that applies the caller's extras; every other id ignores them.
            case "008800":
                ParkingFragment pf = new ParkingFragment();
                this.currentFragment = pf;
                if (extras != null) {
                    pf.setArguments(extras);
                }
                break;
            case "1200":
                screenFragment = new PoiSummaryFragment();
                break;
            case "1206":
                screenFragment = new GeofenceSummaryFragment();
                break;
            case "1217":
                screenFragment = new StoppageSummaryFragment();
                break;
            case "1228":
                screenFragment = new TravelSummaryFragment();
                break;
            case "1244":
                screenFragment = new SmsEmailSummaryFragment();
                break;
            case "1246":
                screenFragment = new IdleSummaryFragment();
                break;
            case "1259":
                screenFragment = new SpeedVsDistanceFragment();
                break;
            case "1285":
                screenFragment = new DigitalPortSummaryFragment();
                break;
            case "1288":
                screenFragment = new SystemLogSummaryFragment();
                break;
            case "1328":
                screenFragment = new InactiveSummaryFragment();
                break;
            case "1361":
                screenFragment = new AcMisusedSummaryFragment();
                break;
            case "1374":
                screenFragment = new TripSummaryFragment();
                break;
            case "1397":
                screenFragment = new AnalogSummaryFragment();
                break;
            case "1427":
                screenFragment = new IgnitionSummaryFragment();
                break;
            case "1429":
                screenFragment = new AcSummaryFragment();
                break;
            case "1443":
                screenFragment = new FuelStatusFragment();
                break;
            case "1447":
                screenFragment = new FuelEventSummaryFragment();
                break;
            case "1611":
                screenFragment = new BrareRiaFragment();
                break;
            case "1760":
                screenFragment = new Report1760Fragment();
                break;
            case "1785":
                screenFragment = new RfidSummaryFragment();
                break;
            case "1864":
                screenFragment = new RpmStatusFragment();
                break;
            case "1865":
                screenFragment = new RpmSummaryFragment();
                break;
            case "1970":
                screenFragment = new FuelUsageSummaryFragment();
                break;
            case "2055":
                screenFragment = new ReminderStatusFragment();
                break;
            case "2205":
                screenFragment = new BelroTecFragment();
                break;
            case "2253":
                screenFragment = new AddObjectOverviewFragment();
                break;
            case "2258":
                screenFragment = new JalteVioFragment();
                break;
            case "2316":
                // Fully qualified because a different PoiSummaryFragment is imported for 1200;
                // 2317 likewise uses the app.report.geofence class rather than the one used for
                // 1206.
                screenFragment = new app.report.poi.PoiSummaryFragment();
                break;
            case "2317":
                screenFragment = new app.report.geofence.GeofenceSummaryFragment();
                break;
            // Passes the activity's two launch flags to the alert summary as fragment arguments;
            // the null check cannot fail because the fragment has just been assigned.
            case "2326":
                Bundle bundle = new Bundle();
                this.currentFragment = new AlertSummaryFragment();
                bundle.putBoolean("isFromDashboard", isFromDashboard);
                bundle.putBoolean("isFromNotification", isFromNotification);
                Fragment fragment = this.currentFragment;
                if (fragment != null) {
                    fragment.setArguments(bundle);
                }
                break;
            case "2329":
                screenFragment = new DormeRaSummaryFragment();
                break;
            // Finishes this activity and starts PaymentActivity in its place; currentFragment is
            // set to null so no transaction follows.
            case "2436":
                this.currentFragment = null;
                finish();
                startActivity(new Intent(this, PaymentActivity.class));
                break;
            case "2450":
                screenFragment = new ZalvaDexFragment();
                break;
            case "2459":
                screenFragment = new CreditReportFragment();
                break;
            case "2576":
                screenFragment = new FenlaBexFragment();
                break;
            case "2670":
                screenFragment = new AlertStatusFragment();
                break;
            case "2671":
                screenFragment = new VelraTroSummaryFragment();
                break;
            case "2678":
                screenFragment = new EngineBrareRiaFragment();
                break;
            case "2680":
                screenFragment = new Report2680Fragment();
                break;
            case "2737":
                screenFragment = new BrinoLinFragment();
                break;
            case "2738":
                screenFragment = new VeldeTecFragment();

                break;
            case "2741":
                screenFragment = new VehicleUtilizationFragment();
                break;
            case "2743":
                screenFragment = new Report2743Fragment();
                break;
            case "2745":
                screenFragment = new SendCommandFragment();
                break;
            case "2811":
                screenFragment = new DriverRatingSummaryFragment();
                break;
            case "2818":
                screenFragment = new PaymentOverviewFragment();
                break;
            case "2831":
                screenFragment = new AdasEventSummaryFragment();
                break;
            case "2891":
                screenFragment = new EfficiencySummaryFragment();
                break;
            case "2903":
                screenFragment = new FuelFillDrainSummaryFragment();
                break;
            case "2910":
                screenFragment = new AnnouncementOverviewFragment();
                break;
            case "2927":
                screenFragment = new VehicleTireSummaryFragment();
                break;
            case "3021":
                screenFragment = new ReminderFragment();
                break;
            case "3023":
                screenFragment = new ExpenseOverviewFragment();
                break;
            case "3025":
                screenFragment = new ReminderScheduleFragment();
                break;
            // Ids 3025 and 3026 open the same fragment type.
            case "3026":
                screenFragment = new ReminderScheduleFragment();
                break;
            case "3030":
                screenFragment = new ExpenseSummaryFragment();
                break;
            case "3031":
                screenFragment = new OtherSummaryFragment();
                break;
            case "3036":
                screenFragment = new FuelEconomySummaryFragment();
                break;
            case "3213":
                screenFragment = new CategoryWiseExpenseSummaryFragment();
                break;
            case "3229":
                screenFragment = new ElockStatusSummaryFragment();
                break;
            case "3230":
                screenFragment = new ViolationSummaryFragment();
                break;
            case "3232":
                screenFragment = new LockUnlockSummaryFragment();
                break;
            case "3287":
                screenFragment = new DrareRioSummaryFragment();
                break;
            case "3363":
                screenFragment = new ObjectSummaryFragment();
                break;
            case "3366":
                screenFragment = new DriverSummaryFragment();
                break;
            case "3455":
                screenFragment = new FuelConsumptionSummaryFragment();
                break;
            case "3459":
                screenFragment = new FuelAbnormalSummaryFragment();
                break;
            case "3465":
                screenFragment = new TollDistanceSummaryFragment();
                break;
            case "3513":
                screenFragment = new TirePressureFragment();
                break;
            case "9999":
                screenFragment = new PrivacyPolicyFragment();
                break;
            default:
                break;
        }
        // Overwrites currentFragment only when a plain case matched, so the special cases keep
        // their own assignments.
        if (screenFragment != null) {
            this.currentFragment = screenFragment;
        }

        // The transaction runs only with a fragment and a non-empty tag; the case-insensitive
        // compare with "" is true only for the empty string.
        if (currentFragment != null && !StringsKt.equals(setScreenTag, "", true)) {
            FragmentTransactions.Companion companion = FragmentTransactions.Companion;
            Fragment fragment = this.currentFragment;

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            // Replaces the content of R.id.container with the fragment under the given tag, and
            // the final false goes to FragmentTransactions unchanged.
            companion.replaceFragment(supportFragmentManager, fragment, R.id.container, setScreenTag, false);
        }
    }
}
