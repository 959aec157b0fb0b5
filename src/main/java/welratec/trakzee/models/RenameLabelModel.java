/*
 * Declares an empty serializable type with no fields or methods.
 */
package welratec.trakzee.models;

import java.io.Serializable;

public final class RenameLabelModel implements Serializable {
}
