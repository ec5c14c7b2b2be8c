/*
 * Static factories for tryContinue results; -1 fills the unused index or column.
 */
package parser.block;

import org.commonmark.internal.BlockContinueImpl;

public class BlockContinue {
    protected BlockContinue() {
    }

    public static BlockContinue atIndex(int newIndex) {
        return new BlockContinueImpl(newIndex, -1, false);
    }

    public static BlockContinue atColumn(int newColumn) {
        return new BlockContinueImpl(-1, newColumn, false);
    }

    public static BlockContinue finished() {
        return new BlockContinueImpl(-1, -1, true);
    }

    /**
     * Returns null, not an object, so callers must check for it.
     */
    public static BlockContinue none() {
        return null;
    }
}
