package welratec.trakzee.models;

import java.io.Serializable;

/** Gson model of a fuel price entry (fields to come from its callers). */
public class FuelPrice implements Serializable {
}
