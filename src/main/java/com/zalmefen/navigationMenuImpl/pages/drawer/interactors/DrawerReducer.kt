/*
 * Turns stored drawer data into the navigation drawer's screen state. reduceState reads the drawer
 * data and then the current screen. Each read takes and releases the DataLocker lock separately
 * through the private withLock helper, so the lock is not held across both reads. The user's state
 * tier picks a UserType variant. Counters, flags and the ad config are copied into
 * DrawerState.Success, together with an experiment flag from the global AppComponent and a flag
 * from AppSettings. Missing drawer data or a Hidden tier gives DrawerState.Empty instead.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.interactors

import app.config.AdfoxConfig
import app.di2.AppComponent
import app.prefs.AppSettings
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.experiments.domain.experiments.AnalyticsAwareExperiment
import com.zalmefen.navigationMenu.NavigationScreen
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import drawer.DrawerData
import drawer.DrawerRepository
import navigationmenu.state.CurrentScreenRepository

/**
 * Only get() is called on the two repositories, so nothing is written back to them here.
 */
class DrawerReducer(
    private val dataLocker: DataLocker,
    private val drawerRepository: DrawerRepository,
    private val currentScreenRepository: CurrentScreenRepository,
    private val userPreference: AppSettings,
) : BaseReducer<DrawerReducer.DrawerState>() {

    /**
     * A null drawer result returns Empty before any other read. A Hidden tier returns Empty only
     * after the current screen has already been read under the lock.
     */
    override suspend fun reduceState(): DrawerState {
        val drawerData = dataLocker.withLock { drawerRepository.get() }

        if (drawerData == null) return DrawerState.Empty

        val stateTier = drawerData.stateTier
        // If the repository returns null, currentScreen is null, which Success accepts as it is.
        val currentScreen = dataLocker.withLock { currentScreenRepository.get()?.currentScreen }

        // Because this when is used as an expression with no else branch, it must cover every tier
        // subtype, so a new tier fails to compile until it gets a branch here. The Hidden branch
        // leaves the whole method instead of yielding a UserType.
        val userType = when (val userStateTier = stateTier) {
            is DrawerData.DrawerStateTier.BusinessAuthor -> DrawerState.Success.UserType.BusinessAuthor(
                avatarUrl = userStateTier.avatarUrl,
                totalMoney = userStateTier.totalMoney,
                userFirstName = userStateTier.userFirstName,
                userLastName = userStateTier.userLastName
            )
            is DrawerData.DrawerStateTier.Verified -> DrawerState.Success.UserType.Verified(
                avatarUrl = userStateTier.avatarUrl,
                totalMoney = userStateTier.totalMoney,
                hasBalanceReplenished = userStateTier.hasBalanceReplenished,
                userFirstName = userStateTier.userFirstName,
                userLastName = userStateTier.userLastName,
                hasAboutMeInfo = userStateTier.hasAboutMeInfo
            )
            is DrawerData.DrawerStateTier.Unverified -> DrawerState.Success.UserType.Unverified(
                avatarUrl = userStateTier.avatarUrl,
                bonuses = userStateTier.bonuses,
                userFirstName = userStateTier.userFirstName,
                userLastName = userStateTier.userLastName,
                totalMoney = userStateTier.totalMoney,
                hasBalanceReplenished = userStateTier.hasBalanceReplenished
            )
            is DrawerData.DrawerStateTier.Hidden -> return DrawerState.Empty
        }

        val userCategories = drawerData.userCategories
        val notificationsCount = drawerData.notificationsCount
        val messagesCount = drawerData.messagesCount
        val trialPeriodTime = drawerData.trialRemainTime
        val supportUnreadConversationsCount = drawerData.supportUnreadConversationsCount
        val showPartners = drawerData.showPartners
        val userCanBeVerified = drawerData.userCanBeVerified
        val canValidateDocuments = drawerData.canValidateDocuments
        val hasExecutorAbout = drawerData.hasExecutorAbout
        val adfoxConfig = drawerData.adfoxConfig

        // Looked up through the global component on every reduce instead of through the
        // constructor, so this call needs AppComponent to be set up first.
        val experiment: AnalyticsAwareExperiment = AppComponent.get().experimentsInteractor.getExperiment(AnalyticsAwareExperiment::class)
        val isCreateTaskBannersExperiment = experiment.isEnabled(false)

        val createTaskBannerWasOpened = userPreference.isLocationEnabled
        val isVerified = drawerData.isVerified
        val createdTasksCount = drawerData.createdTasksCount

        return DrawerState.Success(
            userType = userType,
            userCategories = userCategories,
            currentScreen = currentScreen,
            notificationsCount = notificationsCount,
            messagesCount = messagesCount,
            trialRemainTime = trialPeriodTime,
            supportUnreadConversationsCount = supportUnreadConversationsCount,
            showPartners = showPartners,
            userCanBeVerified = userCanBeVerified,
            canValidateDocuments = canValidateDocuments,
            hasExecutorAbout = hasExecutorAbout,
            adfoxConfig = adfoxConfig,
            isCreateTaskBannersExperiment = isCreateTaskBannersExperiment,
            createTaskBannerWasOpened = createTaskBannerWasOpened,
            isVerified = isVerified,
            createdTasksCount = createdTasksCount
        )
    }

    sealed class DrawerState {
        data object Empty : DrawerState()

        /**
         * Most values are copied unchanged from DrawerData. The exceptions are userType, which is
         * mapped from the tier, currentScreen, which comes from CurrentScreenRepository, and the
         * experiment and AppSettings flags.
         */
        data class Success(
            val userType: UserType,
            val userCategories: List<String>,
            val currentScreen: NavigationScreen?,
            val notificationsCount: Int,
            val messagesCount: Int,
            val trialRemainTime: Long,
            val supportUnreadConversationsCount: Int,
            val showPartners: Boolean,
            val userCanBeVerified: Boolean,
            val canValidateDocuments: Boolean,
            val hasExecutorAbout: Boolean,
            val adfoxConfig: AdfoxConfig?,
            val isCreateTaskBannersExperiment: Boolean,
            val createTaskBannerWasOpened: Boolean,
            val isVerified: Boolean,
            val createdTasksCount: Int,
        ) : DrawerState() {
            /**
             * Each variant carries only the fields its tier supplies. For example, bonuses exist
             * only on Unverified and hasAboutMeInfo only on Verified, while BusinessAuthor has no
             * hasBalanceReplenished.
             */
            sealed class UserType {
                data class Unverified(
                    val avatarUrl: String?,
                    val bonuses: Int,
                    val userFirstName: String?,
                    val userLastName: String?,
                    val totalMoney: Int,
                    val hasBalanceReplenished: Boolean,
                ) : UserType()

                data class Verified(
                    val avatarUrl: String?,
                    val totalMoney: Int,
                    val hasBalanceReplenished: Boolean,
                    val userFirstName: String?,
                    val userLastName: String?,
                    val hasAboutMeInfo: Boolean,
                ) : UserType()

                data class BusinessAuthor(
                    val avatarUrl: String?,
                    val totalMoney: Int,
                    val userFirstName: String?,
                    val userLastName: String?,
                ) : UserType()
            }
        }
    }
}

// Runs [block] while holding the data lock, logging each step; the lock is released even on failure.
private suspend inline fun <T> DataLocker.withLock(block: () -> T): T {
    logDebug("DataLocker, before lock", "DataStore")
    try {
        lock()
        logDebug("DataLocker, before block", "DataStore")
        // The after-block message is logged before the finally block runs, so the value reaches
        // the caller only after unlock. If block throws, that message is skipped, but the unlock
        // messages still appear.
        return block().also { logDebug("DataLocker, after block", "DataStore") }
    } finally {
        logDebug("DataLocker, before unlock", "DataStore")
        unlock()
        logDebug("DataLocker, after unlock", "DataStore")
    }
}
