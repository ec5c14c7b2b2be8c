/*
 * Supplies the main EvlaVia presenter factory by passing the reducer to the module's
 * providePresenter. This class shares its simple name with the type it produces, so that type is
 * written fully qualified throughout.
 */
package evlaVia;

import com.zalmefen.pelvaLioImpl.completed.main.interactors.EvlaViaReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterFactory implements Factory<com.zalmefen.pelvaLioImpl.completed.main.presentation.PresenterFactory> {
    private final EvlaViaModule module;

    private final Provider<EvlaViaReducer> reducerProvider;

    private PresenterFactory(EvlaViaModule module,
            Provider<EvlaViaReducer> reducerProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
    }

    @Override
    public com.zalmefen.pelvaLioImpl.completed.main.presentation.PresenterFactory get() {
        // Reads the reducer on every call. When reducerProvider is scoped, as in EvlaViaDi, every
        // presenter factory built here gets the same reducer instance.
        return providePresenter(module, reducerProvider.get());
    }

    public static PresenterFactory create(EvlaViaModule module,
            Provider<EvlaViaReducer> reducerProvider) {
        return new PresenterFactory(module, reducerProvider);
    }

    public static com.zalmefen.pelvaLioImpl.completed.main.presentation.PresenterFactory providePresenter(EvlaViaModule instance,
            EvlaViaReducer reducer) {
        // A null result from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(reducer));
    }
}
