/*
 * Empty final class whose only constructor is Java's implicit one.
 */
package media.extractor.util;

public final class ReservedHelperA2 {
}
