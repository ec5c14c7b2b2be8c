/*
 * Builds the navigation menu controller from real interactors over one shared in-memory store and
 * collects every navigation command it posts. Each test then checks which screen, activity or
 * dialog a starting action leads to. The repositories, reducer and locker are fields shared by
 * every controller a test makes, while the profile, push sender and feature flags are test
 * doubles. idle() drains the main looper so LiveData commands have arrived before asserting, and
 * read blocks on suspend repository calls to check stored state.
 */
package com.zalmefen.firstscreens

import analytics.core.EventHandler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.analytics.events.AnalyticsEvent
import app.container.AppContainer
import app.di2.AppComponent
import app.prefs.AppSettings
import app.profile.CurrentProfileEntity
import app.resources.AndroidResourceProvider
import com.google.gson.Gson
import com.zalmefen.balance.BalanceRequest
import com.zalmefen.chatDialogs.ChatDialogsRequest
import com.zalmefen.createTask.CreateTaskRequest
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.DataStore
import com.zalmefen.data.repositories.RepositoryDelegateImpl
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.experiments.domain.experiments.MainScreenOnboardingAndroidExperiment
import com.zalmefen.experiments.interactors.ExperimentProvider
import com.zalmefen.launcher.navigation.GetAndClearPendingNavigationActionImpl
import com.zalmefen.launcher.navigation.PendingNavigationActionRepository
import com.zalmefen.messaging.ConversationRequest
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuToolbarHost.ToolbarIconType
import com.zalmefen.navigationMenu.NavigationScreen
import com.zalmefen.navigationMenuImpl.data.CurrentScreenRepositoryImpl
import com.zalmefen.navigationMenuImpl.data.NavigationMenuGatewayImpl
import com.zalmefen.navigationMenuImpl.data.NavigationMenuRepositoryImpl
import com.zalmefen.navigationMenuImpl.interactors.GetNavigationMenuToolbarIconType
import com.zalmefen.navigationMenuImpl.interactors.GetVerificationStatus
import com.zalmefen.navigationMenuImpl.interactors.InitNavigationMenu
import com.zalmefen.navigationMenuImpl.interactors.NavigationMenuReducer
import com.zalmefen.navigationMenuImpl.interactors.UpdateCurrentScreen
import com.zalmefen.navigationMenuImpl.interactors.UpdateNavigationMenu
import com.zalmefen.navigationMenuImpl.presentation.InitInfo2
import com.zalmefen.navigationMenuImpl.presentation.NavigationDrawerAction
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuController
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuControllerFactory
import com.zalmefen.platform.map.PlatformMapDisplayManager
import com.zalmefen.platform.pushes.SendPushToken
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.tellaNex.TellaNexRequest
import com.zalmefen.verificationSimplified.VerificationRequest
import errors2.NetworkError
import experiment.ExperimentBase
import com.zalmefen.featuring.FeatureType
import featuring.FeaturingManager
import java.lang.reflect.Proxy
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import navigation.NavigationCommand
import navigationmenu.state.CurrentScreenEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.GetCurrentProfile

/**
 * The navigation menu's controller, made by its generated factory over the menu's own interactors
 * and repositories (an in-memory store under the app's repository delegate) and the launcher's
 * pending-action getter: what the menu opens when it connects and for the actions a push or deep
 * link hands it. The other root-graph members it reads (the signed-in
 * profile, the map setting, the push token sender, the onboarding experiment) are given here.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationMenuControllerTest {

    /**
     * Every repository below writes through delegate into this map, so clearing it drops whatever
     * the menu, current-screen and pending-action repositories stored, all together.
     */
    private val files = HashMap<String, ByteArray>()
    private val store = object : DataStore {
        override suspend fun save(key: String, data: ByteArray) { files[key] = data }
        override suspend fun hasValue(key: String) = key in files
        override suspend fun get(key: String) = files[key]
        // A channel nothing sends to, so no change notifications reach subscribers.
        override suspend fun subscribeChanges(subscriptionKey: String): ReceiveChannel<Unit> = Channel()
        override suspend fun delete(key: String) { files.remove(key) }
    }
    /**
     * The reducer and every interactor share this one mutex, so their store reads and writes take
     * turns.
     */
    private val locker = object : DataLocker {
        private val mutex = Mutex()
        override suspend fun lock() = mutex.lock()
        override suspend fun unlock() = mutex.unlock()
    }
    private val delegate = RepositoryDelegateImpl(store, Gson())
    private val menuRepository = NavigationMenuRepositoryImpl(delegate)
    private val currentScreenRepository = CurrentScreenRepositoryImpl(delegate)
    private val pendingActions = PendingNavigationActionRepository(delegate)
    /**
     * One reducer instance serves every controller made in a test, so its published results carry
     * over between them.
     */
    private val reducer = NavigationMenuReducer(locker, menuRepository, object : FeaturingManager {
        override suspend fun clearFeaturing() = Unit
        // Only MENU_JOBS_PAGE reports enabled; every other feature answers false.
        override suspend fun isFeatureEnabled(type: FeatureType) = type == FeatureType.MENU_JOBS_PAGE
        override fun getFeatureSetId() = 0L
        override suspend fun isFeaturingReady() = true
        override suspend fun updateFeaturing(mandatoryUpdate: Boolean) = FeaturingManager.UpdateResult.Success
    })

    /**
     * getCurrentProfile reads this field on every call, so reassigning it changes what every later
     * call returns.
     */
    private var profile: CurrentProfileEntity = profile(isVerified = true, canBeVerified = true)
    /**
     * Incremented by the push token sender, to check it runs once per menu start.
     */
    private var pushTokensSent = 0
    private val events = mutableListOf<AnalyticsEvent>()
    private val commands = mutableListOf<NavigationCommand>()

    /**
     * action goes to the controller through InitInfo2 as its starting action; null means a plain
     * start.
     */
    private fun controller(action: NavigationAction? = null): NavigationMenuController {
        val getCurrentProfile = object : GetCurrentProfile {
            // Always succeeds with the current value of profile, whatever isCachePreferred asks.
            override suspend fun execute(isCachePreferred: Boolean) = GetCurrentProfile.ProfileResult.CurrentProfileSuccess(profile)
        }
        // Arguments follow the factory's positional order. The two unused() proxies throw if the
        // controller calls them. Dispatchers.Unconfined runs its coroutines on the calling thread
        // until their first suspension, and SupervisorJob keeps one failed child from cancelling
        // the others.
        val controller = NavigationMenuControllerFactory.newInstance(
            BaseControllerDependencies(AndroidResourceProvider(ApplicationProvider.getApplicationContext())),
            reducer,
            AndroidResourceProvider(ApplicationProvider.getApplicationContext()),
            InitInfo2(action),
            object : SendPushToken {
                // Counts each send and always succeeds.
                override suspend fun execute() = SendPushToken.SendPushTokenResult.Success.also { pushTokensSent++ }
            },
            GetNavigationMenuToolbarIconType(locker, menuRepository),
            InitNavigationMenu(locker, menuRepository, currentScreenRepository),
            UpdateNavigationMenu(locker, menuRepository),
            UpdateCurrentScreen(locker, currentScreenRepository),
            GetVerificationStatus(NavigationMenuGatewayImpl(getCurrentProfile)),
            GetAndClearPendingNavigationActionImpl(pendingActions, locker),
            Dispatchers.Unconfined + SupervisorJob(),
            getCurrentProfile,
            object : PlatformMapDisplayManager { override suspend fun isMapEnabled() = true },
            unused(),
            unused<AppSettings>(),
            object : EventHandler { override fun handleEvent(event: AnalyticsEvent) { events += event } },
        )
        // owner is already RESUMED, so each command the controller posts is delivered and appended
        // in order.
        controller.connectionState.observe(owner) { commands += it }
        return controller
    }

    /**
     * Property initializers run in declaration order at construction, so owner exists before any
     * test calls controller().
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * Runs everything queued on Robolectric's main looper, where LiveData delivers its values.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Keeps only drawer screen switches, that is RequestAdditional commands wrapping
     * ShowScreenForRequest, unwrapped to the screen request.
     */
    private fun shownScreens() = commands.mapNotNull {
        ((it as? NavigationCommand.RequestAdditional)?.request as? NavigationDrawerAction.ShowScreenForRequest)?.request
    }

    private fun openedActivities() = commands.mapNotNull { (it as? NavigationCommand.RequestActivity)?.request }

    private fun dialogs() = commands.mapNotNull { it as? NavigationCommand.RequestDialog }

    /**
     * Blocks the test thread on a suspend call and returns its result.
     */
    private fun <T> read(block: suspend () -> T): T = runBlocking { block() }

    @Test
    fun onFirstConnectionAVerifiedUserGetsTheTaskBrowserWithABurgerAndThePushToken() {
        val controller = controller()
        // true marks the first connection, which is the one expected to start the menu.
        controller.notifyConnected(true)
        idle()

        // A verified user with no action lands on the task list, with all tasks shown for map
        // presentation.
        assertEquals(listOf(TellaNexRequest(null, TellaNexRequest.TaskListVariant.ALL, forMapPresentation = true)), shownScreens())
        assertEquals(NavigationScreen.TASK_BROWSER, read { currentScreenRepository.get() }?.currentScreen)
        assertEquals(1, pushTokensSent)
        // Asks the reducer to refresh with a reason that carries nothing, then checks the state it
        // publishes.
        read { reducer.updateUi(object : UpdateReason {}) }
        idle()
        assertEquals(
            NavigationMenuReducer.State.Success(ToolbarIconType.BURGER, showNotificationBadge = false, isVacanciesVisible = true),
            reducer.results.value?.data,
        )

        // A later connection (after a rotation) does not start the menu again.
        controller.notifyConnected(false)
        idle()
        assertEquals(1, shownScreens().size)
        assertEquals(1, pushTokensSent)
    }

    @Test
    fun aConversationActionOpensTheChatListThenTheConversation() {
        // A conversation with user 42 is expected to switch the drawer to the chat list and then
        // open that conversation as an activity.
        val controller = controller(NavigationAction.ShowConversation(userId = 42L))
        controller.notifyConnected(true)
        idle()

        assertEquals(listOf(ChatDialogsRequest), shownScreens())
        assertEquals(listOf(ConversationRequest(contactId = 42L, userName = "")), openedActivities())
        assertEquals(NavigationScreen.CHAT, read { currentScreenRepository.get() }?.currentScreen)
    }

    @Test
    fun theBalanceOpensOnlyForAnApprovedUser() {
        // With the verified profile, the balance opens as a deep-link request.
        controller(NavigationAction.Balance).notifyConnected(true)
        idle()
        assertEquals(listOf(BalanceRequest(BalanceRequest.BalanceRequestOrigin.DEEP_LINK)), openedActivities())

        // Not yet verified: task creation is the default screen, and the balance asks to verify;
        // its positive answer opens the verification.
        commands.clear()
        // Both resets let the next controller start with no stored menu, screen or pending action
        // and no old commands.
        files.clear()
        profile = profile(isVerified = false, canBeVerified = true)
        // This graph answers only the onboarding experiment lookup, which is switched off here;
        // any other container read fails the test.
        AppContainer.install(graphWithOnboarding(enabled = false))
        val controller = controller(NavigationAction.Balance)
        controller.notifyConnected(true)
        idle()
        assertEquals(listOf(CreateTaskRequest(false, CreateTaskRequest.OpeningSource.NAVIGATION_MENU)), shownScreens())
        // single() fails unless exactly one dialog was requested.
        val dialog = dialogs().single()
        assertEquals(0, dialog.requestCode)
        assertEquals("OK, understood", (dialog.request as InfoDialogRequest).positiveButtonLabel)
        assertEquals(emptyList<Any>(), openedActivities())

        // Sends the dialog's positive answer back with the same request code 0; the third argument
        // is null.
        controller.onNavigationResult(0, InfoDialogResult(InfoDialogResult.Action.PositivePressed, extraSerializable = null), null)
        idle()
        assertEquals(listOf(VerificationRequest()), openedActivities())
    }

    /**
     * A root graph proxy whose only answering member is the experiments interactor, plus toString.
     */
    private fun graphWithOnboarding(enabled: Boolean): AppComponent {
        val experiments = object : ExperimentProvider {
            override fun getExperiments(): List<ExperimentBase> = emptyList()

            @Suppress("UNCHECKED_CAST")
            override fun <T : ExperimentBase> getExperiment(clazz: KClass<T>): T {
                // Any other experiment class fails with IllegalStateException, so the unchecked
                // cast below only ever returns the onboarding experiment.
                check(clazz == MainScreenOnboardingAndroidExperiment::class) { "not read by the menu: $clazz" }
                return object : MainScreenOnboardingAndroidExperiment {
                    override val key = "main_screen_onboarding_android"
                    /**
                     * Returns the given flag whether or not analytics are asked for.
                     */
                    override suspend fun isEnabled(sendAnalytics: Boolean) = enabled
                } as T
            }
        }
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, _ ->
            when (method.name) {
                "getExperimentsInteractor" -> experiments
                "toString" -> "navigation menu graph"
                else -> error("not read by the menu: ${method.name}")
            }
        } as AppComponent
    }

    /**
     * A fixed profile in which only the two verification flags vary. UserValidationStatus takes
     * whichever constant is declared first.
     */
    private fun profile(isVerified: Boolean, canBeVerified: Boolean) = CurrentProfileEntity(
        id = 7L,
        personalInfo = CurrentProfileEntity.PersonalInfo(
            "Ann", "Lee", null, null, null,
            CurrentProfileEntity.PersonalInfo.Phone("79990000000", "+7 999 000-00-00", true), "ann@example.org", null,
        ),
        city = CurrentProfileEntity.City(null, null, null, null),
        avatar = CurrentProfileEntity.Avatar(1L, true),
        verification = CurrentProfileEntity.Verification(isVerified, null, canBeVerified, null),
        dalbeDex = CurrentProfileEntity.DalbeDex(
            com.zalmefen.types.DalbeDexStatus.UNKNOWN, com.zalmefen.types.DalbeDexStatusType.UNKNOWN,
            com.zalmefen.types.UserValidationStatus.entries.first(), false,
        ),
        businessStatus = CurrentProfileEntity.BusinessStatus(false, false, false),
        balance = CurrentProfileEntity.Balance(0, 0),
        mailOptions = CurrentProfileEntity.MailOptions(emptyList(), 0),
        verifiedContacts = CurrentProfileEntity.VerifiedContacts(true),
        executorAbout = "",
        aboutVideoId = null,
        inviteReferralUrl = null,
        pride = null,
        user = CurrentProfileEntity.User(isExecutor = false),
    )
}
