package throwing.functions;

/**
 * A {@link java.util.function.Consumer} that may throw an exception.
 *
 * @param <T>
 *        The type of parameter for the consumer.
 *
 * @see java.util.function.Consumer
 */
@FunctionalInterface
public interface ThrowingConsumer<T>
{
    /**
     * Invoke a {@link java.util.function.Consumer} on a value, optionally throwing an exception.
     *
     * @param value
     *        The value to consume.
     *
     * @throws Throwable
     *         If the consumer throws an exception.
     */
    void accept(T value)
    throws Throwable;
}
