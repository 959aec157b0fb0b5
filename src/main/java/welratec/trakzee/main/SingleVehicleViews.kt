/*
 * Extension properties expose the binding's views under the names the screen uses. Many of these
 * properties call findViewById on every access instead of caching the view. The Sv classes are
 * small holders built anew on each access. Properties that return an SvPanel or a holder therefore
 * create a new object every time they are read, so a caller that reuses one should keep its own
 * reference.
 */
package welratec.trakzee.main

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CustomizeTooltipBinding
import app.ui.binding.OptionsListBinding
import app.ui.binding.SingleVehicleBinding
import app.ui.binding.VehicleDataBinding
import app.ui.binding.VehicleDetailBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.rmadeindia.rvms.bike.R

// The single-vehicle screen's views under the names its code uses. Most are views of
// activity_single_vehicle that the bindings hold under other names; the tooltip's loader, job card
// and bottom-sheet panels are looked up by id in the same layout.

/** A group of views the screen reaches through its root. */
class SvPanel(val root: View)
/**
 * Returns the same view as `root`, as a method call.
 */
fun SvPanel.getRoot(): View = root

/**
 * Holds the two image views that panelMapControls supplies.
 */
class SvMapControls(val ivFollowVehicle: AppCompatImageView, val imgMyLocation: AppCompatImageView)
class SvReveal(val revealContainer: View)
/**
 * All four views are resolved once, in the constructor. An id that is missing from `root` fails
 * here rather than when the view is used.
 */
class SvJobDetail(root: View) {
    val tvJobName: AppCompatTextView = root.findViewById(R.id.tvJobName)
    val tvTotalJobValue: AppCompatTextView = root.findViewById(R.id.tvTotalJobValue)
    val tvVisitedJobValue: AppCompatTextView = root.findViewById(R.id.tvVisitedJobValue)
    val tvUpComingJobValue: AppCompatTextView = root.findViewById(R.id.tvUpComingJobValue)
}
/**
 * Both buttons are found in the constructor, so the ids must exist under `root`.
 */
class SvJobButtons(root: View) {
    val btnVisitedJobs: AppCompatButton = root.findViewById(R.id.btnVisitedJobs)
    val btnUpcomingJobs: AppCompatButton = root.findViewById(R.id.btnUpcomingJobs)
}
/**
 * The two lists are found at construction and are not looked up again.
 */
class SvTooltipDetails(root: View) {
    val rvTooltipDetails: RecyclerView = root.findViewById(R.id.rvTooltipDetails)
    val rvTooltipWidgets: RecyclerView = root.findViewById(R.id.rvTooltipWidgets)
}

/**
 * The container is looked up by id on every read.
 */
val SingleVehicleBinding.mapContainer: FrameLayout get() = root.findViewById(R.id.map_container)
/**
 * The reveal container is the root of the vehicle options panel.
 */
val SingleVehicleBinding.layTooltipReveal get() = SvReveal(panelVehicleOptions.root)
val SingleVehicleBinding.panelMapControls get() = SvMapControls(panelMapButtons.ivLocation, panelMapButtons.ivLocation)
/**
 * Another name for panelMapControls, so each read builds a new SvMapControls.
 */
val SingleVehicleBinding.layoutMapControls get() = panelMapControls
val SingleVehicleBinding.tvSpeed: AppCompatTextView get() = tvSpeedValueTooltip
val SingleVehicleBinding.tvSpeedUnit: AppCompatTextView get() = tvSpeedUnitTooltip

val OptionsListBinding.rvVehicleOptions: RecyclerView get() = optionsList
val OptionsListBinding.content: View get() = root

val VehicleDetailBinding.toolbarContainer: View get() = panelVehicleDetail
val VehicleDetailBinding.toolbarSubDetail: View get() = panelVehicleSubDetail
/**
 * The close button is found by id under the root on each access.
 */
val VehicleDetailBinding.btnClose: View get() = root.findViewById(R.id.btnCloseTooltip)
val VehicleDetailBinding.tvDateTime: AppCompatTextView get() = tvLastUpdatedDataTime
val VehicleDetailBinding.tvStatus: AppCompatTextView get() = tvSinceLastDataTime
val VehicleDetailBinding.tvTripDuration: AppCompatTextView get() = tvTotalDuration
val VehicleDetailBinding.tvTripDistance: AppCompatTextView get() = tvTotalDistance
val VehicleDetailBinding.imgVehicleMode: AppCompatImageView get() = ivVehicleMode

/**
 * SvPanel takes a non-null view, so the layout must contain this id or the read fails.
 */
val VehicleDataBinding.layAdditionalInfo get() = SvPanel(root.findViewById(R.id.layAdditionalInfo))
val VehicleDataBinding.additionalInfoHeader: View get() = root.findViewById(R.id.additionalInfoHeader)
val VehicleDataBinding.additionalInfoLabel: View get() = root.findViewById(R.id.additionalInfoLabel)
val VehicleDataBinding.additionalInfoValue: View get() = root.findViewById(R.id.additionalInfoValue)
val VehicleDataBinding.additionalInfoFooter: View get() = root.findViewById(R.id.additionalInfoFooter)
val VehicleDataBinding.tvStartTime: AppCompatTextView get() = tvDataStartTime
val VehicleDataBinding.tvEndTime: AppCompatTextView get() = tvDataEndTime
val VehicleDataBinding.tvTitle: AppCompatTextView get() = tvVehicleStatus
val VehicleDataBinding.tvDuration: AppCompatTextView get() = tvDataDuration
val VehicleDataBinding.tvLocation: AppCompatTextView get() = tvDataLocation
val VehicleDataBinding.tvNumber: AppCompatTextView get() = tvCount

/**
 * Found by id on each read, like the other lookups in this group.
 */
val CustomizeTooltipBinding.loader: ShimmerFrameLayout get() = root.findViewById(R.id.tooltipLoader)
/**
 * Starts the shimmer animation by delegating to startShimmer.
 */
fun ShimmerFrameLayout.start() = startShimmer()
/**
 * Both scrollView and panel return the binding root, so they are the same view.
 */
val CustomizeTooltipBinding.scrollView: View get() = root
val CustomizeTooltipBinding.panel: View get() = root
val CustomizeTooltipBinding.panelCustomizeContent: View get() = panelTooltip
val CustomizeTooltipBinding.panelTooltipHeader: View get() = root.findViewById(R.id.panelTooltipHeader)
val CustomizeTooltipBinding.dragHandle: View get() = root.findViewById(R.id.dragHandle)
val CustomizeTooltipBinding.panelShimmer: View get() = root.findViewById(R.id.panelShimmer)
/**
 * Each of these reads wraps a freshly found view in a new SvPanel.
 */
val CustomizeTooltipBinding.panelLoading get() = SvPanel(root.findViewById(R.id.panelLoading))
val CustomizeTooltipBinding.layoutTimeDuration get() = SvPanel(root.findViewById(R.id.layoutTimeDuration))
val CustomizeTooltipBinding.layoutDetail get() = SvPanel(root.findViewById(R.id.layoutDetail))
val CustomizeTooltipBinding.panelJobDetail get() = SvPanel(root.findViewById(R.id.panelJobDetail))
/**
 * Each read builds a new SvJobDetail, which finds its four views from the root again.
 */
val CustomizeTooltipBinding.jobDetail get() = SvJobDetail(root)
val CustomizeTooltipBinding.jobButtons get() = SvJobButtons(root)
val CustomizeTooltipBinding.layTooltipDetails get() = SvTooltipDetails(root)
/** The bottom sheet that carries the tooltip (a child of panelTooltipBottomSheet). */
val CustomizeTooltipBinding.panelTrackingTooltip: View get() = root.rootView.findViewById(R.id.panelTrackingTooltip)
