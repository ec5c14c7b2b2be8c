/*
 * Turns EditTaskReducer states into calls on EditTaskView by overriding ReducerObserver's
 * onResultUpdated and onProgressChanged. An Empty state only hides the content, while a Success
 * state goes to render, which pushes every field again through small resolve helpers. These
 * helpers build texts from the state, string, plural and drawable resources. Address visibility
 * combines the LOCATION and TEACHING_LOCATION choice controls with the stored attributes. The
 * payment label becomes a spannable with an inline icon for SBR and B2B.
 */
package com.zalmefen.editTaskImpl.presentation

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.lifecycle.LifecycleOwner
import app.control.choice.ControlChoice
import app.control.choice.ControlChoiceLookup
import app.pricing.cost.TaskCost
import app.registration4.DrawableRes
import app.registration4.StringIds
import app.registration4.StringResources
import app.resources.ResourceProvider
import com.zalmefen.designSystem.view.ButtonWithItem
import com.zalmefen.editTaskImpl.interactors.EditTaskReducer
import com.zalmefen.editTaskImpl.types.PaymentMethod
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.types.control.ControlType
import com.zalmefen.types.control.ControlValues
import com.zalmefen.utils.identity
import com.zalmefen.utils.setBoundsToIntrinsic
import formatting.DateFormatter
import formatting.PriceFormatter
import presentation.observer.ReducerObserver

/**
 * Holds no state of its own, so each Success update rebuilds the whole screen from that state
 * alone.
 */
class EditTaskPresenter(
    reducer: EditTaskReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: EditTaskView,
    private val dateFormatter: DateFormatter,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<EditTaskReducer.EditTaskState>(reducer, lifecycleOwner) {

    override fun onResultUpdated(state: EditTaskReducer.EditTaskState, updateReason: UpdateReason2) {
        // The when's value is used through identity, so it is an expression and must cover every
        // state without an else branch; adding a state type will not compile until it is handled
        // here.
        when (state) {
            is EditTaskReducer.EditTaskState.Empty -> view.setContentVisible(false)
            is EditTaskReducer.EditTaskState.Success -> {
                render(state)
            }
        }.identity
    }

    override fun onProgressChanged(isProgress: Boolean) {
        view.setLoading(isProgress)
    }

    /**
     * Shows the content first, then sets each field; the counter's visibility is taken from the
     * same bonus text, so both always agree.
     */
    private fun render(state: EditTaskReducer.EditTaskState.Success) {
        view.setContentVisible(true)
        view.setTitle2(state.toolbarTitle)
        view.setName(state.taskName)
        view.setDescription(state.taskDescription)
        view.setCheckedState(state.hasPrivateInfo)
        view.setRequirementVisible(state.hasPrivateInfo)
        view.setPrivateInfo(state.privateInfo)
        // The section shows whenever the lookup has any choice at all, even when no LOCATION
        // control exists and the control inside it stays hidden.
        view.setLocationSectionVisible(state.metaInfo.getChoices().isNotEmpty())
        renderLocation(state)
        view.setAddressVisible(isLocationVisible(state))
        view.setAddressText(resolveAddressText(state.addresses))
        view.setAddressTitle(resolveAddressTitle(state.addresses))
        view.setScheduleTitle(resolveScheduleTitle(state))
        view.setPriceText(resolvePriceText(state))
        view.setPaymentLabel(resolvePaymentLabel(state))
        val bonusesText = resolveBonusesText(state)
        view.setCounterText(bonusesText)
        view.setCounterVisible(bonusesText.isNotBlank())
        view.setPhotosText(resolvePhotosText(state.photos))
        view.setPhoneNumber(state.phoneNumber)
        view.setStatusBadge(resolveStatusBadge(state))
    }

    private fun renderLocation(state: EditTaskReducer.EditTaskState.Success) {
        // A missing LOCATION control, or one that is not a single choice, gives null and hides the
        // control.
        val locationControl = state.metaInfo.getChoice(ControlType.LOCATION) as? ControlChoice.SingleChoice
        view.setLocationControlVisible(locationControl != null)
        if (locationControl != null) {
            view.setLocationTitle(resourcesManager.getString(StringResources.locationTitle))
            val locationItems = locationControl.items.map { item -> ButtonWithItem.Item(item.valueId, item.text) }
            view.setLocationItems(locationItems)
            // The selection falls back from the stored attribute to the control's default and then
            // to -1 when neither exists.
            val selectedId = ControlValues.getAttributeInt(state.attributes, ControlType.LOCATION)
                ?: locationControl.defaultValueId
                ?: -1
            view.setSelectedLocation(selectedId)
        }
    }

    /**
     * Both conditions must hold: for example a remote LOCATION option with LOCATION unset hides
     * the address, whatever the teaching location is.
     */
    private fun isLocationVisible(state: EditTaskReducer.EditTaskState.Success): Boolean =
        isLocationHidden(state.metaInfo, state.attributes) && isTeachingLocationNotRemote(state)

    // Check if teaching location is not "Remote"
    private fun isTeachingLocationNotRemote(state: EditTaskReducer.EditTaskState.Success): Boolean {
        val teachingLocationControl =
            state.metaInfo.getSingleChoice(ControlType.TEACHING_LOCATION) ?: return true
        // If a teaching control exists but teachingLocationId matches none of its items, the
        // address is hidden.
        val selectedCode = teachingLocationControl.itemsById[state.teachingLocationId]?.code ?: return false
        return selectedCode != "Remote"
    }

    /**
     * Returns false only when a LOCATION control has a "remote" item and the chosen location is
     * that item or nothing is chosen. With no control, or no remote item, it returns true.
     */
    private fun isLocationHidden(metaInfo: ControlChoiceLookup, attributes: Map<String, Any?>): Boolean {
        val locationControl = metaInfo.getSingleChoice(ControlType.LOCATION)
        return !(locationControl != null &&
                locationControl.hasRemoteOption() &&
                (isRemoteLocation(metaInfo, attributes) || isLocationUnset(metaInfo, attributes)))
    }

    /**
     * Matches the code exactly and case-sensitively.
     */
    private fun ControlChoice.SingleChoice.hasRemoteOption(): Boolean =
        itemsById.values.any { item -> item.code == "remote" }

    private fun isRemoteLocation(metaInfo: ControlChoiceLookup, attributes: Map<String, Any?>): Boolean {
        val locationControl = metaInfo.getSingleChoice(ControlType.LOCATION) ?: return false
        val locationId = ControlValues.getAttributeInt(attributes, ControlType.LOCATION)
        // An unset attribute finds no item and counts as not remote; isLocationUnset covers that
        // case.
        return locationControl.itemsById[locationId]?.code == "remote"
    }

    private fun isLocationUnset(metaInfo: ControlChoiceLookup, attributes: Map<String, Any?>): Boolean {
        return metaInfo.getSingleChoice(ControlType.LOCATION) != null &&
                ControlValues.getAttributeInt(attributes, ControlType.LOCATION) == null
    }

    /**
     * Blank entries are dropped before joining, so ["A", "", "B"] gives "A → B" and an all-blank
     * list gives an empty string.
     */
    private fun resolveAddressText(addresses: List<EditTaskReducer.EditTaskState.Address>): String =
        addresses.map { item -> item.address }
            .filter { item -> item.isNotBlank() }
            .joinToString(separator = " → ")

    private fun resolveAddressTitle(addresses: List<EditTaskReducer.EditTaskState.Address>): String {
        // Chosen on list size alone, so a list of only blank addresses still gets the filled title
        // next to empty text.
        val resId = if (addresses.isNotEmpty()) StringResources.addressTitleFilled else StringResources.addressTitleEmpty
        return resourcesManager.getString(resId)
    }

    /**
     * Both conditions are needed; otherwise the empty result also hides the counter in render. The
     * count is passed as the plural quantity and as the format argument.
     */
    private fun resolveBonusesText(state: EditTaskReducer.EditTaskState.Success): String =
        if (state.currentBonusCount > 0 && state.useBonusesForPayment) {
            resourcesManager.getQuantityString2(
                StringIds.ID_STRING_SECOND,
                state.currentBonusCount,
                state.currentBonusCount
            )
        } else {
            ""
        }

    /**
     * Formats the task dates despite the name, with 0 meaning unset.
     */
    private fun resolvePriceText(state: EditTaskReducer.EditTaskState.Success): String {
        val begin = state.beginDate
        val end = state.endDate
        return when {
            // Both dates set: for example begin and end give "short(begin)" and "short(end)"
            // inside the dateRange string.
            begin != 0L && end != 0L -> resourcesManager.getString(
                StringResources.dateRange,
                formatDate(begin, short = true),
                formatDate(end, short = true)
            )
            // With a single date, that date uses the long format on its own.
            begin != 0L -> formatDate(begin, short = false)
            end != 0L -> formatDate(end, short = false)
            else -> ""
        }
    }

    private fun resolveScheduleTitle(state: EditTaskReducer.EditTaskState.Success): String {
        val begin = state.beginDate
        val end = state.endDate
        // Picks the title from which dates are positive, matching the shapes resolvePriceText
        // produces for the same dates.
        val resId = when {
            begin > 0L && end == 0L -> StringResources.scheduleTitleBegin
            begin == 0L && end > 0L -> StringResources.scheduleTitleEnd
            begin > 0L && end > 0L -> StringResources.scheduleTitleRange
            else -> StringResources.scheduleTitleNone
        }
        return resourcesManager.getString(resId)
    }

    /**
     * The short form is used only inside a range and the long form for a single date; the flag
     * values are passed to DateFormatter unchanged.
     */
    private fun formatDate(date: Long, short: Boolean): String {
        if (short) {
            return dateFormatter.formatTimestamp(date, false, true, false, true, false, false)
        }
        return dateFormatter.formatTimestamp(date, true, true, false, false)
    }

    /**
     * No photos gives an empty string; otherwise the count is both the plural quantity and the
     * format argument.
     */
    private fun resolvePhotosText(photos: List<Long>): String {
        if (photos.isEmpty()) {
            return ""
        }
        return resourcesManager.getQuantityString2(
            StringIds.ID_STRING_FIRST,
            photos.size,
            photos.size
        )
    }

    /**
     * The when covers all three enum values with no else, so a new PaymentMethod must be handled
     * here.
     */
    private fun resolvePaymentLabel(state: EditTaskReducer.EditTaskState.Success): CharSequence {
        val paymentText = formatPaymentDetails(state)
        return when (state.paymentMethod) {
            PaymentMethod.CASH -> paymentText
            PaymentMethod.SBR -> buildSbrLabel(paymentText)
            PaymentMethod.B2B -> buildB2bLabel(paymentText)
        }
    }

    private fun formatPaymentDetails(state: EditTaskReducer.EditTaskState.Success): String =
        when (val taskCost = state.taskCost) {
            is TaskCost.PriceModeFixed -> PriceFormatter.formatPrice(taskCost.price, resourcesManager)
            is TaskCost.PriceModeHourly -> {
                // The hourly cost only carries a range id. A missing range gives empty text, and
                // when a range has both prices the minimum wins.
                val range = state.priceRanges.firstOrNull { it.id == taskCost.id }
                when {
                    range == null -> ""
                    range.minPrice != null -> resourcesManager.getString(
                        StringResources.priceRangeMin,
                        range.descriptionShort,
                        PriceFormatter.formatPrice(range.minPrice, resourcesManager)
                    )
                    range.maxPrice != null -> resourcesManager.getString(
                        StringResources.priceRangeMax,
                        range.descriptionShort,
                        PriceFormatter.formatPrice(range.maxPrice, resourcesManager)
                    )
                    else -> ""
                }
            }
        }

    private fun buildSbrLabel(baseText: String): CharSequence {
        val builder = SpannableStringBuilder()
        builder.append(baseText)
        builder.append(" ")
        // The span covers just the placeholder word appended after a space, so the base text stays
        // readable and the icon draws in place of "image".
        val chipStart = builder.length
        val token = "image"
        builder.append(token)
        val chipEnd = builder.length
        // Throws if the drawable cannot be loaded.
        val drawable = resourcesManager.getDrawable(DrawableRes.sbrIcon)!!
        // ImageSpan sizes the icon from the drawable's bounds, so they are set to the intrinsic
        // size first.
        drawable.setBoundsToIntrinsic()
        builder.setSpan(
            ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM),
            chipStart,
            chipEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    /**
     * Same layout as buildSbrLabel, but with the B2B icon aligned to the text baseline instead of
     * the bottom.
     */
    private fun buildB2bLabel(baseText: String): CharSequence {
        val builder = SpannableStringBuilder()
        builder.append(baseText)
        builder.append(" ")
        val chipStart = builder.length
        val token = "image"
        builder.append(token)
        val chipEnd = builder.length
        val drawable = resourcesManager.getDrawable(DrawableRes.b2bIcon)!!
        drawable.setBoundsToIntrinsic()
        builder.setSpan(
            ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
            chipStart,
            chipEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    /**
     * The combined badge is checked first; otherwise the single-flag branches would catch that
     * case.
     */
    private fun resolveStatusBadge(state: EditTaskReducer.EditTaskState.Success): String =
        when {
            state.isEmailNotificationsEnabled && state.isTaskPrivate ->
                resourcesManager.getString(StringResources.statusEmailAndPrivate)
            state.isEmailNotificationsEnabled ->
                resourcesManager.getString(StringResources.statusEmailNotifications)
            state.isTaskPrivate ->
                resourcesManager.getString(StringResources.statusPrivate)
            else -> ""
        }
}
