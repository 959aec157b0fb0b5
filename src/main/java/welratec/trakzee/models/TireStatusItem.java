package welratec.trakzee.models;

import java.io.Serializable;

public final class TireStatusItem implements Serializable {
}
