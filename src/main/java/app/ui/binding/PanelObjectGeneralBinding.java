/*
 * Binds the panel_object_general layout, a form of twenty views under one root LinearLayout, into
 * final public fields. The read-only entries are ReportDetailTextView, the typed entries are
 * ReportDetailEditText, and scanButton is a plain ImageView. inflate builds the views and routes
 * the root through bind. bind resolves all twenty ids in a fixed order and either returns a
 * binding with every field set or throws a NullPointerException naming the first id it cannot
 * find, so a caller never sees a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * General panel included by the add-object detail screen, with the views AddObjectDetailActivity
 * reaches through its content field.
 */
public final class PanelObjectGeneralBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind casts whatever root it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * admin through branch are five text views looked up in that order; a missing one earlier in the
   * chain hides any missing one after it.
   */
  @NonNull
  public final ReportDetailTextView admin;

  @NonNull
  public final ReportDetailTextView reseller;

  @NonNull
  public final ReportDetailTextView subReseller;

  @NonNull
  public final ReportDetailTextView company;

  @NonNull
  public final ReportDetailTextView branch;

  /**
   * First editable field of the form; objectName, imeiNumber, sim, secondarySim, odometer and
   * lbsRadius are the six ReportDetailEditText fields.
   */
  @NonNull
  public final ReportDetailEditText objectName;

  @NonNull
  public final ReportDetailTextView deviceType;

  @NonNull
  public final ReportDetailTextView inventoryImei;

  @NonNull
  public final ReportDetailEditText imeiNumber;

  /**
   * The only field typed as a plain ImageView; every other child field uses a ReportDetail text
   * type.
   */
  @NonNull
  public final ImageView scanButton;

  @NonNull
  public final ReportDetailTextView portSpecification;

  @NonNull
  public final ReportDetailEditText sim;

  @NonNull
  public final ReportDetailEditText secondarySim;

  @NonNull
  public final ReportDetailTextView subAccount;

  @NonNull
  public final ReportDetailTextView deviceTimezone;

  @NonNull
  public final ReportDetailTextView distanceCounter;

  @NonNull
  public final ReportDetailEditText odometer;

  @NonNull
  public final ReportDetailTextView unitOfDistance;

  @NonNull
  public final ReportDetailTextView speedDetection;

  /**
   * Last field in both the lookup order and the constructor, so its id is reported only when all
   * nineteen earlier views were found.
   */
  @NonNull
  public final ReportDetailEditText lbsRadius;

  /**
   * Parameter order matches the field order; many parameters share a type, so reordering arguments
   * at the call in bind would assign views to the wrong fields without any error.
   */
  private PanelObjectGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailTextView admin,
      @NonNull ReportDetailTextView reseller,
      @NonNull ReportDetailTextView subReseller,
      @NonNull ReportDetailTextView company,
      @NonNull ReportDetailTextView branch,
      @NonNull ReportDetailEditText objectName,
      @NonNull ReportDetailTextView deviceType,
      @NonNull ReportDetailTextView inventoryImei,
      @NonNull ReportDetailEditText imeiNumber,
      @NonNull ImageView scanButton,
      @NonNull ReportDetailTextView portSpecification,
      @NonNull ReportDetailEditText sim,
      @NonNull ReportDetailEditText secondarySim,
      @NonNull ReportDetailTextView subAccount,
      @NonNull ReportDetailTextView deviceTimezone,
      @NonNull ReportDetailTextView distanceCounter,
      @NonNull ReportDetailEditText odometer,
      @NonNull ReportDetailTextView unitOfDistance,
      @NonNull ReportDetailTextView speedDetection,
      @NonNull ReportDetailEditText lbsRadius) {
    this.rootView = rootView;
    this.admin = admin;
    this.reseller = reseller;
    this.subReseller = subReseller;
    this.company = company;
    this.branch = branch;
    this.objectName = objectName;
    this.deviceType = deviceType;
    this.inventoryImei = inventoryImei;
    this.imeiNumber = imeiNumber;
    this.scanButton = scanButton;
    this.portSpecification = portSpecification;
    this.sim = sim;
    this.secondarySim = secondarySim;
    this.subAccount = subAccount;
    this.deviceTimezone = deviceTimezone;
    this.distanceCounter = distanceCounter;
    this.odometer = odometer;
    this.unitOfDistance = unitOfDistance;
    this.speedDetection = speedDetection;
    this.lbsRadius = lbsRadius;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelObjectGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelObjectGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the panel root; parent still provides layout
    // parameters. The addView below runs only for attachToParent true and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.panel_object_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelObjectGeneralBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Each break leaves the block, skips every later lookup and goes straight to the error path
    // after it, with id holding the failed lookup.
    missingId: {
      id = R.id.admin;
      // findChildViewById searches the views below rootView and returns null when nothing matches.
      // The variable's declared type fixes the expected class, so a view of another class fails
      // with ClassCastException and not with the missing-view message.
      ReportDetailTextView admin = ViewBindings.findChildViewById(rootView, id);
      if (admin == null) {
        break missingId;
      }

      id = R.id.reseller;
      ReportDetailTextView reseller = ViewBindings.findChildViewById(rootView, id);
      if (reseller == null) {
        break missingId;
      }

      id = R.id.subReseller;
      ReportDetailTextView subReseller = ViewBindings.findChildViewById(rootView, id);
      if (subReseller == null) {
        break missingId;
      }

      id = R.id.company;
      ReportDetailTextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.branch;
      ReportDetailTextView branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.objectName;
      ReportDetailEditText objectName = ViewBindings.findChildViewById(rootView, id);
      if (objectName == null) {
        break missingId;
      }

      id = R.id.deviceType;
      ReportDetailTextView deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.inventoryImei;
      ReportDetailTextView inventoryImei = ViewBindings.findChildViewById(rootView, id);
      if (inventoryImei == null) {
        break missingId;
      }

      id = R.id.imeiNumber;
      ReportDetailEditText imeiNumber = ViewBindings.findChildViewById(rootView, id);
      if (imeiNumber == null) {
        break missingId;
      }

      // Example of the order rule: if both scanButton and sim are absent, the chain stops here at
      // the tenth lookup and the message names scanButton only.
      id = R.id.scanButton;
      ImageView scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.portSpecification;
      ReportDetailTextView portSpecification = ViewBindings.findChildViewById(rootView, id);
      if (portSpecification == null) {
        break missingId;
      }

      id = R.id.sim;
      ReportDetailEditText sim = ViewBindings.findChildViewById(rootView, id);
      if (sim == null) {
        break missingId;
      }

      id = R.id.secondarySim;
      ReportDetailEditText secondarySim = ViewBindings.findChildViewById(rootView, id);
      if (secondarySim == null) {
        break missingId;
      }

      id = R.id.subAccount;
      ReportDetailTextView subAccount = ViewBindings.findChildViewById(rootView, id);
      if (subAccount == null) {
        break missingId;
      }

      id = R.id.deviceTimezone;
      ReportDetailTextView deviceTimezone = ViewBindings.findChildViewById(rootView, id);
      if (deviceTimezone == null) {
        break missingId;
      }

      id = R.id.distanceCounter;
      ReportDetailTextView distanceCounter = ViewBindings.findChildViewById(rootView, id);
      if (distanceCounter == null) {
        break missingId;
      }

      id = R.id.odometer;
      ReportDetailEditText odometer = ViewBindings.findChildViewById(rootView, id);
      if (odometer == null) {
        break missingId;
      }

      id = R.id.unitOfDistance;
      ReportDetailTextView unitOfDistance = ViewBindings.findChildViewById(rootView, id);
      if (unitOfDistance == null) {
        break missingId;
      }

      id = R.id.speedDetection;
      ReportDetailTextView speedDetection = ViewBindings.findChildViewById(rootView, id);
      if (speedDetection == null) {
        break missingId;
      }

      // Final lookup; passing this check means all twenty views exist.
      id = R.id.lbsRadius;
      ReportDetailEditText lbsRadius = ViewBindings.findChildViewById(rootView, id);
      if (lbsRadius == null) {
        break missingId;
      }

      // The cast on rootView is the last check: a root that is not a LinearLayout throws
      // ClassCastException even when every child was found.
      return new PanelObjectGeneralBinding((LinearLayout) rootView,
          admin,
          reseller,
          subReseller,
          company,
          branch,
          objectName,
          deviceType,
          inventoryImei,
          imeiNumber,
          scanButton,
          portSpecification,
          sim,
          secondarySim,
          subAccount,
          deviceTimezone,
          distanceCounter,
          odometer,
          unitOfDistance,
          speedDetection,
          lbsRadius);
    }
    // getResourceName turns the stored id into its full name, of the form package:type/entry,
    // which is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
