package welratec.trakzee.models;


public final class DebitDetailItem {
}
