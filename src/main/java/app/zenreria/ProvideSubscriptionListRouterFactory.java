/*
 * Wraps the module's provideCategoriesDescriptionMapper in a Dagger Factory. get() fetches a
 * ResourceProvider and passes it to the static provideRouter, which calls the module and rejects a
 * null result.
 */
package app.zenreria;

import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation.CategoriesDescriptionMapper;

public final class ProvideSubscriptionListRouterFactory implements Factory<CategoriesDescriptionMapper> {
    private final TeldeRaListModule module;

    /**
     * Despite its name, this supplies the ResourceProvider, the only input the categories mapper
     * takes.
     */
    private final Provider<ResourceProvider> presenterProvider;

    private ProvideSubscriptionListRouterFactory(
            final TeldeRaListModule module,
            final Provider<ResourceProvider> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static ProvideSubscriptionListRouterFactory create(
            final TeldeRaListModule module,
            final Provider<ResourceProvider> presenterProvider) {
        return new ProvideSubscriptionListRouterFactory(module, presenterProvider);
    }

    public static CategoriesDescriptionMapper provideRouter(
            final TeldeRaListModule instance, final ResourceProvider presenter) {
        // Throws NullPointerException when the module returns null, so get() either returns a
        // mapper or throws.
        return Preconditions.checkNotNullFromProvides(instance.provideCategoriesDescriptionMapper(presenter));
    }

    @Override
    public CategoriesDescriptionMapper get() {
        return provideRouter(module, presenterProvider.get());
    }
}
