/*
 * Resolves the Android API level once, when the class loads, by reflection, so the class still
 * loads where android.os.Build is absent.
 */
package app.android;

public abstract class AndroidSdk {

    public static final Integer SDK_VERSION;

    static {
        Integer valueOrNull;
        try {
            Object fetchedInt = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (fetchedInt instanceof Integer) {
                valueOrNull = (Integer) fetchedInt;
            } else {
                valueOrNull = null;
            }
        } catch (Throwable e) {
            valueOrNull = null;
        }
        // A failed lookup, a non-Integer value, zero or a negative level all end as null.
        SDK_VERSION = valueOrNull != null && valueOrNull > 0 ? valueOrNull : null;
    }
}
