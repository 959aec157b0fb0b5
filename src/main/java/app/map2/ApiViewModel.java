/*
 * Gives view models one place to reach the app's shared services and to build JSON request bodies.
 * Each getter looks up the application instance on every call, so nothing is cached here.
 * getPreferences reads the settings fresh, getDatabase asks AppDatabase for its instance for the
 * application context, and getApiService builds a service from the current base URL, user and
 * project. buildParams starts every body with the user, project and SubAction values from those
 * settings, then adds the caller's pairs.
 */
package app.map2;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.map.MapSettings;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Pair;

import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.roomdatabase.AppDatabase;

import welratec.trakzee.network.MobileServiceApi;
import welratec.trakzee.network.SessionManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ApiViewModel extends ViewModel {

    static {
        new Companion(null);
    }

    // Function to build request parameters
    public final JsonObject buildParams(Pair<String, ?>... requestParams) {

        JsonObject params = new JsonObject();

        // Add default user_id, project_id and SubAction
        params.addProperty("user_id", getPreferences().getUserId());

        params.addProperty("project_id", getPreferences().getSelectedProjectId());

        params.addProperty("SubAction", getPreferences().getSubAction());

        // Loop through all provided params and add to the JsonObject
        for (Pair<String, ?> param : requestParams) {
            // A null second value throws NullPointerException here, before any type check.
            String value = param.getSecond().toString();
            Object paramValue = param.getSecond();

            // Determine the type of the value and add it accordingly
            if (paramValue instanceof Integer) {
                params.addProperty((String) param.getFirst(), ((Integer) Integer.parseInt(value)));
            } else if (paramValue instanceof Long) {
                params.addProperty((String) param.getFirst(), Long.valueOf(Long.parseLong(value)));
            } else if (paramValue instanceof Float) {
                params.addProperty((String) param.getFirst(), Float.valueOf(Float.parseFloat(value)));
            } else if (paramValue instanceof Double) {
                params.addProperty((String) param.getFirst(), Double.valueOf(Double.parseDouble(value)));
            } else if (paramValue instanceof Boolean) {
                params.addProperty((String) param.getFirst(), Boolean.parseBoolean(value));
            } else if (paramValue instanceof JsonArray) {
                params.add((String) param.getFirst(), (JsonElement) param.getSecond());
            } else if (paramValue instanceof JsonElement) {
                params.add((String) param.getFirst(), (JsonElement) param.getSecond());
            } else {
                // Default case: add as string
                params.addProperty((String) param.getFirst(), value);
            }
        }

        return params;
    }


    public final AppDatabase getDatabase() {
        Context appContext = VTSApplication.Companion.getInstance();
        return AppDatabase.Companion.getInstance(appContext);
    }

    public final MapSettings getPreferences() {
        Context context = VTSApplication.Companion.getInstance();
        return MapSettings.factory.from(context);
    }

    public final MobileServiceApi getApiService() {
        // Preferences are read three times, so the session is built from the base URL, user id and
        // selected project as they stand at this call.
        Object service = SessionManager.INSTANCE.getInstance(this.getPreferences().getBaseUrl(), this.getPreferences().getUserId(), this.getPreferences().getSelectedProjectId()).create(MobileServiceApi.class);
        return (MobileServiceApi) service;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
