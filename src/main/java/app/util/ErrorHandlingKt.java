/*
 * Turns a failed result into user feedback on the hosting BaseActivity. showError and showError2
 * apply identical rules, one to Result.Failure and one to ViewResult.Failure, so a change to one
 * belongs in both.
 */
package app.util;

import androidx.fragment.app.FragmentActivity;

import app.map.NetworkUtil;
import app.filter.BaseActivity;
import app.map2.Result;
import app.map2.ViewResult;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Intrinsics;

import java.net.ConnectException;
import java.net.UnknownHostException;

import com.google.gson.JsonParseException;
import kotlin.text.StringsKt;

public final class ErrorHandlingKt {
    /**
     * Connection or unknown-host errors give the generic server message when the network is up;
     * with it down they call enableLocation and show no toast. An IllegalStateException with a
     * non-blank message shows that message, e.g. IllegalStateException("Session expired") toasts
     * "Session expired". A blank message and every other exception fall back to the generic text.
     */
    public static final void showError(Result.Failure failure, FragmentActivity fragmentActivity) {
        String message;
        Intrinsics.checkNotNullParameter(failure, "<this>");
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        // The activity must be a BaseActivity; any other FragmentActivity fails this cast with a
        // ClassCastException.
        BaseActivity activity = (BaseActivity) fragmentActivity;
        Exception exception = failure.getException();
        if ((exception instanceof ConnectException) || (exception instanceof UnknownHostException)) {
            if (NetworkUtil.isNetworkAvailable(fragmentActivity)) {
                message = activity.getString(R.string.oops_something_wrong_server);
            } else {
                activity.enableLocation();
                return;
            }
        } else if (!(exception instanceof JsonParseException) && (exception instanceof IllegalStateException) && !StringsKt.isBlank(failure.getMessage())) {
            message = failure.getMessage();
        } else {
            message = activity.getString(R.string.oops_something_wrong_server);
        }
        activity.showErrorToast(message);
    }

    /**
     * Same decision path as showError, reading the exception and message from a
     * ViewResult.Failure.
     */
    public static final void showError2(ViewResult.Failure failure, FragmentActivity fragmentActivity) {
        String message;
        Intrinsics.checkNotNullParameter(failure, "<this>");
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        BaseActivity activity = (BaseActivity) fragmentActivity;
        Exception exception = failure.getException();
        if ((exception instanceof ConnectException) || (exception instanceof UnknownHostException)) {
            if (NetworkUtil.isNetworkAvailable(fragmentActivity)) {
                message = activity.getString(R.string.oops_something_wrong_server);
            } else {
                activity.enableLocation();
                return;
            }
        } else if (!(exception instanceof JsonParseException) && (exception instanceof IllegalStateException) && !StringsKt.isBlank(failure.getMessage())) {
            message = failure.getMessage();
        } else {
            message = activity.getString(R.string.oops_something_wrong_server);
        }
        activity.showErrorToast(message);
    }
}
