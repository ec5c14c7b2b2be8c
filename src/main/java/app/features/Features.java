/*
 * Holds one sd.c_2 constant and a one-element array containing only it.
 */
package app.features;

public final class Features {
    public static final sd.c_2 APP_SET_ID_FEATURE = new sd.c_2("app_set_id", 1L);
    public static final sd.c_2[] ALL_FEATURES = new sd.c_2[]{APP_SET_ID_FEATURE};
}
