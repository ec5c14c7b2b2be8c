/*
 * A single int literal id, inlined as a compile-time constant.
 */
package res.refs;

/**
 * Resource id.
 */
public final class IntegerIds {
    public static final int ID_INTEGER = 2130968784;
}
