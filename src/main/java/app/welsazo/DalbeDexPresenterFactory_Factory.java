/*
 * get() takes one NoOpReducer from the provider and passes it to newPresenter, which builds the
 * result through DalbeDexModule.providePresenterFactory. create is the only way to obtain a
 * factory from outside, and newPresenter can also be called directly with an existing reducer.
 */
package app.welsazo;

import com.zalmefen.dalbeDexImpl.interactor.NoOpReducer;
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a DalbeDexPresenterFactory from the reducer; nothing is cached between calls.
 */
public final class DalbeDexPresenterFactory_Factory implements Factory<DalbeDexPresenterFactory> {
    private final Provider<NoOpReducer> reducerProvider;

    private DalbeDexPresenterFactory_Factory(Provider<NoOpReducer> reducerProvider) {
        this.reducerProvider = reducerProvider;
    }

    public static DalbeDexPresenterFactory_Factory create(Provider<NoOpReducer> reducerProvider) {
        return new DalbeDexPresenterFactory_Factory(reducerProvider);
    }

    public static DalbeDexPresenterFactory newPresenter(NoOpReducer noOpReducer) {
        // If providePresenterFactory returns null, this throws NullPointerException instead of
        // returning it.
        return Preconditions.checkNotNullFromProvides(DalbeDexModule.providePresenterFactory(noOpReducer));
    }

    @Override
    public DalbeDexPresenterFactory get() {
        return newPresenter(this.reducerProvider.get());
    }
}
