package parser.block;

/**
 * Base class for block parser factory implementations.
 */
public abstract class AbstractBlockParserFactory implements BlockParserFactory {
}
