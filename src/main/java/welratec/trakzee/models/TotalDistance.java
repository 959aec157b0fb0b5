package welratec.trakzee.models;

/** Gson model of the server rows (fields to come from its callers). */
public class TotalDistance {
}
