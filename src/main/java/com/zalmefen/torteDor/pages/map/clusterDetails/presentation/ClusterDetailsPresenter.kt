/*
 * Turns the cluster details reducer state into view items. Each task becomes a TaskItem with
 * status text variants, a price string, distance-and-address text and bonus text. The presenter
 * keeps the latest native ad taken from the update reason. It also remembers whether the list has
 * any items, which decides whether a progress change shows the ad area or the progress indicator.
 */
package com.zalmefen.torteDor.pages.map.clusterDetails.presentation

import androidx.lifecycle.LifecycleOwner
import app.resourceids.PluralStrings
import app.resourceids.StringRes
import app.resources.ResourceProvider
import app.time.Limit
import com.yandex.mobile.ads.nativeads.NativeAd
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.ClusterDetailsReducer
import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.ClusterDetailsReducer.State
import com.zalmefen.types.TaskCourierCargoCostGrade
import com.zalmefen.types.TaskState
import com.zalmefen.types.TimeType
import com.zalmefen.utils.capitalize
import formatting.ClusterDetailsFormatter
import formatting.PriceFormatter
import presentation.observer.ReducerObserver
import java.util.Locale
import kotlin.math.roundToInt

internal class ClusterDetailsPresenter(
    private val view: ClusterDetailsView,
    private val formatter: ClusterDetailsFormatter,
    private val resourcesManager: ResourceProvider,
    reducer: ClusterDetailsReducer,
    lifecycleOwner: LifecycleOwner
) : ReducerObserver<State>(reducer, lifecycleOwner) {
    /**
     * Refreshed on every Success result and read by onProgressChanged.
     */
    private var hasItems: Boolean = false
    /**
     * Set by AdLoaded and cleared by AdError; any other update reason leaves it unchanged.
     */
    private var nativeAd: NativeAd? = null

    /**
     * Returns two entries (the range, and the range formatted with the true flag), plus two
     * end-only variants when endTime is non-null, so either 2 or 4 strings. Each is lowercased
     * with Locale.ROOT and then capitalized.
     */
    private fun buildTimeStrings(startTime: Long?, endTime: Long?): List<String> {
        val timeStrings = arrayListOf<String>()
        timeStrings.add(formatter.formatDateRange(startTime, endTime).lowercase(Locale.ROOT).capitalize())
        timeStrings.add(formatter.formatDateRange(startTime, endTime, true).lowercase(Locale.ROOT).capitalize())
        if (endTime != null) {
            timeStrings.add(formatter.formatDateRange(null, endTime).lowercase(Locale.ROOT).capitalize())
            timeStrings.add(formatter.formatDateRange(null, endTime, true).lowercase(Locale.ROOT).capitalize())
        }
        return timeStrings
    }

    /**
     * A Precise price is formatted plainly; a Min or Max price is prefixed with the priceFrom or
     * priceTo string and a space.
     */
    private fun formatPrice(price: Limit) = when (price) {
        is Limit.Precise -> PriceFormatter.formatPrice(price.value, resourcesManager)
        is Limit.Min -> "${resourcesManager.getString(StringRes.priceFrom)} ${PriceFormatter.formatPrice(price.value, resourcesManager)}"
        is Limit.Max -> "${resourcesManager.getString(StringRes.priceTo)} ${PriceFormatter.formatPrice(price.value, resourcesManager)}"
    }

    /**
     * A null distance gives distanceUnknown, whatever the address. With isLocalityDefault set,
     * only the address is returned (empty if null). Otherwise the distance text is combined with
     * the address through distanceWithAddress.
     */
    private fun formatDistance(distanceArg: Double?, address: String?, isLocalityDefault: Boolean): String {
        return if (distanceArg != null) {
            val distanceString = when {
                isLocalityDefault -> null
                // Below one kilometre the distance is shown in metres, rounded to tens
                distanceArg in 0.0..1.0 -> resourcesManager.getString(StringRes.distanceMeters, (distanceArg * 100).roundToInt() * 10)
                // Negative values also land here. For example, 3.26 becomes "3.3", with the
                // decimal separator taken from the default locale.
                distanceArg <= 10.0 -> resourcesManager.getString(StringRes.distanceKilometers, "%.1f".format(distanceArg))
                else -> resourcesManager.getString(StringRes.distanceKilometers, distanceArg.roundToInt().toString())
            }
            val result = address.orEmpty()
            if (distanceString != null) {
                resourcesManager.getString(StringRes.distanceWithAddress, distanceString, result)
            } else {
                result
            }
        } else {
            resourcesManager.getString(StringRes.distanceUnknown)
        }
    }

    /**
     * Recomputed on each access, mapping every task of the state into a TaskItem.
     */
    private val State.Success.listItems
        get() = items
            .map {
                val state = TaskState.fromValue(it.stateCode)
                val statusTexts = when (state) {
                    // Only these two states show time texts; every other state shows the single
                    // user-facing status text of its TaskState.
                    TaskState.PENDING_MODERATOR_CANCEL, TaskState.PENDING_NEW_RESULTS -> {
                        // A NOR_BEGIN_NOR_END time type has no dates to show, so a single
                        // flexibleTime text is used instead of buildTimeStrings.
                        if (it.taskTimeType == TimeType.NOR_BEGIN_NOR_END.code) {
                            listOf(resourcesManager.getString(StringRes.flexibleTime))
                        } else {
                            buildTimeStrings(it.beginDate?.value, it.endDate?.value)
                        }
                    }
                    else -> listOf(resourcesManager.getString(state.taskStateForUser.statusTextId))
                }
                // Bonus text appears only with the feature enabled and a positive count. The count
                // both selects the plural form and fills it in; for example, 0 gives null, so the
                // bonus is hidden with empty text.
                val bonuses = if (it.isBonusesFeatureEnable && it.bonuses > 0) {
                    resourcesManager.getQuantityString2(PluralStrings.bonuses, it.bonuses, it.bonuses)
                } else {
                    null
                }
                ClusterDetailsView.ListItem.TaskItem(
                    id = it.id,
                    categoryId = it.categoryCode,
                    title = it.title,
                    address = formatDistance(it.distance, it.address, isLocalityDefault),
                    textVariants = statusTexts,
                    price = formatPrice(it.price),
                    bonusesText = bonuses.orEmpty(),
                    isBonusesVisible = !bonuses.isNullOrEmpty(),
                    isSbr = it.isSbr,
                    isRecommended = it.isRecommended,
                    hasParcelWorth = it.parcelWorth != TaskCourierCargoCostGrade.NONE,
                    isB2b = it.isB2b,
                    tags = it.tags.map { tag -> ClusterDetailsView.ListItem.TaskItem.TagItem(tag.text, tag.color) },
                    isOffered = it.isOffered
                )
            }

    /**
     * While loading with no items, the ad area is shown; with items, the progress indicator is
     * shown. When not loading, both are hidden.
     */
    override fun onProgressChanged(isProgress: Boolean) {
        view.setAdVisible(isProgress && !hasItems)
        view.setProgressVisible(isProgress && hasItems)
    }

    override fun onResultUpdated(result: State, updateReason: UpdateReason2) {
        when (updateReason) {
            is AdState.AdError -> nativeAd = null
            is AdState.AdLoaded -> nativeAd = updateReason.nativeAd
        }
        when (result) {
            is State.Success -> {
                // The built items are copied into a mutable list before being handed to the view.
                result.listItems
                    .toMutableList()
                    .let {
                        view.setItems(it)
                        // Updated only after setItems, so the next progress change reflects the
                        // list just shown.
                        hasItems = it.isNotEmpty()
                    }
            }
            // An Empty result changes neither the view nor hasItems.
            State.Empty -> {}
        }
    }
}
