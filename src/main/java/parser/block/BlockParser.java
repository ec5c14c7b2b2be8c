package parser.block;

import node.Block;
import parser.InlineParser;

/**
 * Parser for a specific block node.
 * <p>
 * Implementations should subclass {@link AbstractBlockParser} instead of this.
 */
public interface BlockParser {

    /**
     * @return true if the block that is parsed is a container (contains other blocks), or false if it's a leaf
     */
    boolean isContainer();

    /**
     * Try to continue matching the current line.
     *
     * @param state state of the current line being parsed
     * @return result of parsing
     */
    BlockContinue tryContinue(ParserState state);

    /**
     * @return true if this block can have lazy continuation lines; false otherwise
     */
    boolean canHaveLazyContinuationLines();

    /**
     * @return the block for this parser
     */
    Block getBlock();

    /**
     * Add the next line.
     *
     * @param line the line to add
     */
    void addLine(CharSequence line);

    /**
     * Check whether this block can contain the specified block as a child.
     *
     * @param childBlock block to contain
     * @return true if this block can contain the specified block, false otherwise
     */
    boolean canContain(Block childBlock);

    /**
     * Called when this block should be closed.
     */
    void closeBlock();

    /**
     * Parse the raw content of this block as inline content.
     *
     * @param inlineParser the inline parser to use
     */
    void parseInlines(InlineParser inlineParser);
}
