// Stand-in for the Places SDK autocomplete widget and the Place/Places members the app calls (com.google.android.libraries.places:places 3.x API).
// The served places 6.x lacks them (no Autocomplete widget, no Place.getLatLng/Field.LAT_LNG, no Places.initialize(Context, String)).
// Written from the project's callers only; places are looked up with the platform Geocoder.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

/** Starts the place search screen and reads its result. */
public final class Autocomplete {
    static final String EXTRA_MODE = "places_mode";
    static final String EXTRA_FIELDS = "places_fields";
    static final String EXTRA_ID = "places_id";
    static final String EXTRA_NAME = "places_name";
    static final String EXTRA_ADDRESS = "places_address";
    static final String EXTRA_LAT = "places_lat";
    static final String EXTRA_LNG = "places_lng";
    static final String EXTRA_STATUS = "places_status";

    private Autocomplete() {
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public Intent build(Context context) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) {
                names.add(field.name());
            }
            return new Intent(context, AutocompleteActivity.class)
                    .putExtra(EXTRA_MODE, mode.name())
                    .putStringArrayListExtra(EXTRA_FIELDS, names);
        }
    }

    /** The place chosen on the search screen (result RESULT_OK). */
    public static Place getPlaceFromIntent(Intent intent) {
        LatLng latLng = null;
        if (intent.hasExtra(EXTRA_LAT) && intent.hasExtra(EXTRA_LNG)) {
            latLng = new LatLng(intent.getDoubleExtra(EXTRA_LAT, 0d), intent.getDoubleExtra(EXTRA_LNG, 0d));
        }
        return new Place(intent.getStringExtra(EXTRA_ID), intent.getStringExtra(EXTRA_NAME),
                intent.getStringExtra(EXTRA_ADDRESS), latLng);
    }

    /** Why the search failed (result AutocompleteActivity.RESULT_ERROR). */
    public static Status getStatusFromIntent(Intent intent) {
        String message = intent.getStringExtra(EXTRA_STATUS);
        return new Status(CommonStatusCodes.ERROR, message);
    }
}
