/*
 * Empty final class that can be instantiated only through the implicit constructor.
 */
package media.extractor.util;

public final class ReservedHelperW6 {
}
