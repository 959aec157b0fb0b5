/*
 * Hosts DashboardWidgetEditFragment for rearranging dashboard widgets and guards leaving the
 * screen. onCreate loads any stored arrangement JSON into the shared DashboardWidgetEditViewModel
 * before adding the fragment, then observes that view model. A true canEdit value opens the
 * discard dialog, and saveCompleted sets hasUnsavedChanges. Back, from the key or the toolbar home
 * button, either leaves directly or asks first through that dialog.
 */
package welratec.trakzee.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.rmadeindia.rvms.bike.R;

import app.dashboard.DashboardWidgetEditFragment;
import app.dashboard.WidgetArrangementItemListType;

import app.filter.BaseActivity;

import java.util.ArrayList;

import app.dashboard2.DashboardWidgetEditViewModel;

import app.ui.binding.ActivityDashboardWidgetEditBinding;

public final class DashboardWidgetEditActivity extends BaseActivity<ActivityDashboardWidgetEditBinding> {

    private DashboardWidgetEditViewModel widgetViewModel;
    /**
     * Read by onBackPressed. It holds the latest saveCompleted value and starts false, so back
     * leaves directly until that LiveData emits true.
     */
    private boolean hasUnsavedChanges = false;

    public DashboardWidgetEditActivity() {
        super(DashboardWidgetBindingInflater.INSTANCE);
    }

    private void showDiscardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.add_object_discard_changes_label);
        builder.setPositiveButton(getString(R.string.ok),(dialog,i)->{
                dialog.dismiss();
                setResult(RESULT_OK, new Intent().putExtra("isReloadWidget", false));
                // Calls BaseActivity's onBackPressed directly, bypassing this class's override so
                // the dialog does not reopen. The result tells the caller not to reload widgets.
                super.onBackPressed();

        });
        builder.setNegativeButton(getString(R.string.cancel),(dialog,i)->{
                dialog.dismiss();
        });
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // While the fragment back stack has entries, back goes to the default handling first; the
        // dialog appears only with an empty back stack and hasUnsavedChanges true.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0 ||
                !hasUnsavedChanges) {
            super.onBackPressed();
        } else {
            showDiscardDialog();
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        widgetViewModel = new ViewModelProvider(this).get(DashboardWidgetEditViewModel.class);
        // The stored arrangement is parsed only when non-empty; otherwise the view model keeps its
        // own default. The element type comes from WidgetArrangementItemListType.
        boolean widgetArangement = getSessionManager().getDashboardWidgetArrangementJson().length() > 0;
        if(widgetArangement){
            ArrayList widgetItemList = new Gson().fromJson(getSessionManager().getDashboardWidgetArrangementJson(),
                    new WidgetArrangementItemListType().getType());

            // Set before the fragment transaction is committed.
            widgetViewModel.setWidgetArrangement(widgetItemList);
        }

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, new DashboardWidgetEditFragment())
                .commit();

        widgetViewModel.getCanEdit().observe(this, it -> {
            if(it) {
                showDiscardDialog();
            }

        });

        widgetViewModel.getSaveCompleted().observe(this, it -> {
            hasUnsavedChanges = it;
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
