/*
 * Creates the StartCreatingWithOnboardingGetRandomSuggestPlaceholder interactor from a
 * GetCachedSuggestPlaceholders interactor and a ResourceProvider. Both are resolved only when
 * get() runs and are passed to TaskCreationModule.getRandomSuggestPlaceholder. The static
 * provideGetRandomSuggestPlaceholder does the call and the null check, so it works with values
 * already in hand.
 */
package calmetec;

import com.zalmefen.createTask.suggestPlaceholders.interactors.GetCachedSuggestPlaceholders;
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingGetRandomSuggestPlaceholder;
import app.resources.ResourceProvider;

public final class GetRandomSuggestPlaceholderFactory implements dagger.internal.Factory<StartCreatingWithOnboardingGetRandomSuggestPlaceholder> {
    private final TaskCreationModule module;
    /**
     * Neither dependency here is a repository or a DataLocker. In ComponentImpl both come from
     * providers that ask AppComponent on every call, through getCachedSuggestPlaceholders and
     * getResourceManager.
     */
    private final dagger.internal.Provider<GetCachedSuggestPlaceholders> getCachedSuggestPlaceholdersProvider;
    private final dagger.internal.Provider<ResourceProvider> resourcesProvider;

    private GetRandomSuggestPlaceholderFactory(TaskCreationModule taskCreationModule, dagger.internal.Provider<GetCachedSuggestPlaceholders> getCachedSuggestPlaceholdersProvider, dagger.internal.Provider<ResourceProvider> resourcesProvider) {
        this.module = taskCreationModule;
        this.getCachedSuggestPlaceholdersProvider = getCachedSuggestPlaceholdersProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static GetRandomSuggestPlaceholderFactory create(TaskCreationModule taskCreationModule, dagger.internal.Provider<GetCachedSuggestPlaceholders> getCachedSuggestPlaceholdersProvider, dagger.internal.Provider<ResourceProvider> resourcesProvider) {
        return new GetRandomSuggestPlaceholderFactory(taskCreationModule, getCachedSuggestPlaceholdersProvider, resourcesProvider);
    }

    public static StartCreatingWithOnboardingGetRandomSuggestPlaceholder provideGetRandomSuggestPlaceholder(TaskCreationModule taskCreationModule, GetCachedSuggestPlaceholders getCachedSuggestPlaceholders, ResourceProvider resourceProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(taskCreationModule.getRandomSuggestPlaceholder(getCachedSuggestPlaceholders, resourceProvider));
    }

    /**
     * Resolves the cached-placeholder provider before the resource provider, following argument
     * order. ComponentImpl wraps this factory in DoubleCheck, so this method runs once per
     * component.
     */
    @Override
    public StartCreatingWithOnboardingGetRandomSuggestPlaceholder get() {
        return provideGetRandomSuggestPlaceholder(this.module, this.getCachedSuggestPlaceholdersProvider.get(), this.resourcesProvider.get());
    }
}
