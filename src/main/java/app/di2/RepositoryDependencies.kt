/*
 * Declares the session, navigation, analytics, support chat, resource and cache objects that the
 * root graph shares. AppComponent passes several of them on to the documents graph under other
 * names: dealRepository as eventHandler(), reviewRepository as supportChatManager(), and
 * resourceManager as resourceProvider(). It also passes baseControllerDependencies on directly.
 */
package app.di2

import analytics.core.EventHandler
import analytics.core.LocationCallback2
import app.cache.CacheCleaner
import app.navigation3.FragmentNavigator
import app.navigation3.FragmentRouter
import app.resources.ResourceProvider
import app.res.AppInfo
import app.session.LogoutInteractor
import app.session.SessionLoader
import app.session.UnitUseCase
import app.session.VoidCallback
import supportchat.SupportChatManager
import intents.IntentFactory2
import app.tasks.TaskRepository
import analytics.tracking.AnalyticsTracker
import com.zalmefen.data.repositories.DropMigrationUnsupportedCache
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.presentation.controller.BaseControllerDependencies

interface RepositoryDependencies {
    val taskRepository: TaskRepository
    val dealRepository: EventHandler
    val reviewRepository: SupportChatManager
    val userRepository: UnitUseCase
    val offerRepository: AnalyticsTracker
    /**
     * AppComponent's comment on rootIntentFactory says that the root intent factory is also handed
     * out here.
     */
    val balanceRepository: IntentFactory2

    /**
     * These are the session objects: logout, session loading, app info and the two callbacks.
     */
    val profileRepository: LogoutInteractor
    val couponRepository: AppInfo
    val settingsRepository: SessionLoader
    val cacheRepository: VoidCallback
    val deliveryRepository: LocationCallback2

    /**
     * The fragment router and navigator, plus the cache drop for an unsupported migration.
     */
    val taskRemoteStore: FragmentRouter
    val taskLocalStore: FragmentNavigator
    val dropMigrationCache: DropMigrationUnsupportedCache

    /**
     * These are shared by controllers and by the compose root.
     */
    val baseControllerDependencies: BaseControllerDependencies
    val composeRouter: ComposeRootDependencies

    val errorMapper: CacheCleaner
    val resourceManager: ResourceProvider
}
