/*
 * Holds two named int style attribute identifier constants, fixed at compile time for use by name.
 */
package app.bootstrap;

public final class StyleAttrIds {

    public static final int firstAttrId = 2130772030;
    public static final int secondAttrId = 2130772035;
}
