/*
 * Repository for TaskListResponse built on BaseRepositoryImpl; it adds nothing but its cache key.
 */
package data.onboarding

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import requests.TaskListResponse

class StartCreatingWithOnboardingRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<TaskListResponse>(repositoryDelegate) {

    /**
     * Keep this distinct from the placeholder repository's key, which shares the same directory.
     */
    protected override suspend fun getKey() =
        "repositories_cache/StartCreating/StartCreatingWithOnboarding.json"

}
