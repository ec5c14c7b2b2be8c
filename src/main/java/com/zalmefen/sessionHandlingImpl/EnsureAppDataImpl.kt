package com.zalmefen.sessionHandlingImpl

import app.res.AppInstanceIdProvider
import app.imageLoading.CategoryPinIconCache
import com.zalmefen.needupdate.interactors.CheckAppVersionIfNeeded
import com.zalmefen.os.NetworkConnectivityChecker
import com.zalmefen.utils.AppLogger
import app.data.results.ConfigLoader
import errors.NetworkError
import errors.NetworkErrorMapper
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
     * Runs the steps in a fixed order and returns the first LogoutError unchanged, so later steps
     * never run after a failure. LogoutSuccess is returned only when every step has passed.
     */
    override suspend fun performLogout(isLogout: Boolean): LogoutInteractor.LogoutResult {

        // Connectivity is checked first so that no network step starts while offline. In that case
        // the caller gets NoConnectionError.
        val checkInternetResult = checkInternet()
        if (checkInternetResult is LogoutInteractor.LogoutResult.LogoutError) {
            return checkInternetResult
        }

        val checkAppVersionResult = checkAppVersion()
        if (checkAppVersionResult is LogoutInteractor.LogoutResult.LogoutError) {
            return checkAppVersionResult
        }

        // The returned result is never checked, so this step always counts as passed. It runs
        // before featuring, pin icons, config and profile are loaded.
        storeAppInstanceId()

        // isLogout is used only here, passed straight to the featuring update.
        val ensureFeaturingResult: LogoutInteractor.LogoutResult = ensureFeaturing(isLogout)
        if (ensureFeaturingResult is LogoutInteractor.LogoutResult.LogoutError) {
            return ensureFeaturingResult
        }

        val ensureCategoryPinIcons: LogoutInteractor.LogoutResult = ensureCategoryPinIcons()
        if (ensureCategoryPinIcons is LogoutInteractor.LogoutResult.LogoutError) {
            return ensureCategoryPinIcons
        }

        val ensureConfigResult: LogoutInteractor.LogoutResult = ensureConfig()
        if (ensureConfigResult is LogoutInteractor.LogoutResult.LogoutError) {
            return ensureConfigResult
        }

        val ensureUserProfileResult: LogoutInteractor.LogoutResult = ensureUserProfile()
        if (ensureUserProfileResult is LogoutInteractor.LogoutResult.LogoutError) {
            return ensureUserProfileResult
        }

        return LogoutInteractor.LogoutResult.LogoutSuccess
    }

    /**
     * A version cache that has not expired counts as success, the same as a completed check.
     */
    private suspend fun checkAppVersion(): LogoutInteractor.LogoutResult {
        val result = checkAppVersionIfNeeded.execute()
        return when (result) {
            is CheckAppVersionIfNeeded.ExecuteResult.CacheNotExpired,
            is CheckAppVersionIfNeeded.ExecuteResult.Success -> LogoutInteractor.LogoutResult.LogoutSuccess

            is CheckAppVersionIfNeeded.ExecuteResult.Error -> LogoutInteractor.LogoutResult.LogoutError(
                result.networkError
            )
        }
    }

    private fun checkInternet(): LogoutInteractor.LogoutResult {
        if (connectivityManager.isConnected()) {
            AppLogger.info(this, "Internet OK", LOGGER_TAG_SESSION_HANDLING)
            return LogoutInteractor.LogoutResult.LogoutSuccess
        } else {
            AppLogger.info(this, "Internet FAIL", LOGGER_TAG_SESSION_HANDLING)
            return LogoutInteractor.LogoutResult.LogoutError(NetworkError.NoConnectionError)
        }
    }

    /**
     * Stores the instance id through setArtist with no error path, so it always returns
     * LogoutSuccess.
     */
    private fun storeAppInstanceId(): LogoutInteractor.LogoutResult {
        val appInstanceId = appInstanceIdProvider.getAppInstanceId()
        appPreference.setArtist(appInstanceId)
        return LogoutInteractor.LogoutResult.LogoutSuccess
    }

    /**
     * Any cache error becomes GenericNetworkError(null), so the cause carried by the cache result
     * is lost to the caller.
     */
    private suspend fun ensureCategoryPinIcons(): LogoutInteractor.LogoutResult {
        val result = categoryPinIconManager.downloadZip()
        return when (result) {
            is CategoryPinIconCache.CacheResult.Success -> LogoutInteractor.LogoutResult.LogoutSuccess
            is CategoryPinIconCache.CacheResult.Error -> LogoutInteractor.LogoutResult.LogoutError(
                NetworkError.GenericNetworkError(null)
            )
        }
    }

    private suspend fun ensureConfig(): LogoutInteractor.LogoutResult {
        AppLogger.info(this, "Ensure youdo config", LOGGER_TAG_SESSION_HANDLING)
        val configurationResult = configManager.load()

        return when (configurationResult) {
            is ConfigLoader.ConfigResult.Success -> LogoutInteractor.LogoutResult.LogoutSuccess
            is ConfigLoader.ConfigResult.Error -> {
                // The mapped text is used only for the log line; the caller receives the unmapped
                // networkError.
                AppLogger.info(this, "Ensure youdo config error: ${
                    NetworkErrorMapper.map(configurationResult.networkError, resourcesManager)
                }", LOGGER_TAG_SESSION_HANDLING)
                LogoutInteractor.LogoutResult.LogoutError(configurationResult.networkError)
            }
        }
    }

    private suspend fun ensureFeaturing(isLogout: Boolean): LogoutInteractor.LogoutResult {
        AppLogger.info(this, "Before update featuring", LOGGER_TAG_SESSION_HANDLING)
        val result = featuringManager.updateFeaturing(isLogout)
        return when (result) {
            FeaturingManager.UpdateResult.Success -> {
                AppLogger.info(this, "Update featuring: Success", LOGGER_TAG_SESSION_HANDLING)
                LogoutInteractor.LogoutResult.LogoutSuccess
            }

            is FeaturingManager.UpdateResult.Failure -> {
                // The mapped message only goes to the log; the original networkError is what gets
                // returned.
                AppLogger.info(
                    this,
                    "Update featuring: Failure = '${
                        NetworkErrorMapper.map(result.networkError, resourcesManager)
                    }'",
                    LOGGER_TAG_SESSION_HANDLING
                )
                LogoutInteractor.LogoutResult.LogoutError(result.networkError)
            }
        }
    }

    private suspend fun ensureUserProfile(): LogoutInteractor.LogoutResult {
        AppLogger.info(this, "Ensure current user profile", LOGGER_TAG_SESSION_HANDLING)
        // When isPlaying() is false, no profile is fetched and this step passes.
        if (!appPreference.isPlaying()) {
            return LogoutInteractor.LogoutResult.LogoutSuccess
        }
        val result = getCurrentProfile.execute(false)
        return when (result) {
            is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> LogoutInteractor.LogoutResult.LogoutSuccess
            is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> {
                AppLogger.info(
                    this,
                    "Ensure profile error: ${
                        NetworkErrorMapper.map(result.networkError, resourcesManager)
                    }",
                    LOGGER_TAG_SESSION_HANDLING
                )
                LogoutInteractor.LogoutResult.LogoutError(result.networkError)
            }
        }
    }

    companion object {
        private const val LOGGER_TAG_SESSION_HANDLING = "EnsureAppData"
    }
}
