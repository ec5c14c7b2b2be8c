/*
 * Dagger factory that supplies a WhiteGetRandomSuggestPlaceholder, built by the module's
 * randomSuggestPlaceholder method from a GetCachedSuggestPlaceholders and a ResourceProvider.
 * create stores the module and both providers. get resolves the cached-placeholders provider and
 * then the resource provider, and passes them to the static
 * provideWhiteGetRandomSuggestPlaceholder. Unlike the other placeholder factories here, it takes
 * no DataLocker or repository.
 */
package app.createtask.di;

import com.zalmefen.createTask.suggestPlaceholders.interactors.GetCachedSuggestPlaceholders;
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.WhiteGetRandomSuggestPlaceholder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;

public final class WhiteGetRandomSuggestPlaceholderFactory implements Factory<WhiteGetRandomSuggestPlaceholder> {
    private final TelroVanCreatingModule module;

    /**
     * Source of the cached suggestion placeholders, handed to the module as its first argument.
     */
    private final Provider<GetCachedSuggestPlaceholders> cachedPlaceholdersProvider;

    private final Provider<ResourceProvider> sourceProvider;

    private WhiteGetRandomSuggestPlaceholderFactory(TelroVanCreatingModule module,
                                                    Provider<GetCachedSuggestPlaceholders> cachedPlaceholdersProvider,
                                                    Provider<ResourceProvider> sourceProvider) {
        this.module = module;
        this.cachedPlaceholdersProvider = cachedPlaceholdersProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public WhiteGetRandomSuggestPlaceholder get() {
        // Resolves both providers on each call; nothing is cached.
        return provideWhiteGetRandomSuggestPlaceholder(
                module, cachedPlaceholdersProvider.get(), sourceProvider.get());
    }

    public static WhiteGetRandomSuggestPlaceholderFactory create(
            TelroVanCreatingModule module,
            Provider<GetCachedSuggestPlaceholders> cachedPlaceholdersProvider,
            Provider<ResourceProvider> sourceProvider) {
        return new WhiteGetRandomSuggestPlaceholderFactory(
                module, cachedPlaceholdersProvider, sourceProvider);
    }

    public static WhiteGetRandomSuggestPlaceholder provideWhiteGetRandomSuggestPlaceholder(
            TelroVanCreatingModule instance,
            GetCachedSuggestPlaceholders placeholders,
            ResourceProvider source) {
        // A null from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.randomSuggestPlaceholder(placeholders, source));
    }
}
