package welratec.trakzee.models;

import java.io.Serializable;

public final class StatusOfGPSModel implements Serializable {
}
