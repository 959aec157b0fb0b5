// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which the configured
// Maven registry does not serve. Written from the project's callers only: it keeps the user id the
// app tags crash reports with and sends nothing.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private String userId = "";

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        this.userId = identifier == null ? "" : identifier;
    }

    public String getUserId() {
        return userId;
    }
}
