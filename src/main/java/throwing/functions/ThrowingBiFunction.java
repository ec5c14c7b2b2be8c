package throwing.functions;

/**
 * A {@link java.util.function.BiFunction} that may throw an exception.
 *
 * @param <T1>
 *        The type of the first parameter to the BiFunction.
 *
 * @param <T2>
 *        The type of the second parameter of the BiFunction.
 *
 * @param <R>
 *        The type of result returned by the BiFunction.
 *
 * @see java.util.function.BiFunction
 */
@FunctionalInterface
public interface ThrowingBiFunction<T1, T2, R>
{
    /**
     * Invoke a {@link java.util.function.BiFunction} which may throw an exception.
     *
     * @param t1
     *        The first parameter to the BiFunction.
     *
     * @param t2
     *        The second parameter to the BiFunction.
     *
     * @throws Throwable
     *         An exception thrown by the provided BiFunction.
     */
    R apply(T1 t1, T2 t2)
    throws Throwable;
}
