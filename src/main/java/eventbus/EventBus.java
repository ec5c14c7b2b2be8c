/*
 * Keeps a queue of listeners for each event name and calls them in turn when that name is emitted,
 * passing the same argument array to each one. One-shot listeners wrap another listener and
 * unregister themselves the first time they fire. removeListener also matches such a wrapper by
 * the listener it holds.
 */
package eventbus;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class EventBus {

    public interface Listener {

        void call(Object... args);
    }

    /**
     * A queue is created on the first add and stays even when it is emptied; only
     * removeAllListeners or clear drops it.
     */
    private ConcurrentMap<String, ConcurrentLinkedQueue<Listener>> listeners = new ConcurrentHashMap<>();

    /**
     * The arguments are not symmetric. l1 is the caller's listener and l2 is the queued entry,
     * which matches if it is equal to l1 or if it is a one-shot wrapper around l1.
     */
    private static boolean isSameListener(Listener l1, Listener l2) {
        if (l1.equals(l2)) {
            return true;
        } else {
            if (l2 instanceof OneShotListener) {
                return l1.equals(((OneShotListener) l2).listener);
            } else {
                return false;
            }
        }
    }

    public EventBus emit(String event, Object... data) {
        ConcurrentLinkedQueue<Listener> list = listeners.get(event);
        if (list != null) {
            for (Listener l : list) {
                l.call(data);
            }
        }
        return this;
    }

    public EventBus clear() {
        listeners.clear();
        return this;
    }

    public EventBus removeAllListeners(String event) {
        listeners.remove(event);
        return this;
    }

    /**
     * Stops at the first match, so a listener that was added twice stays registered once.
     */
    public EventBus removeListener(String event, Listener l) {
        ConcurrentLinkedQueue<Listener> list = listeners.get(event);
        if (list != null) {
            Iterator<Listener> it = list.iterator();
            while (it.hasNext()) {
                if (isSameListener(l, it.next())) {
                    it.remove();
                    break;
                }
            }
        }
        return this;
    }

    public EventBus addListener(String event, Listener l) {

        ConcurrentLinkedQueue<Listener> s = listeners.get(event);

        if (s == null) {
            s = new ConcurrentLinkedQueue<>();
            // putIfAbsent makes racing first adds for one event share a single queue.
            ConcurrentLinkedQueue<Listener> existing = listeners.putIfAbsent(event, s);
            if (existing != null) {
                s = existing;
            }
        }
        s.add(l);
        return this;
    }

    public EventBus addOneShotListener(String event, Listener l) {
        addListener(event, new OneShotListener(event, l));
        return this;
    }

    private class OneShotListener implements Listener {
        public final String eventName;
        public final Listener listener;
        private final AtomicBoolean called = new AtomicBoolean(false);

        public OneShotListener(String eventName, Listener listener) {
            this.eventName = eventName;
            this.listener = listener;
        }

        @Override
        public void call(Object... args) {
            // compareAndSet lets at most one of several concurrent emits run the wrapped listener.
            if (!called.compareAndSet(false, true)) {
                return;
            }
            // Unregistering before delegating means the entry is gone even if the wrapped listener
            // throws.
            removeListener(eventName, this);
            listener.call(args);
        }
    }
}
