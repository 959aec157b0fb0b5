/*
 * Hosts the add-object home screen and makes leaving it a confirmed step. The system back button,
 * through a dispatcher callback, and the toolbar Home item both lead to the same discard-changes
 * dialog. Choosing yes finishes the hosting activity, and choosing no leaves everything as it was.
 * The apply and add toolbar items are hidden while this fragment is shown.
 */
package welratec.trakzee.reports.addobject;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.filter.BaseBindingFragment;

import app.ui.binding.FragmentAddObjectHomeBinding;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Intrinsics;

import dialog.DialogHelper;

public final class AddObjectHomeFragment extends BaseBindingFragment<FragmentAddObjectHomeBinding> {

    public AddObjectHomeFragment() {
        // The view binding is produced by the shared AddObjectHomeFragmentInflater instance.
        super(AddObjectHomeFragmentInflater.INSTANCE);
    }

    @Override
    protected String getReportKey() {
        return "";
    }

    @Override
    protected void setupView(@NonNull View rootView, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        // The callback is tied to this fragment's lifecycle, so it handles back only while the
        // fragment is started and is removed when the fragment is destroyed. Passing true enables
        // it at once, so it replaces the default back behavior.
        requireActivity().getOnBackPressedDispatcher().addCallback(
                this,
                new OnBackPressedCallback(true) {

                    @Override
                    public void handleOnBackPressed() {
                        requestDiscard();
                    }

                }
        );
    }

    /**
     * Handles Toolbar(ActionBar) Menu actions
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Home shows the dialog and returns true, so the item is reported as consumed
        // here.
        if (item.getItemId() == android.R.id.home) {
            showDiscardDialog();
            return true;
        }
        // Other items return false, so they are left to other handlers.
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Either item may be missing from the menu, so each is hidden only if findItem returns it,
        // before super runs.
        MenuItem item = menu.findItem(R.id.menu_apply);
        if (item != null) {
            item.setVisible(false);
        }
        MenuItem addItem = menu.findItem(R.id.menu_add);
        if (addItem != null) {
            addItem.setVisible(false);
        }
        super.onPrepareOptionsMenu(menu);
    }

    private void requestDiscard() {
        showDiscardDialog();
    }

    private void showDiscardDialog()  {
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        String string = this.getString(R.string.discard_changes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.discard_changes)");
        String string2 = this.getString(R.string.add_object_discard_changes_label);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.add_o…ct_discard_changes_label)");
        String string3 = this.getString(R.string.yes);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.yes)");
        String string4 = this.getString(R.string.no);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.no)");
        // Passing true makes the dialog cancelable. The negative handler does nothing, so only the
        // positive button closes the screen.
        dialogHelper.showCancelableConfirmDialog(activity,  string, string2, string3, string4, true, new DialogHelper.DualButtonListener() {
            @Override
            public void onNegative() {
            }

            @Override
            public void onPositive() {
                AddObjectHomeFragment.this.requireActivity().finish();
            }
        });
    }

}
