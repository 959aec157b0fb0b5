/*
 * Binds the dashboard table widget, keeping typed references to 28 views and nested panels under
 * one ConstraintLayout root. The inflate overloads create the layout and call bind. bind looks up
 * 25 direct views and three included panels, binding two of the panels with WidgetProgressBinding
 * and the third with AverageDriveProgressBinding. Every lookup is required, so the layout must
 * carry every alternative view even if a screen reads only some. A miss anywhere, including inside
 * a nested panel, stops binding with a NullPointerException that names the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Dashboard table widget (ChartWidgetView, ChartWidgetView2, ChartWidgetView3, SocChartWidgetView). The four
 * views name its views differently, so it holds each of them.
 */
public final class WidgetTableBinding implements ViewBinding {
  /**
   * The widget root; bind casts the view it receives to this type and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * titleText, titleView and tvTitle are three required title texts, each with its own id.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * filterLabel and filterButton are both text views, so the filter control is bound as text, not
   * as a button class.
   */
  @NonNull
  public final AppCompatTextView filterLabel;

  @NonNull
  public final AppCompatTextView filterButton;

  /**
   * Axis labels come in three pairs: xLabel and yLabel, xLabelView and y1LabelView, tvXLabel and
   * tvY1Label; all six must exist.
   */
  @NonNull
  public final AppCompatTextView xLabel;

  @NonNull
  public final AppCompatTextView yLabel;

  @NonNull
  public final AppCompatTextView xLabelView;

  @NonNull
  public final AppCompatTextView y1LabelView;

  @NonNull
  public final AppCompatTextView tvXLabel;

  @NonNull
  public final AppCompatTextView tvY1Label;

  /**
   * noDataLabel and tvNoData are separate required texts, apart from emptyView and the nested
   * panels.
   */
  @NonNull
  public final AppCompatTextView noDataLabel;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * viewMoreButton and tvViewMore are text views; viewMoreLayout and panelViewMore are their
   * separate LinearLayout containers.
   */
  @NonNull
  public final AppCompatTextView viewMoreButton;

  @NonNull
  public final AppCompatTextView tvViewMore;

  /**
   * iconImage, iconView and ivIcon are three distinct image views, all looked up and all required.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * recyclerView, chartList and rvItems are three separate lists; each one needs its own adapter
   * and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView chartList;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * Container typed as ConstraintLayout, so the view with this id must be of that class.
   */
  @NonNull
  public final ConstraintLayout chartContainer;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout viewMoreLayout;

  @NonNull
  public final LinearLayout panelViewMore;

  /**
   * errorLayout and progressLayout are two separate inclusions of the same panel layout, each with
   * its own nine views and its own binding.
   */
  @NonNull
  public final WidgetProgressBinding errorLayout;

  @NonNull
  public final WidgetProgressBinding progressLayout;

  /**
   * Binding for the view with id panelProgress, built by AverageDriveProgressBinding.bind; its
   * failure rules come from that class.
   */
  @NonNull
  public final AverageDriveProgressBinding progressPanel;

  /**
   * Private; bind calls it only after all 28 lookups and the three nested binds have succeeded.
   */
  private WidgetTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView filterLabel,
      @NonNull AppCompatTextView filterButton, @NonNull AppCompatTextView xLabel,
      @NonNull AppCompatTextView yLabel, @NonNull AppCompatTextView xLabelView,
      @NonNull AppCompatTextView y1LabelView, @NonNull AppCompatTextView tvXLabel,
      @NonNull AppCompatTextView tvY1Label, @NonNull AppCompatTextView noDataLabel,
      @NonNull AppCompatTextView tvNoData, @NonNull AppCompatTextView viewMoreButton,
      @NonNull AppCompatTextView tvViewMore, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatImageView ivIcon,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView chartList,
      @NonNull RecyclerView rvItems, @NonNull ConstraintLayout chartContainer,
      @NonNull View emptyView, @NonNull LinearLayout viewMoreLayout,
      @NonNull LinearLayout panelViewMore, @NonNull WidgetProgressBinding errorLayout,
      @NonNull WidgetProgressBinding progressLayout,
      @NonNull AverageDriveProgressBinding progressPanel) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
    this.filterLabel = filterLabel;
    this.filterButton = filterButton;
    this.xLabel = xLabel;
    this.yLabel = yLabel;
    this.xLabelView = xLabelView;
    this.y1LabelView = y1LabelView;
    this.tvXLabel = tvXLabel;
    this.tvY1Label = tvY1Label;
    this.noDataLabel = noDataLabel;
    this.tvNoData = tvNoData;
    this.viewMoreButton = viewMoreButton;
    this.tvViewMore = tvViewMore;
    this.iconImage = iconImage;
    this.iconView = iconView;
    this.ivIcon = ivIcon;
    this.recyclerView = recyclerView;
    this.chartList = chartList;
    this.rvItems = rvItems;
    this.chartContainer = chartContainer;
    this.emptyView = emptyView;
    this.viewMoreLayout = viewMoreLayout;
    this.panelViewMore = panelViewMore;
    this.errorLayout = errorLayout;
    this.progressLayout = progressLayout;
    this.progressPanel = progressPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root tag's layout_ attributes are not turned into layout params at
   * inflation.
   */
  @NonNull
  public static WidgetTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static WidgetTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order: titles, filter, axis labels, no-data texts, view-more texts,
   * icons, lists, containers, then the three panels. Because id is set before each search, a break
   * leaves the first missing id in it. With both tvTitle and rvItems absent, for example, the
   * message names tvTitle, since it is searched first.
   */
  @NonNull
  public static WidgetTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.filterLabel;
      AppCompatTextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      id = R.id.filterButton;
      AppCompatTextView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.xLabel;
      AppCompatTextView xLabel = ViewBindings.findChildViewById(rootView, id);
      if (xLabel == null) {
        break missingId;
      }

      id = R.id.yLabel;
      AppCompatTextView yLabel = ViewBindings.findChildViewById(rootView, id);
      if (yLabel == null) {
        break missingId;
      }

      id = R.id.xLabelView;
      AppCompatTextView xLabelView = ViewBindings.findChildViewById(rootView, id);
      if (xLabelView == null) {
        break missingId;
      }

      id = R.id.y1LabelView;
      AppCompatTextView y1LabelView = ViewBindings.findChildViewById(rootView, id);
      if (y1LabelView == null) {
        break missingId;
      }

      id = R.id.tvXLabel;
      AppCompatTextView tvXLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvXLabel == null) {
        break missingId;
      }

      id = R.id.tvY1Label;
      AppCompatTextView tvY1Label = ViewBindings.findChildViewById(rootView, id);
      if (tvY1Label == null) {
        break missingId;
      }

      id = R.id.noDataLabel;
      AppCompatTextView noDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (noDataLabel == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.viewMoreButton;
      AppCompatTextView viewMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreButton == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      AppCompatTextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.chartList;
      RecyclerView chartList = ViewBindings.findChildViewById(rootView, id);
      if (chartList == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.chartContainer;
      ConstraintLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      // Any view type is accepted here because the local is a plain View.
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.viewMoreLayout;
      LinearLayout viewMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreLayout == null) {
        break missingId;
      }

      id = R.id.panelViewMore;
      LinearLayout panelViewMore = ViewBindings.findChildViewById(rootView, id);
      if (panelViewMore == null) {
        break missingId;
      }

      // The included panel is found as a plain View by its include id, and the nested bind then
      // checks its type and contents.
      id = R.id.errorLayout;
      View errorLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutView == null) {
        break missingId;
      }
      // If this panel lacks one of its nine views, WidgetProgressBinding.bind throws naming that
      // inner view, so the message never says errorLayout.
      WidgetProgressBinding errorLayout = WidgetProgressBinding.bind(errorLayoutView);

      id = R.id.progressLayout;
      View progressLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (progressLayoutView == null) {
        break missingId;
      }
      // A second, independent panel bound the same way; both must be complete for bind to succeed.
      WidgetProgressBinding progressLayout = WidgetProgressBinding.bind(progressLayoutView);

      // This id matches the one used for the progress panel in the dashboard status card, but here
      // its view is bound with AverageDriveProgressBinding instead.
      id = R.id.panelProgress;
      View progressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (progressPanelView == null) {
        break missingId;
      }
      AverageDriveProgressBinding progressPanel = AverageDriveProgressBinding.bind(progressPanelView);

      // The ConstraintLayout cast throws ClassCastException if the root is of another type, even
      // after every lookup has succeeded.
      return new WidgetTableBinding((ConstraintLayout) rootView, titleText, titleView, tvTitle,
          filterLabel, filterButton, xLabel, yLabel, xLabelView, y1LabelView, tvXLabel, tvY1Label,
          noDataLabel, tvNoData, viewMoreButton, tvViewMore, iconImage, iconView, ivIcon,
          recyclerView, chartList, rvItems, chartContainer, emptyView, viewMoreLayout,
          panelViewMore, errorLayout, progressLayout, progressPanel);
    }
    // The int id is converted to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
