// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): an analytics service, which is
// not rebuilt here (its measurement service needs Google Play services). Written from the project's callers
// only: it keeps the user id, the default parameters and the events the app logs, and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private String userId;
    private Bundle defaultEventParameters;
    private final List<String> loggedEvents = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void setUserId(String id) {
        this.userId = id;
    }

    public void setDefaultEventParameters(Bundle parameters) {
        this.defaultEventParameters = parameters;
    }

    public void logEvent(String name, Bundle params) {
        loggedEvents.add(name);
    }
}
