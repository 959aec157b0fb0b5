/*
 * Declares the map drawing operations a map screen implements: placing markers from a resource or
 * a bitmap, moving them, drawing polylines and fitting the camera around a set of points. Markers
 * and lines come back as plain Object handles, which callers pass back to changeMarkerPosition.
 * DefaultImpls turns a call with omitted arguments into a full call. Each mask bit matches one
 * parameter by position, a set bit replaces that argument with its default, and any non-null
 * superCall throws UnsupportedOperationException.
 */
package app.map2;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public interface MapOverlayController {
    Object addMarker(LatLng position, int iconRes, float anchorX, float anchorY, float rotation);
    Object addMarkerWithIcon(LatLng position, Bitmap iconBitmap, float anchorX, float anchorY, float rotation);

    void changeMarkerPosition(Object markerRef, LatLng position, Bitmap iconBitmap, float rotation);

    void boundCamera(int padding, ArrayList<LatLng> latLngs, boolean animate);

    Object addPolyline2(final int lineColor, final int width, final ArrayList<LatLng> latLngList);

    // Helpers that fill in the default arguments selected by the mask bits
    public static final class DefaultImpls {
        public static Object addPolyline(MapOverlayController controller,
                                         int lineColor, int width,
                                         ArrayList latLngList,
                                         int  mask, Object  superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addPolyLine");
            } else {
                // Bit 1 is lineColor and bit 2 is width; mask 3 draws with both defaults, that
                // color and width 6.
                if ((mask & 1) != 0) {
                    lineColor = -16776961;
                }

                if ((mask & 2) != 0) {
                    width = 6;
                }

                // The helper is named addPolyline but forwards to addPolyline2, the only polyline
                // method implementers provide.
                return controller.addPolyline2(lineColor, width, latLngList);
            }
        }

        public static void boundCamera(MapOverlayController controller, int padding, ArrayList latLngs,  boolean animate, int  mask, Object  superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: boundCamera");
            } else {
                // Bit 2 would be latLngs, which has no default, so only padding (bit 1, 150) and
                // animate (bit 4, false) can be filled in.
                if ((mask & 1) != 0) {
                    padding = 150;
                }

                if ((mask & 4) != 0) {
                    animate = false;
                }

                controller.boundCamera(padding, latLngs, animate);
            }
        }

        public static void changeMarkerPosition(MapOverlayController controller, Object markerRef, LatLng position, Bitmap iconBitmap, float rotation, int  mask, Object  superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: changeMarkerPosition");
            } else {
                // Only rotation, the fourth parameter, has a default, so only bit 8 is checked.
                if ((mask & 8) != 0) {
                    rotation = 0.0F;
                }

                controller.changeMarkerPosition(markerRef, position, iconBitmap, rotation);
            }
        }
        public static Object addMarkerWithIcon(MapOverlayController controller, LatLng position, Bitmap icon, float anchorX, float anchorY, float rotation, int  mask, Object  superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addMarker");
            } else {
                // Bits 1 and 2 are position and icon, which have no defaults.
                if ((mask & 4) != 0) {
                    anchorX = 0.0F;
                }

                if ((mask & 8) != 0) {
                    anchorY = 0.0F;
                }

                if ((mask & 16) != 0) {
                    rotation = 0.0F;
                }

                return controller.addMarkerWithIcon(position, icon, anchorX, anchorY, rotation);
            }
        }

        public static Object addMarker(MapOverlayController controller, LatLng position, int iconRes, float anchorX, float anchorY, float rotation, int  mask, Object  superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addMarker");
            } else {
                // For example, mask 6 sets bits 2 and 4: iconRes has no default and is passed
                // through unchanged, while anchorX becomes 0.
                if ((mask & 4) != 0) {
                    anchorX = 0.0F;
                }

                if ((mask & 8) != 0) {
                    anchorY = 0.0F;
                }

                if ((mask & 16) != 0) {
                    rotation = 0.0F;
                }

                return controller.addMarker(position, iconRes, anchorX, anchorY, rotation);
            }
        }
    }
}
