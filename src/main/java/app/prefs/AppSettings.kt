/*
 * Declares the app's stored preferences as one contract. Some values are plain var properties.
 * Others are read-only properties paired with a separate setter, so they can only be changed
 * through that call. Location and filters also offer Flow observers. By extending RefreshListener,
 * every implementation must also handle onRefresh.
 */
package app.prefs

import filters.FilterSettings
import kotlinx.coroutines.flow.Flow

interface AppSettings : RefreshListener {

    var installTime: Long
    var isDebugMode: Boolean
    val isAnalyticsEnabled: Boolean

    /**
     * Analytics is read through isAnalyticsEnabled but can only be changed through this setter.
     */
    fun setAnalyticsEnabled(value: Boolean)


    var lastUpdate: Long
    var isOnboardingShown: Boolean
    /**
     * Nullable, unlike the other flags, so readers must handle null as a third case besides true
     * and false.
     */
    var savedFlag: Boolean?
    var isFirstLaunch: Boolean

    val isCompact: Boolean
    fun setCompactMode(value: Boolean)

    val columnCount: Int
    fun setColumnCount(value: Int)

    val isHapticsEnabled: Boolean
    fun setHapticsEnabled(enabled: Boolean)

    val isAnimationsEnabled: Boolean
    fun setAnimationsEnabled(enabled: Boolean)

    var isMapVisible: Boolean
    /**
     * The zoom set here is read back through zoom; map visibility is a separate, directly
     * assignable flag.
     */
    fun setMapZoom(zoom: Int)
    val zoom: Int

    /**
     * Only a setter is declared, so this contract gives no way to read the splash flag back.
     */
    fun setSplashSeen(seen: Boolean)

    var isFilterEnabled: Boolean

    var isNotificationsEnabled: Boolean

    /**
     * Sound settings
     */
    val isSoundOn: Boolean
    fun setSoundOn(value: Boolean)

    /**
     * Vibration settings
     */
    val isVibrationEnabled: Boolean
    fun setVibrationEnabled(value: Boolean)

    /**
     * Settings of device location
     */
    val isLocationEnabled: Boolean
    fun setLocationEnabled(value: Boolean)
    /**
     * Offers the location setting as a Flow, while isLocationEnabled gives only the current value.
     */
    fun observeLocationEnabled(): Flow<Boolean>

    /**
     * Latitude, longitude and locality name are stored in one call, and no getter for them is
     * declared here.
     */
    fun saveLocation(latitude: Double, longitude: Double, localityName: String)
    var isLocationShared: Boolean
    var isLocationGranted: Boolean

    /**
     * Session settings
     */
    val sessionStart: Long?
    fun setSessionStart(sessionStart: Long?)

    /**
     * Dark mode settings
     */
    val isDarkMode: Boolean
    fun setDarkTheme(value: Boolean)

    /**
     * Preferred language settings
     */
    fun getLanguage(): String
    fun setLanguage(code: String)

    /**
     * Crash reporting settings
     */
    val isCrashReportingEnabled: Boolean
    fun setCrashReportingEnabled(value: Boolean)

    /**
     * Both the Flow and getFilter may yield null, so callers must handle a missing filter; saving
     * takes a non-null value and suspends.
     */
    fun observeFilters(): Flow<FilterSettings?>
    fun getFilter(): FilterSettings?
    suspend fun saveFilter(filter: FilterSettings)

    // torte-dor: whether the task feed has opened the vacancies onboarding already.
    fun isVacanciesOnboardingShown(): Boolean
    fun setVacanciesOnboardingShown(value: Boolean)

    // torte-dor: the task list's "Wi-Fi only" choice (TaskListController.onWifiOnlyEnabled).
    fun setWifiOnly(value: Boolean)
}
