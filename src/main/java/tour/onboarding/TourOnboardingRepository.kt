/*
 * Repository for the tour onboarding entity; loading and saving are left to the base class and
 * delegate, keyed by the cache path returned here.
 */
package tour.onboarding

import app.tour.TourOnboardingEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class TourOnboardingRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<TourOnboardingEntity>(repositoryDelegate) {

    override suspend fun getKey(): String = "repositories_cache/auth_tour/tourOnboarding.json"
}
