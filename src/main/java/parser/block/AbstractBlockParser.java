package parser.block;

import node.Block;
import parser.InlineParser;

/**
 * Base class for block parser implementations that makes it easier to not have to implement all methods.
 */
public abstract class AbstractBlockParser implements BlockParser {
    /**
     * Defaults describe a leaf block: no children, no lazy continuation lines, and the line, close
     * and inline hooks do nothing.
     */
    @Override
    public boolean isContainer() {
        return false;
    }

    @Override
    public boolean canHaveLazyContinuationLines() {
        return false;
    }

    @Override
    public void addLine(CharSequence line) {
    }

    @Override
    public boolean canContain(Block childBlock) {
        return false;
    }

    @Override
    public void closeBlock() {
    }

    @Override
    public void parseInlines(InlineParser inlineParser) {
    }
}
