/*
 * Declares a final class with neither fields nor methods.
 */
package media.extractor.util;

public final class ReservedHelperV6 {
}
