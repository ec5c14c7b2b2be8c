/*
 * An empty final class that cannot be extended and declares nothing.
 */
package media.extractor.util;

public final class ReservedHelperY1 {
}
