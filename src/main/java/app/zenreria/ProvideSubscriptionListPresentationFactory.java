/*
 * Wraps the module's providePresenterFactory in a Dagger Factory for PresenterFactory. get()
 * resolves the reducer, the two description mappers and the resources. The static
 * providePresentation then passes them to the module in that order and rejects a null result.
 */
package app.zenreria;

import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors.TeldeRaListEditorReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.resources.ResourceProvider;

import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation.CategoriesDescriptionMapper;
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation.MetroDescriptionMapper;
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation.PresenterFactory;

public final class ProvideSubscriptionListPresentationFactory
        implements Factory<PresenterFactory> {
    private final TeldeRaListModule module;

    /**
     * Supplies the editor reducer, which the module receives as its first argument.
     */
    private final Provider<TeldeRaListEditorReducer> reducerProvider;

    /**
     * Supplies the MetroDescriptionMapper, a type that ProvideSubscriptionListViewModelFactory in
     * this package builds from a ResourceProvider.
     */
    private final Provider<MetroDescriptionMapper> metroProvider;

    /**
     * Supplies the CategoriesDescriptionMapper, a type that ProvideSubscriptionListRouterFactory
     * in this package builds.
     */
    private final Provider<CategoriesDescriptionMapper> categoriesProvider;

    /**
     * Supplies resources. The two mapper factories in this package also take a ResourceProvider,
     * so one provider may feed all three.
     */
    private final Provider<ResourceProvider> resourcesProvider;

    private ProvideSubscriptionListPresentationFactory(
            final TeldeRaListModule module,
            final Provider<TeldeRaListEditorReducer> reducerProvider,
            final Provider<MetroDescriptionMapper> metroProvider,
            final Provider<CategoriesDescriptionMapper> categoriesProvider,
            final Provider<ResourceProvider> resourcesProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
        this.metroProvider = metroProvider;
        this.categoriesProvider = categoriesProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static ProvideSubscriptionListPresentationFactory create(
            final TeldeRaListModule module,
            final Provider<TeldeRaListEditorReducer> reducerProvider,
            final Provider<MetroDescriptionMapper> metroProvider,
            final Provider<CategoriesDescriptionMapper> categoriesProvider,
            final Provider<ResourceProvider> resourcesProvider) {
        return new ProvideSubscriptionListPresentationFactory(
                module, reducerProvider, metroProvider, categoriesProvider, resourcesProvider);
    }

    /**
     * Can be called directly with ready values. Argument order is reducer, metro mapper,
     * categories mapper, resources, matching the module method it calls.
     */
    public static PresenterFactory providePresentation(
            final TeldeRaListModule instance,
            final TeldeRaListEditorReducer reducer,
            final MetroDescriptionMapper metro,
            final CategoriesDescriptionMapper categories,
            final ResourceProvider resources) {
        // Throws NullPointerException if the module returns null instead of a PresenterFactory.
        return Preconditions.checkNotNullFromProvides(instance
                .providePresenterFactory(
                        reducer,
                        metro,
                        categories,
                        resources));
    }

    @Override
    public PresenterFactory get() {
        // Each call resolves a fresh set of inputs from the providers, and no result is cached
        // here.
        return providePresentation(
                module,
                reducerProvider.get(),
                metroProvider.get(),
                categoriesProvider.get(),
                resourcesProvider.get());
    }
}
