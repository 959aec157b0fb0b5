/*
 * Binds the travel_summary_detail layout. It covers ignition on/off date and time, start and end
 * locations, driver, distance with unit, and average and maximum speed. It also holds four
 * duration texts with four matching ProgressBars and two rows of seven odometer cells. Both
 * inflate overloads create the view tree and pass its root to bind. bind resolves all thirty-three
 * children by id in declaration order and builds the instance, or throws NullPointerException
 * naming the first id not found. The binding keeps no state beyond these references; filling text,
 * splitting odometer readings into cells and setting bar progress all happen in the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Card of the travel summary detail report (TravelSummaryDetailAdapter).
 */
public final class TravelSummaryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ignition-on and ignition-off moments each use two views, date and time, so the two parts
   * can be set and styled independently.
   */
  @NonNull
  public final AppCompatTextView tvIgnitionOnDate;

  @NonNull
  public final AppCompatTextView tvIgnitionOnTime;

  @NonNull
  public final AppCompatTextView tvIgnitionOffDate;

  @NonNull
  public final AppCompatTextView tvIgnitionOffTime;

  /**
   * Start and end locations are plain text views. Any address lookup, shortening or fallback text
   * happens outside this binding.
   */
  @NonNull
  public final AppCompatTextView tvStartLocation;

  @NonNull
  public final AppCompatTextView tvEndLocation;

  /**
   * Required like every other field, so the layout must contain this view even if the caller
   * leaves it empty.
   */
  @NonNull
  public final AppCompatTextView tvDriver;

  /**
   * Distance value and unit are separate views, the same value/unit split used in the work-hour
   * tooltip binding.
   */
  @NonNull
  public final AppCompatTextView tvRunningDistance;

  @NonNull
  public final AppCompatTextView tvDistanceUnit;

  /**
   * Average and maximum speed have no unit views of their own, so any unit has to be part of the
   * text written into them.
   */
  @NonNull
  public final AppCompatTextView tvAvgSpeed;

  @NonNull
  public final AppCompatTextView tvMaxSpeed;

  /**
   * The four duration texts (running, idle, stop, inactive) pair one-to-one with pbRunning,
   * pbIdle, pbStop and pbInactive below. The binding does not link them, so keeping each text and
   * its bar in step is up to the caller.
   */
  @NonNull
  public final AppCompatTextView tvRunningTime;

  @NonNull
  public final AppCompatTextView tvIdleTime;

  @NonNull
  public final AppCompatTextView tvStopTime;

  @NonNull
  public final AppCompatTextView tvInactiveTime;

  /**
   * Start odometer cells are numbered 1 to 7, unlike the 0-based odometerDigit fields of the
   * work-hour tooltip binding. Code that indexes both needs to shift by one.
   */
  @NonNull
  public final AppCompatTextView tvStartOdometerDigit1;

  @NonNull
  public final AppCompatTextView tvStartOdometerDigit2;

  @NonNull
  public final AppCompatTextView tvStartOdometerDigit3;

  @NonNull
  public final AppCompatTextView tvStartOdometerDigit4;

  @NonNull
  public final AppCompatTextView tvStartOdometerDigit5;

  @NonNull
  public final AppCompatTextView tvStartOdometerDigit6;

  @NonNull
  public final AppCompatTextView tvStartOdometerDigit7;

  /**
   * End odometer cells mirror the start set and are also numbered 1 to 7. There is no array, so
   * each of the fourteen cells is addressed through its own field.
   */
  @NonNull
  public final AppCompatTextView tvEndOdometerDigit1;

  @NonNull
  public final AppCompatTextView tvEndOdometerDigit2;

  @NonNull
  public final AppCompatTextView tvEndOdometerDigit3;

  @NonNull
  public final AppCompatTextView tvEndOdometerDigit4;

  @NonNull
  public final AppCompatTextView tvEndOdometerDigit5;

  @NonNull
  public final AppCompatTextView tvEndOdometerDigit6;

  @NonNull
  public final AppCompatTextView tvEndOdometerDigit7;

  /**
   * Each bar keeps the range and progress declared in the layout until the caller changes them.
   * Nothing here computes proportions between the four durations.
   */
  @NonNull
  public final ProgressBar pbRunning;

  @NonNull
  public final ProgressBar pbIdle;

  @NonNull
  public final ProgressBar pbStop;

  @NonNull
  public final ProgressBar pbInactive;

  /**
   * Private, taking thirty-three view arguments after the root. Only bind calls it, once every
   * lookup has returned non-null.
   */
  private TravelSummaryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvIgnitionOnDate, @NonNull AppCompatTextView tvIgnitionOnTime,
      @NonNull AppCompatTextView tvIgnitionOffDate, @NonNull AppCompatTextView tvIgnitionOffTime,
      @NonNull AppCompatTextView tvStartLocation, @NonNull AppCompatTextView tvEndLocation,
      @NonNull AppCompatTextView tvDriver, @NonNull AppCompatTextView tvRunningDistance,
      @NonNull AppCompatTextView tvDistanceUnit, @NonNull AppCompatTextView tvAvgSpeed,
      @NonNull AppCompatTextView tvMaxSpeed, @NonNull AppCompatTextView tvRunningTime,
      @NonNull AppCompatTextView tvIdleTime, @NonNull AppCompatTextView tvStopTime,
      @NonNull AppCompatTextView tvInactiveTime, @NonNull AppCompatTextView tvStartOdometerDigit1,
      @NonNull AppCompatTextView tvStartOdometerDigit2,
      @NonNull AppCompatTextView tvStartOdometerDigit3,
      @NonNull AppCompatTextView tvStartOdometerDigit4,
      @NonNull AppCompatTextView tvStartOdometerDigit5,
      @NonNull AppCompatTextView tvStartOdometerDigit6,
      @NonNull AppCompatTextView tvStartOdometerDigit7,
      @NonNull AppCompatTextView tvEndOdometerDigit1,
      @NonNull AppCompatTextView tvEndOdometerDigit2,
      @NonNull AppCompatTextView tvEndOdometerDigit3,
      @NonNull AppCompatTextView tvEndOdometerDigit4,
      @NonNull AppCompatTextView tvEndOdometerDigit5,
      @NonNull AppCompatTextView tvEndOdometerDigit6,
      @NonNull AppCompatTextView tvEndOdometerDigit7, @NonNull ProgressBar pbRunning,
      @NonNull ProgressBar pbIdle, @NonNull ProgressBar pbStop, @NonNull ProgressBar pbInactive) {
    this.rootView = rootView;
    this.tvIgnitionOnDate = tvIgnitionOnDate;
    this.tvIgnitionOnTime = tvIgnitionOnTime;
    this.tvIgnitionOffDate = tvIgnitionOffDate;
    this.tvIgnitionOffTime = tvIgnitionOffTime;
    this.tvStartLocation = tvStartLocation;
    this.tvEndLocation = tvEndLocation;
    this.tvDriver = tvDriver;
    this.tvRunningDistance = tvRunningDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvRunningTime = tvRunningTime;
    this.tvIdleTime = tvIdleTime;
    this.tvStopTime = tvStopTime;
    this.tvInactiveTime = tvInactiveTime;
    this.tvStartOdometerDigit1 = tvStartOdometerDigit1;
    this.tvStartOdometerDigit2 = tvStartOdometerDigit2;
    this.tvStartOdometerDigit3 = tvStartOdometerDigit3;
    this.tvStartOdometerDigit4 = tvStartOdometerDigit4;
    this.tvStartOdometerDigit5 = tvStartOdometerDigit5;
    this.tvStartOdometerDigit6 = tvStartOdometerDigit6;
    this.tvStartOdometerDigit7 = tvStartOdometerDigit7;
    this.tvEndOdometerDigit1 = tvEndOdometerDigit1;
    this.tvEndOdometerDigit2 = tvEndOdometerDigit2;
    this.tvEndOdometerDigit3 = tvEndOdometerDigit3;
    this.tvEndOdometerDigit4 = tvEndOdometerDigit4;
    this.tvEndOdometerDigit5 = tvEndOdometerDigit5;
    this.tvEndOdometerDigit6 = tvEndOdometerDigit6;
    this.tvEndOdometerDigit7 = tvEndOdometerDigit7;
    this.pbRunning = pbRunning;
    this.pbIdle = pbIdle;
    this.pbStop = pbStop;
    this.pbInactive = pbInactive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the card root, the view a caller adds to a hierarchy or holds for reuse.
    return rootView;
  }

  @NonNull
  public static TravelSummaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with a null parent, the root gets no parent-derived layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelSummaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated card root. parent, if given, only
    // shapes its layout params, and attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.travel_summary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelSummaryDetailBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block covers all thirty-three lookups. Each step stores the id first, so any
    // break leaves id on the view that was not found, and the code after the block turns it into
    // the error message.
    missingId: {
      id = R.id.tvIgnitionOnDate;
      // Lookups search rootView's children only. If rootView is not a ViewGroup, every lookup
      // returns null and bind fails here on tvIgnitionOnDate.
      AppCompatTextView tvIgnitionOnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnitionOnDate == null) {
        break missingId;
      }

      id = R.id.tvIgnitionOnTime;
      AppCompatTextView tvIgnitionOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnitionOnTime == null) {
        break missingId;
      }

      id = R.id.tvIgnitionOffDate;
      AppCompatTextView tvIgnitionOffDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnitionOffDate == null) {
        break missingId;
      }

      id = R.id.tvIgnitionOffTime;
      AppCompatTextView tvIgnitionOffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnitionOffTime == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      AppCompatTextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      AppCompatTextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tvDriver;
      AppCompatTextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tvRunningDistance;
      AppCompatTextView tvRunningDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceUnit;
      AppCompatTextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeed;
      AppCompatTextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      AppCompatTextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvRunningTime;
      AppCompatTextView tvRunningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningTime == null) {
        break missingId;
      }

      id = R.id.tvIdleTime;
      AppCompatTextView tvIdleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleTime == null) {
        break missingId;
      }

      id = R.id.tvStopTime;
      AppCompatTextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      id = R.id.tvInactiveTime;
      AppCompatTextView tvInactiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInactiveTime == null) {
        break missingId;
      }

      // Worked case: suppose tvStartOdometerDigit4 is absent. The first fifteen fields and digits
      // 1 to 3 resolve, and the block exits with id set to R.id.tvStartOdometerDigit4. The end
      // odometer cells and the progress bars are never searched.
      id = R.id.tvStartOdometerDigit1;
      AppCompatTextView tvStartOdometerDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOdometerDigit1 == null) {
        break missingId;
      }

      id = R.id.tvStartOdometerDigit2;
      AppCompatTextView tvStartOdometerDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOdometerDigit2 == null) {
        break missingId;
      }

      id = R.id.tvStartOdometerDigit3;
      AppCompatTextView tvStartOdometerDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOdometerDigit3 == null) {
        break missingId;
      }

      id = R.id.tvStartOdometerDigit4;
      AppCompatTextView tvStartOdometerDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOdometerDigit4 == null) {
        break missingId;
      }

      id = R.id.tvStartOdometerDigit5;
      AppCompatTextView tvStartOdometerDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOdometerDigit5 == null) {
        break missingId;
      }

      id = R.id.tvStartOdometerDigit6;
      AppCompatTextView tvStartOdometerDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOdometerDigit6 == null) {
        break missingId;
      }

      id = R.id.tvStartOdometerDigit7;
      AppCompatTextView tvStartOdometerDigit7 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOdometerDigit7 == null) {
        break missingId;
      }

      // End odometer cells are checked after all seven start cells. A layout missing one start
      // cell and one end cell therefore reports the start cell.
      id = R.id.tvEndOdometerDigit1;
      AppCompatTextView tvEndOdometerDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOdometerDigit1 == null) {
        break missingId;
      }

      id = R.id.tvEndOdometerDigit2;
      AppCompatTextView tvEndOdometerDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOdometerDigit2 == null) {
        break missingId;
      }

      id = R.id.tvEndOdometerDigit3;
      AppCompatTextView tvEndOdometerDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOdometerDigit3 == null) {
        break missingId;
      }

      id = R.id.tvEndOdometerDigit4;
      AppCompatTextView tvEndOdometerDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOdometerDigit4 == null) {
        break missingId;
      }

      id = R.id.tvEndOdometerDigit5;
      AppCompatTextView tvEndOdometerDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOdometerDigit5 == null) {
        break missingId;
      }

      id = R.id.tvEndOdometerDigit6;
      AppCompatTextView tvEndOdometerDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOdometerDigit6 == null) {
        break missingId;
      }

      id = R.id.tvEndOdometerDigit7;
      AppCompatTextView tvEndOdometerDigit7 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOdometerDigit7 == null) {
        break missingId;
      }

      id = R.id.pbRunning;
      // Declaring the local as ProgressBar makes the generic lookup cast its result. A view of an
      // unrelated class under this id throws ClassCastException here rather than returning null.
      ProgressBar pbRunning = ViewBindings.findChildViewById(rootView, id);
      if (pbRunning == null) {
        break missingId;
      }

      id = R.id.pbIdle;
      ProgressBar pbIdle = ViewBindings.findChildViewById(rootView, id);
      if (pbIdle == null) {
        break missingId;
      }

      id = R.id.pbStop;
      ProgressBar pbStop = ViewBindings.findChildViewById(rootView, id);
      if (pbStop == null) {
        break missingId;
      }

      id = R.id.pbInactive;
      // pbInactive is the last lookup, so a failure here means every other child has already
      // resolved.
      ProgressBar pbInactive = ViewBindings.findChildViewById(rootView, id);
      if (pbInactive == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups succeed. The root cast comes last, so a
      // non-ConstraintLayout root with every child present throws ClassCastException, not the
      // missing-view error.
      return new TravelSummaryDetailBinding((ConstraintLayout) rootView, tvIgnitionOnDate,
          tvIgnitionOnTime, tvIgnitionOffDate, tvIgnitionOffTime, tvStartLocation, tvEndLocation,
          tvDriver, tvRunningDistance, tvDistanceUnit, tvAvgSpeed, tvMaxSpeed, tvRunningTime,
          tvIdleTime, tvStopTime, tvInactiveTime, tvStartOdometerDigit1, tvStartOdometerDigit2,
          tvStartOdometerDigit3, tvStartOdometerDigit4, tvStartOdometerDigit5,
          tvStartOdometerDigit6, tvStartOdometerDigit7, tvEndOdometerDigit1, tvEndOdometerDigit2,
          tvEndOdometerDigit3, tvEndOdometerDigit4, tvEndOdometerDigit5, tvEndOdometerDigit6,
          tvEndOdometerDigit7, pbRunning, pbIdle, pbStop, pbInactive);
    }
    // getResourceName formats the failing id as package:type/entry, which identifies the missing
    // view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as this NullPointerException. A broken layout therefore fails at
    // bind time rather than later at first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
