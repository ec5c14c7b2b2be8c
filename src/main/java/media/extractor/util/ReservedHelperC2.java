/*
 * Holds no state and no behavior, and the final modifier blocks subclassing.
 */
package media.extractor.util;

public final class ReservedHelperC2 {
}
