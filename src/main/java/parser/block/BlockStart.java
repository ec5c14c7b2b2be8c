/*
 * Results for a factory's tryStart; of wraps the given parsers in BlockStartImpl.
 */
package parser.block;

import org.commonmark.internal.BlockStartImpl;

public abstract class BlockStart {
    protected BlockStart() {
    }

    public abstract BlockStart atIndex(int newIndex);

    public abstract BlockStart atColumn(int newColumn);

    public abstract BlockStart replaceActiveBlockParser();

    /**
     * The no-start result is null, so any result must be null-checked before use.
     */
    public static BlockStart none() {
        return null;
    }

    public static BlockStart of(BlockParser... blockParsers) {
        return new BlockStartImpl(blockParsers);
    }
}
