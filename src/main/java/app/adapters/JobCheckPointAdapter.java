/*
 * Shows job checkpoints in a RecyclerView, one checkpoint detail row per entry. updateData swaps
 * in the whole list and an estimated-or-actual flag, then redraws every row. The inner view holder
 * reads both values straight from the adapter's fields when it binds, so rows reflect the last
 * updateData call. Each row shows a location, an arrival time, a halt duration and a status icon.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;

import welratec.trakzee.models.JobCheckPointData;

import app.ui.binding.CheckpointDetailBinding;

public final class JobCheckPointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean isEstimated = false;
    /**
     * updateData replaces this reference with the caller's list. It starts empty, so getItemCount
     * is 0 before any data arrives.
     */
    private ArrayList<JobCheckPointData> alData = new ArrayList<>();

    public final void updateData(boolean isEstimated, ArrayList<JobCheckPointData> alData) {
        this.isEstimated = isEstimated;
        this.alData = alData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return alData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JobCheckPointViewHolder viewHolder1 = (JobCheckPointViewHolder) holder;
        // The holder looks up its own item by binding position, so position is not passed on.
        viewHolder1.bind();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        CheckpointDetailBinding binding = CheckpointDetailBinding.inflate(layoutInflater, parent, false);
        return new JobCheckPointViewHolder(binding);
    }

    public final class JobCheckPointViewHolder extends RecyclerView.ViewHolder {
        private final CheckpointDetailBinding binding;

        public JobCheckPointViewHolder(CheckpointDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public final void bind() {
            JobCheckPointData data = alData.get(getBindingAdapterPosition());
            binding.location.setText(data.getPointLocation());
            // When isEstimated is set, the estimated arrival time follows the label; otherwise the
            // actual arrival time does.
            binding.dateTime.setText(itemView.getContext().getString(R.string.eta) + (isEstimated ? data.getPointEstimatedArrivalDateTime() : data.getPointActualArrivalDateTime()));
            binding.duration.setText(itemView.getContext().getString(R.string.halt) + (data.getPointEstimatedHaltDuration()));
            // Status 1 gets the visited icon, and 2 and 3 get the upcoming icon; other ids set no
            // icon here.
            switch (data.getPointStatusId()) {
                case 1:
                    binding.checkpointIcon.setImageResource(R.drawable.ic_tooltip_job_visited);
                    break;
                case 2://upcoming
                case 3:
                    binding.checkpointIcon.setImageResource(R.drawable.ic_tooltip_job_upcoming);
                    break;
            }
        }
    }
}
