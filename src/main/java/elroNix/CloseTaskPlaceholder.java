/*
 * Empty final class with no members; it holds no behaviour.
 */
package elroNix;

public final class CloseTaskPlaceholder {
}
