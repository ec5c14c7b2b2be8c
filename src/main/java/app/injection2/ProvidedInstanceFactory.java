/*
 * Supplies a MainButtonStateReducer from MellaRioModule.INSTANCE on each get, through one shared
 * factory object.
 */
package app.injection2;

import app.fragment.injection.MainButtonStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidedInstanceFactory implements Factory<MainButtonStateReducer> {

    @Override
    public MainButtonStateReducer get() {
        return provideInstance();
    }

    public static ProvidedInstanceFactory create() {
        // The nested holder class is initialised on first use, so the language creates the single
        // factory lazily and only once.
        return ProvidedInstanceFactory.Holder.INSTANCE;
    }

    public static MainButtonStateReducer provideInstance() {
        // A null from the module throws a NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(MellaRioModule.INSTANCE.provideViewModelState());
    }

    private static final class Holder {
        static final ProvidedInstanceFactory INSTANCE = new ProvidedInstanceFactory();
    }
}
