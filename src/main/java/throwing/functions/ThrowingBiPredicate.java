package throwing.functions;

/**
 * A {@link java.util.function.BiPredicate} that may throw an exception.
 *
 * @param <T1>
 *        The type of the first parameter to the predicate.
 *
 * @param <T2>
 *        The type of the second parameter to the predicate.
 *
 * @see java.util.function.BiPredicate
 */
@FunctionalInterface
public interface ThrowingBiPredicate<T1, T2>
{
    /**
     * Invoke a {@link java.util.function.BiPredicate} which may throw an exception.
     *
     * @param t1
     *        The first parameter to the BiPredicate.
     *
     * @param t2
     *        The second parameter to the BiPredicate.
     *
     * @throws Throwable
     *         An exception thrown by the provided BiPredicate.
     */
    boolean test(T1 t1, T2 t2)
    throws Throwable;
}
