/*
 * Lets the user choose which dashboard widgets are shown, up to 15, and save that choice. The
 * widget list comes from the activity-scoped view model; the observer keeps a reference to it,
 * recounts the checked widgets, and flattens it by category into the rows the adapter shows,
 * replacing each group with its permitted sub-widgets. Checkbox changes reach onItemChecked, which
 * edits those same item objects, so the list that is saved carries them. Saving sends the list as
 * JSON through the view model, and on success the status observer stores it in the session and
 * finishes the activity with a reload flag.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomCheckBox;

import app.filter.BaseBindingFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.adapters.WidgetArrangementAdapter3;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import app.map2.ViewResult;

import welratec.trakzee.models.WidgetArrangementItem;

import app.dashboard2.DashboardWidgetEditViewModel;

import app.ui.binding.FragmentDashboardWidgetEditBinding;

import app.map.AppUtils;

public final class DashboardWidgetEditFragment extends BaseBindingFragment<FragmentDashboardWidgetEditBinding> implements WidgetArrangementAdapter3.OnItemCheckedListener {

    private WidgetArrangementAdapter3 widgetEditAdapter;
    private DashboardWidgetEditViewModel editViewModel;
    /**
     * Holds the list object the view model emitted; sorting and check changes made here alter that
     * shared data, which is what gets saved.
     */
    private ArrayList<WidgetArrangementItem> widgetList;
    /**
     * Running count of checked widgets, counting a group's checked sub-widgets instead of the
     * group; recountSelected resets it on each emission.
     */
    private int selectedCount = 0;

    public DashboardWidgetEditFragment() {
        super(WidgetEditInflater.INSTANCE);
    }

    @Override
    protected String getReportKey() {
        return "dashboard_edit_widget";
    }

    @Override
    protected void setupView(View rootView, Bundle savedInstanceState) {

        // Action bar title
        AppUtils.Companion companion = AppUtils.Companion;
        String title = requireActivity().getString(R.string.edit_widget);
        setActionBarTitle(companion.translate("3015", title));

        editViewModel = new ViewModelProvider(requireActivity()).get(DashboardWidgetEditViewModel.class);
        widgetEditAdapter = new WidgetArrangementAdapter3(requireActivity(), this);
        getBinding().rvWidgets.setLayoutManager(new LinearLayoutManager(requireActivity()));
        getBinding().rvWidgets.setAdapter(widgetEditAdapter);

        // Opens the arrangement screen in the same container; it reads the same activity-scoped
        // view model, so it sees the checks made here.
        getBinding().btnArrangeWidget.setOnClickListener(v -> requireActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentContainer, new DashboardArrangementWidgetFragment())
                .addToBackStack(DashboardWidgetEditFragment.class.getSimpleName())
                .commit());

        editViewModel.getWidgetArrangement().observe(getViewLifecycleOwner(), it -> {
            widgetList = it;
            recountSelected();
            ArrayList<WidgetArrangementItem> list = new ArrayList<>();
            if (it.size() > 1) {
                // Sorts the emitted list in place by index, so the shared data itself is
                // reordered; a list of one or no items needs no sort.
                CollectionsKt.sortWith(it, (c1, c2) -> ComparisonsKt.compareValues(c1.getIndex(), c2.getIndex()));
            }

            // group by category, keeping first-seen order
            Map<Integer, List<WidgetArrangementItem>> mapCategoryListData = new LinkedHashMap<>();
            // The LinkedHashMap keeps categories in the order their first widget appears after
            // sorting; for category ids 2, 1, 2 the groups come out as 2 then 1, with both
            // category-2 widgets together.
            for (WidgetArrangementItem w : it) {
                mapCategoryListData.computeIfAbsent(w.getCategoryId(), key -> new ArrayList<>()).add(w);
            }

            // flatten grouped list
            for (Map.Entry<Integer, List<WidgetArrangementItem>> entry : mapCategoryListData.entrySet()) {

                for (WidgetArrangementItem item : entry.getValue()) {

                    // A widget without rights is skipped, and for a group this also drops all of
                    // its sub-widgets.
                    if (!item.isRights()) continue;

                    if (item.isSubCategory()) {

                        // set category values
                        for (WidgetArrangementItem sub : item.getSubWidget()) {
                            // Sub-widgets take their group's category name and id, changing the
                            // shared items so they carry the group's category.
                            sub.setCategoryName(item.getCategoryName());
                            sub.setCategoryId(item.getCategoryId());
                        }

                        // sort sub widgets
                        List<WidgetArrangementItem> sub = item.getSubWidget();
                        if (sub.size() > 1) {
                            // Sub-widgets are sorted in place, so the saved data keeps this order
                            // too.
                            CollectionsKt.sortWith(sub, (c1, c2) -> ComparisonsKt.compareValues(c1.getIndex(), c2.getIndex()));
                        }

                        // filter rights
                        List<WidgetArrangementItem> filtered = item.getSubWidget()
                                .stream()
                                .filter(WidgetArrangementItem::isRights)
                                .collect(Collectors.toList());

                        // Permitted sub-widgets appear in index order where the group would be;
                        // the group itself gets no row.
                        list.addAll(filtered);

                    } else {
                        list.add(item);
                    }
                }
            }

            // FINAL LIST
            widgetEditAdapter.setItems(list);
        });

        editViewModel.getSaveStatus().observe(getViewLifecycleOwner(), result -> {
            // The loading state ends on every status; only Success and Failure lead to further
            // action.
            hideLoading();
            if (result instanceof ViewResult.Success) {
                showMessage(companion.translate("3015", (String) ((ViewResult.Success) result).getData()));
                // Stores the list that was sent as the session's arrangement JSON, then returns
                // RESULT_OK with isReloadWidget set so the caller can reload.
                getSessionManager().setDashboardWidgetArrangementJson(new Gson().toJson(widgetList));
                requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("isReloadWidget", true));
                requireActivity().finish();
            } else if (result instanceof ViewResult.Failure) {
                showServerError();
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_data, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            // Saving does nothing until the observer has delivered a list.
            if (widgetList != null) {
                // The TypeToken subclass supplies the generic list type, so Gson writes each
                // element as a WidgetArrangementItem.
                JsonElement userRightsJsonArray = new Gson().toJsonTree(widgetList, new WidgetArrangementItemListType().getType());
                editViewModel.saveDashboardWidgetRights(getSessionManager().getDashboardWidgetRightsMode(), userRightsJsonArray);
                // Called as soon as the save request starts, before any save status arrives.
                reloadScreen();
            }
        }
        // Every item, including save, is still passed on to the base handler.
        return super.onOptionsItemSelected(item);
    }

    private void recountSelected() {
        selectedCount = 0;

        if (widgetList != null) {
            // Checked widgets that are not groups count once each, and a group adds only its
            // checked sub-widgets; two checked widgets plus a group with three checked sub-widgets
            // give 5.
            selectedCount += widgetList.stream().filter(w -> !w.isSubCategory()).filter(WidgetArrangementItem::isCheck).collect(Collectors.toList()).size();

            List<WidgetArrangementItem> subCategory = widgetList.stream().filter(WidgetArrangementItem::isSubCategory).collect(Collectors.toList());
            for (WidgetArrangementItem item : subCategory) {
                selectedCount += item.getSubWidget().stream().filter(WidgetArrangementItem::isCheck).collect(Collectors.toList()).size();
            }
        }
    }

    @Override
    public void onItemChecked(WidgetArrangementItem widgetArrangementItem, CustomCheckBox cbWidget, boolean isChecked) {
        // Set on every checkbox change, before the change is tested against the rules below.
        editViewModel.setSaveCompleted(true);
        // Widget id 1 cannot be unchecked: the box and the item are forced back to checked and the
        // count stays as it was.
        if(widgetArrangementItem.getWidgetId() == 1) {
            cbWidget.setChecked(true);
            widgetArrangementItem.setCheck(true);
        } else {
            // The count moves first and is then tested against the limit of 15.
            selectedCount += isChecked ? 1 : -1;
            if (selectedCount <= 15) {
                widgetArrangementItem.setCheck(isChecked);
                cbWidget.setChecked(isChecked);
            } else {
                // Over the limit the box is cleared, the item keeps its old state and the count is
                // taken back; checking a 16th widget takes the count to 16, fails the test and
                // returns it to 15.
                cbWidget.setChecked(false);
                showMessage(String.format(getString(R.string.max_widget_selection_warning_message), 15));
                selectedCount--;
            }
        }
    }
}
