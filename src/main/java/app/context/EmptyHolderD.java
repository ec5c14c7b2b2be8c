/*
 * A final class with no fields, methods or declared constructor.
 */
package app.context;

public final class EmptyHolderD {
}
