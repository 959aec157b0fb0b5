package dialogs;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filter2.SingleSelectionAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import welratec.trakzee.models.DefaultItem;

/**
 * A titled list of items of which one is picked; the pick is reported as (id, name) and closes
 * the dialog.
 */
public final class SingleChoiceDialog extends AppCompatDialog {

    private final TextView titleView;
    private final SingleSelectionAdapter adapter = new SingleSelectionAdapter();
    private ArrayList<DefaultItem> items = new ArrayList<>();
    private Function2<Integer, String, Unit> onItemSelectedListener;

    /** The form Kotlin callers use with the third argument left at its default. */
    public SingleChoiceDialog(Context context, int theme, boolean searchable, int mask, DefaultConstructorMarker marker) {
        super(context, theme);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setPadding(32, 32, 32, 16);
        root.addView(titleView);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        root.addView(list);
        setContentView(root);
        adapter.setOnItemClickListener(id -> {
            for (DefaultItem item : items) {
                if (item.getId() == id) {
                    dismiss();
                    if (onItemSelectedListener != null) onItemSelectedListener.invoke(id, item.getName());
                    return;
                }
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** The items to choose from; the item with selectedId shows checked. */
    public void setItems(ArrayList<DefaultItem> items, int selectedId) {
        this.items = items;
        adapter.updateItems(items, selectedId);
    }

    public void setOnItemSelectedListener(Function2<Integer, String, Unit> listener) {
        this.onItemSelectedListener = listener;
    }
}
