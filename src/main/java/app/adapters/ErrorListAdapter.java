/*
 * Lists error messages as one text row each, from a list of strings that setErrorList replaces as
 * a whole.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import app.ui.binding.ErrorItemBinding;

public final class ErrorListAdapter extends RecyclerView.Adapter<ErrorListAdapter.ErrorViewHolder> {

    /**
     * Starts empty, so the adapter reports zero rows before any list is set.
     */
    private ArrayList<String> errorList = new ArrayList<>();
    private final Context context;

    public ErrorListAdapter(@NotNull Context context) {
        this.context = context;
    }

    public final void setErrorList(@NotNull ArrayList<String> errorList) {
        // Keeps the passed list itself and redraws every row; no per-item change notification is
        // sent.
        this.errorList = errorList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ErrorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's, and leaves
        // attaching the row to RecyclerView.
        ErrorItemBinding binding = ErrorItemBinding.inflate(LayoutInflater.from(context), parent,false);
        return new ErrorViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ErrorViewHolder holder, int position) {
        // Each row shows the string at its position unchanged.
        holder.getBinding().tvError.setText(errorList.get(position));
    }

    @Override
    public int getItemCount() {
        return errorList.size();
    }

    public final class ErrorViewHolder extends RecyclerView.ViewHolder {
        private final ErrorItemBinding binding;

        public ErrorViewHolder(@NonNull ErrorItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ErrorItemBinding getBinding() {
            return binding;
        }
    }
}
