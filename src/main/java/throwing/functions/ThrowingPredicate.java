package throwing.functions;

/**
 * A {@link java.util.function.Predicate} that may throw an exception.
 *
 * @param <T>
 *        The type of the predicate.
 *
 * @see java.util.function.Predicate
 */
@FunctionalInterface
public interface ThrowingPredicate<T>
{
    /**
     * Invoke a {@link java.util.function.Predicate} on a value, optionally throwing an exception.
     *
     * @param value
     *        The value to pass to the predicate.
     *
     * @throws Throwable
     *         If the predicate throws an exception.
     */
    boolean test(T value)
    throws Throwable;
}
