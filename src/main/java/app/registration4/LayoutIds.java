/*
 * One int literal id, inlined as a compile-time constant wherever it is read.
 */
package app.registration4;

/**
 * Resource id.
 */
public final class LayoutIds {

    public static final int ID_LAYOUT = 2131689485;

}
