/*
 * noOp takes nothing, returns nothing and has no side effects.
 */
package media.extractor.util;

public final class SimpleNoOpUtil {
    public static void noOp() {
    }
}
