package throwing.functions;

/**
 * A {@link java.util.function.Supplier} that may throw an exception.
 *
 * @param <T>
 *        The type of object supplied.
 *
 * @see java.util.function.Supplier
 */
@FunctionalInterface
public interface ThrowingSupplier<T>
{
    /**
     * Obtain a value from a supplier, optionally throwing an exception.
     *
     * @throws Throwable
     *         If the supplier throws an exception.
     */
    T get()
    throws Throwable;
}
