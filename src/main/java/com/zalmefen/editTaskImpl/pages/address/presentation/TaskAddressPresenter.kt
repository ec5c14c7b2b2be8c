/*
 * Turns each successful address-reducer state into view calls: a title, editable address rows with
 * an optional round-trip row, the add button and round-trip switch, and lettered map pins. The
 * reducer pushes states through onResultUpdated. Any state other than Success is ignored, so the
 * view keeps whatever it last showed. Row hints depend on the request's location option and
 * default address count. Rows can be deleted only while there are more addresses than that
 * default.
 */
package com.zalmefen.editTaskImpl.pages.address.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.editTaskImpl.pages.address.interactors.TaskAddressReducer
import com.zalmefen.editTaskImpl.pages.address.navigation.TaskAddressRequest
import com.zalmefen.editTaskImpl.pages.address.presentation.TaskAddressView.AddressItem
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.types.CategoryType
import com.zalmefen.types.LocationOption
import app.registration4.StringResources
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider

class TaskAddressPresenter(
    reducer: TaskAddressReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: TaskAddressView,
    private val request: TaskAddressRequest,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<TaskAddressReducer.State>(reducer, lifecycleOwner) {

    /**
     * Categories for which the round-trip switch can be offered, checked against
     * request.categoryCode.
     */
    private val categoryIds = arrayOf(CategoryType.COURIER.categoryId, CategoryType.TRUCKING.categoryId)

    override fun onResultUpdated(
        result: TaskAddressReducer.State,
        updateReason: UpdateReason2
    ) {
        if (result !is TaskAddressReducer.State.Success) return
        applyState(result)
    }

    private fun applyState(result: TaskAddressReducer.State.Success) {
        // Null entries are addresses not yet filled in, and round trip needs at least two filled
        // ones.
        val notLoadingAddresses = result.addresses.filterNotNull()
        val isRoundTripVisible = notLoadingAddresses.size > 1 && request.categoryCode in categoryIds
        // The round-trip row is added only when the switch is both shown and on. For example, two
        // filled addresses on a courier task with roundTripEnabled give three items.
        val items = buildItems(result, isRoundTripVisible && result.roundTripEnabled)
        view.setTitle(buildTitle(items.size))
        view.setItems(items)
        // The 20 limit counts the round-trip copy too, so 19 addresses plus round trip hide the
        // button. Any null address also hides it.
        view.setAddButtonVisible(items.size < 20 && result.addresses.all { it != null })
        view.setRoundTripVisible(isRoundTripVisible)
        view.setRoundTripEnabled(result.roundTripEnabled)
        view.setPinsVisible(result.isMapFeatureEnabled)
        // When the map feature is off, pins are hidden but not rebuilt or cleared.
        if (result.isMapFeatureEnabled) {
            view.setPins(buildPins(result))
        }
    }

    private fun buildTitle(addressesSize: Int): String {
        // Zero or one row gives the singular title. With round trip there are at least three rows,
        // so it is always plural.
        return if (addressesSize <= 1) {
            resourcesManager.getString(StringResources.address)
        } else {
            resourcesManager.getString(StringResources.addresses)
        }
    }

    // Pin letters follow the address position, counting addresses that are still empty
    private fun buildPins(result: TaskAddressReducer.State.Success) = result.addresses
        .mapIndexedNotNull { index, address ->
            address?.let { TaskAddressView.MapPin(getPointLetter(index), it.latitude, it.longitude) }
        }

    /**
     * Builds one editable row per address, then, when hasRoundTrip is set, a read-only copy of the
     * first row as the return point.
     */
    private fun buildItems(result: TaskAddressReducer.State.Success, hasRoundTrip: Boolean): List<AddressItem> {
        // Deletion is all-or-nothing per state. With a default count of 2, three addresses make
        // every row deletable and two make none.
        val canBeDeleted = result.addresses.size > request.taskStructure.defaultAddressCount
        val items = mutableListOf<AddressItem>()
        result.addresses.forEachIndexed { index, address ->
            items.add(AddressItem.ChangeableItem(
                index = index,
                text = address?.address.orEmpty(),
                pointLetter = getPointLetter(index),
                hintText = buildHintText(index),
                canBeDeleted = canBeDeleted))
        }
        if (hasRoundTrip) {
            // The cast holds because only ChangeableItem rows were added above. The list is
            // non-empty because hasRoundTrip needs more than one filled address.
            val first = items.first() as AddressItem.ChangeableItem
            items.add(first.asUnchangeableItem())
        }
        return items
    }

    private fun AddressItem.ChangeableItem.asUnchangeableItem() = AddressItem.UnchangeableItem(
        pointLetter = pointLetter,
        text = text,
        hintText = hintText
    )

    private fun buildHintText(index: Int): String {
        val locationOption = request.locationOption
        val taskStructure = request.taskStructure
        // The three location options take priority over any position-based hint, whatever the
        // index.
        return when {
            locationOption == LocationOption.AT_EXECUTOR_PLACE
                || locationOption == LocationOption.IN_GYM
                || locationOption == LocationOption.NOT_IMPORTANT -> {
                resourcesManager.getString(StringResources.locationOptionHint)
            }
            // Only tasks with two default addresses get separate first and second hints. Every
            // other index falls through to the generic address label.
            taskStructure.defaultAddressCount == 2 && index == 0 -> {
                resourcesManager.getString(StringResources.firstAddressHint)
            }
            taskStructure.defaultAddressCount == 2 && index == 1 -> {
                resourcesManager.getString(StringResources.secondAddressHint)
            }
            else -> {
                resourcesManager.getString(StringResources.address)
            }
        }
    }

    // Maps the index to a capital Cyrillic letter, '?' once the alphabet runs out
    private fun getPointLetter(index: Int): Char {
        // Index 0 gives 'А' and 31 gives 'Я'. Index 32 lands past 'Я', so the row and its pin show
        // '?'.
        val char = (CYRILLIC_ALPHABET_INITIAL_INDEX + index).toChar()
        return if (char in 'А'..'Я') char else '?'
    }

    companion object {
        private const val CYRILLIC_ALPHABET_INITIAL_INDEX = 1040
    }
}
