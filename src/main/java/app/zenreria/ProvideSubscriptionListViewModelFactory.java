/*
 * Wraps the module's provideMetroDescriptionMapper in a Dagger Factory. get() fetches a
 * ResourceProvider and passes it to the static provideViewModel, which calls the module and
 * rejects a null result.
 */
package app.zenreria;

import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation.MetroDescriptionMapper;

public final class ProvideSubscriptionListViewModelFactory implements Factory<MetroDescriptionMapper> {
    private final TeldeRaListModule module;

    /**
     * Despite its name, this supplies the ResourceProvider, the only input the metro mapper takes.
     */
    private final Provider<ResourceProvider> presenterProvider;

    private ProvideSubscriptionListViewModelFactory(
            final TeldeRaListModule module,
            final Provider<ResourceProvider> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static ProvideSubscriptionListViewModelFactory create(
            final TeldeRaListModule module,
            final Provider<ResourceProvider> presenterProvider) {
        return new ProvideSubscriptionListViewModelFactory(module, presenterProvider);
    }

    public static MetroDescriptionMapper provideViewModel(
            final TeldeRaListModule instance, final ResourceProvider presenter) {
        // Throws NullPointerException when the module returns null, so get() either returns a
        // mapper or throws.
        return Preconditions.checkNotNullFromProvides(instance.provideMetroDescriptionMapper(presenter));
    }

    @Override
    public MetroDescriptionMapper get() {
        return provideViewModel(module, presenterProvider.get());
    }
}
