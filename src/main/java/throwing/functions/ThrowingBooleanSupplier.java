package throwing.functions;

/**
 * A {@link java.util.function.BooleanSupplier} that may throw an exception.
 *
 * @see java.util.function.BooleanSupplier
 */
@FunctionalInterface
public interface ThrowingBooleanSupplier
{
    /**
     * Invoke a {@link java.util.function.BooleanSupplier} which may throw an exception.
     *
     * @throws Throwable
     *         An exception thrown by the provided supplier.
     */
    boolean evaluate()
    throws Throwable;
}
