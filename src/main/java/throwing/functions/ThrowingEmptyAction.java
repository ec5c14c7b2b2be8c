package throwing.functions;

/**
 * An action that may throw an exception.
 *
 * @see ThrowingRunnable
 */
@FunctionalInterface
public interface ThrowingEmptyAction
{
    /**
     * Invoke this operation, potentially throwing any exception.
     *
     * @throws Throwable
     *         An exception thrown by running the operation.
     */
    void run()
    throws Throwable;
}
