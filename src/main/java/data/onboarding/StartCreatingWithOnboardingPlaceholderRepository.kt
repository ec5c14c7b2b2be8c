package data.onboarding

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import startcreating.StartCreatingWithOnboardingPlaceholderData

class StartCreatingWithOnboardingPlaceholderRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<StartCreatingWithOnboardingPlaceholderData>(repositoryDelegate) {

    /**
     * This cache key differs from the StartCreatingWithOnboarding key, so the two data sets stay
     * apart.
     */
    protected override suspend fun getKey() =
        "repositories_cache/StartCreating/StartCreatingWithOnboardingPlaceholder.json"

}
