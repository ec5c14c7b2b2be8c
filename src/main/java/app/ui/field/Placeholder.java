/*
 * Empty final class with no members; it cannot be subclassed.
 */
package app.ui.field;

public final class Placeholder {
}
