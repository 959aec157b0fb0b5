package welratec.trakzee.reports.schedule;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.ScheduleDetailBinding;

// Inflates the view binding of the schedule report detail screen.
final class BindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * One shared instance, handed to the BaseActivity constructor to build the binding.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        // Arity 1, with owner, name and JVM signature describing
        // ScheduleDetailBinding.inflate(LayoutInflater).
        super(1, ScheduleDetailBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityScheduleReportDetailBinding;",
                0);
    }

    @Override
    public final Object invoke(Object inflater) {
        return ScheduleDetailBinding.inflate((LayoutInflater) inflater);
    }
}
