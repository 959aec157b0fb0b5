/*
 * Builds the JSON array of parking requests, and the JSON objects inside it, from pairs of keys
 * and values. The static methods only forward to the instance held in Companion, which does the
 * work. buildParkingRequests picks between one request per listed vehicle and a single request
 * from the filter, and toFormBody builds each request. Unlike ApiViewModel.buildParams, toFormBody
 * adds no user or project defaults.
 */
package app.map2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.parking.ParkingFilter;

import kotlin.Pair;

import welratec.trakzee.models.ParkingDetailItem;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class ParkingRequestFactory {
    public static final Companion Companion = new Companion(null);

    /** Static forms of the Companion's builders, so Kotlin callers reach them as ParkingRequestFactory.toFormBody(...). */
    @SafeVarargs
    public static JsonObject toFormBody(Pair<String, ?>... requestParams) {
        return Companion.toFormBody(requestParams);
    }

    public static JsonArray buildParkingRequests(ArrayList<ParkingDetailItem> parkingList, int filterType, ParkingFilter filter) {
        return Companion.buildParkingRequests(parkingList, filterType, filter);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final JsonArray buildParkingRequests(final ArrayList<ParkingDetailItem> parkingList, final int filterType, final ParkingFilter filter) {
            JsonArray requestList = new JsonArray();
            Integer zero = 0;
            // filterType 0 asks for the listed vehicles. Ids 12, 0 and 7 give two requests, for 12
            // and 7, each with lng, lat and parking_mode set to 0. An empty list with filterType 0
            // returns an empty array.
            if (parkingList.size() > 0 && filterType == 0) {
                for (ParkingDetailItem parkingDetailItem : parkingList) {
                    if(parkingDetailItem.getVehicleId() != 0){
                        requestList.add(toFormBody(new Pair<>("vehicle_id", parkingDetailItem.getVehicleId()), new Pair<>("lng", zero), new Pair<>("lat", zero), new Pair<>("parking_mode", zero)));
                    }
                }
            } else if (filterType != 0) {
                // Any non-zero filterType needs a filter; a null one throws NullPointerException
                // here.
                Intrinsics.checkNotNull(filter);
                requestList.add(ParkingRequestFactory.Companion.toFormBody(
                        new Pair<>("vehicle_id", filter.getVehicleId()),
                        new Pair<>("lng", filter.getLng()),
                        new Pair<>("lat", filter.getLat()),
                        new Pair<>("parking_mode", filter.isParkingMode() ? 1 : 0)));
            }
            return requestList;
        }

        public static JsonArray buildParkingRequests$default(Companion companion, ArrayList<ParkingDetailItem> parkingList, int filterType, ParkingFilter filter, int mask, Object marker
        ) {
            // Bit 2 resets filterType to 0 and bit 4 sets filter to null, so mask 6 always builds
            // the per-vehicle list.
            return companion.buildParkingRequests(parkingList, (mask & 2) != 0 ? 0 : filterType, (mask & 4) != 0 ? null : filter);
        }


        public final JsonObject toFormBody(Pair<String, ?>... requestParams) {
            JsonObject formBody = new JsonObject();
            Pair<String, ?>[] params = requestParams;
            int count = requestParams.length;

            for (int index = 0; index < count; ++index) {
                Pair<String, ?> param = params[index];
                // A null value throws NullPointerException here. Numbers are parsed back from
                // their text so they stay numeric in the JSON.
                String value = param.getSecond().toString();
                Object paramValue = param.getSecond();
                if (paramValue instanceof Integer) {
                    String first = param.getFirst();
                    Integer number = Integer.parseInt(value);
                    formBody.addProperty(first, number);
                } else if (paramValue instanceof Long) {
                    formBody.addProperty((String) param.getFirst(), Long.parseLong(value));
                } else if (paramValue instanceof Float) {
                    formBody.addProperty((String) param.getFirst(), Float.parseFloat(value));
                } else if (paramValue instanceof Double) {
                    formBody.addProperty((String) param.getFirst(), Double.parseDouble(value));
                } else if (paramValue instanceof Boolean) {
                    formBody.addProperty((String) param.getFirst(), Boolean.parseBoolean(value));
                } else if (paramValue instanceof JsonArray) {
                    formBody.add((String) param.getFirst(), (JsonArray) param.getSecond());
                } else {
                    formBody.addProperty((String) param.getFirst(), value);
                }
            }

            return formBody;
        }


    }
}
