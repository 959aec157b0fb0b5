package selection;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filter2.SingleSelectionAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import welratec.trakzee.models.DefaultItem;

/**
 * Full-screen single-choice list of DefaultItem rows (id and name), with a search box. A tap
 * checks the row, reports its id and name to the listener and closes the dialog.
 */
public final class SingleChoiceDialog extends Dialog {
    private final TextView titleView;
    private final SearchView searchView;
    private final SingleSelectionAdapter adapter = new SingleSelectionAdapter();
    private Function2<? super Integer, ? super String, Unit> onItemSelected;

    public SingleChoiceDialog(Context context, int themeResId, boolean allowNone) {
        super(context, themeResId);
        titleView = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        searchView = new SearchView(context);
        RecyclerView listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(titleView);
        content.addView(searchView);
        content.addView(listView);
        setContentView(content);
        adapter.setItemKeyExtractor(DefaultItem::getName);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return true;
            }
        });
        adapter.setOnItemClickListener(id -> {
            if (onItemSelected != null) {
                onItemSelected.invoke(id, adapter.getSelectedName());
            }
            dismiss();
        });
    }

    /** The constructor with allowNone false unless bit 4 of mask is clear (Kotlin default call form). */
    public SingleChoiceDialog(Context context, int themeResId, boolean allowNone, int mask, DefaultConstructorMarker marker) {
        this(context, themeResId, (mask & 4) != 0 ? false : allowNone);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setOnItemSelected(Function2<? super Integer, ? super String, Unit> listener) {
        onItemSelected = listener;
    }

    /** The reminder screens' name for {@link #setOnItemSelected}. */
    public void setOnItemSelectedListener(Function2<? super Integer, ? super String, Unit> listener) {
        setOnItemSelected(listener);
    }

    public void setItems(ArrayList<DefaultItem> items, int selectedId) {
        searchView.setQuery("", false);
        adapter.updateItems(items, selectedId);
    }

    public SingleSelectionAdapter getAdapter() {
        return adapter;
    }

    /** The selected id as text ("0" when nothing is selected). */
    public String getSelectedId() {
        return String.valueOf(adapter.getSelectedId());
    }

    /** The name of the selected item, looked up in the items ("" when none matches). */
    public String getSelectedName() {
        for (DefaultItem item : adapter.getAllItems()) {
            if (item.getId() == adapter.getSelectedId()) {
                return item.getName();
            }
        }
        return "";
    }

    public void hideSearch() {
        searchView.setVisibility(View.GONE);
    }
}
