package parser.block;

/**
 * Factory for instantiating new block parsers.
 */
public interface BlockParserFactory {

    /**
     * Try to start a new block node.
     *
     * @param state    state of the current line
     * @param matchedBlockParser the currently matched block parser
     * @return block parser to handle this line or {@link BlockStart#none()}
     */
    BlockStart tryStart(ParserState state, MatchedBlockParser matchedBlockParser);
}
