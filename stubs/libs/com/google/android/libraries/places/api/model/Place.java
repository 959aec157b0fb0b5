// Stand-in for the Places SDK autocomplete widget and the Place/Places members the app calls (com.google.android.libraries.places:places 3.x API).
// The served places 6.x lacks them (no Autocomplete widget, no Place.getLatLng/Field.LAT_LNG, no Places.initialize(Context, String)).
// Written from the project's callers only; places are looked up with the platform Geocoder.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/** A found place: id, name, address and position (any may be null). */
public class Place {

    /** The place fields a caller asks for. */
    public enum Field {
        ID,
        ADDRESS,
        LAT_LNG,
        NAME
    }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;

    public Place(String id, String name, String address, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
