/*
 * Wraps the list given at construction and exposes it without allowing changes. size, get, A0 and
 * n forward to the wrapped list, L0 throws, and both iterators delegate movement and position to
 * the wrapped list's iterators while throwing on remove, set and add. add, set and remove(int)
 * inherited from AbstractList keep their default of throwing. Reads go straight through to the
 * wrapped object, so changes made to it through other references show up here; nothing is copied.
 */
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Read-only view over another {@link l_2}; every mutating operation throws.
 */
public class t extends AbstractList<String> implements RandomAccess, l_2 {
    /**
     * This is the only reference to the backing list, and every read goes through it.
     */
    private final l_2 b;

    public t(l_2 list) {
        this.b = list;
    }

    @Override
    public d_2 A0(int index) {
        return this.b.A0(index);
    }

    /**
     * Throws for any argument, including null, without touching the wrapped list.
     */
    @Override
    public void L0(d_2 element) {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns this wrapper rather than the wrapped list, so callers of N1 do not reach the wrapped
     * object through it.
     */
    @Override
    public l_2 N1() {
        return this;
    }

    @Override
    public String get(int index) {
        return this.b.get(index);
    }

    @Override
    public Iterator<String> iterator() {
        // The backing iterator is obtained when the anonymous iterator is created, and every call
        // forwards to it.
        return new Iterator<String>() {
            Iterator<String> b;

            {
                this.b = t.this.b.iterator();
            }

            @Override
            public String next() {
                return this.b.next();
            }

            @Override
            public boolean hasNext() {
                return this.b.hasNext();
            }

            @Override
            public void remove() {
                // Overridden to throw, so removal through this iterator is refused even if the
                // wrapped iterator would allow it.
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public ListIterator<String> listIterator(final int index) {
        // index goes straight to the wrapped listIterator, so bounds checking is left to the
        // wrapped list. For example, on a three-element list, index 2 gives nextIndex 2, and
        // previous returns the element at 1.
        return new ListIterator<String>() {
            ListIterator<String> b;

            {
                this.b = t.this.b.listIterator(index);
            }

            @Override
            public boolean hasNext() {
                return this.b.hasNext();
            }

            @Override
            public String next() {
                return this.b.next();
            }

            @Override
            public boolean hasPrevious() {
                return this.b.hasPrevious();
            }

            @Override
            public String previous() {
                return this.b.previous();
            }

            @Override
            public int nextIndex() {
                return this.b.nextIndex();
            }

            @Override
            public int previousIndex() {
                return this.b.previousIndex();
            }

            @Override
            public void remove() {
                // set and add below throw in the same way, which keeps the wrapped list unchanged
                // through this iterator.
                throw new UnsupportedOperationException();
            }

            @Override // java.util.ListIterator
            public void set(String s) {
                throw new UnsupportedOperationException();
            }

            @Override // java.util.ListIterator
            public void add(String s) {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * Returns the wrapped list's n() result as it is, without wrapping it.
     */
    @Override
    public List<?> n() {
        return this.b.n();
    }

    @Override
    public int size() {
        return this.b.size();
    }
}
