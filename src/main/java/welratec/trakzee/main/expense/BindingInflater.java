/*
 * Wraps the generated binding's static inflate method as a one-argument Kotlin function, so the
 * base screen class can build this screen's view binding from a LayoutInflater; the shared
 * INSTANCE is the object handed to that superclass.
 */
package welratec.trakzee.main.expense;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.ActivityExpenseDetailBinding;

final class BindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(1, ActivityExpenseDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityExpenseDetailBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflater) {
        return ActivityExpenseDetailBinding.inflate((LayoutInflater) inflater);
    }
}
