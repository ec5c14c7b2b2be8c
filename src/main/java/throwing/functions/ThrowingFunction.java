package throwing.functions;

/**
 * A {@link java.util.function.Function} that may throw an exception.
 *
 * @param <T>
 *        The parameter type of the function.
 *
 * @param <R>
 *        The return type of the function.
 *
 * @see java.util.function.Function
 */
@FunctionalInterface
public interface ThrowingFunction<T, R>
 {
    /**
     * Invoke a {@link java.util.function.Function} on a value, optionally throwing an exception.
     *
     * @param value
     *        The value to invoke the function with.
     *
     * @throws Throwable
     *         If the function throws an exception.
     */
    R apply(T value)
    throws Throwable;
 }
