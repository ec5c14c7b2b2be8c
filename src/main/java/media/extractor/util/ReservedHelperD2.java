/*
 * Empty final class with a public implicit no-argument constructor.
 */
package media.extractor.util;

public final class ReservedHelperD2 {
}
