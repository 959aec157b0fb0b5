package welratec.trakzee.models;

import java.io.Serializable;

public final class RPMStatusItem implements Serializable {
}
