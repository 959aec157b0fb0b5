/*
 * Wraps ActivityReportBinding.inflate as a one-argument Kotlin function object, held in a single
 * shared INSTANCE, so ReportActivity can pass its layout inflation to BaseActivity.
 */
package welratec.trakzee.reports;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ActivityReportBinding;

final /* synthetic */ class ReportActivityBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final ReportActivityBindingInflater INSTANCE = new ReportActivityBindingInflater();

    ReportActivityBindingInflater() {
        // Describes the referenced function to Kotlin reflection: arity 1, owner class, name and
        // JVM signature. invoke does not read these values.
        super(1, ActivityReportBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityReportBinding;", 0);
    }

    @Override
    public final ActivityReportBinding invoke(Object p0) {
        // The argument has to be a non-null LayoutInflater; null fails the check and any other
        // type fails the cast.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ActivityReportBinding.inflate((LayoutInflater) p0);
    }
}
