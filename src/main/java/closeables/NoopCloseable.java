package closeables;

import java.io.Closeable;

// Always hands out one shared instance whose close() does nothing.
public final class NoopCloseable implements Closeable {

    private static final NoopCloseable INSTANCE = new NoopCloseable(false, null);


    /**
     * Neither argument is kept, so INSTANCE carries no state.
     */
    private NoopCloseable(boolean completable, CloseableTarget source) {}

    /**
     * Both arguments are ignored, null included.
     */
    public static NoopCloseable of(boolean cpltApi, CloseableSource source) {
        return INSTANCE;
    }

    @Override
    public final void close() {
    }

}
