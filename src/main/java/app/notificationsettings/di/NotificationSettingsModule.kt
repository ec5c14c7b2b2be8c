/*
 * Builds the notification settings objects through static factory functions, which @JvmStatic
 * exposes to Java callers. The reducer and each interactor factory take the repository and
 * DataLocker as parameters, so they share whichever instances the caller passes in. The controller
 * joins the reducer to three interactors and runs in a context built from the component job plus
 * the IO dispatcher. Callers must create the repository first, then the reducer and interactors,
 * then the controller and presenter factory.
 */
package app.notificationsettings.di

import app.notifications.repository.NotificationSettingsRepositoryImpl
import app.prefs.AppSettings
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.users.IsSubscribedToNewsAndAds
import com.zalmefen.network.interactors.users.SetSubscribedToNewsAndAds
import com.zalmefen.notificationSettingsImpl.android.NotificationSettingsFragment
import com.zalmefen.notificationSettingsImpl.interactors.GetNotificationSettingsTime
import com.zalmefen.notificationSettingsImpl.interactors.InitNotificationSettings
import com.zalmefen.notificationSettingsImpl.interactors.NotificationSettingsReducer
import com.zalmefen.notificationSettingsImpl.interactors.UpdateNotificationSettings
import com.zalmefen.notificationSettingsImpl.presentation.NotificationSettingsController
import com.zalmefen.notificationSettingsImpl.presentation.NotificationSettingsPresenter
import com.zalmefen.notificationSettingsImpl.presentation.NotificationSettingsPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job
import notificationSettings.NotificationSettingsRepository
import kotlin.coroutines.CoroutineContext

object NotificationSettingsModule {

	@JvmStatic
	fun createNotificationSettingsController(
			baseControllerDependencies: BaseControllerDependencies,
			reducer: NotificationSettingsReducer,
			dependencies: NotificationSettingsComponent2.Dependencies,
			ioCoroutineDispatcher: CachedThreadPoolDispatcher,
			resourcesManager: ResourceProvider,
			getNotificationSettingsTime: GetNotificationSettingsTime,
			initNotificationSettings: InitNotificationSettings,
			updateNotificationSettings: UpdateNotificationSettings
	): NotificationSettingsController {
		val jobCoroutineContext: Job = dependencies.job
		// Adding the dispatcher to the job gives one context holding both. Coroutines launched in
		// it run on the cached thread pool and become children of the job from Dependencies, so
		// cancelling that job cancels them.
		val coroutineContext: CoroutineContext = jobCoroutineContext.plus(ioCoroutineDispatcher)

		// The reducer fills the updater role here. The controller and the presenters from the
		// factory below get the same reducer only if the caller passes the same instance to both.
		return NotificationSettingsController(
				updater = reducer,
				baseControllerDependencies = baseControllerDependencies,
				defaultCoroutineContext = coroutineContext,
				resourcesManager = resourcesManager,
				initNotificationSettings = initNotificationSettings,
				updateNotificationSettings = updateNotificationSettings,
				getNotificationSettingsTime = getNotificationSettingsTime
		)
	}

	/**
	 * Unlike the init and update factories, the time query takes no AppSettings or subscription
	 * call, only the locker and repository.
	 */
	@JvmStatic
	fun createGetNotificationSettingsTime(
			dataLocker: DataLocker,
			repository: NotificationSettingsRepository
	): GetNotificationSettingsTime {
		return GetNotificationSettingsTime(
				locker = dataLocker,
				repository = repository
		)
	}

	/**
	 * Init is the only factory here that takes the subscription check, alongside AppSettings, the
	 * locker and the repository.
	 */
	@JvmStatic
	fun createInitNotificationSettings(
			dataLocker: DataLocker,
			repository: NotificationSettingsRepository,
			userPreference: AppSettings,
			isSubscribedToNewsAndAds: IsSubscribedToNewsAndAds
	): InitNotificationSettings {
		return InitNotificationSettings(
				userPreference = userPreference,
				locker = dataLocker,
				repository = repository,
				isSubscribedToNewsAndAds = isSubscribedToNewsAndAds
		)
	}

	@JvmStatic
	fun createNotificationSettingsPresenterFactory(
			reducer: NotificationSettingsReducer
	): NotificationSettingsPresenterFactory {
		// Each create call builds a new presenter, but all of them share the one reducer captured
		// here.
		return object : NotificationSettingsPresenterFactory {
			override fun create(fragment: NotificationSettingsFragment): NotificationSettingsPresenter {
				// The fragment fills both the lifecycle owner and view roles, so it must implement both.
				return NotificationSettingsPresenter(
						reducer = reducer,
						lifecycleOwner = fragment,
						view = fragment
				)
			}
		}
	}

	/**
	 * The reducer depends only on the locker and repository, so it can be built as soon as the
	 * repository exists.
	 */
	@JvmStatic
	fun createNotificationSettingsReducer(
			dataLocker: DataLocker,
			notificationSettingsRepository: NotificationSettingsRepository
	): NotificationSettingsReducer {
		return NotificationSettingsReducer(
				dataLocker = dataLocker,
				settingsRepository = notificationSettingsRepository
		)
	}

	@JvmStatic
	fun createNotificationSettingsRepository(
			repositoryDelegate: RepositoryDelegate
	): NotificationSettingsRepository {
		// Returns the implementation typed as the interface, so dependents see only
		// NotificationSettingsRepository.
		return NotificationSettingsRepositoryImpl(
				repositoryDelegate = repositoryDelegate
		)
	}

	/**
	 * Update takes the subscription setter where init takes the getter; both also take
	 * AppSettings, the locker and the repository.
	 */
	@JvmStatic
	fun createUpdateNotificationSettings(
			dataLocker: DataLocker,
			repository: NotificationSettingsRepository,
			userPreference: AppSettings,
			setSubscribedToNewsAndAds: SetSubscribedToNewsAndAds
	): UpdateNotificationSettings {
		return UpdateNotificationSettings(
				dataLocker = dataLocker,
				repository = repository,
				userPreference = userPreference,
				setSubscribedToNewsAndAds = setSubscribedToNewsAndAds
		)
	}
}
