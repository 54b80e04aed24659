/*
 * Holds a shared static array of string constants, filled once when the class loads.
 */
package app.constants;

public class AppConstants {

    public static final String[] keyValues;

    static {
        keyValues = new String[]{"year_95.99_1", ""};
    }

}
