/*
 * Wraps the static inflate method of ActivityRagscoreDetailBinding as a one-argument Kotlin
 * function object, so BaseActivity can take it in its constructor and build the screen's binding
 * from a LayoutInflater.
 */
package welratec.trakzee.reports.belrotec;

import android.view.LayoutInflater;

import app.ui.binding.ActivityRagscoreDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Reference to ActivityRagscoreDetailBinding.inflate, used to create the screen's view binding
final class Inflater extends FunctionReferenceImpl implements Function1 {

    public static final Inflater INSTANCE = new Inflater();

    Inflater() {
        super(1, ActivityRagscoreDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityRagscoreDetailBinding;", 0);
    }

    @Override
    public final Object invoke(Object layoutInflater) {
        // The argument must be a LayoutInflater; any other type fails the cast with
        // ClassCastException.
        return ActivityRagscoreDetailBinding.inflate((LayoutInflater) layoutInflater);
    }
}
