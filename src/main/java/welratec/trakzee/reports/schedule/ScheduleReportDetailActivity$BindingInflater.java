package welratec.trakzee.reports.schedule;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import welratec.trakzee.databinding.ActivityScheduleReportDetailBinding;

// Inflates the view binding of the schedule report detail screen.
final class BindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityScheduleReportDetailBinding> {
    /**
     * One shared instance, handed to the BaseActivity constructor to build the binding.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        // Arity 1, with owner, name and JVM signature describing
        // ActivityScheduleReportDetailBinding.inflate(LayoutInflater).
        super(1, ActivityScheduleReportDetailBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityScheduleReportDetailBinding;",
                0);
    }

    @Override
    public final ActivityScheduleReportDetailBinding invoke(LayoutInflater inflater) {
        return ActivityScheduleReportDetailBinding.inflate(inflater);
    }
}
