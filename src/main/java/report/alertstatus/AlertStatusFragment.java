/*
 * Shows the alert status report as a table and a card list of alerts for the chosen dates and
 * alert types, plus a bottom sheet for commenting on one alert. checkAndLoad starts everything: it
 * subscribes to the view model's report and comment results, fetches alert types for the filter
 * dialog, shows the filter, and builds the comment sheet. Picking filters stores the type ids and
 * calls reloadData, which requests the summary and empties both adapters; showReportResult later
 * fills them. Tapping a row's comment or status opens the sheet, saving sends the text through the
 * view model, and a successful save hides the sheet and reloads the report.
 */
package report.alertstatus;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import adapters.summary.AlertStatusAdapter;

import app.adapters.ReportTableAdapter;
import app.filter.BaseBindingAdapter;
import app.filter3.AlertTypeFilterDialog2;
import app.map2.BaseObserver;
import app.map2.ViewResult;
import app.reports.BaseReportFragment;
import app.reports.BaseReportViewModel;
import app.ui.base.FilterDialog;
import app.ui.binding.BottomDialogAlertCommentBinding;
import app.ui.binding.ReportBaseBinding;
import app.util.ErrorHandlingKt;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import table.TitleItem;

import welratec.trakzee.models.AlertTypeBean;
import welratec.trakzee.models.Header;
import welratec.trakzee.network.ApiResponse;

import java.util.ArrayList;
import java.util.List;

/*
 * This class represents the Alert Status Fragment.
 */
public final class AlertStatusFragment extends BaseReportFragment<AlertStatusItem> implements AlertTypeFilterDialog2.OnAlertFilterListener, ReportTableAdapter.ReportRowListener, AlertStatusAdapter.AlertStatusListener {
    /**
     * Comment sheet layout. It is null until checkAndLoad inflates it, which is why every use
     * checks it first.
     */
    private BottomDialogAlertCommentBinding binding3;
    /**
     * Created in checkAndLoad. Reading it earlier throws an uninitialized-property exception
     * instead of yielding null.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Filter dialog kept by createFilterDialog. loadAlertTypes fills it when the types arrive and
     * skips filling it if it was never created.
     */
    private AlertTypeFilterDialog2 adapter;
    /**
     * Alert type ids sent with each summary request. It stays "0" until the filter dialog reports
     * a choice through onAlertFilterSelected.
     */
    private String typeIds = "0";

    /**
     * Runs only when online. The request runs on the io scheduler and its reply is handled on the
     * main thread, so the dialog is updated from the UI thread. With no connection nothing is
     * requested, and the filter keeps whatever types it already had.
     */
    private final void loadAlertTypes() {
        if (isInternetAvailable()) {
            getRemote().getAlertTypes(getSessionManager().getUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ApiResponse<ArrayList<AlertTypeBean>>>(this) {

                @Override
                public void handleSuccess(ApiResponse<ArrayList<AlertTypeBean>> response) {
                    Intrinsics.checkNotNullParameter(response, "response");
                    try {
                        ArrayList<AlertTypeBean> body = response.getData();
                        if (body != null) {
                            AlertStatusFragment alertStatusFragment = AlertStatusFragment.this;
                            // Marks every returned type as checked before handing the list over,
                            // so the filter starts with all types selected.
                            for (AlertTypeBean obj : body) {
                                obj.setCheck(true);
                            }
                            AlertTypeFilterDialog2 alertTypeFilterDialog2 = alertStatusFragment.adapter;
                            if (alertTypeFilterDialog2 != null) {
                                alertTypeFilterDialog2.setAlertTypes(body);
                            }
                        }
                    } catch (Exception e) {
                        // A failure while filling the dialog is only printed; report loading is
                        // unaffected.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Handles each report result. Loading ends whatever the outcome, a success gives the same list
     * to both the table and the card adapter (each only if present), and a failure is shown
     * through the shared error helper. Any other result kind only hides the loading state.
     */
    private static final void showReportResult(AlertStatusFragment fragment, ViewResult viewResult) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.hideLoading();
        if (viewResult instanceof ViewResult.Success) {
            table.ReportTableAdapter<AlertStatusItem> tableAdapter = fragment.getTableAdapter();
            if (tableAdapter != null) {
                tableAdapter.setData((ArrayList) ((ViewResult.Success) viewResult).getData());
            }
            BaseBindingAdapter<AlertStatusItem, ?> cardAdapter = fragment.getCardAdapter();
            if (cardAdapter != null) {
                cardAdapter.setItems((ArrayList) ((ViewResult.Success) viewResult).getData());
            }
        } else if (viewResult instanceof ViewResult.Failure) {
            Intrinsics.checkNotNullExpressionValue(viewResult, "it");
            ViewResult.Failure failure = (ViewResult.Failure) viewResult;
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            ErrorHandlingKt.showError2(failure, activity);
        }
    }

    /**
     * Runs for each comment-save result. On success it shows a confirmation, hides the sheet,
     * empties the field so the next alert starts blank, and calls reloadData so the new comment
     * shows in the rows. A failure leaves the sheet open with the typed text.
     */
    private static final void showCommentResult(AlertStatusFragment fragment, ViewResult viewResult) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.hideLoading();
        if (viewResult instanceof ViewResult.Success) {
            fragment.showMessage(fragment.getString(R.string.comment_added_successfully));
            Dialog dialog = fragment.bottomSheetDialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                dialog = null;
            }
            dialog.hide();
            BottomDialogAlertCommentBinding bottomDialogAlertCommentBinding2 = fragment.binding3;
            if (bottomDialogAlertCommentBinding2 != null) {
                EditText editText = bottomDialogAlertCommentBinding2.etComment;
                if (editText != null) {
                    editText.setText("");
                }
            }
            fragment.reloadData();
        } else if (viewResult instanceof ViewResult.Failure) {
            Intrinsics.checkNotNullExpressionValue(viewResult, "it");
            ViewResult.Failure failure = (ViewResult.Failure) viewResult;
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            ErrorHandlingKt.showError2(failure, activity);
        }
    }

    /**
     * Opens the comment sheet for one alert. Setting the peek height to the largest int makes the
     * sheet open fully expanded instead of partly collapsed.
     */
    private final void showStatusDialog(final AlertStatusItem alertStatusItem) {
        BottomSheetDialog dialog = this.bottomSheetDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
            dialog = null;
        }
        dialog.getBehavior().setPeekHeight(Integer.MAX_VALUE);
        Dialog dialog2 = this.bottomSheetDialog;
        if (dialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
            dialog2 = null;
        }
        dialog2.show();
        // Both "--" and an empty string count as no comment, so the field starts blank. Any other
        // comment, including a null item's null, goes into the field for editing.
        if (Intrinsics.areEqual(alertStatusItem != null ? alertStatusItem.getComment() : null, "--") || Intrinsics.areEqual(alertStatusItem != null ? alertStatusItem.getComment() : null, "")) {
            BottomDialogAlertCommentBinding bottomDialogAlertCommentBinding2 = this.binding3;
            if (bottomDialogAlertCommentBinding2 != null) {
                EditText editText = bottomDialogAlertCommentBinding2.etComment;
                if (editText != null) {
                    editText.setText("");
                }
            }
        } else {
            BottomDialogAlertCommentBinding bottomDialogAlertCommentBinding4 = this.binding3;
            if (bottomDialogAlertCommentBinding4 != null) {
                EditText editText2 = bottomDialogAlertCommentBinding4.etComment;
                if (editText2 != null) {
                    editText2.setText(alertStatusItem != null ? alertStatusItem.getComment() : null);
                }
            }
            BottomDialogAlertCommentBinding bottomDialogAlertCommentBinding6 = this.binding3;
            if (bottomDialogAlertCommentBinding6 != null) {
                EditText editText3 = bottomDialogAlertCommentBinding6.etComment;
                if (editText3 != null) {
                    Intrinsics.checkNotNull(bottomDialogAlertCommentBinding6);
                    // Puts the cursor after the prefilled text so typing continues the existing
                    // comment.
                    editText3.setSelection(bottomDialogAlertCommentBinding6.etComment.length());
                }
            }
        }
        // A new click listener replaces the old one on each opening, so Save acts on the alert the
        // sheet was last opened for. With a null item the earlier listener stays in place.
        if (alertStatusItem != null) {
            BottomDialogAlertCommentBinding bottomDialogAlertCommentBinding8 = this.binding3;
            TextView textView = bottomDialogAlertCommentBinding8 != null ? bottomDialogAlertCommentBinding8.tvSave : null;
            if (textView != null) {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        AlertStatusFragment.saveComment(AlertStatusFragment.this, alertStatusItem, view);
                    }
                });
            }
        }
    }

    /**
     * Sends the comment only when the field's text is not exactly the empty string. Spaces alone
     * therefore count as a comment. When nothing is sent, the sheet simply stays open.
     */
    private static final void saveComment(AlertStatusFragment fragment, AlertStatusItem alertStatusItem, View view) {
        Editable text;
        AppCompatEditText commentView;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(alertStatusItem, "$alertStatusItem");
        BottomDialogAlertCommentBinding bottomDialogAlertCommentBinding = fragment.binding3;
        if (bottomDialogAlertCommentBinding != null && (commentView = bottomDialogAlertCommentBinding.etComment) != null) {
            text = commentView.getText();
        } else {
            text = null;
        }
        if (!Intrinsics.areEqual(String.valueOf(text), "")) {
            BaseReportViewModel viewModel = fragment.getViewModel();
            Editable editable = null;
            BottomDialogAlertCommentBinding bottomDialogAlertCommentBinding2 = fragment.binding3;
            if (bottomDialogAlertCommentBinding2 != null) {
                AppCompatEditText editText = bottomDialogAlertCommentBinding2.etComment;
                if (editText != null) {
                    editable = editText.getText();
                }
            }
            // The text is read from the field again. The outcome arrives through
            // getAlertCommentResult and is handled by showCommentResult.
            viewModel.addAlertComment(String.valueOf(editable), alertStatusItem.getAlertId());
        }
    }

    /**
     * The table adapter reports row events back to this fragment as its ReportRowListener.
     */
    @Override
    public table.ReportTableAdapter<AlertStatusItem> createSummaryAdapter(final FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }
    @Override
    public BaseBindingAdapter<AlertStatusItem, ?> createTableAdapter() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return new AlertStatusAdapter(activity, this);
    }

    @Override
    public String getMasterObjectName() {
        String string = getString(R.string.alert_date_time);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.alert_date_time)");
        return string;
    }

    @Override
    public String getReportKey() {
        return "alert_status";
    }

    /**
     * Runs the base reload first, then requests a new summary with the current dates and type ids.
     * Both adapters are emptied after the request is issued.
     */
    @Override
    public void reloadData() {
        super.reloadData();
        getViewModel().loadAlertStatusSummary(getFromDate(), getToDate(), this.typeIds, "0");
        table.ReportTableAdapter<AlertStatusItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clearData();
        }
        BaseBindingAdapter<AlertStatusItem, ?> cardAdapter = getCardAdapter();
        if (cardAdapter != null) {
            cardAdapter.clearItems();
        }
    }

    /**
     * The factory also stores the columns it builds as the shared list that every item's
     * getTableRowData reads, so this must run before rows are shown.
     */
    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        AlertStatusItem.ItemFactory itemFactory = AlertStatusItem.factory;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return itemFactory.createColumns(activity, headers);
    }

    @Override
    public void onAlertFilterSelected(String companyIds, String branchIds, String typeIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(typeIds, "typeIds");
        this.typeIds = typeIds;
        reloadData();
    }

    @Override
    public void onCommentSelected(AlertStatusItem alertStatusItem) {
        showStatusDialog(alertStatusItem);
    }

    /**
     * Both observers are bound to the view lifecycle, so results are delivered only while the
     * fragment's view exists.
     */
    public void observeViewModel() {
        AlertStatusFragment alertStatusFragment = this;
        getViewModel().getObjectList().observe(getViewLifecycleOwner(), viewResult -> showReportResult(alertStatusFragment, viewResult));
        getViewModel().getAlertCommentResult().observe(getViewLifecycleOwner(), viewResult -> showCommentResult(alertStatusFragment, viewResult));
    }

    @Override
    public void onItemClick(AlertStatusItem item) {
    }

    @Override
    public void onStatusSelected(AlertStatusItem alertStatusItem) {
        showStatusDialog(alertStatusItem);
    }

    @Override
    public String getReportId() {
        return "2670";
    }

    @Override
    public void checkAndLoad() {
        observeViewModel();
        loadAlertTypes();
        FilterDialog filterDialog = getFilterDialog();
        if (filterDialog != null) {
            filterDialog.show();
        }
        // The sheet uses a custom theme, receives the comment layout as its content, and then gets
        // the full peek height like showStatusDialog does.
        this.bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme);
        this.binding3 = BottomDialogAlertCommentBinding.inflate(getLayoutInflater());
        BottomDialogAlertCommentBinding bottomDialogAlertCommentBinding = this.binding3;
        BottomSheetDialog dialog = null;
        CoordinatorLayout root = bottomDialogAlertCommentBinding != null ? bottomDialogAlertCommentBinding.getRoot() : null;
        if (root != null) {
            BottomSheetDialog dialog2 = this.bottomSheetDialog;
            if (dialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                dialog2 = null;
            }
            dialog2.setContentView(root);
        }
        BottomSheetDialog dialog3 = this.bottomSheetDialog;
        if (dialog3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
        } else {
            dialog = dialog3;
        }
        dialog.getBehavior().setPeekHeight(Integer.MAX_VALUE);
        ((ReportBaseBinding) getBinding()).panelTableView.fixTableLayout.setVerticalHeaderTextColor(ContextCompat.getColor(requireActivity(), R.color.colorThemeFont));
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        this.adapter = new AlertTypeFilterDialog2(activity, this);
        return this.adapter;
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(R.layout.lay_alert_status_summary_card_shimmer_item, 3);
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getReportCode() {
        return "2670";
    }


    @Override
    public String getTitleText() {
        String string = getString(R.string.alert_status);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.alert_status)");
        return string;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.alert_status);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.alert_status)");
        return string;
    }
}
