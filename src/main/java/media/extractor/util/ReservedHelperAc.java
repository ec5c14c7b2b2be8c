/*
 * Empty final class that the implicit constructor can instantiate but nothing can subclass.
 */
package media.extractor.util;

public final class ReservedHelperAc {
}
