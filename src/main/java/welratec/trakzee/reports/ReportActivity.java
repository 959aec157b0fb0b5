package welratec.trakzee.reports;









import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;


import app.filter.BaseActivity;


import com.rmadeindia.rvms.bike.R;
























import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;





























import app.ui.binding.ActivityReportBinding;


import dialog.FragmentTransactions;


import viewmodel.ReportViewModel;


/**
 * Hosts one report fragment in R.id.container. It picks the fragment from the screen id in the
 * launching Intent.
 */
public final class ReportActivity extends BaseActivity<ActivityReportBinding> {

    /**
     * Fragment opened for the requested screen
     */
    private Fragment currentFragment;

    /**
     * Read from the Intent before openScreen runs, because screen "2326" forwards both flags to
     * its fragment as arguments.
     */
    private boolean isFromDashboard;

    private boolean isFromNotification;

    public ReportActivity(){
        super(ReportActivityBindingInflater.INSTANCE);
    }

    /**
     * Finishes the activity only when the ViewModel emits true. A null emission throws in the null
     * check instead.
     */
    private static final void finishOnSignal(ReportActivity this$0, Boolean it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.booleanValue()) {
            this$0.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        if (getIntent() != null) {
            String setScreenId = getIntent().getStringExtra("screenId");
            // A missing extra becomes "", because a switch on a null String would throw. An empty
            // tag later stops anything from loading.
            if (setScreenId == null) {
                setScreenId = "";
            }
            String setScreenTag = getIntent().getStringExtra("screenTag");
            if (setScreenTag == null) {
                setScreenTag = "";
            }
            getIntent().getIntExtra("tabPosition", 0);
            isFromDashboard = getIntent().getBooleanExtra("isFromDashboard", false);
            isFromNotification = getIntent().getBooleanExtra("isFromNotification", false);
            getIntent().getStringExtra("vehicleId");
            Bundle mBundle = null;
            // A violation launch overrides any screenId and screenTag with the parking screen and
            // passes on the object ids. The array is null if that extra is missing.
            if (getIntent().getBooleanExtra("isFromViolation", false)) {
                int[] violationObjectId = getIntent().getIntArrayExtra("violationObjectId");
                setScreenId = "008800";
                setScreenTag = "parkingTag";
                Bundle bundle = new Bundle();
                bundle.putIntArray("violationObjectId", violationObjectId);
                mBundle = bundle;
            }
            // For "2436" this call has already finished the activity and started PaymentActivity.
            // The observer below is still registered.
            openScreen(setScreenId, setScreenTag, mBundle);
        }
        // ViewModelProvider(this) scopes the ViewModel to this activity, so it outlives
        // configuration changes. Fragments that scope to the activity get this same instance.
        ReportViewModel viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        viewModel.getCloseActivity().observe(this, b -> ReportActivity.finishOnSignal(this, b));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // A running activity only reacts to violation intents; every other extra in the new Intent
        // is ignored. getIntent() still returns the original Intent because setIntent is never
        // called.
        if (intent.getBooleanExtra("isFromViolation", false)) {
            int[] violationObjectId = intent.getIntArrayExtra("violationObjectId");
            String setScreenTag = "parkingTag";
            Bundle bundle = new Bundle();
            bundle.putIntArray("violationObjectId", violationObjectId);
            openScreen("008800", setScreenTag, bundle);
        }
    }

    // Creates the fragment for the screen id and shows it when a tag is given
    private final void openScreen(String screenId, String setScreenTag, Bundle extras) {
        // Most screens assign here and are copied to currentFragment after the switch. "008800"
        // and "2326" set currentFragment directly because they attach arguments first.
        Fragment screenFragment = null;
        // Ids are compared as exact strings, so "001110" and "1110" differ. An unknown id leaves
        // currentFragment as it was, and on first open that is null.
        switch (screenId) {
            case "0000":
                screenFragment = open("app.talmerio.ui.TalmeRioFragment");
                break;
            case "001110":
                screenFragment = open("report001110.Report001110Fragment");
                break;
            case "008800":
                Fragment pf = open("parking.ParkingFragment");
                this.currentFragment = pf;
                // Arguments are attached only when given. Opening "008800" by screen id alone
                // therefore gives the fragment no bundle.
                if (extras != null && pf != null) {
                    pf.setArguments(extras);
                }
                break;
            case "1200":
                screenFragment = open("report.poisummary.PoiSummaryFragment");
                break;
            case "1206":
                screenFragment = open("app.geofence.summary.GeofenceSummaryFragment");
                break;
            case "1217":
                screenFragment = open("app.report.stoppage.StoppageSummaryFragment");
                break;
            case "1228":
                screenFragment = open("app.report.travel.TravelSummaryFragment");
                break;
            case "1244":
                screenFragment = open("app.report.smsemail.SmsEmailSummaryFragment");
                break;
            case "1246":
                screenFragment = open("app.report.idle.IdleSummaryFragment");
                break;
            case "1259":
                screenFragment = open("report.speed.SpeedVsDistanceFragment");
                break;
            case "1285":
                screenFragment = open("app.report.digitalport.DigitalPortSummaryFragment");
                break;
            case "1288":
                screenFragment = open("report.systemlog.SystemLogSummaryFragment");
                break;
            case "1328":
                screenFragment = open("app.report.inactive.InactiveSummaryFragment");
                break;
            case "1361":
                screenFragment = open("ui.acmisusedsummary.AcMisusedSummaryFragment");
                break;
            case "1374":
                screenFragment = open("app.reports.tripsummary.TripSummaryFragment");
                break;
            case "1397":
                screenFragment = open("app.report.analogsummary.AnalogSummaryFragment");
                break;
            case "1427":
                screenFragment = open("report.ignition.IgnitionSummaryFragment");
                break;
            case "1429":
                screenFragment = open("report.ac.AcSummaryFragment");
                break;
            case "1443":
                screenFragment = open("welratec.trakzee.fuelstatus.FuelStatusFragment");
                break;
            case "1447":
                screenFragment = open("app.talvebex.FuelEventSummaryFragment");
                break;
            case "1611":
                screenFragment = open("app.brareria.BrareRiaFragment");
                break;
            case "1760":
                screenFragment = open("report1760.Report1760Fragment");
                break;
            case "1785":
                screenFragment = open("app.report.rfid.RfidSummaryFragment");
                break;
            case "1864":
                screenFragment = open("ui.RpmStatusFragment");
                break;
            case "1865":
                screenFragment = open("ui.RpmSummaryFragment");
                break;
            case "1970":
                screenFragment = open("fuelusage.FuelUsageSummaryFragment");
                break;
            case "2055":
                screenFragment = open("reminder.status.ReminderStatusFragment");
                break;
            case "2205":
                screenFragment = open("app.belrotec.BelroTecFragment");
                break;
            case "2253":
                screenFragment = open("app.report.AddObjectOverviewFragment");
                break;
            case "2258":
                screenFragment = open("jaltevio.JalteVioFragment");
                break;
            case "2316":
                screenFragment = open("app.report.poi.PoiSummaryFragment");
                break;
            case "2317":
                screenFragment = open("app.report.geofence.GeofenceSummaryFragment");
                break;
            case "2326":
                // The fragment learns whether it was opened from the dashboard or a notification
                // through these arguments.
                Bundle bundle = new Bundle();
                this.currentFragment = open("ui.alertsummary.AlertSummaryFragment");
                bundle.putBoolean("isFromDashboard", isFromDashboard);
                bundle.putBoolean("isFromNotification", isFromNotification);
                Fragment fragment = this.currentFragment;
                if (fragment != null) {
                    fragment.setArguments(bundle);
                }
                break;
            case "2329":
                screenFragment = open("app.dormera.DormeRaSummaryFragment");
                break;
            case "2436":
                // Clearing currentFragment stops the load below, since this activity is finishing
                // and hands over to PaymentActivity.
                this.currentFragment = null;
                finish();
                startActivity(new Intent().setClassName(this, "welratec.trakzee.main.payment.PaymentActivity"));
                break;
            case "2450":
                screenFragment = open("zalvadex.ZalvaDexFragment");
                break;
            case "2459":
                screenFragment = open("credit.report.CreditReportFragment");
                break;
            case "2576":
                screenFragment = open("fenlabex.FenlaBexFragment");
                break;
            case "2670":
                screenFragment = open("report.alertstatus.AlertStatusFragment");
                break;
            case "2671":
                screenFragment = open("app.velratro.VelraTroSummaryFragment");
                break;
            case "2678":
                screenFragment = open("app.obd.graph.EngineBrareRiaFragment");
                break;
            case "2680":
                screenFragment = open("report2680.Report2680Fragment");
                break;
            case "2737":
                screenFragment = open("brinolin.BrinoLinFragment");
                break;
            case "2738":
                screenFragment = open("app.veldetec.VeldeTecFragment");

                break;
            case "2741":
                screenFragment = open("vehicle.utilization.VehicleUtilizationFragment");
                break;
            case "2743":
                screenFragment = open("report2743.Report2743Fragment");
                break;
            case "2745":
                screenFragment = open("app.sendcommand.SendCommandFragment");
                break;
            case "2811":
                screenFragment = open("valmedor.summary.DriverRatingSummaryFragment");
                break;
            case "2818":
                screenFragment = open("app.payment.PaymentOverviewFragment");
                break;
            case "2831":
                screenFragment = open("adas.summary.AdasEventSummaryFragment");
                break;
            case "2891":
                screenFragment = open("app.efficiency.EfficiencySummaryFragment");
                break;
            case "2903":
                screenFragment = open("report.fuelfilldrain.FuelFillDrainSummaryFragment");
                break;
            case "2910":
                screenFragment = open("app.announcement.AnnouncementOverviewFragment");
                break;
            case "2927":
                screenFragment = open("report.tire.VehicleTireSummaryFragment");
                break;
            case "3021":
                screenFragment = open("reminder.ReminderFragment");
                break;
            case "3023":
                screenFragment = open("app.expense.ExpenseOverviewFragment");
                break;
            case "3025":
                screenFragment = open("reminder.ReminderScheduleFragment");
                break;
            // "3025" and "3026" both open ReminderScheduleFragment.
            case "3026":
                screenFragment = open("reminder.ReminderScheduleFragment");
                break;
            case "3030":
                screenFragment = open("report.expense.summary.ExpenseSummaryFragment");
                break;
            case "3031":
                screenFragment = open("expense.OtherSummaryFragment");
                break;
            case "3036":
                screenFragment = open("app.report.fueleconomy.FuelEconomySummaryFragment");
                break;
            case "3213":
                screenFragment = open("expense.summary.CategoryWiseExpenseSummaryFragment");
                break;
            case "3229":
                screenFragment = open("app.report.elock.ElockStatusSummaryFragment");
                break;
            case "3230":
                screenFragment = open("app.report.violation.ViolationSummaryFragment");
                break;
            case "3232":
                screenFragment = open("report.lockunlock.LockUnlockSummaryFragment");
                break;
            case "3287":
                screenFragment = open("app.drarerio.DrareRioSummaryFragment");
                break;
            case "3363":
                screenFragment = open("adas.summary.ObjectSummaryFragment");
                break;
            case "3366":
                screenFragment = open("adas.summary.DriverSummaryFragment");
                break;
            case "3455":
                screenFragment = open("report.fuel.FuelConsumptionSummaryFragment");
                break;
            case "3459":
                screenFragment = open("app.report.fuelabnormal.FuelAbnormalSummaryFragment");
                break;
            case "3465":
                screenFragment = open("app.report.tolldistance.TollDistanceSummaryFragment");
                break;
            case "3513":
                screenFragment = open("app.tirepressure.TirePressureFragment");
                break;
            case "9999":
                screenFragment = open("app.privacy.PrivacyPolicyFragment");
                break;
            default:
                break;
        }
        // The null check keeps a fragment that a branch set directly from being overwritten.
        if (screenFragment != null) {
            this.currentFragment = screenFragment;
        }

        // The case-insensitive equals against "" only tests for an empty tag. Without a tag or a
        // fragment, nothing is added to the container.
        if (currentFragment != null && !StringsKt.equals(setScreenTag, "", true)) {
            FragmentTransactions.Companion companion = FragmentTransactions.Companion;
            Fragment fragment = this.currentFragment;

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            companion.replaceFragment(supportFragmentManager, fragment, R.id.container, setScreenTag, false);
        }
    }

    /**
     * The report fragment of the given class, opened by name so that this host builds while a
     * report's fragment is not in the build yet; null (no screen) while the class is absent.
     */
    private static Fragment open(String className) {
        try {
            return (Fragment) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
