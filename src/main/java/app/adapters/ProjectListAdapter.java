/*
 * Shows projects as a single-choice list in a RecyclerView and checks the row whose project id
 * equals selectedProjectId. setProjects swaps in a new list, and loadSelectedProject reads the
 * stored selection from MapSettings; both refresh every row. A row click does not move the check
 * mark. It only reports the project's id and name to the ProjectSelectionListener given at
 * construction.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.map.MapSettings;

import java.util.ArrayList;

import welratec.trakzee.models.ProjectsItem;

import app.ui.binding.ProjectItemBinding;

/**
 * Project List Adapter.
 *
 * <p>Typical usage:
 * <pre>{@code
 * ProjectListAdapter adapter = new ProjectListAdapter(context, listener);
 * }</pre>
 */
public final class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.ProjectViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before setProjects. setProjects keeps a reference to the
     * caller's list, not a copy.
     */
    private ArrayList<ProjectsItem> projects;
    private final Context context;
    private final ProjectSelectionListener listener;
    /**
     * Stays 0 until loadSelectedProject runs, so until then only a project with id 0 appears
     * checked.
     */
    private int selectedProjectId;

    public ProjectListAdapter(Context context, ProjectSelectionListener objProjectSelectionListener) {
        this.context = context;
        this.listener = objProjectSelectionListener;
        projects = new ArrayList<>();
    }

    public void setProjects(ArrayList<ProjectsItem> appList) {
        this.projects = appList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectViewHolder holder, int position) {
        holder.getBinding().projectCheck.setText(projects.get(position).getName());
        holder.getBinding().projectCheck.setChecked(selectedProjectId == projects.get(position).getProjectId());
        // The position is captured at bind time; if the list changes without a rebind, a click
        // reads whatever project now sits at that index.
        holder.getBinding().projectRow.setOnClickListener(view1 -> onItemClick(position));
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches item views itself.
        ProjectItemBinding binding = ProjectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProjectViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    private void onItemClick(int position) {
        // Needs the non-null listener passed to the constructor. The name is sent with the id so
        // the callback does not have to look the project up.
        listener.onProjectSelected(this.projects.get(position).getProjectId(), this.projects.get(position).getName());
    }

    public void loadSelectedProject() {
        this.selectedProjectId = new MapSettings(context).getSelectedProjectId();
        notifyDataSetChanged();
    }

    public interface ProjectSelectionListener {
        void onProjectSelected(int projectId, String projectName);
    }

    public static final class ProjectViewHolder extends RecyclerView.ViewHolder {
        private final ProjectItemBinding binding;

        public ProjectViewHolder(@NonNull ProjectItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ProjectItemBinding getBinding() {
            return binding;
        }
    }
}
