/*
 * Repository for PlaceholderData that takes all its behaviour from BaseRepositoryImpl and only
 * supplies its own cache key.
 */
package data.onboarding

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import onboardingmodels.PlaceholderData

class StartCreatingWithOnboardingPlaceholderRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<PlaceholderData>(repositoryDelegate) {

    /**
     * Sits in the same StartCreating directory as the task list repository's key, but uses a
     * different file name.
     */
    protected override suspend fun getKey() =
        "repositories_cache/StartCreating/StartCreatingWithOnboardingPlaceholder.json"

}
