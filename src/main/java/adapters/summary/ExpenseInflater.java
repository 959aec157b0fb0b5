package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ExpenseItemBinding;
import cd.q_2;
import dd.k_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless inflater for the expense row, shared through INSTANCE by ExpenseCostAdapter.
 */
final class ExpenseInflater extends k_2 implements q_2 {
    public static final ExpenseInflater INSTANCE = new ExpenseInflater();

    ExpenseInflater() {
        super(3, ExpenseItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayExpenseItemBinding;", 0);
    }

    /**
     * Casts its three arguments and forwards them to inflate. A null attachToParent throws on
     * unboxing.
     */
    @Override
    public Object h(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final ExpenseItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ExpenseItemBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
