package app.navigation.arbitration;

/**
 * Contains resource ids
 */
public final class IconIds {

    /**
     * This is a hard-coded id. It stays valid only while the resource table keeps this exact
     * value.
     */
    public static final int iconId = 2131689472;

}
