/*
 * Wraps ExpenseItemBinding.inflate in a shared three-argument function object for
 * ExpenseCostAdapter. invoke casts the raw arguments, unboxes the attach flag and forwards them to
 * inflate.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ExpenseItemBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ExpenseInflater extends FunctionReferenceImpl implements Function3 {
    public static final ExpenseInflater INSTANCE = new ExpenseInflater();

    ExpenseInflater() {
        super(3, ExpenseItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayExpenseItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final ExpenseItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Only the inflater is null-checked. A null parent is passed on, and a null attach flag
        // would already have failed unboxing in invoke.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ExpenseItemBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
