// Stand-in for the Kotlin extension of Firebase Analytics (Firebase.analytics), part of the stand-in in
// com.google.firebase.analytics: it hands out the same FirebaseAnalytics instance.
package com.google.firebase.analytics.ktx;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.ktx.Firebase;

public final class AnalyticsKt {

    private AnalyticsKt() {
    }

    public static FirebaseAnalytics getAnalytics(Firebase firebase) {
        return FirebaseAnalytics.getInstance(null);
    }
}
