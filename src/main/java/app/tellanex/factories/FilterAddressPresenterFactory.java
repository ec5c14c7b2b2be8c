/*
 * Supplies a FilterAddressPresenter for Dagger by passing a FilterAddressReducer to
 * FilterAddressModule.provideFilterAddressPresenter. create stores the module and the reducer
 * Provider. get() resolves the reducer and calls the static provideFilterAddressPresenter, which
 * returns the module's result after passing it through Preconditions.e.
 */
package app.tellanex.factories;

import com.zalmefen.torteDor.pages.filter.pages.address.interactors.FilterAddressReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FilterAddressPresenterFactory implements Factory<com.zalmefen.torteDor.pages.filter.pages.address.presentation.FilterAddressPresenter> {
    private final FilterAddressModule module;
    /**
     * Supplies the reducer, which is read again on every get().
     */
    private final Provider<FilterAddressReducer> reducerProvider;

    private FilterAddressPresenterFactory(FilterAddressModule module, Provider<FilterAddressReducer> provider) {
        this.module = module;
        this.reducerProvider = provider;
    }

    public static FilterAddressPresenterFactory create(FilterAddressModule module, Provider<FilterAddressReducer> provider) {
        return new FilterAddressPresenterFactory(module, provider);
    }

    public static com.zalmefen.torteDor.pages.filter.pages.address.presentation.FilterAddressPresenter provideFilterAddressPresenter(FilterAddressModule module, FilterAddressReducer reducer) {
        // Unlike the other factories in this group, the module's result goes through
        // Preconditions.e rather than checkNotNullFromProvides.
        return Preconditions.e(module.provideFilterAddressPresenter(reducer));
    }

    @Override
    public com.zalmefen.torteDor.pages.filter.pages.address.presentation.FilterAddressPresenter get() {
        return provideFilterAddressPresenter(this.module, reducerProvider.get());
    }
}
