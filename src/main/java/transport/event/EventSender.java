/*
 * Accepts events whose payload has type T, one at a time.
 */
package transport.event;

public interface EventSender<T> {
    void send(Event2<T> event);
}
