package app.rent.model;

import java.io.Serializable;

/** Gson model of a rent (VOR) report row (fields to come from its callers). */
public class VehicleUtilizationItem implements Serializable {
}
