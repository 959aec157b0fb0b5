/*
 * Lists one status group of a job's checkpoints. The status comes from the fragment arguments and
 * also picks the action bar title. The job detail comes from a view model scoped to the activity,
 * so other screens of that activity share it. Each successful update is filtered by the status
 * before it reaches the adapter, and a failure shows a server error.
 */
package app.calmero;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.JobCheckPointAdapter;
import app.filter.BaseBindingFragment;
import app.map2.ViewResult;
import app.ui.binding.CalmeRoBinding;
import com.rmadeindia.rvms.bike.R;
import singlevehicle.TooltipViewModel;

import java.util.ArrayList;

import welratec.trakzee.models.JobCheckPointData;
import welratec.trakzee.models.JobDetailBean;

public final class CalmeRoFragment extends BaseBindingFragment<CalmeRoBinding> {

    public CalmeRoFragment() {
        super(BindingInflater.instance);
    }

    @Override
    protected String getReportKey() {
        return "job_check_point";
    }

    @Override
    protected void setupView(View rootView, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments nothing is set up: no title, no list and no observer.
        if (bundle == null) {
            return;
        }
        // A missing key gives 0, so only an explicit 1 selects the visited title and any other
        // value selects the upcoming one.
        int pointStatus = bundle.getInt("pointStatus", 0);
        setActionBarTitle(getString(pointStatus == 1 ? R.string.visited : R.string.upcoming));


        getBinding().checkPointsRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
        final var adapter = new JobCheckPointAdapter();
        getBinding().checkPointsRecycler.setAdapter(adapter);

        var viewModel = new ViewModelProvider(requireActivity()).get(TooltipViewModel.class);
        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed,
        // and the same adapter instance receives every refreshed list.
        viewModel.getJobDetailData().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof ViewResult.Success){
                var jobDetailBean = (JobDetailBean) ((ViewResult.Success<?>) result).getData();
                var jobData = jobDetailBean.getJobData();
                if (jobData == null) return;
                // Only the checkpoints with the requested status are shown
                var list2 = new ArrayList<JobCheckPointData>();
                for (var checkPointData : jobData.getJobCheckPointData()) {
                    if (checkPointData.getPointStatusId() == pointStatus) {
                        list2.add(checkPointData);
                    }
                }
                // When no point matches, an empty list is still passed on, together with the job's
                // ETA-required value.
                adapter.updateData(jobData.getJobPointEtaRequired(),list2);

            } else if (result instanceof ViewResult.Failure) {
                showServerError();
            }
        });

    }
}
