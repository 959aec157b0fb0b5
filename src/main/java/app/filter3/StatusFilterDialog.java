/*
 * Shows a filter dialog with a single tracking-status list, and the search box is hidden while
 * that status tab is checked. Apply reports the adapter's selected status code to the listener and
 * remembers the selected item string in savedSelection. Navigation, back and the base-class apply
 * callback all put that remembered string back into the adapter, which discards any unapplied
 * pick. savedSelection starts from the adapter's own selection at construction.
 */
package app.filter3;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.TrackingStatusAdapter;
import app.filter4.IdFilterAdapter;
import app.map.AppUtils;
import app.map.NetworkUtil;
import app.ui.base.FilterDialog;
import app.ui.binding.FilterTalmeRioBinding;

import com.rmadeindia.rvms.bike.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StatusFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener, IdFilterAdapter.SelectionListener {
   private final FilterTalmeRioBinding binding;
   private final StatusSelectListener listener;
   /**
    * Last applied selection string, used to reset the adapter on cancel.
    */
   private String savedSelection;
   private TrackingStatusAdapter statusAdapter;

   public StatusFilterDialog(FragmentActivity mContext, StatusSelectListener listener) {
      super(mContext, false, 0, 6, null);
      this.listener = listener;
      this.savedSelection = "";
      this.binding = FilterTalmeRioBinding.inflate(LayoutInflater.from(this.getContext()));
      this.setContentView(this.binding.getRoot());
      this.padSearchText(this.binding.searchView);
      this.binding.toolbarPanel.toolbar.setTitle(mContext.getString(R.string.filter));
      this.binding.toolbarPanel.toolbar.inflateMenu(R.menu.menu_filter_apply);
      this.binding.toolbarPanel.toolbar.setOnMenuItemClickListener((it) -> {
         return onMenuItemSelected(this, it);
      });
      this.binding.toolbarPanel.toolbar.setNavigationOnClickListener((it) -> {
         onNavigationClick(this, it);
      });
      this.binding.filterRadioGroup.setOnCheckedChangeListener(this);
      LinearLayoutManager manager = new LinearLayoutManager(mContext);
      this.binding.filterRecycler.setLayoutManager(manager);
      this.statusAdapter = new TrackingStatusAdapter(mContext);
      // Read right after the adapter is built, so cancelling before any apply restores the
      // starting selection.
      this.savedSelection = this.statusAdapter.findSelectedItem();
      this.binding.searchView.setOnQueryTextListener(new StatusSearchQueryListener());
      // Fires onCheckedChanged, which installs the status adapter and hides the search; this
      // relies on the listener and the adapter being set up above.
      this.binding.statusRadioButton.setChecked(true);
      // When the base class runs this callback the adapter falls back to the last applied
      // selection.
      this.setApplyCallback(new Function0<Unit>() {
         @Override
         public Unit invoke() {
            StatusFilterDialog.this.restoreSavedSelection();
            return Unit.INSTANCE;
         }
      });
   }

   public final FilterTalmeRioBinding getBinding() {
      return this.binding;
   }

   private static final boolean onMenuItemSelected(StatusFilterDialog dialog, MenuItem it) {
      if (it.getItemId() == R.id.menu_apply) {
         dialog.applySelection();
      }

      // Returning false leaves the menu click reported as not consumed.
      return false;
   }

   private static final void onNavigationClick(StatusFilterDialog dialog, View view) {
      dialog.discardSelection();
   }

   private final void applySelection() {
      String selectedStatus = this.statusAdapter.findSelectedItem();
      // When offline only a toast is shown and the dialog stays open; with a null listener nothing
      // happens and the dialog also stays open.
      if (NetworkUtil.instance.isNetworkAvailable(this.getContext())) {
         if (this.listener != null) {
            this.savedSelection = selectedStatus;
            // The listener gets the numeric status code, while savedSelection keeps the item
            // string that setSelectedValue accepts.
            this.listener.onStatusSelected(this.statusAdapter.findSelectedStatusCode());
            AppUtils.Companion.hideKeyboard(this.getContext(), this.binding.searchView);
            if (this.isShowing()) {
               this.dismiss();
            }
         }
      } else {
         Toast.makeText(this.getContext(), this.getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
      }

   }

   private final void discardSelection() {
      // Resets the adapter to the last applied item before closing.
      this.statusAdapter.setSelectedValue(this.savedSelection);
      AppUtils.Companion.hideKeyboard(this.getContext(), this.binding.searchView);
      if (this.isShowing()) {
         this.dismiss();
      }

   }

   private final void restoreSavedSelection() {
      this.statusAdapter.setSelectedValue(this.savedSelection);
   }

   @Override
   public void onSelectionChanged() {
      // Labels the status tab with the group filter's selection count.
      this.binding.statusRadioButton.setText(this.getContext().getString(R.string.object) + " ( " + this.getGroupFilter().getSelectedCount() + " )");
   }

   @Override
   public void dismiss() {
      super.dismiss();
      // Clears the search after closing so the next opening starts unfiltered.
      this.binding.searchView.setQuery("", false);
      this.binding.searchView.clearFocus();
      AppUtils.Companion.hideKeyboard(this.getContext(), this.binding.searchView);
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      // After the base back handling, the adapter is reset; discardSelection dismisses only if
      // still showing.
      this.discardSelection();
   }

   @Override
   public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
      this.binding.searchView.setQuery("", false);
      this.binding.searchView.clearFocus();
      AppUtils.Companion.hideKeyboard(this.getContext(), this.binding.searchView);
      // Visibility is reset first, so any tab other than status shows the search box again.
      this.binding.emptyState.emptyText.setVisibility(View.INVISIBLE);
      this.binding.searchView.setVisibility(View.VISIBLE);
      this.binding.searchDivider.setVisibility(View.VISIBLE);
      // The status list is shown without the search box
      if (radioGroup.getCheckedRadioButtonId() == R.id.rbStatus) {
         this.binding.filterRecycler.setAdapter(this.statusAdapter);
         this.binding.searchView.setVisibility(View.GONE);
         this.binding.searchDivider.setVisibility(View.GONE);
      }
   }

   public interface StatusSelectListener {
      void onStatusSelected(int status);
   }

   private final class StatusSearchQueryListener implements SearchView.OnQueryTextListener {
      @Override
      public boolean onQueryTextSubmit(String query) {
         AppUtils.Companion.hideKeyboard(StatusFilterDialog.this.getHostActivity(), StatusFilterDialog.this.getBinding().searchView);
         return true;
      }

      @Override
      public boolean onQueryTextChange(String query) {
         // Text typed while another tab is checked is ignored.
         if (StatusFilterDialog.this.getBinding().filterRadioGroup.getCheckedRadioButtonId() == R.id.rbStatus) {
            StatusFilterDialog.this.statusAdapter.getFilter().filter(query, new StatusFilterCountListener());
         }

         return true;
      }
   }

   private final class StatusFilterCountListener implements Filter.FilterListener {
      @Override
      public void onFilterComplete(int count) {
         // A filter with no matches shows the empty text, and any match removes it with GONE.
         StatusFilterDialog.this.getBinding().emptyState.emptyText.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
      }
   }
}
