package welratec.trakzee.models;

import java.io.Serializable;

public final class TollTaxWidgetBean implements Serializable {
}
