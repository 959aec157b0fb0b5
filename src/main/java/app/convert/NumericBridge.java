/*
 * Static int conversions of double and float that delegate to NumericConversions.
 */
package app.convert;

public final class NumericBridge extends NumericConversions {
    public static int doubleToInt(double value) {
        return NumericConversions.convertDouble(value);
    }

    public static int floatToInt(float value) {
        return NumericConversions.convertFloat(value);
    }
}
