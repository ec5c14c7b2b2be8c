/*
 * Builds a named EventSender whose payloads the Converter turns into bytes.
 */
package transport.event;

public interface TransportFactory {
    <T> EventSender<T> createTransport(String transportName, Class<T> clazz, Encoding encoding, Converter<T, byte[]> converter);
}
