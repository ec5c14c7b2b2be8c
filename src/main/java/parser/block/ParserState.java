package parser.block;

/**
 * Read-only view of the current line. Index and column are reported separately, so code must not
 * assume they are equal.
 */
public interface ParserState {

    /**
     * @return the current line
     */
    CharSequence getLine();

    /**
     * @return the current index in the line
     */
    int getIndex();

    /**
     * @return the current column in the line
     */
    int getColumn();

    /**
     * @return the index of the next non-space character
     */
    int getNextNonSpaceIndex();

    /**
     * @return the indentation of the current line
     */
    int getIndent();

    /**
     * @return true if the rest of the line is blank
     */
    boolean isBlank();

    /**
     * @return the active block parser
     */
    BlockParser getActiveBlockParser();
}
