/*
 * Provides static factory functions that wire the suggest-placeholders feature: a repository over
 * a RepositoryDelegate, a fetcher over GetTasksPlaceholders, and two interactors built on them.
 * The repository and DataLocker go to both interactors. The load-and-update interactor also takes
 * the fetcher and a StringSettings preference, and the cached interactor takes a ResourceProvider
 * instead.
 */
package elviFen

import app.prefs.StringSettings
import app.resources.ResourceProvider
import app.suggests.SuggestPlaceholdersFetcher
import app.suggests.SuggestPlaceholdersRepository
import com.zalmefen.createTask.suggestPlaceholders.data.SuggestPlaceholdersGatewayImpl
import com.zalmefen.createTask.suggestPlaceholders.data.SuggestPlaceholdersRepositoryImpl
import com.zalmefen.createTask.suggestPlaceholders.interactors.GetCachedSuggestPlaceholders
import com.zalmefen.createTask.suggestPlaceholders.interactors.LoadAndUpdateSuggestPlaceholders
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.tasks.GetTasksPlaceholders

object SuggestPlaceholdersModule {

    @JvmStatic
    fun provideRepository(repositoryDelegate: RepositoryDelegate): SuggestPlaceholdersRepository =
        SuggestPlaceholdersRepositoryImpl(repositoryDelegate)

    /**
     * Callers see the gateway implementation only through the SuggestPlaceholdersFetcher
     * interface.
     */
    @JvmStatic
    fun provideGateway(getTasksPlaceholders: GetTasksPlaceholders): SuggestPlaceholdersFetcher =
        SuggestPlaceholdersGatewayImpl(getTasksPlaceholders)

    @JvmStatic
    fun provideGetCachedSuggestPlaceholders(
        dataLocker: DataLocker,
        repository: SuggestPlaceholdersRepository,
        resourcesManager: ResourceProvider
    ): GetCachedSuggestPlaceholders =
        GetCachedSuggestPlaceholders(dataLocker, repository, resourcesManager)

    @JvmStatic
    fun provideLoadAndUpdateSuggestPlaceholders(
        dataLocker: DataLocker,
        repository: SuggestPlaceholdersRepository,
        gateway: SuggestPlaceholdersFetcher,
        testPreference: StringSettings,
    ): LoadAndUpdateSuggestPlaceholders =
        LoadAndUpdateSuggestPlaceholders(dataLocker, repository, gateway, testPreference)
}
