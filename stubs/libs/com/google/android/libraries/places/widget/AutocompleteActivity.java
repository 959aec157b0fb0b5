// Stand-in for the Places SDK autocomplete widget and the Place/Places members the app calls (com.google.android.libraries.places:places 3.x API).
// The served places 6.x lacks them (no Autocomplete widget, no Place.getLatLng/Field.LAT_LNG, no Places.initialize(Context, String)).
// Written from the project's callers only; places are looked up with the platform Geocoder.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Place search screen: the user types a place, the platform Geocoder lists matching addresses,
 * and the chosen one is returned (RESULT_OK, read with Autocomplete.getPlaceFromIntent). A failed
 * lookup returns RESULT_ERROR (Autocomplete.getStatusFromIntent); back returns RESULT_CANCELED.
 */
public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    private static final int MAX_RESULTS = 8;

    private final List<Address> found = new ArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private ArrayAdapter<String> adapter;

    /**
     * The starting intent's mode and field extras are never read, so the screen looks the same in
     * either mode and the result carries every field, unlike the Places SDK widget, which returns
     * only the fields asked for.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        EditText query = new EditText(this);
        query.setSingleLine(true);
        query.setHint(android.R.string.search_go);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        column.addView(query, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        column.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(column);

        // A lookup runs only when the keyboard's search action is pressed, not while the user
        // types as in the Places SDK widget.
        query.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString().trim());
            return true;
        });
        list.setOnItemClickListener((parent, view, position, id) -> deliver(found.get(position)));
    }

    private void search(String text) {
        if (text.isEmpty()) {
            return;
        }
        if (!Geocoder.isPresent()) {
            fail("No geocoder on this device");
            return;
        }
        Geocoder geocoder = new Geocoder(this);
        executor.execute(() -> {
            try {
                List<Address> result = geocoder.getFromLocationName(text, MAX_RESULTS);
                runOnUiThread(() -> show(result));
            } catch (IOException | IllegalArgumentException e) {
                runOnUiThread(() -> fail(e.getMessage()));
            }
        });
    }

    private void show(List<Address> result) {
        found.clear();
        adapter.clear();
        if (result != null) {
            for (Address address : result) {
                found.add(address);
                adapter.add(describe(address));
            }
        }
        if (found.isEmpty()) {
            Toast.makeText(this, "No place found", Toast.LENGTH_SHORT).show();
        }
    }

    private static String describe(Address address) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(address.getAddressLine(i));
        }
        if (text.length() == 0 && address.getFeatureName() != null) {
            text.append(address.getFeatureName());
        }
        return text.toString();
    }

    private void deliver(Address address) {
        String description = describe(address);
        // The id is the position written as "lat,lng" text, not a Places place ID.
        Intent data = new Intent()
                .putExtra(Autocomplete.EXTRA_ID, address.getLatitude() + "," + address.getLongitude())
                .putExtra(Autocomplete.EXTRA_NAME, address.getFeatureName() != null ? address.getFeatureName() : description)
                .putExtra(Autocomplete.EXTRA_ADDRESS, description);
        if (address.hasLatitude() && address.hasLongitude()) {
            data.putExtra(Autocomplete.EXTRA_LAT, address.getLatitude());
            data.putExtra(Autocomplete.EXTRA_LNG, address.getLongitude());
        }
        setResult(RESULT_OK, data);
        finish();
    }

    private void fail(String message) {
        setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS, message));
        finish();
    }

    @Override
    protected void onDestroy() {
        executor.shutdownNow();
        super.onDestroy();
    }
}
