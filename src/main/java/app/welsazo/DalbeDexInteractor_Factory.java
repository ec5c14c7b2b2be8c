/*
 * Dagger factory for NoOpReducer with no inputs. create returns one shared factory held in a
 * nested class, which the JVM initialises on first access. Each get() calls
 * DalbeDexModule.provideReducer again and throws NullPointerException if it returns null.
 */
package app.welsazo;

import com.zalmefen.dalbeDexImpl.interactor.NoOpReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DalbeDexInteractor_Factory implements Factory<NoOpReducer> {

    private static final class InstanceHolder {
        static final DalbeDexInteractor_Factory INSTANCE = new DalbeDexInteractor_Factory();
    }

    public static DalbeDexInteractor_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NoOpReducer newInteractor() {
        return Preconditions.checkNotNullFromProvides(DalbeDexModule.provideReducer());
    }

    @Override
    public NoOpReducer get() {
        return newInteractor();
    }
}
