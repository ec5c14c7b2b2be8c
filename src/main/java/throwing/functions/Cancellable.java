package throwing.functions;

/**
 * A cancellation action that may throw an exception.
 */
@FunctionalInterface
public interface Cancellable
{
    /**
     * Cancel this operation, throwing an exception if an error occurs during cancellation.
     *
     * @throws Throwable
     *         An exception thrown while cancelling the operation.
     */
    void cancel()
    throws Throwable;
}
