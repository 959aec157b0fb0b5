/*
 * Wraps the inflated profile layout so callers reach its child views through typed fields instead
 * of repeated id lookups. inflate builds the view tree and hands its root to bind, which looks up
 * every required child by id in a fixed order, stops at the first one that is absent, and
 * otherwise passes all of them to the private constructor. The constructor keeps the root and a
 * subset of the children as final fields, and getRoot returns that root. Once built, an instance
 * holds fixed references and performs no further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomSwitchCompat;
import com.welratec.report.detail.widget.CustomTextView;

/**
 * Instances come only from bind, because the constructor is private; every field is final and is
 * set once there.
 */
public final class FragmentProfileBinding implements ViewBinding {
    /**
     * Root of the bound tree; it is kept private and reached through getRoot, which narrows the
     * ViewBinding return type to NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references in the layout,
     * so callers can show or hide a whole set of views through this one field.
     */
    @NonNull
    public final Group groupChangePassword;

    @NonNull
    public final Group groupSupport;

    @NonNull
    public final AppCompatImageView ivAppSelection;

    @NonNull
    public final ConstraintLayout layAppSelection;

    /**
     * Only line1 and line10 of the numbered divider views are exposed; line2 to line9 are still
     * required by bind but are not kept.
     */
    @NonNull
    public final View line1;
    @NonNull
    public final View line10;
    @NonNull
    public final CustomTextView tvAboutUs;

    @NonNull
    public final ConstraintLayout panelDisconnect;

    @NonNull
    public final CustomSwitchCompat swDarkMode;

    @NonNull
    public final CustomTextView tvSelectedApp;

    @NonNull
    public final AppCompatTextView tvUsername;

    /**
     * The view* fields map to ids in mixed naming styles (view_about_us, viewAppSelection,
     * view_change_password), so renaming one in the layout means editing the matching R.id
     * reference in bind.
     */
    @NonNull
    public final View viewAboutUs;

    @NonNull
    public final View viewAppSelection;

    @NonNull
    public final View viewChangeLanguage;

    @NonNull
    public final View viewChangePassword;

    @NonNull
    public final View viewDisconnect;

    @NonNull
    public final View viewLogout;

    @NonNull
    public final View viewMap;

    @NonNull
    public final View viewNotification;

    @NonNull
    public final View viewShareApp;

    @NonNull
    public final View viewStartup;

    @NonNull
    public final View viewSupport;

    /**
     * Receives every view bind found, in the order bind passes them. Parameters with no matching
     * field, such as the six appCompatImageView ones and most tv* labels, are not stored, but bind
     * still requires each of them to exist. Adding a field means adding an assignment here and
     * keeping the argument order in bind aligned with this parameter list, since many parameters
     * share a type and a swap would still compile.
     */
    private FragmentProfileBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatImageView appCompatImageView13,
            @NonNull AppCompatImageView appCompatImageView14,
            @NonNull AppCompatImageView appCompatImageView15,
            @NonNull AppCompatImageView appCompatImageView16,
            @NonNull AppCompatImageView appCompatImageView17,
            @NonNull AppCompatImageView appCompatImageView9,
            @NonNull ConstraintLayout constraintLayout6,
            @NonNull ConstraintLayout constraintLayout8,
            @NonNull ConstraintLayout constraintLayout9, @NonNull Group groupChangePassword,
            @NonNull Group groupFaq, @NonNull Group groupPort, @NonNull Group groupSupport,
            @NonNull AppCompatImageView imgNextFaq, @NonNull AppCompatImageView imgNextSupport,
            @NonNull AppCompatImageView ivAppSelection, @NonNull AppCompatImageView ivNextShareApp,
            @NonNull AppCompatImageView ivStartup, @NonNull ConstraintLayout layAppSelection,
            @NonNull View line1, @NonNull View line10, @NonNull View line2, @NonNull View line3,
            @NonNull View line4, @NonNull View line5, @NonNull View line6, @NonNull View line7,
            @NonNull View line8, @NonNull View line9, @NonNull View lineAppSelection,
            @NonNull View lineChangeLanguage, @NonNull View lineDisconnect, @NonNull View lineFaq,
            @NonNull View lineMap, @NonNull View lineShareApp,
            @NonNull ConstraintLayout panelDisconnect, @NonNull CustomSwitchCompat swDarkMode,
            @NonNull CustomTextView tvAboutUs, @NonNull CustomTextView tvApplication,
            @NonNull CustomTextView tvChangeLanguage, @NonNull CustomTextView tvChangePassword,
            @NonNull CustomTextView tvDisconnect, @NonNull CustomTextView tvFaq,
            @NonNull CustomTextView tvLogout, @NonNull CustomTextView tvMap,
            @NonNull CustomTextView tvNotification, @NonNull CustomTextView tvPort,
            @NonNull CustomTextView tvSelectedApp, @NonNull CustomTextView tvShareApp,
            @NonNull CustomTextView tvStartup, @NonNull CustomTextView tvSupport,
            @NonNull AppCompatTextView tvUsername, @NonNull View viewAboutUs,
            @NonNull View viewAppSelection, @NonNull View viewChangeLanguage,
            @NonNull View viewChangePassword, @NonNull View viewDisconnect, @NonNull View viewFaq,
            @NonNull View viewLogout, @NonNull View viewMap, @NonNull View viewNotification,
            @NonNull View viewPort, @NonNull View viewShareApp, @NonNull View viewStartup,
            @NonNull View viewSupport) {
        // Only references are copied; nothing here checks for null, because bind has already
        // verified each view.
        this.rootView = rootView;
        this.groupChangePassword = groupChangePassword;
        this.groupSupport = groupSupport;
        this.ivAppSelection = ivAppSelection;
        this.layAppSelection = layAppSelection;
        this.line1 = line1;
        this.line10 = line10;
        this.tvAboutUs = tvAboutUs;
        this.panelDisconnect = panelDisconnect;
        this.swDarkMode = swDarkMode;
        this.tvSelectedApp = tvSelectedApp;
        this.tvUsername = tvUsername;
        this.viewAboutUs = viewAboutUs;
        this.viewAppSelection = viewAppSelection;
        this.viewChangeLanguage = viewChangeLanguage;
        this.viewChangePassword = viewChangePassword;
        this.viewDisconnect = viewDisconnect;
        this.viewLogout = viewLogout;
        this.viewMap = viewMap;
        this.viewNotification = viewNotification;
        this.viewShareApp = viewShareApp;
        this.viewStartup = viewStartup;
        this.viewSupport = viewSupport;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the same root object on every call: the view bind received and cast.
        return rootView;
    }

    /**
     * Combines inflation and binding in one call; parent may be null only when attachToParent is
     * false, because the attach step calls parent.addView directly.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent's type without attaching, so the root keeps the width and height its layout
        // declares; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        // Attaching after inflation keeps root pointing at the new tree rather than at the parent,
        // which inflate would return with attachToRoot true; bind needs that tree root.
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout that lacks a required child surfaces here as a NullPointerException, after the
        // root may already have been added to parent.
        return bind(root);
    }

    /**
     * Each id is assigned to id before its lookup, so on failure id still names the view that was
     * not found. Example: if line2 and tvMap are both absent, line2 is reached first and the block
     * breaks there, so tvMap is never looked up and the message names line2.
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // The labeled block acts as a forward jump: break missingId skips the return and lands on
        // the error path after the block, so the throw is reached only after a failed lookup.
        missingId: {
            id = R.id.appCompatImageView13;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when none has the id. Its generic result is cast to the declared local
            // type at this assignment, so a view of another class throws ClassCastException here
            // instead of reaching the null check.
            AppCompatImageView appCompatImageView13 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView13 == null) {
                break missingId;
            }

            id = R.id.appCompatImageView14;
            AppCompatImageView appCompatImageView14 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView14 == null) {
                break missingId;
            }

            id = R.id.appCompatImageView15;
            AppCompatImageView appCompatImageView15 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView15 == null) {
                break missingId;
            }

            id = R.id.appCompatImageView16;
            AppCompatImageView appCompatImageView16 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView16 == null) {
                break missingId;
            }

            id = R.id.appCompatImageView17;
            AppCompatImageView appCompatImageView17 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView17 == null) {
                break missingId;
            }

            id = R.id.appCompatImageView9;
            AppCompatImageView appCompatImageView9 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView9 == null) {
                break missingId;
            }

            // Container layouts are looked up like any other child even though only
            // layAppSelection and panelDisconnect are exposed; removing constraintLayout6, 8 or 9
            // from the layout makes bind fail.
            id = R.id.constraintLayout6;
            ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout6 == null) {
                break missingId;
            }

            id = R.id.constraintLayout8;
            ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout8 == null) {
                break missingId;
            }

            id = R.id.constraintLayout9;
            ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout9 == null) {
                break missingId;
            }

            // Four Group lookups run here; only the change-password and support groups end up as
            // fields, while groupFaq and groupPort are only checked for presence.
            id = R.id.groupChangePassword;
            Group groupChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (groupChangePassword == null) {
                break missingId;
            }

            id = R.id.groupFaq;
            Group groupFaq = ViewBindings.findChildViewById(rootView, id);
            if (groupFaq == null) {
                break missingId;
            }

            id = R.id.groupPort;
            Group groupPort = ViewBindings.findChildViewById(rootView, id);
            if (groupPort == null) {
                break missingId;
            }

            id = R.id.groupSupport;
            Group groupSupport = ViewBindings.findChildViewById(rootView, id);
            if (groupSupport == null) {
                break missingId;
            }

            // Snake-case ids such as img_next_faq feed camelCase locals; the R.id constant must
            // match the layout id exactly, whatever the local is named.
            id = R.id.img_next_faq;
            AppCompatImageView imgNextFaq = ViewBindings.findChildViewById(rootView, id);
            if (imgNextFaq == null) {
                break missingId;
            }

            id = R.id.img_next_support;
            AppCompatImageView imgNextSupport = ViewBindings.findChildViewById(rootView, id);
            if (imgNextSupport == null) {
                break missingId;
            }

            id = R.id.ivAppSelection;
            AppCompatImageView ivAppSelection = ViewBindings.findChildViewById(rootView, id);
            if (ivAppSelection == null) {
                break missingId;
            }

            id = R.id.ivNextShareApp;
            AppCompatImageView ivNextShareApp = ViewBindings.findChildViewById(rootView, id);
            if (ivNextShareApp == null) {
                break missingId;
            }

            id = R.id.ivStartup;
            AppCompatImageView ivStartup = ViewBindings.findChildViewById(rootView, id);
            if (ivStartup == null) {
                break missingId;
            }

            id = R.id.layAppSelection;
            ConstraintLayout layAppSelection = ViewBindings.findChildViewById(rootView, id);
            if (layAppSelection == null) {
                break missingId;
            }

            // The numbered dividers are checked as line1, line10, then line2 to line9. This order
            // decides which one a failure reports when several are absent.
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line10;
            View line10 = ViewBindings.findChildViewById(rootView, id);
            if (line10 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line4;
            View line4 = ViewBindings.findChildViewById(rootView, id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.line5;
            View line5 = ViewBindings.findChildViewById(rootView, id);
            if (line5 == null) {
                break missingId;
            }

            id = R.id.line6;
            View line6 = ViewBindings.findChildViewById(rootView, id);
            if (line6 == null) {
                break missingId;
            }

            id = R.id.line7;
            View line7 = ViewBindings.findChildViewById(rootView, id);
            if (line7 == null) {
                break missingId;
            }

            id = R.id.line8;
            View line8 = ViewBindings.findChildViewById(rootView, id);
            if (line8 == null) {
                break missingId;
            }

            id = R.id.line9;
            View line9 = ViewBindings.findChildViewById(rootView, id);
            if (line9 == null) {
                break missingId;
            }

            id = R.id.lineAppSelection;
            View lineAppSelection = ViewBindings.findChildViewById(rootView, id);
            if (lineAppSelection == null) {
                break missingId;
            }

            id = R.id.lineChangeLanguage;
            View lineChangeLanguage = ViewBindings.findChildViewById(rootView, id);
            if (lineChangeLanguage == null) {
                break missingId;
            }

            id = R.id.lineDisconnect;
            View lineDisconnect = ViewBindings.findChildViewById(rootView, id);
            if (lineDisconnect == null) {
                break missingId;
            }

            id = R.id.lineFaq;
            View lineFaq = ViewBindings.findChildViewById(rootView, id);
            if (lineFaq == null) {
                break missingId;
            }

            id = R.id.lineMap;
            View lineMap = ViewBindings.findChildViewById(rootView, id);
            if (lineMap == null) {
                break missingId;
            }

            id = R.id.lineShareApp;
            View lineShareApp = ViewBindings.findChildViewById(rootView, id);
            if (lineShareApp == null) {
                break missingId;
            }

            id = R.id.panelDisconnect;
            ConstraintLayout panelDisconnect = ViewBindings.findChildViewById(rootView, id);
            if (panelDisconnect == null) {
                break missingId;
            }

            id = R.id.swDarkMode;
            CustomSwitchCompat swDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (swDarkMode == null) {
                break missingId;
            }

            id = R.id.tv_about_us;
            CustomTextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutUs == null) {
                break missingId;
            }

            id = R.id.tvApplication;
            CustomTextView tvApplication = ViewBindings.findChildViewById(rootView, id);
            if (tvApplication == null) {
                break missingId;
            }

            id = R.id.tvChangeLanguage;
            CustomTextView tvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeLanguage == null) {
                break missingId;
            }

            id = R.id.tv_change_password;
            CustomTextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (tvChangePassword == null) {
                break missingId;
            }

            id = R.id.tvDisconnect;
            CustomTextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
            if (tvDisconnect == null) {
                break missingId;
            }

            id = R.id.tv_faq;
            CustomTextView tvFaq = ViewBindings.findChildViewById(rootView, id);
            if (tvFaq == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            CustomTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tvMap;
            CustomTextView tvMap = ViewBindings.findChildViewById(rootView, id);
            if (tvMap == null) {
                break missingId;
            }

            id = R.id.tvNotification;
            CustomTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
            if (tvNotification == null) {
                break missingId;
            }

            id = R.id.tvPort;
            CustomTextView tvPort = ViewBindings.findChildViewById(rootView, id);
            if (tvPort == null) {
                break missingId;
            }

            id = R.id.tvSelectedApp;
            CustomTextView tvSelectedApp = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedApp == null) {
                break missingId;
            }

            id = R.id.tvShareApp;
            CustomTextView tvShareApp = ViewBindings.findChildViewById(rootView, id);
            if (tvShareApp == null) {
                break missingId;
            }

            id = R.id.tvStartup;
            CustomTextView tvStartup = ViewBindings.findChildViewById(rootView, id);
            if (tvStartup == null) {
                break missingId;
            }

            id = R.id.tv_support;
            CustomTextView tvSupport = ViewBindings.findChildViewById(rootView, id);
            if (tvSupport == null) {
                break missingId;
            }

            // tvUsername is the only text lookup typed AppCompatTextView, matching its field; the
            // widget under tv_username must be that class or a subclass.
            id = R.id.tv_username;
            AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            // The view* lookups close the sequence; view_faq and viewPort are required here but
            // have no fields.
            id = R.id.view_about_us;
            View viewAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (viewAboutUs == null) {
                break missingId;
            }

            id = R.id.viewAppSelection;
            View viewAppSelection = ViewBindings.findChildViewById(rootView, id);
            if (viewAppSelection == null) {
                break missingId;
            }

            id = R.id.viewChangeLanguage;
            View viewChangeLanguage = ViewBindings.findChildViewById(rootView, id);
            if (viewChangeLanguage == null) {
                break missingId;
            }

            id = R.id.view_change_password;
            View viewChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (viewChangePassword == null) {
                break missingId;
            }

            id = R.id.viewDisconnect;
            View viewDisconnect = ViewBindings.findChildViewById(rootView, id);
            if (viewDisconnect == null) {
                break missingId;
            }

            id = R.id.view_faq;
            View viewFaq = ViewBindings.findChildViewById(rootView, id);
            if (viewFaq == null) {
                break missingId;
            }

            id = R.id.view_logout;
            View viewLogout = ViewBindings.findChildViewById(rootView, id);
            if (viewLogout == null) {
                break missingId;
            }

            id = R.id.viewMap;
            View viewMap = ViewBindings.findChildViewById(rootView, id);
            if (viewMap == null) {
                break missingId;
            }

            id = R.id.viewNotification;
            View viewNotification = ViewBindings.findChildViewById(rootView, id);
            if (viewNotification == null) {
                break missingId;
            }

            id = R.id.viewPort;
            View viewPort = ViewBindings.findChildViewById(rootView, id);
            if (viewPort == null) {
                break missingId;
            }

            id = R.id.viewShareApp;
            View viewShareApp = ViewBindings.findChildViewById(rootView, id);
            if (viewShareApp == null) {
                break missingId;
            }

            id = R.id.viewStartup;
            View viewStartup = ViewBindings.findChildViewById(rootView, id);
            if (viewStartup == null) {
                break missingId;
            }

            id = R.id.view_support;
            View viewSupport = ViewBindings.findChildViewById(rootView, id);
            if (viewSupport == null) {
                break missingId;
            }

            // The cast of rootView runs only after every lookup has succeeded, so a missing child
            // is reported before a root of the wrong type, which would throw ClassCastException
            // here. The argument order must mirror the constructor's parameters exactly.
            return new FragmentProfileBinding((NestedScrollView) rootView, appCompatImageView13,
                    appCompatImageView14, appCompatImageView15, appCompatImageView16,
                    appCompatImageView17, appCompatImageView9, constraintLayout6, constraintLayout8,
                    constraintLayout9, groupChangePassword, groupFaq, groupPort, groupSupport,
                    imgNextFaq, imgNextSupport, ivAppSelection, ivNextShareApp, ivStartup,
                    layAppSelection, line1, line10, line2, line3, line4, line5, line6, line7, line8,
                    line9, lineAppSelection, lineChangeLanguage, lineDisconnect, lineFaq, lineMap,
                    lineShareApp, panelDisconnect, swDarkMode, tvAboutUs, tvApplication,
                    tvChangeLanguage, tvChangePassword, tvDisconnect, tvFaq, tvLogout, tvMap,
                    tvNotification, tvPort, tvSelectedApp, tvShareApp, tvStartup, tvSupport,
                    tvUsername, viewAboutUs, viewAppSelection, viewChangeLanguage,
                    viewChangePassword, viewDisconnect, viewFaq, viewLogout, viewMap,
                    viewNotification, viewPort, viewShareApp, viewStartup, viewSupport);
        }
        // id still holds the value assigned just before the break, which is the absent view;
        // getResourceName turns it into a "package:id/name" string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Example message: "Missing required view with ID: package:id/line2"; no binding object is
        // returned on this path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
