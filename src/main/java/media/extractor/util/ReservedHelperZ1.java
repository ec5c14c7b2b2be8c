/*
 * Final class with an empty body, so only its implicit constructor and Object's methods exist.
 */
package media.extractor.util;

public final class ReservedHelperZ1 {
}
