package throwing.functions;

/**
 * A {@link Runnable} that may throw an exception.
 *
 * @see Runnable
 */
@FunctionalInterface
public interface ThrowingRunnable
{
    /**
     * Invoke a {@link Runnable} which may throw an exception.
     *
     * @throws Throwable
     *         An exception thrown by the provided runnable.
     */
    void run()
    throws Throwable;
}
