/*
 * Public final class with an empty body and an implicit constructor.
 */
package media.extractor.util;

public final class ReservedHelperH4 {
}
