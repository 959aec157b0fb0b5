/*
 * Logs a Firebase Analytics "feature_used" event whose parameters are the feature name and value.
 * trackFeature without a value reuses the name, so trackFeature(context, "reports") sends
 * "reports" as both.
 */
package app.map

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reports which screens and features the user opens (Firebase Analytics event "feature_used").
 */
object AnalyticsTracker {
    @JvmStatic
    @JvmOverloads
    fun trackFeature(context: Context, featureName: String, featureValue: String = featureName) {
        logEvent(context, featureName, featureValue)
    }

    @JvmStatic
    fun logEvent(context: Context, featureName: String, featureValue: String) {
        val bundle = Bundle()
        bundle.putString("feature_name", featureName)
        bundle.putString("feature_value", featureValue)
        FirebaseAnalytics.getInstance(context).logEvent("feature_used", bundle)
    }
}
