/*
 * Lists Widgets as tappable rows showing a label, a value with its unit, an optional arrow and a
 * divider, and reports each tap as the row index and its item. setWidgets replaces the shared list
 * and rebinds all rows. Each holder's bind reads its item by binding position and attaches a click
 * handler that goes through onItemClick. The listener is read when a tap happens rather than when
 * a row is bound, so setting it after rows appear still takes effect.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import welratec.trakzee.models.Widgets;

import app.ui.binding.WidgetItemBinding;

public final class WidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  @NotNull
  private final Context context;

  @NotNull
  private ArrayList<Widgets> alWidgetData;

  /**
   * Takes the row index and its Widgets item; while it is null, taps do nothing.
   */
  @Nullable
  private Function2<? super Integer, ? super Widgets, Unit> clickListener;

  public WidgetAdapter(@NotNull Context context) {
    super();
    this.context = context;
    this.alWidgetData = new ArrayList<>();
  }

  @Override
  public int getItemCount() {
    return this.alWidgetData.size();
  }

  public final void setWidgets(@NotNull ArrayList<Widgets> alWidgetData) {

    this.alWidgetData = alWidgetData;
    this.notifyDataSetChanged();
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final Function2<Integer, Widgets, Unit> getClickListener() {
    // The field is declared with wildcard types, so the getter casts it to the exact parameter
    // types that onItemClick invokes it with.
    return (Function2<Integer, Widgets, Unit>) this.clickListener;
  }

  public final void setClickListener(@Nullable Function2<? super Integer, ? super Widgets, Unit> listener) {
    this.clickListener = listener;
  }

  @Override
  public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {

    WidgetAdapter.WidgetViewHolder widgetViewHolder = (WidgetAdapter.WidgetViewHolder) holder;
    widgetViewHolder.bind();
  }

  @NotNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

    WidgetItemBinding binding = WidgetItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
    return new WidgetAdapter.WidgetViewHolder(binding);
  }

  private static void onItemClick(WidgetAdapter adapter, WidgetAdapter.WidgetViewHolder holder, View view) {
    int position;
    Function2<Integer, Widgets, Unit> listener;

    if ((listener = adapter.getClickListener()) != null) {
      // The index is read at tap time and skipped when it is NO_POSITION, which RecyclerView
      // returns while the holder has no adapter position, so the list is never indexed with -1.
      position = holder.getBindingAdapterPosition();
      if (position != RecyclerView.NO_POSITION) {
        listener.invoke(position, adapter.alWidgetData.get(position));
      }
    }
  }

  public final class WidgetViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    private final WidgetItemBinding binding;

    public final void bind() {

      // The last row hides its divider
      if (this.getBindingAdapterPosition() == alWidgetData.size() - 1) {

        // Both branches set visibility because a recycled row keeps its last state. With three
        // rows, only position 2 turns invisible, and INVISIBLE still keeps the divider's space.
        this.binding.viewDivider.setVisibility(View.INVISIBLE);
      } else {

        this.binding.viewDivider.setVisibility(View.VISIBLE);
      }
      Widgets data = alWidgetData.get(this.getBindingAdapterPosition());
      // Works as a flag: it stays 0 for an empty color string and becomes 1 otherwise. An empty
      // string falls back to colorTooltipText, while a string such as "#FF0000" goes to
      // Color.parseColor, which throws IllegalArgumentException on text it cannot parse.
      int valueColor = 0;
      if (data.getValueColor().length() > 0) {

        ++valueColor;
      }

      this.binding.tvValue.setTextColor(valueColor != 0 ? Color.parseColor(data.getValueColor()) : ContextCompat.getColor(context, R.color.colorTooltipText));
      if (data.isClickable()) {

        this.binding.ivArrow.setVisibility(View.VISIBLE);
      } else {

        this.binding.ivArrow.setVisibility(View.GONE);
      }

      this.binding.tvLabel.setText(data.getLabel());
      String value = data.getValue() + " " + data.getUnit();

      this.binding.tvValue.setText(value);

      // Each bind sets a fresh listener on the root, replacing the one left from the row's
      // previous item.
      this.binding.getRoot().setOnClickListener(view -> onItemClick(WidgetAdapter.this, this, view));
    }

    public WidgetViewHolder(@NotNull WidgetItemBinding binding) {

      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
