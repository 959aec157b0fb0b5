// Stand-in for the Places SDK autocomplete widget and the Place/Places members the app calls (com.google.android.libraries.places:places 3.x API).
// The served places 6.x lacks them (no Autocomplete widget, no Place.getLatLng/Field.LAT_LNG, no Places.initialize(Context, String)).
// Written from the project's callers only; places are looked up with the platform Geocoder.
package com.google.android.libraries.places.api;

import android.content.Context;

/** Holds the API key the app initialises with (the stand-in's Geocoder lookups need none). */
public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }
}
