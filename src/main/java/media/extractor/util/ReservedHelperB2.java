/*
 * Declares no members, and because it is final no other class can extend it.
 */
package media.extractor.util;

public final class ReservedHelperB2 {
}
