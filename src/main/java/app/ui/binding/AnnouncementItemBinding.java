/*
 * Wraps the announcement item layout so callers reach its date, message, subject and status icon
 * through typed fields instead of repeated findViewById calls. Callers either call inflate, which
 * builds the layout and hands its root to bind, or call bind on a view already inflated from that
 * layout. bind looks up seven child ids in a fixed order and throws on the first one absent, so a
 * returned binding always holds non-null references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Instances come only from bind, so each public field points at a view found under rootView.
 */
public final class AnnouncementItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatTextView date;

  @NonNull public final AppCompatTextView message;

  @NonNull public final AppCompatTextView subject;

  @NonNull public final AppCompatImageView statusIcon;

  private AnnouncementItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvTravelCard, @NonNull AppCompatImageView ivAnnouncementArrow,
      @NonNull AppCompatImageView ivStatus, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvSubject,
      @NonNull View view) {
    this.rootView = rootView;
    this.statusIcon = ivStatus;
    this.date = tvDate;
    this.message = tvMessage;
    this.subject = tvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater use the parent's layout params,
    // and it returns the layout's own root rather than the parent. The add below then attaches it,
    // so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. For example, if tvDate and tvSubject are both absent,
    // the search stops at tvDate and the message names it.
    missingId: {
      id = R.id.cvTravelCard;
      CardView cvTravelCard = ViewBindings.findChildViewById(rootView, id);
      if (cvTravelCard == null) {
        break missingId;
      }

      id = R.id.ivAnnouncementArrow;
      AppCompatImageView ivAnnouncementArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncementArrow == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      AppCompatTextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a ConstraintLayout; any other root type
      // throws ClassCastException here instead.
      return new AnnouncementItemBinding((ConstraintLayout) rootView, cvTravelCard,
          ivAnnouncementArrow, ivStatus, tvDate, tvMessage, tvSubject, viewDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
