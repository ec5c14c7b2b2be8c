package disposables;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * A disposable container that can hold onto multiple other Disposables.
 * <p>Thread-safe; methods are synchronized(this).
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Created lazily on the first add and set back to null by dispose. Read and written only while
     * holding this.
     */
    List<Disposable> disposables;

    /**
     * Volatile so the unlocked fast-path checks see a dispose made on another thread. Every path
     * checks it again under the lock.
     */
    volatile boolean disposed;

    /**
     * Removes and disposes the given Disposable if it is part of this
     * container.
     *
     * @param disposable the disposable to remove and dispose, not null
     * @return true if the operation was successful
     */
    @Override
    public boolean delete(Disposable disposable) {
        // The item is disposed outside the lock. Returns false and leaves the item untouched if it
        // was absent or the container is already disposed.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Adds the given Disposable to the container or
     * disposes it if the container has been disposed.
     *
     * @param disposable the disposable to add, not null
     * @return true if successful, false if the container has been disposed
     */
    @Override
    public boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "d is null");
        if (!disposed) {
            synchronized (this) {
                // Checked again because dispose may have run between the unlocked read and taking
                // the lock.
                if (!disposed) {
                    List<Disposable> set = disposables;
                    if (set == null) {
                        set = new LinkedList<Disposable>();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only once the container is disposed. The item is disposed at once so it is not
        // left running.
        disposable.dispose();
        return false;
    }

    /**
     * Removes (but does not dispose) the given Disposable if it is part of this
     * container.
     *
     * @param disposable the disposable to remove, not null
     * @return true if the operation was successful
     */
    @Override
    public boolean remove(Disposable disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> set = disposables;
            // List.remove drops only the first equal entry, so an item added twice stays in the
            // list once.
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Dispose all contained Disposables and clear the internal storage.
     */
    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            // The flag is set and the list detached under the lock. Any later add then disposes
            // its item instead of storing it.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        // Runs outside the lock, so dispose callbacks never execute while this monitor is held.
        disposeAll(set);
    }

    void disposeAll(List<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Disposable o : set) {
            try {
                o.dispose();
            } catch (Throwable ex) {
                // Fatal errors are rethrown at once and the remaining items are skipped.
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }
        // Every item has been disposed before anything is thrown. A single error goes through
        // wrapOrThrow; two or more are wrapped in one CompositeException.
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
