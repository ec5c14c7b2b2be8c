/*
 * Abstract j_2 subclass that holds a key fixed at construction.
 */
package holder;

import nt0.j_2;

public abstract class KeyedHolder<K, T> extends j_2<T> {
    /**
     * Package-private and final, so only classes in holder can read it and it is set exactly once.
     */
    final K key;

    protected KeyedHolder(K key) {
        this.key = key;
    }
}
