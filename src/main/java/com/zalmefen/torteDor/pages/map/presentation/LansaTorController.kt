/*
 * Drives a map screen of tasks. On creation it initialises filter settings, applies the stored
 * camera position and loads tasks, then reloads whenever the map prerequisites subscription emits.
 * Camera idle events pass the new position to UpdatePosition and reload only when it reports
 * POSITION_CHANGED. Marker clicks fetch task details and turn them into a MapEvent.MapContent with
 * formatted time, price, distance and bonus texts, while cluster clicks store the selected task
 * ids and open a details dialog. Location answers come back through onNavigationResult, told apart
 * by two request codes, and feed the user's position and the camera.
 */
package com.zalmefen.torteDor.pages.map.presentation

import app.resourceids.PluralStrings
import app.resourceids.StringRes
import app.resources.ResourceProvider
import app.time.DataLockResult
import app.time.Limit
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.LocationRequestingFragmentRequest
import com.zalmefen.designSystem.dialogs.LocationResult
import com.zalmefen.featuring.FeatureType
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.torteDor.pages.filter.pages.settings.interactors.InitTaskFilterSettings
import com.zalmefen.torteDor.pages.map.android.TaskOnMapItem
import com.zalmefen.torteDor.pages.map.clusterDetails.android.ClusterDetailsDialogRequest
import com.zalmefen.torteDor.pages.map.interactors.GetInfoForTaskOnMap
import com.zalmefen.torteDor.pages.map.interactors.GetLansaTorSearchRequestUUID
import com.zalmefen.torteDor.pages.map.interactors.LoadLansaTor
import com.zalmefen.torteDor.pages.map.interactors.MapPrerequisitesChangedSubscription
import com.zalmefen.torteDor.pages.map.interactors.UpdatePosition
import com.zalmefen.torteDor.pages.map.interactors.UpdateLansaTorPosition
import com.zalmefen.torteDor.pages.map.interactors.UpdateLansaTorSelectedCluster
import com.zalmefen.torteDor.pages.map.interactors.UpdateWhereIsUserNow
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.types.TaskState
import com.zalmefen.utils.capitalize
import com.zalmefen.utils.exhaustive
import formatting.ClusterDetailsFormatter
import formatting.PriceFormatter
import featuring.FeaturingManager
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * The first three parameters go only to BaseController2. mapPrerequisitesChangedSubscription is
 * not kept as a field because it is used only in init. The other parameters are interactors and
 * formatters that the methods below call directly.
 */
internal class LansaTorController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val formatter: ClusterDetailsFormatter,
    private val resourcesManager: ResourceProvider,
    mapPrerequisitesChangedSubscription: MapPrerequisitesChangedSubscription,
    private val updatePosition: UpdatePosition,
    private val updateSelectedCluster: UpdateLansaTorSelectedCluster,
    private val getInfoForTaskOnMap: GetInfoForTaskOnMap,
    private val featuringManager: FeaturingManager,
    private val initTaskFilterSettings: InitTaskFilterSettings,
    private val loadLansaTor: LoadLansaTor,
    private val updatePositionFromSettings: UpdateLansaTorPosition,
    private val updateWhereIsUserNow: UpdateWhereIsUserNow,
    private val getLansaTorSearchRequestUUID: GetLansaTorSearchRequestUUID,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    // время последнего клика по кластеру
    private var lastClickTime: Long = 0

    /**
     * Two separate coroutines start here. The reload subscription can begin collecting before the
     * first load finishes, and nothing in this block orders the two against each other.
     */
    init {
        // Инициализация настроек фильтра и первая загрузка задач
        launchTask {
            when (val result = initTaskFilterSettings.execute()) {
                is InitTaskFilterSettings.Result.Error -> {
                    // On failure the UI is refreshed after the error is shown, and neither a
                    // position update nor a load happens.
                    showError(result.networkError)
                    updateUi()
                }
                is InitTaskFilterSettings.Result.Success -> {
                    // The true argument is passed only here and on a first view connection; the
                    // reload path calls update() without it. The position is applied and the UI
                    // refreshed before loading, so the map shows the stored position while tasks
                    // load.
                    updatePositionFromSettings.update(true)
                    updateUi()

                    // Unlike the reload path, a successful first load does not call updateUi here,
                    // and Unchanged is ignored.
                    when (val initResult = loadLansaTor.execute()) {
                        is LoadLansaTor.Result.Error -> showError(initResult.networkError)
                        is LoadLansaTor.Result.Success -> {
                            // ничего не делаем
                        }
                        LoadLansaTor.Result.Unchanged -> {}
                    }
                }
            }
        }

        launch {
            // Перезагрузка задач при изменении условий отображения карты
            mapPrerequisitesChangedSubscription
                .getSubscriptionForReload()
                .collect {
                    // Each emission runs a full cycle inside withProgress: position from settings,
                    // a UI refresh, a load, and a second refresh only when the load returns
                    // Success.
                    withProgress {
                        updatePositionFromSettings.update()
                        updateUi()

                        when (val result = loadLansaTor.execute()) {
                            is LoadLansaTor.Result.Error -> showError(result.networkError)
                            is LoadLansaTor.Result.Success -> {
                                updateUi()
                            }
                            LoadLansaTor.Result.Unchanged -> {}
                        }
                    }
                }
        }
    }

    /**
     * Returns either two or four variants: the full range, then the same range counting remaining
     * days. When endDate is known, the same two variants built from endDate alone follow. Each
     * string is lowercased and then capitalised.
     */
    private fun buildTimeTexts(beginDate: Long?, endDate: Long?): List<String> =
        mutableListOf<String>().apply {
            add(formatter.formatDateRange(beginDate, endDate).lowercase().capitalize())
            add(formatter.formatDateRange(beginDate, endDate, countRemainingDays = true).lowercase().capitalize())
            if (endDate != null) {
                add(formatter.formatDateRange(null, endDate).lowercase().capitalize())
                add(formatter.formatDateRange(null, endDate, countRemainingDays = true).lowercase().capitalize())
            }
        }

    /**
     * Precise shows the price alone. Min and Max prefix the formatted price with the priceFrom or
     * priceTo string and a space.
     */
    private fun buildPriceText(limit: Limit): String =
        when (limit) {
            is Limit.Precise -> PriceFormatter.formatPrice(limit.value, resourcesManager)
            is Limit.Min -> "${resourcesManager.getString(StringRes.priceFrom)} ${PriceFormatter.formatPrice(limit.value, resourcesManager)}"
            is Limit.Max -> "${resourcesManager.getString(StringRes.priceTo)} ${PriceFormatter.formatPrice(limit.value, resourcesManager)}"
        }

    private fun buildDistanceText(distance: Double?, address: String?, isLocalityByDefault: Boolean): String {
        // A null distance returns only the distanceUnknown text and drops the address.
        if (distance == null) return resourcesManager.getString(StringRes.distanceUnknown)

        val distanceText = when {
            // When the locality is the default, no distance is shown and only the address text is
            // returned.
            isLocalityByDefault -> null
            distance in 0.0..1.0 -> {
                // Distances up to 1.0 are shown in meters rounded to tens, for example 0.347 →
                // 34.7 → 35 → 350.
                val meters = (distance * 100).roundToInt() * 10
                resourcesManager.getString(StringRes.distanceMeters, meters)
            }
            distance <= 10.0 -> {
                // Up to 10 the value keeps one decimal, so 3.46 becomes "3.5"; the decimal
                // separator follows the default locale of String.format.
                val formattedDistance = "%.1f".format(distance)
                resourcesManager.getString(StringRes.distanceKm, formattedDistance)
            }
            else -> {
                // Above 10 the value is rounded to a whole number, so 12.6 becomes "13".
                val roundedDistance = distance.roundToInt().toString()
                resourcesManager.getString(StringRes.distanceKm, roundedDistance)
            }
        }

        // A null address becomes an empty string, so the combined text still builds with an empty
        // address part.
        val addressText = address.orEmpty()

        return if (distanceText != null) {
            resourcesManager.getString(StringRes.distanceWithAddress, distanceText, addressText)
        } else {
            addressText
        }
    }

    /**
     * The accuracy value, which is the zoom carried through the navigation payload, is used both
     * as the zoom stored with the user's location and as the camera zoom. The bounds are left
     * null. The result of setCameraPosition is ignored, so this method starts no task load.
     */
    private fun onCurrentLocationFound(latitude: Double, longitude: Double, accuracy: Float) {
        launchTask {
            updateWhereIsUserNow.execute(whereIsUserNowLatitude = latitude, whereIsUserNowLongitude = longitude, zoom = accuracy)
            updatePosition.setCameraPosition(DataLockResult(latitude, longitude), accuracy, null, null)
        }
    }

    fun onCameraIdle(
        position: DataLockResult,
        zoom: Float,
        northEast: DataLockResult?,
        southWest: DataLockResult?,
    ) {
        launchTask {
            val updateResult = updatePosition.setCameraPosition(position, zoom, northEast, southWest)
            // Any result other than POSITION_CHANGED leaves the loaded tasks as they are. Only a
            // successful load refreshes the UI with UpdateAfterPositionChanged.
            when (updateResult) {
                UpdatePosition.Result.POSITION_CHANGED -> {
                    withProgress {
                        when (val result = loadLansaTor.execute()) {
                            is LoadLansaTor.Result.Error -> {
                                showError(result.networkError)
                            }
                            is LoadLansaTor.Result.Success -> {
                                updateUi(MapUpdate.UpdateAfterPositionChanged)
                            }
                            LoadLansaTor.Result.Unchanged -> {}
                        }
                    }
                }
                else -> {}
            }
        }
    }

    fun onClusterClick(items: Collection<TaskOnMapItem>) {
        launchTask {
            // если кликнули повторно в течение 1 секунды, ничего не делаем
            val time = System.currentTimeMillis()
            // Clicks within 1000 ms of the last accepted click are dropped, and only accepted
            // clicks move lastClickTime. For example, clicks at t, t+600 and t+1100 accept the
            // first and third, because the third is measured from t.
            if (time - lastClickTime < 1000) return@launchTask

            lastClickTime = time

            // The selected task ids are stored before the cluster dialog is requested.
            updateSelectedCluster(items.map { it.taskId })
            requestDialog(ClusterDetailsDialogRequest())
        }
    }

    fun onMarkerClicked(id: String, taskId: Long) {
        launchTask {
            // The pin is deselected before the request. On error it is selected again, which
            // restores its previous state before the error is shown.
            sendAction(MapEvent.PinDeselected(id))

            when (val result = getInfoForTaskOnMap(taskId)) {
                is GetInfoForTaskOnMap.Result2.Error -> {
                    sendAction(MapEvent.PinSelected(id))
                    showError(result.networkError)
                    return@launchTask
                }
                is GetInfoForTaskOnMap.Result2.Success -> {
                    val taskState = TaskState.fromValue(result.stateCode)
                    // For the two pending states listed, a regular task shows a single
                    // regularTaskStatus text and any other task shows the date-range variants.
                    // Every other state shows its user-facing status text.
                    val listTimeStatuses = when (taskState) {
                        TaskState.PENDING_MODERATOR_CANCEL, TaskState.PENDING_NEW_RESULTS -> {
                            if (result.isRegular) {
                                listOf(resourcesManager.getString(StringRes.regularTaskStatus))
                            } else {
                                buildTimeTexts(result.beginDate?.value, result.endDate?.value)
                            }
                        }
                        else -> {
                            listOf(resourcesManager.getString(taskState.taskStateForUser.statusTextId))
                        }
                    }
                    // Text is built only when the coupons feature is enabled and bonuses are
                    // positive, using the bonus count both to choose the plural form and as its
                    // argument.
                    val bonusesText = when {
                        featuringManager.isFeatureEnabled(FeatureType.COUPONS_FOR_PAYING) && result.bonuses > 0 -> {
                            resourcesManager.getQuantityString2(PluralStrings.bonuses, result.bonuses, result.bonuses)
                        }
                        else -> null
                    }

                    // isBonusesVisible comes from the same nullable text, so it is false whenever
                    // the feature is off or bonuses are not positive.
                    sendAction(
                        MapEvent.MapContent(
                            markerId = id,
                            title = result.title,
                            address = buildDistanceText(result.distance, result.address, result.isLocalityDefault),
                            textVariants = listTimeStatuses,
                            price = buildPriceText(result.price),
                            bonusesText = bonusesText.orEmpty(),
                            isBonusesVisible = !bonusesText.isNullOrEmpty(),
                            categoryCode = result.categoryCode,
                            isSbr = result.isSbr,
                            isRecommended = result.isRecommended,
                            isParcelWorth = result.isParcelWorth,
                            isB2b = result.isB2b,
                            isPreferInsuredExecutor = result.isPreferInsuredExecutor,
                            isOffered = result.isOffered,
                            tags = result.tags.map { MapEvent.MapContent.Tag(it.text, it.color) },
                        )
                    )
                }
            }
        }
    }

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        when (requestCode) {
            LOCATION_REQUEST_CODE -> {
                // Results of the explicit location request move the camera on Coordinates and show
                // an info dialog when the location is unavailable. Permission and service outcomes
                // do nothing, and exhaustive keeps every LocationResult case handled.
                when (val locationResult = requestResult as LocationResult) {
                    is LocationResult.Coordinates -> {
                        sendAction(MapEvent.ProgressStopped)
                        sendAction(MapEvent.LocationAvailable)
                        // The payload is the zoom that requestLocation passed to navigateTo.
                        val zoom = payload as Float
                        onCurrentLocationFound(locationResult.latitude, locationResult.longitude, zoom)
                    }
                    LocationResult.ServiceUnavailable -> {}
                    LocationResult.ProgressStarted -> sendAction(MapEvent.ProgressStarted)
                    LocationResult.LocationUnavailable -> {
                        requestDialog(
                            InfoDialogRequest(
                                title = resourcesManager.getString(StringRes.locationUnavailable),
                                positiveButtonLabel = resourcesManager.getString(StringRes.okButton),
                            ),
                            null,
                        )
                    }
                    LocationResult.PermissionDenied -> {}
                    LocationResult.PermissionPermanentlyDenied -> {}
                }.exhaustive
            }
            OPEN_TK_REQUEST_CODE -> {
                // This path, started on every view connection, refreshes the UI and only reports
                // LocationAvailable. It never moves the camera or records the user's position.
                updateUi()
                when (val result = requestResult as LocationResult) {
                    is LocationResult.Coordinates -> sendAction(MapEvent.LocationAvailable)
                    LocationResult.ServiceUnavailable -> {}
                    LocationResult.ProgressStarted -> {}
                    LocationResult.LocationUnavailable -> {}
                    LocationResult.PermissionDenied -> {}
                    LocationResult.PermissionPermanentlyDenied -> {}
                }
            }
        }
    }

    fun requestLocation(zoom: Float) {
        // The zoom travels as the navigation payload and returns in onNavigationResult under
        // LOCATION_REQUEST_CODE.
        navigateTo(LocationRequestingFragmentRequest, LOCATION_REQUEST_CODE, zoom)
    }

    fun onTaskClick(taskId: Long, taskTitle: String) {
        launchTask {
            // The search request UUID is fetched first so that the task card opens with the same
            // search id.
            val searchRequestUUID = getLansaTorSearchRequestUUID.execute()
            navigateTo(
                TaskCardRequest(
                    taskId = taskId,
                    title = taskTitle,
                    searchUUID = searchRequestUUID,
                )
            )
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // При первом подключении позиция обновляется из настроек
        launchTask {
            // Later connections only refresh the UI. The first one also applies the stored
            // position, the same way init does.
            if (isFirstConnection.not()) {
                updateUi()
            } else {
                updatePositionFromSettings.update(true)
                updateUi()
            }
            // Every connection, first or not, ends by asking for location under
            // OPEN_TK_REQUEST_CODE.
            navigateTo(LocationRequestingFragmentRequest, OPEN_TK_REQUEST_CODE)
        }
    }

    /**
     * The two codes let onNavigationResult tell the user-requested location apart from the check
     * run when the view connects.
     */
    companion object {
        private const val LOCATION_REQUEST_CODE = 1
        private const val OPEN_TK_REQUEST_CODE = 2
    }
}
