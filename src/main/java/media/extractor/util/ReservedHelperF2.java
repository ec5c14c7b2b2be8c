/*
 * Declares nothing inside its body, and the class is both final and public.
 */
package media.extractor.util;

public final class ReservedHelperF2 {
}
