/*
 * Holds three int literal ids, compile-time constants copied into each class that reads them.
 */
package app.registration4;

/**
 * Resource ids.
 */
public final class DimenIds {
    public static final int ID_THIRD = 2131099912;

    public static final int ID_FIRST = 2131099808;

    public static final int ID_SECOND = 2131099900;
    
}
