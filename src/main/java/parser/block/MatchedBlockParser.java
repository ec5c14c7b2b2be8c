package parser.block;

/**
 * Contains the currently matched block parser. This is passed to the {@link BlockParserFactory}.
 */
public interface MatchedBlockParser {

    /**
     * @return the current paragraph content
     */
    CharSequence getParagraphContent();

    /**
     * @return the matched block parser
     */
    BlockParser getMatchedBlockParser();
}
