/*
 * Runs a fixed chain of startup data checks behind the LogoutInteractor contract and reports the
 * first failure. performLogout calls the private steps in order: connectivity, app version check,
 * storing the instance id, featuring update, category pin icon download, config load and, only
 * when appPreference.isPlaying is set, the current profile fetch. Each step turns its
 * collaborator's own result type into a LogoutResult. The first Error ends the chain and is
 * returned as it is, so later steps never run. Failures are logged under one shared tag.
 */
package com.zalmefen.sessionHandlingImpl

import app.res.AppInstanceIdProvider
import app.imageLoading.CategoryPinIconCache
import com.zalmefen.needupdate.interactors.CheckAppVersionIfNeeded
import com.zalmefen.os.NetworkConnectivityChecker
import com.zalmefen.utils.AppLogger
import app.data.results.ConfigLoader
import errors2.NetworkError
import errors2.NetworkErrorMapper
import featuring.FeaturingManager
import app.prefs.SettingsStore
import profile.GetCurrentProfile
import app.resources.ResourceProvider
import app.session.LogoutInteractor

class EnsureAppDataImpl(
    private val appPreference: SettingsStore,
    private val configManager: ConfigLoader,
    private val featuringManager: FeaturingManager,
    private val categoryPinIconManager: CategoryPinIconCache,
    private val getCurrentProfile: GetCurrentProfile,
    private val resourcesManager: ResourceProvider,
    private val checkAppVersionIfNeeded: CheckAppVersionIfNeeded,
    private val connectivityManager: NetworkConnectivityChecker,
    private val appInstanceIdProvider: AppInstanceIdProvider
): LogoutInteractor {

    /**
     * isLogout is only passed on to the featuring update. Each step returns early on Error, so
     * being offline yields NoConnectionError before any network call. The instance id is written
     * only after connectivity and the version check pass. For example, if the config load fails,
     * featuring and pin icons have already been updated, but the profile is never fetched.
     */
    override suspend fun performLogout(isLogout: Boolean): LogoutInteractor.LogoutResult {

        val checkInternetResult = checkInternet()
        if (checkInternetResult is LogoutInteractor.LogoutResult.Error) {
            return checkInternetResult
        }

        val checkAppVersionResult = checkAppVersion()
        if (checkAppVersionResult is LogoutInteractor.LogoutResult.Error) {
            return checkAppVersionResult
        }

        // Its result is not checked because this step has no error path.
        storeAppInstanceId()

        val ensureFeaturingResult: LogoutInteractor.LogoutResult = ensureFeaturing(isLogout)
        if (ensureFeaturingResult is LogoutInteractor.LogoutResult.Error) {
            return ensureFeaturingResult
        }

        val ensureCategoryPinIcons: LogoutInteractor.LogoutResult = ensureCategoryPinIcons()
        if (ensureCategoryPinIcons is LogoutInteractor.LogoutResult.Error) {
            return ensureCategoryPinIcons
        }

        val ensureConfigResult: LogoutInteractor.LogoutResult = ensureConfig()
        if (ensureConfigResult is LogoutInteractor.LogoutResult.Error) {
            return ensureConfigResult
        }

        val ensureUserProfileResult: LogoutInteractor.LogoutResult = ensureUserProfile()
        if (ensureUserProfileResult is LogoutInteractor.LogoutResult.Error) {
            return ensureUserProfileResult
        }

        return LogoutInteractor.LogoutResult.Success
    }

    /**
     * CacheNotExpired counts as success as well, so a skipped version check lets the chain go on;
     * only Error stops it, carrying the network error from the version check.
     */
    private suspend fun checkAppVersion(): LogoutInteractor.LogoutResult {
        val result = checkAppVersionIfNeeded.execute()
        return when (result) {
            is CheckAppVersionIfNeeded.ExecuteResult.CacheNotExpired,
            is CheckAppVersionIfNeeded.ExecuteResult.Success -> LogoutInteractor.LogoutResult.Success

            is CheckAppVersionIfNeeded.ExecuteResult.Error -> LogoutInteractor.LogoutResult.Error(
                result.networkError
            )
        }
    }

    /**
     * A single synchronous check with no retry; being offline becomes
     * NetworkError.NoConnectionError, with a log line either way.
     */
    private fun checkInternet(): LogoutInteractor.LogoutResult {
        if (connectivityManager.isConnected()) {
            AppLogger.info(this, "Internet OK", LOGGER_TAG_SESSION_HANDLING)
            return LogoutInteractor.LogoutResult.Success
        } else {
            AppLogger.info(this, "Internet FAIL", LOGGER_TAG_SESSION_HANDLING)
            return LogoutInteractor.LogoutResult.Error(NetworkError.NoConnectionError)
        }
    }

    /**
     * Stores the instance id in artist with no error path, so it always returns
     * LogoutSuccess.
     */
    private fun storeAppInstanceId(): LogoutInteractor.LogoutResult {
        val appInstanceId = appInstanceIdProvider.getAppInstanceId()
        appPreference.artist = appInstanceId
        return LogoutInteractor.LogoutResult.Success
    }

    /**
     * Any cache error loses its details here and becomes GenericNetworkError with a null argument.
     */
    private suspend fun ensureCategoryPinIcons(): LogoutInteractor.LogoutResult {
        val result = categoryPinIconManager.downloadZip()
        return when (result) {
            is CategoryPinIconCache.CacheResult.Success -> LogoutInteractor.LogoutResult.Success
            is CategoryPinIconCache.CacheResult.Error -> LogoutInteractor.LogoutResult.Error(
                NetworkError.GenericNetworkError(null)
            )
        }
    }

    private suspend fun ensureConfig(): LogoutInteractor.LogoutResult {
        AppLogger.info(this, "Ensure youdo config", LOGGER_TAG_SESSION_HANDLING)
        val configurationResult = configManager.load()

        return when (configurationResult) {
            is ConfigLoader.ConfigResult.Success -> LogoutInteractor.LogoutResult.Success
            is ConfigLoader.ConfigResult.Error -> {
                // NetworkErrorMapper with resourcesManager only builds the log text; the returned
                // Error keeps the raw network error from the loader.
                AppLogger.info(this, "Ensure youdo config error: ${
                    NetworkErrorMapper.map(configurationResult.networkError, resourcesManager)
                }", LOGGER_TAG_SESSION_HANDLING)
                LogoutInteractor.LogoutResult.Error(configurationResult.networkError)
            }
        }
    }

    private suspend fun ensureFeaturing(isLogout: Boolean): LogoutInteractor.LogoutResult {
        AppLogger.info(this, "Before update featuring", LOGGER_TAG_SESSION_HANDLING)
        val result = featuringManager.updateFeaturing(isLogout)
        return when (result) {
            // Success is compared by equality rather than with is, while Error is matched by type
            // so its error field can be read.
            FeaturingManager.UpdateResult.Success -> {
                AppLogger.info(this, "Update featuring: Success", LOGGER_TAG_SESSION_HANDLING)
                LogoutInteractor.LogoutResult.Success
            }

            is FeaturingManager.UpdateResult.Error -> {
                AppLogger.info(
                    this,
                    "Update featuring: Failure = '${
                        NetworkErrorMapper.map(result.error, resourcesManager)
                    }'",
                    LOGGER_TAG_SESSION_HANDLING
                )
                // The featuring error is passed up unchanged, which stops performLogout before pin
                // icons, config and profile.
                LogoutInteractor.LogoutResult.Error(result.error)
            }
        }
    }

    private suspend fun ensureUserProfile(): LogoutInteractor.LogoutResult {
        AppLogger.info(this, "Ensure current user profile", LOGGER_TAG_SESSION_HANDLING)
        // When appPreference.isPlaying is false, the profile is not fetched and this last step
        // succeeds at once.
        if (!appPreference.isPlaying) {
            return LogoutInteractor.LogoutResult.Success
        }
        val result = getCurrentProfile.execute(false)
        return when (result) {
            is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> LogoutInteractor.LogoutResult.Success
            is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> {
                AppLogger.info(
                    this,
                    "Ensure profile error: ${
                        NetworkErrorMapper.map(result.error, resourcesManager)
                    }",
                    LOGGER_TAG_SESSION_HANDLING
                )
                // The profile failure's error is returned as it is after being logged.
                LogoutInteractor.LogoutResult.Error(result.error)
            }
        }
    }

    companion object {
        /**
         * The single tag shared by every log message this class writes.
         */
        private const val LOGGER_TAG_SESSION_HANDLING = "EnsureAppData"
    }
}
