/*
 * Stateless final class with no declared members of any kind.
 */
package media.extractor.util;

public final class ReservedHelperX1 {
}
