/*
 * Static construction functions for the all-badges screen. A BadgesRepository built over a
 * RepositoryDelegate is passed into the reducer and into both interactors. The view model then
 * combines the reducer and interactors with the compose, support chat and resource dependencies.
 * Nothing is cached here, so a caller that wants one repository shared must pass the same instance
 * to each function.
 */
package app.allbadges.di

import app.resources.ResourceProvider
import badges.BadgesRepository
import com.zalmefen.allBadgesImpl.interactors.InitAllBadges
import com.zalmefen.allBadgesImpl.interactors.LoadAllBadges
import com.zalmefen.allBadgesImpl.presentation.AllBadgesUiStateReducer
import com.zalmefen.allBadgesImpl.presentation.AllBadgesViewModel
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.service.GetAllBadges
import com.zalmefen.presentation.compose.ComposeRootDependencies
import supportchat.SupportChatManager

class BadgesModule {

    object BadgesFactories {

        @JvmStatic
        fun allBadgesRepository(delegate: RepositoryDelegate): BadgesRepository = BadgesRepository(delegate)

        @JvmStatic
        fun allBadgesUiStateReducer(dataLocker: DataLocker, repository: BadgesRepository): AllBadgesUiStateReducer =
            AllBadgesUiStateReducer(dataLocker, repository)

        /**
         * The parameter order differs from the constructor: the repository comes first here, but
         * InitAllBadges receives the data locker first.
         */
        @JvmStatic
        fun initAllBadges(repository: BadgesRepository, dataLocker: DataLocker): InitAllBadges =
            InitAllBadges(dataLocker, repository)

        /**
         * LoadAllBadges is constructed with getAllBadges first, then the locker, then the
         * repository. This is the reverse of how the parameters are listed here.
         */
        @JvmStatic
        fun loadAllBadges(repository: BadgesRepository, dataLocker: DataLocker, getAllBadges: GetAllBadges): LoadAllBadges =
            LoadAllBadges(getAllBadges, dataLocker, repository)

        @JvmStatic
        fun allBadgesViewModel(
            reducer: AllBadgesUiStateReducer,
            composeRootDependencies: ComposeRootDependencies,
            initAllBadges: InitAllBadges,
            loadAllBadges: LoadAllBadges,
            supportChatManager: SupportChatManager,
            resourceProvider: ResourceProvider
        ): AllBadgesViewModel = AllBadgesViewModel(
            reducer, composeRootDependencies, initAllBadges, loadAllBadges, supportChatManager, resourceProvider
        )
    }
}
