/*
 * Shows the widget arrangement screen: a draggable list of the selected widgets and a second list
 * of widget groups that open a sub-widget screen. Both lists are filled from arrangement data held
 * by a view model scoped to the activity, so other fragments in the same activity share that data.
 * setupView must run first, since it creates the touch helper that onStartDrag uses and the
 * adapters the observer fills. The adapter starts drags through the ItemDragListener callback, and
 * group taps arrive at onWidgetClick, which pushes a new fragment onto the back stack.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.WidgetArrangementAdapter;
import app.adapters.WidgetArrangementAdapter2;
import app.dashboard2.DashboardWidgetEditViewModel;
import app.filter.BaseBindingFragment;
import app.map.AppUtils;
import app.ui.binding.FragmentDashboardArrangementWidgetBinding;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import touch.ItemDragListener;
import touch.ItemTouchCallback;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import welratec.trakzee.models.WidgetArrangementItem;

public final class DashboardArrangementWidgetFragment extends BaseBindingFragment<FragmentDashboardArrangementWidgetBinding> implements ItemDragListener, WidgetArrangementAdapter2.WidgetClickListener {

    private WidgetArrangementAdapter arrangementAdapter;
    private WidgetArrangementAdapter2 arrangementOptionAdapter;
    /**
     * Created in setupView; until then it is null and drag requests are ignored.
     */
    private ItemTouchHelper itemTouchHelper;
    private DashboardWidgetEditViewModel editViewModel;

    public DashboardArrangementWidgetFragment() {
        // Hands the base class the shared inflater that builds this screen's view binding.
        super(ArrangementWidgetInflater.INSTANCE);
    }

    @Override
    protected String getReportKey() {
        return "dashboard_arrangement_widget";
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        if (itemTouchHelper != null) {
            itemTouchHelper.startDrag(viewHolder);
        }
    }

    @Override
    protected void setupView(View rootView, Bundle savedInstanceState) {

        // Action bar title
        AppUtils.Companion companion = AppUtils.Companion;
        String title = requireActivity().getString(R.string.arrange_widget);
        setActionBarTitle(companion.translate("3015", title));

        // Keyed to the activity rather than this fragment, so it returns the same instance the
        // edit screen gets, and checks made there are visible here.
        editViewModel = new ViewModelProvider(requireActivity()).get(DashboardWidgetEditViewModel.class);

        // Adapter
        arrangementAdapter = new WidgetArrangementAdapter(requireActivity(),this);
        // The callback receives the arrangement adapter, and attaching the helper to rvWidgets
        // lets it handle drag gestures on that list only.
        ItemTouchHelper.Callback callback = new ItemTouchCallback(this.arrangementAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(getBinding().rvWidgets);
        getBinding().rvWidgets.setLayoutManager(new LinearLayoutManager(requireActivity()));
        getBinding().rvWidgets.setAdapter(arrangementAdapter);

        // sub widget adapter
        arrangementOptionAdapter = new WidgetArrangementAdapter2(requireActivity(), this);
        getBinding().rvWidgetOptions.setLayoutManager(new LinearLayoutManager(requireActivity()));
        getBinding().rvWidgetOptions.setAdapter(arrangementOptionAdapter);
        // Runs on each emission while the view is alive, and both adapters are refilled from the
        // whole list each time.
        editViewModel.getWidgetArrangement().observe(getViewLifecycleOwner(), it -> {

            //sort by index
            List<WidgetArrangementItem> alWidgetArrangementItem = CollectionsKt.sortedWith(it, (c1, c2) -> ComparisonsKt.compareValues(c1.getIndex(), c2.getIndex()));

            // Only widgets that are both checked and allowed by rights enter the draggable list; a
            // checked widget without rights is left out.
            arrangementAdapter.setItems(alWidgetArrangementItem.stream().filter(w -> w.isCheck() && w.isRights()).collect(Collectors.toCollection(ArrayList::new)));
            // Groups with rights go to the options list whether or not they are checked.
            arrangementOptionAdapter.setWidgets(alWidgetArrangementItem.stream().filter(WidgetArrangementItem::isSubCategory).filter(WidgetArrangementItem::isRights).collect(Collectors.toCollection(ArrayList::new)));
        });
    }

    @Override
    public void onWidgetClick(WidgetArrangementItem widgetArrangementItem) {
        Bundle args = new Bundle();
        args.putSerializable("widgetData", widgetArrangementItem);

        DashboardSubWidgetFragment fragment = new DashboardSubWidgetFragment();
        fragment.setArguments(args);

        // Replaces the whole container and records the change on the back stack, so Back returns
        // to this screen with its view and observer set up again.
        requireActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .addToBackStack(DashboardArrangementWidgetFragment.class.getSimpleName())
                .commit();

    }
}
