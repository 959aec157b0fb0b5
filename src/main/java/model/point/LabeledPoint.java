/*
 * A GeoPoint that also carries an optional text label, and keeps that label when cloned or
 * parceled. Parceling writes the label after the superclass fields, and the private parcel
 * constructor reads them back in that order.
 */
package model.point;

import android.os.Parcelable;

import org.osmdroid.util.GeoPoint;

public class LabeledPoint extends GeoPoint {
	
	/**
	 * Leaves label null.
	 */
	public LabeledPoint(double latitude, double longitude) {
        super(latitude, longitude);
    }

    public LabeledPoint(double latitude, double longitude, double altitude, String label) {
        super(latitude, longitude, altitude);
        this.label = label;
    }
    
    /**
     * Expects three doubles, used as latitude, longitude and altitude, and then the label string;
     * this read order must match what writeToParcel writes.
     */
    private LabeledPoint(android.os.Parcel parcel) {
        super(parcel.readDouble(), parcel.readDouble(), parcel.readDouble());
        setLabel(parcel.readString());
    }
	
    @Override
    public LabeledPoint clone() {
    	return new LabeledPoint(getLatitude(),getLongitude(),getAltitude(),label);
    }
    
	String label;
	
	public void setLabel(String label) {
        this.label = label;
    }
	
	@Override
	public void writeToParcel(android.os.Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeString(label);
	}
	
	public static final Parcelable.Creator<LabeledPoint> CREATOR = new Parcelable.Creator<LabeledPoint>() {
        @Override
        public LabeledPoint createFromParcel(android.os.Parcel parcel) {
            return new LabeledPoint(parcel);
        }

        @Override
        public LabeledPoint[] newArray(int size) {
            return new LabeledPoint[size];
        }
    };

}
