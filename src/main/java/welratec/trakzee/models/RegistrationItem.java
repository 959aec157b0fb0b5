package welratec.trakzee.models;

import java.io.Serializable;

public final class RegistrationItem implements Serializable {
}
