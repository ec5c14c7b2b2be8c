/*
 * Contains no code beyond its declaration, and final prevents any subclass.
 */
package media.extractor.util;

public final class ReservedHelperE2 {
}
