/*
 * Builds the user badges interactors, repository and UI state reducer from shared dependencies.
 * The request given to the module reaches only LoadUsersBadges. Each provide method makes a new
 * instance per call, so whether the repository and lock are shared depends on how the calling
 * graph scopes them.
 */
package userbadges.di

import app.badges2.UserBadgesRepository
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.service.GetAllBadges
import com.zalmefen.userProfileRedesignImpl.navigation.UserBadgesRequest
import com.zalmefen.userProfileRedesignImpl.userBadges.interactors.InitUserBadges
import com.zalmefen.userProfileRedesignImpl.userBadges.interactors.LoadUsersBadges
import com.zalmefen.userProfileRedesignImpl.userBadges.presentation.UserBadgesUiStateReducer

class UserBadgesModule(private val request: UserBadgesRequest) {

    /**
     * Needs only the lock and repository.
     */
    fun provideInitUserBadges(
        dataLocker: DataLocker,
        repository: UserBadgesRepository
    ): InitUserBadges {
        return InitUserBadges(
            dataLocker = dataLocker,
            repository = repository
        )
    }

    /**
     * The only provider that uses the module's request, combining it with the call that fetches
     * all badges and the resource provider.
     */
    fun provideLoadUsersBadges(
        dataLocker: DataLocker,
        repository: UserBadgesRepository,
        getAllBadges: GetAllBadges,
        resourcesManager: ResourceProvider
    ): LoadUsersBadges {
        return LoadUsersBadges(
            locker = dataLocker,
            repository = repository,
            getAllBadges = getAllBadges,
            request = request,
            resourcesManager = resourcesManager
        )
    }

    /**
     * The repository built here is the type the other three providers take as a parameter.
     */
    fun provideRepository(
        repositoryDelegate: RepositoryDelegate
    ): UserBadgesRepository {
        return UserBadgesRepository(
            repositoryDelegate = repositoryDelegate
        )
    }

    /**
     * Takes the same lock and repository types as the interactors, plus the resource provider.
     */
    fun provideUiStateReducer(
        dataLocker: DataLocker,
        repository: UserBadgesRepository,
        resourcesManager: ResourceProvider
    ): UserBadgesUiStateReducer {
        return UserBadgesUiStateReducer(
            dataLocker = dataLocker,
            repository = repository,
            resourcesManager = resourcesManager
        )
    }
}
