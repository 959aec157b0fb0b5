/*
 * Turns a list of DefaultItem rows into single-choice checkbox rows and remembers the chosen id
 * and its name. Callers load rows and the starting id through updateItems, or change the choice
 * with selectItem. Each bind checks the box whose id matches selectedId and records that item's
 * name. Tapping a row makes it the selection, redraws every row so only one box stays checked, and
 * passes the new id to the registered listener.
 */
package app.filter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.filter.BaseBindingAdapter;
import app.ui.binding.LaySingleSelectionDialogItemBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import welratec.trakzee.models.DefaultItem;

import app.extensions.ClickExtensionsKt;

import java.util.ArrayList;

/*
 * Adapter for a single-selection list; tracks the selected item's id and name.
 */
public final class SingleSelectionAdapter extends BaseBindingAdapter<DefaultItem, LaySingleSelectionDialogItemBinding> {

    /**
     * Id of the chosen row. It starts at 0, and nothing checks that it matches any loaded item.
     */
    private int selectedId;
    /**
     * Set only when a row with the selected id is bound or tapped. After updateItems or selectItem
     * it may still hold the previous name until that row is drawn again.
     */
    private String selectedName = "";
    private OnItemClickListener onItemClickListener;

    public SingleSelectionAdapter() {
        super(Inflater.INSTANCE);
    }

    /**
     * Replaces all rows and the selection together, then redraws everything. For example, ids
     * [1,2,3] with selectedId 2 check only the second row.
     */
    public final void updateItems(ArrayList<DefaultItem> alBranch, int selectedId) {
        Intrinsics.checkNotNullParameter(alBranch, "alBranch");
        setItems(alBranch);
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public final int getSelectedId() {
        return selectedId;
    }

    public final String getSelectedName() {
        return selectedName;
    }

    @Override
    public void bind(LaySingleSelectionDialogItemBinding binding, final DefaultItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvName.setText(item.getName());
        // Rows are recycled, so each bind sets the checkbox both ways; otherwise a reused view
        // could keep an old check.
        if (this.selectedId == item.getId()) {
            binding.cbSelected.setChecked(true);
            this.selectedName = item.getName();
        } else {
            binding.cbSelected.setChecked(false);
        }
        LinearLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ClickExtensionsKt.onClick(root, new Function1<View, Unit>() {
            public final void handleClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                SingleSelectionAdapter.this.selectedId = item.getId();
                SingleSelectionAdapter.this.selectedName = item.getName();
                // Refreshes the whole list rather than one row, because the previously checked row
                // must be unchecked too.
                SingleSelectionAdapter.this.notifyDataSetChanged();
                if (SingleSelectionAdapter.this.onItemClickListener != null) {
                    OnItemClickListener listener = SingleSelectionAdapter.this.onItemClickListener;
                    if (listener != null) {
                        listener.onItemClick(SingleSelectionAdapter.this.getSelectedId());
                    }
                }
            }

            @Override
            public Unit invoke(View view) {
                handleClick(view);
                return Unit.INSTANCE;
            }
        });
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Changes the selection and redraws without replacing the rows or calling the listener.
     */
    public final void selectItem(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    /*
     * Callback interface for item click events.
     */
    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    /**
     * Function object handed to the base adapter so it can inflate a row binding from an inflater,
     * a parent and an attach flag.
     */
    static final class Inflater extends FunctionReferenceImpl implements Function3 {
        public static final Inflater INSTANCE = new Inflater();

        Inflater() {
            super(3, LaySingleSelectionDialogItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LaySingleSelectionDialogItemBinding;", 0);
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            return inflate((LayoutInflater) obj, (ViewGroup) obj2, (Boolean) obj3);
        }

        public final LaySingleSelectionDialogItemBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            return LaySingleSelectionDialogItemBinding.inflate(p0, p1, p2);
        }
    }
}
