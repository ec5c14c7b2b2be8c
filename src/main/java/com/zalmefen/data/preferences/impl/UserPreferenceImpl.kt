/*
 * Persists per-user settings behind AppSettings: each flag, time or timestamp is one key, read
 * with a default on every get and written with apply() on every set. Many override properties at
 * the end only forward to the named get and set methods. The task filter is spread over 21 keys,
 * with doubles kept as strings and id sets as JSON through the private extension helpers.
 * getFilter() rebuilds the filter from defaultCity and fixed fallbacks, and saveFilter() writes it
 * in one edit before pushing it to observeFilters() collectors. saveLocation writes into keys that
 * the filter shares, and the do-not-disturb start and end minutes are exposed through zoom and
 * columnCount.
 */
package com.zalmefen.data.preferences.impl

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalmefen.types.City
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import app.prefs.AppSettings
import filters.FilterSettings
import java.util.concurrent.TimeUnit

/**
 * Settings are split over two files: prefs is wiped by onRefresh(), while retainPrefs holds the keys
 * that must survive it. Filter and drawer-banner changes are also pushed through the shared flows
 * below.
 */
public class UserPreferenceImpl(context: Context) : AppSettings {
    /**
     * Every filter key, both DND minutes and most flags live here, so all of them return to their
     * defaults after onRefresh().
     */
    private val prefs = context.getSharedPreferences("user_preference", Context.MODE_PRIVATE)
    /**
     * Nothing in this class clears this file, so the vacancies onboarding, balance replenish and
     * price-for-creator timestamp flags outlive onRefresh().
     */
    private val retainPrefs = context.getSharedPreferences("retain_user_preference", Context.MODE_PRIVATE)
    /**
     * Replay of 1 hands a late collector the last value. With no extra buffer and DROP_OLDEST,
     * emit never suspends, and a value sent while a collector still lags replaces the older one.
     */
    private val filterFlow = MutableSharedFlow<FilterSettings>(1, 0, BufferOverflow.DROP_OLDEST)
    /**
     * Feeds observeLocationEnabled with the same replay-1, drop-oldest setup as filterFlow, so a
     * new collector gets the last value set, if there is one.
     */
    private val drawerBannerFlow = MutableSharedFlow<Boolean>(1, 0, BufferOverflow.DROP_OLDEST)

    // Default "do not disturb" range in minutes of the day: 23:00 to 08:00
    private val defaultDndStart = TimeUnit.HOURS.toMinutes(23).toInt()
    /**
     * TimeUnit yields 8 × 60 = 480 here and 23 × 60 = 1380 above. columnCount and zoom return
     * these until a value is stored, and again after onRefresh().
     */
    private val defaultDndEnd = TimeUnit.HOURS.toMinutes(8).toInt()

    /**
     * Only clears storage: neither flow emits, so existing collectors keep their last value, and
     * the replay still hands the pre-clear filter to new collectors.
     */
    override fun onRefresh() {
        prefs.edit().clear().apply()
    }

    // Returns null when no closing time has been stored
    override val sessionStart: Long? get() {
        // -1 is the absent sentinel, so a stored -1 also comes back as null.
        val closingTime = prefs.getLong(PREF_DISABLED_NOTIFICATION_ONBOARDING_CLOSING_TIME, -1L)

        if (closingTime == -1L) return null

        return closingTime
    }

    /**
     * Unlike sessionStart, an absent value comes back as 0, not
     * null.
     */
    fun getDisabledNotificationOnboardingClosingTime(): Long =
        prefs.getLong(PREF_DISABLED_NOTIFICATION_ONBOARDING_CLOSING_TIME, 0L)

    /**
     * Writes the same key as setSessionStart, so storing 0 here makes sessionStart return 0 rather
     * than null.
     */
    fun setDisabledNotificationOnboardingClosingTime(closingTime: Long) {
        prefs.edit().putLong(PREF_DISABLED_NOTIFICATION_ONBOARDING_CLOSING_TIME, closingTime).apply()
    }

    /**
     * Passing null removes the key, so sessionStart is null again afterwards.
     */
    override fun setSessionStart(closingTime: Long?) {
        if (closingTime == null) {
            prefs.edit().remove(PREF_DISABLED_NOTIFICATION_ONBOARDING_CLOSING_TIME).apply()
            return
        }

        prefs.edit().putLong(PREF_DISABLED_NOTIFICATION_ONBOARDING_CLOSING_TIME, closingTime).apply()
    }

    /**
     * The language code is kept under the msid key in prefs, so onRefresh() clears it and
     * getLanguage then returns an empty string.
     */
    override fun setLanguage(value: String) {
        prefs.edit().putString(PREF_MSID, value).apply()
    }

    /**
     * Never null, because an absent key gives an empty string.
     */
    override fun getLanguage(): String = prefs.getString(PREF_MSID, "") ?: ""

    /**
     * Also reachable as isOnboardingShown, and cleared by onRefresh().
     */
    fun setSubscribeMotivationBlockShown(value: Boolean) {
        prefs.edit().putBoolean(PREF_SUBSCRIBE_MOTIVATION_BLOCK_SHOWN, value).apply()
    }

    fun isSubscribeMotivationBlockShown(): Boolean =
        prefs.getBoolean(PREF_SUBSCRIBE_MOTIVATION_BLOCK_SHOWN, false)

    /**
     * Backed by the verify-motivation-block key, so it reads false until set and again after
     * onRefresh().
     */
    override fun setAnalyticsEnabled(value: Boolean) {
        prefs.edit().putBoolean(PREF_VERIFY_MOTIVATION_BLOCK_SHOWN, value).apply()
    }

    override val isAnalyticsEnabled: Boolean get() =
        prefs.getBoolean(PREF_VERIFY_MOTIVATION_BLOCK_SHOWN, false)

    override fun setLocationEnabled(value: Boolean) {
        // Emits before writing, the reverse of saveFilter's order. With DROP_OLDEST, tryEmit never
        // returns false, so ignoring its result loses no value.
        drawerBannerFlow.tryEmit(value)
        prefs.edit().putBoolean(PREF_CREATE_TASK_BANNER_IN_DRAWER_WAS_OPENED, value).apply()
    }

    override val isLocationEnabled: Boolean get() {
        return prefs.getBoolean(PREF_CREATE_TASK_BANNER_IN_DRAWER_WAS_OPENED, false)
    }

    /**
     * Stores the DND end as minutes of the day, for example 420 for 07:00, read back by
     * columnCount.
     */
    override fun setColumnCount(dndEndTime: Int) {
        prefs.edit().putInt(PREF_DND_END_TIME, dndEndTime).apply()
    }

    override val columnCount: Int get() = prefs.getInt(PREF_DND_END_TIME, defaultDndEnd)

    /**
     * Stores the DND start minute, read back by zoom, which gives 1380 when the key is absent.
     */
    override fun setMapZoom(dndStartTime: Int) {
        prefs.edit().putInt(PREF_DND_START_TIME, dndStartTime).apply()
    }

    override val zoom: Int get() = prefs.getInt(PREF_DND_START_TIME, defaultDndStart)

    /**
     * Read from retainPrefs, so it survives onRefresh(). It is 0 until set and is also exposed as
     * lastUpdate.
     */
    fun getPriceForCreatorOnboardingTimestamp(): Long =
        retainPrefs.getLong(PREF_PRICE_FOR_CREATOR_ONBOARDING_TIMESTAMP, 0L)

    fun setPriceForCreatorOnboardingTimestamp(value: Long) {
        retainPrefs.edit().putLong(PREF_PRICE_FOR_CREATOR_ONBOARDING_TIMESTAMP, value).apply()
    }

    /**
     * Null removes the key, so getShowReferralBannerInCurrentSession can report "never set" as
     * null, distinct from a stored false.
     */
    fun setShowReferralBannerInCurrentSession(value: Boolean?) {
        if (value == null) {
            prefs.edit().remove(PREF_SHOW_REFERRAL_BANNER_IN_CURRENT_SESSION).apply()
        } else {
            prefs.edit().putBoolean(PREF_SHOW_REFERRAL_BANNER_IN_CURRENT_SESSION, value).apply()
        }
    }

    fun getShowReferralBannerInCurrentSession(): Boolean? {
        return if (prefs.contains(PREF_SHOW_REFERRAL_BANNER_IN_CURRENT_SESSION)) {
            // The true default is never used, because contains() was checked just before.
            prefs.getBoolean(PREF_SHOW_REFERRAL_BANNER_IN_CURRENT_SESSION, true)
        } else {
            null
        }
    }

    /**
     * Backed by retainPrefs under a different key from isVacanciesOnboardingShown, which lives in
     * prefs. The two flags are independent, and only the latter is reset by onRefresh().
     */
    override fun setHapticsEnabled(value: Boolean) {
        retainPrefs.edit().putBoolean(PREF_IS_VACANCIES_ONBOARDING_SHOWN, value).apply()
    }

    override val isHapticsEnabled: Boolean get() {
        return retainPrefs.getBoolean(PREF_IS_VACANCIES_ONBOARDING_SHOWN, false)
    }

    fun setHasBalanceReplenish(value: Boolean) {
        retainPrefs.edit().putBoolean(PREF_HAS_BALANCE_REPLENISH, value).apply()
    }

    /**
     * Also reachable as isNotificationsEnabled, and false until set.
     */
    fun hasBalanceReplenish(): Boolean {
        return retainPrefs.getBoolean(PREF_HAS_BALANCE_REPLENISH, false)
    }

    /**
     * Example: a stored "55.75" gives 55.75, while an absent key or text that does not parse as a
     * number gives defaultValue.
     */
    private fun SharedPreferences.getDoublePref(key: String, defaultValue: Double): Double {
        return getString(key, "")?.toDoubleOrNull() ?: defaultValue
    }

    /**
     * Counterpart of putLongSetPref: "[3,7]" parses to {3, 7}, and an absent key gives an empty
     * set. The TypeToken carries the generic element type, which Gson cannot get from the raw Set
     * class alone.
     */
    private fun SharedPreferences.getLongSetPref(key: String): Set<Long> {
        val value = getString(key, "").orEmpty()

        return if (value.isEmpty()) emptySet()
        else Gson().fromJson(value, object : TypeToken<Set<Long>>() {}.type)
    }

    // Doubles are stored as strings since SharedPreferences has no double type
    private fun SharedPreferences.Editor.putDoublePref(key: String, value: Double): SharedPreferences.Editor {
        return putString(key, value.toString())
    }

    // An empty set removes the key instead of storing an empty JSON array
    private fun SharedPreferences.Editor.putLongSetPref(key: String, longSet: Set<Long>): SharedPreferences.Editor {
        if (longSet.isEmpty()) remove(key)
        else putString(key, Gson().toJson(longSet))
        // Returns this editor in both branches, so the call chains inside saveFilter's single
        // edit.
        return this
    }

    /**
     * Each field reads its own key on every call. Locality names and coordinates fall back to
     * defaultCity, radii to 50, map zoom to 0 and flags to false. A stored minPrice of -1 becomes
     * null, which matches how saveFilter writes a null minPrice.
     */
    override fun getFilter(): FilterSettings {
        return FilterSettings(
            sLocality = prefs.getString(PREF_LOCALITY_NAME, defaultCity.name),
            uLocality = prefs.getString(PREF_USER_LOCALITY_NAME, defaultCity.name),
            preferredCategoryIds = prefs.getLongSetPref(PREF_TASK_FILTER_CATEGORY_IDS),
            preferredSubcategoryIds = prefs.getLongSetPref(PREF_TASK_FILTER_SUBCATEGORY_IDS),
            isSbrOnly = prefs.getBoolean(PREF_SBR_ONLY, false),
            isB2BOnly = prefs.getBoolean(PREF_B2B_ONLY, false),
            isRemoteOnly = prefs.getBoolean(PREF_ONLY_VIRTUAL, false),
            isVacanciesOnly = prefs.getBoolean(PREF_ONLY_VACANCIES, false),
            isAssigneesOnly = prefs.getBoolean(PREF_WITHOUT_OFFERS_ONLY, false),
            sLatitude = prefs.getDoublePref(PREF_LATITUDE, defaultCity.cLat),
            uLatitude = prefs.getDoublePref(PREF_USER_LATITUDE, defaultCity.cLat),
            sLongitude = prefs.getDoublePref(PREF_LONGITUDE, defaultCity.cLng),
            uLongitude = prefs.getDoublePref(PREF_USER_LONGITUDE, defaultCity.cLng),
            sRadius = prefs.getFloat(PREF_RADIUS, 50f),
            sDefaultRadius = prefs.getFloat(PREF_DEFAULT_RADIUS, 50f),
            isRadiusDisabled = prefs.getBoolean(PREF_IS_RADIUS_UNLIMITED, false),
            minPrice = prefs.getInt(PREF_MIN_PRICE, -1).takeIf { it != -1 },
            userSearchLatitude = prefs.getDoublePref(PREF_WHERE_IS_USER_NOW_LATITUDE, defaultCity.cLat),
            userSearchLongitude = prefs.getDoublePref(PREF_WHERE_IS_USER_NOW_LONGITUDE, defaultCity.cLng),
            isShowUserLocation = prefs.getBoolean(PREF_IS_SHOW_USER_LOCATION, false),
            mapZoom = prefs.getFloat(PREF_USER_MAP_ZOOM, 0f),
        )
    }

    /**
     * All 21 keys go into one editor and one apply(), so a reader sees the whole new filter or
     * none of it. A null minPrice is written as -1, so a real minPrice of -1 would also read back
     * as null.
     */
    override suspend fun saveFilter(filter: FilterSettings) {
        prefs.edit()
            .putString(PREF_LOCALITY_NAME, filter.sLocality)
            .putString(PREF_USER_LOCALITY_NAME, filter.uLocality)
            .putLongSetPref(PREF_TASK_FILTER_CATEGORY_IDS, filter.preferredCategoryIds)
            .putLongSetPref(PREF_TASK_FILTER_SUBCATEGORY_IDS, filter.preferredSubcategoryIds)
            .putDoublePref(PREF_LATITUDE, filter.sLatitude)
            .putDoublePref(PREF_LONGITUDE, filter.sLongitude)
            .putDoublePref(PREF_USER_LATITUDE, filter.uLatitude)
            .putDoublePref(PREF_USER_LONGITUDE, filter.uLongitude)
            .putDoublePref(PREF_WHERE_IS_USER_NOW_LATITUDE, filter.userSearchLatitude)
            .putDoublePref(PREF_WHERE_IS_USER_NOW_LONGITUDE, filter.userSearchLongitude)
            .putBoolean(PREF_IS_SHOW_USER_LOCATION, filter.isShowUserLocation)
            .putFloat(PREF_USER_MAP_ZOOM, filter.mapZoom)
            .putFloat(PREF_RADIUS, filter.sRadius)
            .putFloat(PREF_DEFAULT_RADIUS, filter.sDefaultRadius)
            .putBoolean(PREF_IS_RADIUS_UNLIMITED, filter.isRadiusDisabled)
            .putBoolean(PREF_SBR_ONLY, filter.isSbrOnly)
            .putBoolean(PREF_B2B_ONLY, filter.isB2BOnly)
            .putBoolean(PREF_ONLY_VIRTUAL, filter.isRemoteOnly)
            .putBoolean(PREF_ONLY_VACANCIES, filter.isVacanciesOnly)
            .putBoolean(PREF_WITHOUT_OFFERS_ONLY, filter.isAssigneesOnly)
            .putInt(PREF_MIN_PRICE, filter.minPrice ?: -1)
            .apply()

        // Emitted after apply(), so getFilter() called from a collector already returns these
        // values. Given the flow's DROP_OLDEST setup, this never suspends.
        filterFlow.emit(filter)
    }

    override fun observeFilters(): Flow<FilterSettings> {
        // debounce(50) forwards a value only after 50 ms pass with no newer one, so three saves 10
        // ms apart reach collectors as the last filter alone. Nothing is replayed before the first
        // saveFilter, so until then a new collector receives no value.
        return filterFlow.asSharedFlow().debounce(50)
    }

    /**
     * Backed by the insufficient-executors warning key, and false until set.
     */
    override val isCrashReportingEnabled: Boolean get() {
        return prefs.getBoolean(PREF_INSUFFICIENT_EXECUTORS_WARNING, false)
    }

    override fun setCrashReportingEnabled(value: Boolean) {
        prefs.edit().putBoolean(PREF_INSUFFICIENT_EXECUTORS_WARNING, value).apply()
    }

    /**
     * Backed by the recommended-onboarding visited key in prefs, and false until set.
     */
    override val isAnimationsEnabled: Boolean get() {
        return prefs.getBoolean(PREF_TASK_BROWSER_RECOMMENDED_ONBOARDING_WAS_VISITED, false)
    }

    override fun setAnimationsEnabled(value: Boolean) {
        prefs.edit().putBoolean(PREF_TASK_BROWSER_RECOMMENDED_ONBOARDING_WAS_VISITED, value).apply()
    }

    /**
     * Reset to false by onRefresh(), unlike isHapticsEnabled.
     */
    override fun isVacanciesOnboardingShown(): Boolean {
        return prefs.getBoolean(PREF_VACANCIES_ONBOARDING_SHOWN, false)
    }

    override fun setVacanciesOnboardingShown(value: Boolean) {
        prefs.edit().putBoolean(PREF_VACANCIES_ONBOARDING_SHOWN, value).apply()
    }

    /**
     * Stored in prefs, so onRefresh() clears it.
     */
    override fun setWifiOnly(value: Boolean) {
        prefs.edit().putBoolean(PREF_WIFI_ONLY, value).apply()
    }

    /**
     * Also reachable as isLocationShared.
     */
    fun isTellaNexListOnboardingVisited(): Boolean {
        return prefs.getBoolean(PREF_TASK_BROWSER_LIST_ONBOARDING_WAS_VISITED, false)
    }

    fun setTellaNexListOnboardingVisited(value: Boolean) {
        prefs.edit().putBoolean(PREF_TASK_BROWSER_LIST_ONBOARDING_WAS_VISITED, value).apply()
    }

    /**
     * Backed by the profile banner hidden key, and false until set.
     */
    override val isSoundOn: Boolean get() {
        return prefs.getBoolean(PREF_CREATE_TASK_BANNER_IN_PROFILE_WAS_HIDDEN, false)
    }

    override fun setSoundOn(value: Boolean) {
        prefs.edit()
            .putBoolean(PREF_CREATE_TASK_BANNER_IN_PROFILE_WAS_HIDDEN, value)
            .apply()
    }

    /**
     * Backed by the insufficient-tasks warning key, which setDarkTheme writes.
     */
    override val isDarkMode: Boolean get() {
        return prefs.getBoolean(PREF_INSUFFICIENT_TASKS_WARNING_SHOW, false)
    }

    override fun setDarkTheme(value: Boolean) {
        prefs.edit()
            .putBoolean(PREF_INSUFFICIENT_TASKS_WARNING_SHOW, value)
            .apply()
    }

    /**
     * No debounce here, unlike observeFilters: each setLocationEnabled value is sent to
     * collectors, though a collector that lags sees only the newest one.
     */
    override fun observeLocationEnabled(): Flow<Boolean> {
        return drawerBannerFlow.asSharedFlow()
    }

    /**
     * Paired with isCompact through the receipt attention key.
     */
    override fun setCompactMode(value: Boolean) {
        prefs.edit()
            .putBoolean(PREF_RECEIPT_ATTENTION_SHOWN, value)
            .apply()
    }

    override val isCompact: Boolean get() {
        return prefs.getBoolean(PREF_RECEIPT_ATTENTION_SHOWN, false)
    }

    /**
     * Also reachable as isFirstLaunch. It is false until set and again after onRefresh().
     */
    fun isDndTimeRangeSpecified(): Boolean {
        return prefs.getBoolean(PREF_DND_TIME_RANGE_SPECIFIED, false)
    }

    fun setDndTimeRangeSpecified(value: Boolean) {
        prefs.edit()
            .putBoolean(PREF_DND_TIME_RANGE_SPECIFIED, value)
            .apply()
    }

    /**
     * Stored under the money-paid key in prefs, so onRefresh() resets it.
     */
    override fun setSplashSeen(value: Boolean) {
        prefs.edit()
            .putBoolean(PREF_IS_MONEY_PAID, value)
            .apply()
    }

    /**
     * Also reachable as isLocationGranted.
     */
    fun isReferralBannerClosedInTellaNex(): Boolean {
        return prefs.getBoolean(PREF_REFERRAL_BANNER_CLOSED_IN_TASK_BROWSER, false)
    }

    fun setReferralBannerClosedInTellaNex(value: Boolean) {
        prefs.edit()
            .putBoolean(PREF_REFERRAL_BANNER_CLOSED_IN_TASK_BROWSER, value)
            .apply()
    }

    /**
     * Also reachable as isFilterEnabled.
     */
    fun isMapInTasksPreferred(): Boolean {
        return prefs.getBoolean(PREF_MAP_IN_TASKS_PREFERRED, false)
    }

    fun setMapInTasksPreferred(value: Boolean) {
        prefs.edit().putBoolean(PREF_MAP_IN_TASKS_PREFERRED, value).apply()
    }

    /**
     * Writes the name and coordinates to both the user keys and the search keys in one apply(),
     * leaving the where-is-user-now keys as they were. It does not emit on filterFlow, so
     * getFilter() sees the change but observeFilters collectors are not told.
     */
    override fun saveLocation(uLatitude: Double, uLongitude: Double, uLocality: String) {
        prefs.edit()
            .putString(PREF_USER_LOCALITY_NAME, uLocality)
            .putString(PREF_LOCALITY_NAME, uLocality)
            .putDoublePref(PREF_USER_LATITUDE, uLatitude)
            .putDoublePref(PREF_USER_LONGITUDE, uLongitude)
            .putDoublePref(PREF_LATITUDE, uLatitude)
            .putDoublePref(PREF_LONGITUDE, uLongitude)
            .apply()
    }

    /**
     * Backed by the influencer banner hidden key, and false until set.
     */
    override fun setVibrationEnabled(value: Boolean) {
        prefs.edit().putBoolean(PREF_INFLUENCER_BANNER_HIDDEN, value).apply()
    }

    override val isVibrationEnabled: Boolean get() {
        return prefs.getBoolean(PREF_INFLUENCER_BANNER_HIDDEN, false)
    }

    /**
     * Also reachable as isDebugMode.
     */
    fun setDndEnabled(value: Boolean) {
        prefs.edit().putBoolean(PREF_IS_DND_ENABLED, value).apply()
    }

    fun isDndEnabled(): Boolean {
        return prefs.getBoolean(PREF_IS_DND_ENABLED, false)
    }

    /**
     * Also reachable as isMapVisible.
     */
    fun setPhotosInReviewOnboardingShown(value: Boolean) {
        prefs.edit().putBoolean(PREF_PHOTOS_IN_REVIEW_ONBOARDING_WAS_SHOWN, value).apply()
    }

    fun isPhotosInReviewOnboardingShown(): Boolean {
        return prefs.getBoolean(PREF_PHOTOS_IN_REVIEW_ONBOARDING_WAS_SHOWN, false)
    }

    /**
     * Shares a key with sessionStart, but an absent value reads here as 0 instead of null.
     */
    override var installTime: Long
        get() = getDisabledNotificationOnboardingClosingTime()
        set(value) = setDisabledNotificationOnboardingClosingTime(value)

    override var isDebugMode: Boolean
        get() = isDndEnabled()
        set(value) = setDndEnabled(value)

    /**
     * Backed by retainPrefs, so it keeps its value across onRefresh().
     */
    override var lastUpdate: Long
        get() = getPriceForCreatorOnboardingTimestamp()
        set(value) = setPriceForCreatorOnboardingTimestamp(value)

    override var isOnboardingShown: Boolean
        get() = isSubscribeMotivationBlockShown()
        set(value) = setSubscribeMotivationBlockShown(value)

    /**
     * Keeps the three-state behaviour, where null means the key is absent.
     */
    override var savedFlag: Boolean?
        get() = getShowReferralBannerInCurrentSession()
        set(value) = setShowReferralBannerInCurrentSession(value)

    override var isFirstLaunch: Boolean
        get() = isDndTimeRangeSpecified()
        set(value) = setDndTimeRangeSpecified(value)

    override var isMapVisible: Boolean
        get() = isPhotosInReviewOnboardingShown()
        set(value) = setPhotosInReviewOnboardingShown(value)

    override var isFilterEnabled: Boolean
        get() = isMapInTasksPreferred()
        set(value) = setMapInTasksPreferred(value)

    /**
     * Backed by retainPrefs through hasBalanceReplenish, so it survives onRefresh().
     */
    override var isNotificationsEnabled: Boolean
        get() = hasBalanceReplenish()
        set(value) = setHasBalanceReplenish(value)

    override var isLocationShared: Boolean
        get() = isTellaNexListOnboardingVisited()
        set(value) = setTellaNexListOnboardingVisited(value)

    override var isLocationGranted: Boolean
        get() = isReferralBannerClosedInTellaNex()
        set(value) = setReferralBannerClosedInTellaNex(value)

    /**
     * getFilter reads only name, cLat and cLng from this type, as fallbacks.
     */
    private data class CityEntity(
        val id: Long,
        val swLat: Double,
        val swLng: Double,
        val cLat: Double,
        val cLng: Double,
        val neLat: Double,
        val neLng: Double,
        val name: String,
        val code: String,
    )

    /**
     * Fallback for getFilter whenever a locality or coordinate key is absent.
     */
    private val defaultCity = CityEntity(
        id = City.MOSCOW.id,
        swLat = 54.255249,
        swLng = 35.141289,
        cLat = 55.751221,
        cLng = 37.616916,
        neLat = 56.970210,
        neLng = 40.203508,
        name = "Москва",
        code = "Moscow",
    )

    /**
     * These strings are the keys on disk. Changing one leaves values saved under the old key
     * unread, and two constants with the same string would share one stored value.
     */
    companion object {
        private const val PREF_LOCALITY_NAME = "PREF_LOCALITY_NAME"
        private const val PREF_USER_LOCALITY_NAME = "PREF_USER_LOCALITY_NAME"
        private const val PREF_TASK_FILTER_CATEGORY_IDS = "taskFilterCategoryIds"
        private const val PREF_TASK_FILTER_SUBCATEGORY_IDS = "taskFilterSubcategoryIds"
        private const val PREF_SBR_ONLY = "isSbrOnly"
        private const val PREF_B2B_ONLY = "isB2BOnly"
        private const val PREF_ONLY_VIRTUAL = "onlyVirtual"
        private const val PREF_ONLY_VACANCIES = "onlyVacancies"
        private const val PREF_VACANCIES_ONBOARDING_SHOWN = "vacanciesOnboardingShown"
        private const val PREF_WIFI_ONLY = "wifiOnly"
        private const val PREF_WITHOUT_OFFERS_ONLY = "withoutOffersOnly"
        private const val PREF_LATITUDE = "PREF_LATITUDE"
        private const val PREF_USER_LATITUDE = "PREF_USER_LATITUDE"
        private const val PREF_LONGITUDE = "PREF_LONGITUDE"
        private const val PREF_USER_LONGITUDE = "PREF_USER_LONGITUDE"
        private const val PREF_RADIUS = "PREF_RADIUS"
        private const val PREF_DEFAULT_RADIUS = "PREF_DEFAULT_RADIUS"
        private const val PREF_IS_RADIUS_UNLIMITED = "PREF_IS_RADIUS_UNLIMITED"
        private const val PREF_MIN_PRICE = "minPrice"
        private const val PREF_WHERE_IS_USER_NOW_LATITUDE = "PREF_WHERE_IS_USER_NOW_LATITUDE"
        private const val PREF_WHERE_IS_USER_NOW_LONGITUDE = "PREF_WHERE_IS_USER_NOW_LONGITUDE"
        private const val PREF_IS_SHOW_USER_LOCATION = "PREF_IS_SHOW_USER_LOCATION"
        private const val PREF_USER_MAP_ZOOM = "PREF_USER_MAP_ZOOM"
        private const val PREF_SUBSCRIBE_MOTIVATION_BLOCK_SHOWN = "isSubscribeMotivationBlockShown"
        private const val PREF_VERIFY_MOTIVATION_BLOCK_SHOWN = "isVerifyMotivationBlockShown"
        private const val PREF_DND_START_TIME = "DND_START_TIME"
        private const val PREF_DND_END_TIME = "DND_END_TIME"
        private const val PREF_IS_DND_ENABLED = "PREF_IS_DND_ENABLED"
        private const val PREF_DND_TIME_RANGE_SPECIFIED = "IS_DND_TIME_RANGE_SPECIFIED"
        private const val PREF_PRICE_FOR_CREATOR_ONBOARDING_TIMESTAMP = "PREF_PRICE_FOR_CREATOR_ONBOARDING_TIMESTAMP"
        private const val PREF_REFERRAL_BANNER_CLOSED_IN_TASK_BROWSER = "PREF_REFERRAL_BANNER_CLOSED_IN_TASK_BROWSER"
        private const val PREF_SHOW_REFERRAL_BANNER_IN_CURRENT_SESSION = "PREF_SHOW_REFERRAL_BANNER_IN_CURRENT_SESSION"
        private const val PREF_MAP_IN_TASKS_PREFERRED = "isMapInTasksPreferred"
        private const val PREF_INFLUENCER_BANNER_HIDDEN = "IS_INFLUENCER_BANNER_HIDDEN"
        private const val PREF_IS_VACANCIES_ONBOARDING_SHOWN = "PREF_IS_VACANCIES_ONBOARDING_SHOWN"
        private const val PREF_HAS_BALANCE_REPLENISH = "PREF_HAS_BALANCE_REPLENISH"
        private const val PREF_CREATE_TASK_BANNER_IN_DRAWER_WAS_OPENED = "CREATE_TASK_BANNER_IN_DRAWER_WAS_OPENED"
        private const val PREF_CREATE_TASK_BANNER_IN_PROFILE_WAS_HIDDEN = "CREATE_TASK_BANNER_IN_PROFILE_WAS_HIDDEN"
        private const val PREF_TASK_BROWSER_RECOMMENDED_ONBOARDING_WAS_VISITED =
            "PREF_TASK_BROWSER_RECOMMENDED_ONBOARDING_WAS_VISITED"
        private const val PREF_TASK_BROWSER_LIST_ONBOARDING_WAS_VISITED = "PREF_TASK_BROWSER_LIST_ONBOARDING_WAS_VISITED"
        private const val PREF_INSUFFICIENT_EXECUTORS_WARNING = "isInsufficientExecutorsWarning"
        private const val PREF_INSUFFICIENT_TASKS_WARNING_SHOW = "isInsufficientTasksWarningShow"
        private const val PREF_RECEIPT_ATTENTION_SHOWN = "isReceiptAttentionShown"
        private const val PREF_MSID = "msid"
        private const val PREF_DISABLED_NOTIFICATION_ONBOARDING_CLOSING_TIME =
            "PREF_DISABLED_NOTIFICATION_ONBOARDING_CLOSING_TIME"
        private const val PREF_IS_MONEY_PAID = "PREF_IS_MONEY_PAID"
        private const val PREF_PHOTOS_IN_REVIEW_ONBOARDING_WAS_SHOWN = "PHOTOS_IN_REVIEW_ONBOARDING_WAS_SHOWN"
    }
}
