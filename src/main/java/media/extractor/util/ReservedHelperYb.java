/*
 * Public final class with no fields, methods or initializers.
 */
package media.extractor.util;

public final class ReservedHelperYb {
}
