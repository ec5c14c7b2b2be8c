/*
 * A function from T to U; TransportFactory takes one to encode payloads.
 */
package transport.event;

public interface Converter<T, U> {
    U apply(T t);
}
