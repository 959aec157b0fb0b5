/*
 * A Serializable type with no fields, so it carries no data of its own.
 */
package welratec.trakzee.models;

import java.io.Serializable;

public final class WayPointItem implements Serializable {
}
