/*
 * Turns each reducer result into the flat list of rows shown on a task-details screen, along with
 * map pins and a one-time highlight of a review row. onResultUpdated drives everything here. On a
 * Success result it refreshes the map, then appends an optional warning, the rows of each step
 * except TASK_NAME steps, and then the reviews, and hands the whole list to the view. Each step
 * control is sent by its type to a builder that emits DefaultItem rows, a PhotoItem, or nothing.
 * Multiple addresses get the same letters from toCyrillicLetter in both their row labels and their
 * map pins.
 */
package com.zalmefen.taskCardImpl.pages.pelneVel.presentation

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import appservices.ServiceAccess
import app.features2.DrawableRes
import app.features2.PluralResources
import app.features2.StringResources
import app.resources.ResourceProvider
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.data.utils.ServerUrlResolver.ImageSize
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCard.domain.DatePeriodType
import com.zalmefen.taskCardImpl.pages.pelneVel.domain.PelneVelStepsModel.ControlEntity
import com.zalmefen.taskCardImpl.pages.pelneVel.domain.PelneVelStepsModel.ControlType
import com.zalmefen.taskCardImpl.pages.pelneVel.domain.PelneVelStepsModel.ControlValue
import com.zalmefen.taskCardImpl.pages.pelneVel.domain.PelneVelStepsModel.StepEntity
import com.zalmefen.taskCardImpl.pages.pelneVel.domain.PelneVelStepsModel.StepType
import com.zalmefen.taskCardImpl.pages.pelneVel.interactors.PelneVelReducer
import com.zalmefen.taskCardImpl.pages.pelneVel.interactors.PelneVelReducer.Result
import com.zalmefen.taskCardImpl.pages.pelneVel.interactors.PelneVelReducer.Result.Success.Review.ReviewVisibilityAction
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelView.DetailsItem
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelView.DetailsItem.DefaultItem
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelView.DetailsItem.ReviewItem
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelView.DetailsItem.ReviewItem.User
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelView.MapPin
import com.zalmefen.types.BadgeCode
import com.zalmefen.types.UserRole
import com.zalmefen.utils.NameFormatter
import com.zalmefen.utils.capitalize
import formatting.DateFormatter
import presentation.observer.ReducerObserver

/**
 * The reducer and lifecycleOwner go only to ReducerObserver; the other parameters are kept for
 * building rows, map pins and URLs.
 */
class PelneVelPresenter constructor(
    reducer: PelneVelReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: PelneVelView,
    private val context: Context,
    private val resourcesManager: ResourceProvider,
    private val dateFormatter: DateFormatter,
    private val serverUrlResolver: ServerUrlResolver,
    private val request: TaskCardRequest
) : ReducerObserver<PelneVelReducer.Result>(
    reducer = reducer,
    lifecycleOwner = lifecycleOwner
) {

    override fun onResultUpdated(result: PelneVelReducer.Result, updateReason: UpdateReason2) {
        super.onResultUpdated(result, updateReason)

        // The list is rebuilt from scratch on every update, so a non-Success result sends an empty
        // list to setItems.
        val items = mutableListOf<PelneVelView.DetailsItem>()
        if (result is Result.Success) {
            updateMap(result)

            // The warning comes from the request, not the result, and is added as the first row
            // only while the result does not mark it as closed.
            request.warningMessage?.takeIf { !result.warningMessageIsClosed }?.also {
                items += DetailsItem.WarningMessage(it)
            }

            // The index passed on is the position in this filtered list, which buildStepItems
            // compares against the same filtered list's lastIndex.
            result.pelneVelEntity.steps
                .filterNot { it.name == StepType.TASK_NAME.stepName }
                .forEachIndexed { index, step -> items += buildStepItems(index, result, step) }

            items += buildReviewItems(result)
        }

        view.setItems(items)

        // Runs only when the result asks to scroll and alreadyScrolled is false. isAuthorCreator
        // separates the customer review (true) from the executor review (false). Example: with the
        // customer review at 10 and the executor review at 12, a CREATOR gets 12 and any other
        // role gets 10. If the preferred review is missing, the other one is used; if neither
        // exists, nothing is highlighted.
        if (result is Result.Success && result.scrollInfo.scrollToReview && !result.scrollInfo.alreadyScrolled) {
            val chosenReviewIndex = items.indexOfFirst { it is DetailsItem.ReviewItem && it.isAuthorCreator }
            val replyIndex = items.indexOfFirst { it is DetailsItem.ReviewItem && it.isAuthorCreator.not() }
            val indexToScroll = if (result.userRole == UserRole.CREATOR) {
                if (replyIndex >= 0) replyIndex else chosenReviewIndex
            } else {
                if (chosenReviewIndex >= 0) chosenReviewIndex else replyIndex
            }
            if (indexToScroll >= 0) {
                view.highlightItem(indexToScroll)
            }
        }
    }

    /**
     * The customer review comes before the executor review, and each is preceded by a Separator. A
     * null review contributes nothing.
     */
    private fun buildReviewItems(result: Result.Success): List<DetailsItem> {
        val items = mutableListOf<DetailsItem>()
        result.customerReview?.also { customerReview ->
            items += DetailsItem.Separator
            items += buildReviewItem(
                customerReview,
                resourcesManager.getString(StringResources.CUSTOMER_REVIEW_TITLE),
                isAuthorCreator = true
            )
        }

        result.executorReview?.also { executorReview ->
            items += DetailsItem.Separator
            items += buildReviewItem(
                executorReview,
                resourcesManager.getString(StringResources.EXECUTOR_REVIEW_TITLE),
                isAuthorCreator = false
            )
        }
        return items
    }

    private fun buildStepItems(
        index: Int,
        result: Result.Success,
        step: StepEntity
    ): MutableList<DetailsItem> {
        val items = mutableListOf<DetailsItem>()

        step.controls.forEach { control ->
            when (control.type) {
                ControlType.ADDRESS -> {
                    items.addAll(buildAddressItems(result.canEdit, step, control))
                }
                ControlType.DATE_RANGE -> items.addAll(buildDateRangeItems(result.canEdit, step, control))
                ControlType.PRICE_WITH_SBR,
                ControlType.PRICE -> items.addAll(buildPriceItems(result.canEdit, control, step))
                ControlType.IMAGES -> buildImagesItem(result.canEdit, step, control)?.also { items.add(it) }
                else -> {
                    // Expects at least one controlData entry, since first() throws on an empty
                    // list.
                    val data = control.controlData.first()
                    items += DetailsItem.DefaultItem(
                        title = resolveStepTitle(step, control),
                        value = data.text ?: resourcesManager.getString(StringResources.ANDROID_FLEXIBLE_TASK_DETAILS_SOURCE),
                        isReadOnly = data.isReadOnly || result.canEdit.not(),
                        stepName = step.name,
                        controlName = control.name
                    )
                }
            }
        }
        // No separator follows a step that produced no items, and none follows when index equals
        // lastIndex of the steps list without TASK_NAME steps.
        if (index != result.pelneVelEntity.steps.filterNot { it.name == StepType.TASK_NAME.stepName }.lastIndex && items.isNotEmpty()) {
            items += DetailsItem.Separator
        }
        return items
    }

    private fun buildAddressItems(
        taskEditable: Boolean,
        step: StepEntity,
        control: ControlEntity
    ): List<DetailsItem.DefaultItem> {
        val items = mutableListOf<DetailsItem.DefaultItem>()
        // Only the first data entry is read. A value that is not an AddressValue, or has null
        // points, yields no rows.
        val controlData = control.controlData.first()
        val controlDataValue = controlData.value as? ControlValue.AddressValue
        controlDataValue?.points?.apply {
            // Example: with three points, formatPointLabel gets size 3 and labels them with
            // letters for indexes 0, 1 and 2. With one point it uses the single-address label,
            // with no letter.
            forEachIndexed { index, point ->
                items += DetailsItem.DefaultItem(
                    title = formatPointLabel(size, index),
                    value = point.address,
                    isReadOnly = controlData.isReadOnly || taskEditable.not(),
                    stepName = step.name,
                    controlName = control.name
                )
            }
        }
        return items
    }

    private fun buildDateRangeItems(
        taskEditable: Boolean,
        step: StepEntity,
        control: ControlEntity
    ): MutableList<DefaultItem> {
        val items = mutableListOf<DetailsItem.DefaultItem>()
        val controlData = control.controlData.first()
        // Yields no rows when the value is not a DateValue. A null startWorkAt or finishWorkAt
        // simply drops that row.
        val controlDataValue = controlData.value as? ControlValue.DateValue
        controlDataValue?.apply {
            startWorkAt?.also { startWorkAt ->
                items += DetailsItem.DefaultItem(
                    resourcesManager.getString(StringResources.TASK_START_TITLE),
                    value = formatDate(startWorkAt, hideTime && isWithoutDefaultTime),
                    isReadOnly = controlData.isReadOnly || taskEditable.not(),
                    stepName = step.name,
                    controlName = control.name,
                    payload = DatePeriodType.START_WORK
                )
            }
            finishWorkAt?.also { finishWorkAt ->
                items += DetailsItem.DefaultItem(
                    resourcesManager.getString(StringResources.TASK_FINISH_TITLE),
                    value = formatDate(finishWorkAt, hideTime && isWithoutDefaultTime),
                    isReadOnly = controlData.isReadOnly || taskEditable.not(),
                    stepName = step.name,
                    controlName = control.name,
                    payload = DatePeriodType.FINISH_WORK
                )
            }
        }
        return items
    }

    private fun buildPriceItems(
        taskEditable: Boolean,
        control: ControlEntity,
        step: StepEntity
    ): List<DetailsItem.DefaultItem> {
        val items = mutableListOf<DetailsItem.DefaultItem>()
        // Unlike the other builders, this reads every data entry and skips any entry whose text is
        // null. The title falls back from the entry label to the control label to the step title.
        control.controlData.forEach { controlData ->
            controlData.text?.also {
                items += DetailsItem.DefaultItem(
                    title = controlData.label ?: control.label ?: step.title,
                    value = it,
                    isReadOnly = controlData.isReadOnly || taskEditable.not(),
                    stepName = step.name,
                    controlName = control.name
                )
            }
        }
        return items
    }

    private fun buildImagesItem(
        taskEditable: Boolean,
        step: StepEntity,
        control: ControlEntity
    ): DetailsItem? {
        val title = resolveStepTitle(step, control)
        val controlData = control.controlData.first()
        val controlDataValue = controlData.value as? ControlValue.MediaValue
        // Returns null when the value is not a MediaValue, so the caller adds nothing. With an
        // empty ids list it shows a text row. Otherwise it builds a PhotoItem that holds both the
        // sized URLs and the raw ids, in the same order.
        return controlDataValue?.let {
            if (controlDataValue.ids.isEmpty()) {
                DetailsItem.DefaultItem(
                    title = title,
                    value = controlData.text ?: resourcesManager.getString(StringResources.ANDROID_FLEXIBLE_TASK_DETAILS_SOURCE),
                    isReadOnly = controlData.isReadOnly || taskEditable.not(),
                    stepName = step.name,
                    controlName = control.name
                )
            } else {
                DetailsItem.PhotoItem(
                    title,
                    controlDataValue.ids.map { serverUrlResolver.contentUrl(it, ImageSize.MAX384) },
                    controlData.isReadOnly || taskEditable.not(),
                    step.name,
                    control.name,
                    controlDataValue.ids
                )
            }
        }
    }

    private fun resolveStepTitle(
        step: StepEntity,
        control: ControlEntity
    ) = if (step.controls.size == 1) step.title else control.label ?: step.title

    private fun updateMap(successResult: Result.Success) {
        if (successResult.isMapFeatureEnabled) {
            val markers = buildMapMarkers(successResult)
            // The progress indicator is visible exactly when markers exist, that is, when there is
            // at least one address. With the map feature off, it is hidden and no pins are sent.
            view.setProgressVisible(markers != null)
            markers?.also {
                view.showPins(it)
            }
        } else {
            view.setProgressVisible(false)
        }
    }

    private fun buildMapMarkers(successResult: Result.Success): List<MapPin>? {
        return when {
            // A single address gets a category pin carrying the category id and bitmap. Several
            // addresses get letter pins, where the index gives the letter. Both kinds take their
            // color from the task state's color resource. No addresses gives null.
            successResult.addresses.size == 1 -> listOf(
                MapPin.CategoryPin(
                    successResult.addresses[0].latitude,
                    successResult.addresses[0].longitude,
                    ContextCompat.getColor(context, successResult.taskState.taskStateColor.stateColorId),
                    categoryId = successResult.taskCategoryId,
                    categoryBitmap = successResult.taskCategoryPinBitmap
                )
            )
            successResult.addresses.size > 1 -> {
                successResult.addresses.mapIndexed { index, address ->
                    MapPin.LetterPin(
                        address.latitude,
                        address.longitude,
                        ContextCompat.getColor(context, successResult.taskState.taskStateColor.stateColorId),
                        toCyrillicLetter(index)
                    )
                }
            }
            else -> null
        }
    }

    private fun formatPointLabel(pointsSize: Int, index: Int) =
        when {
            pointsSize > 1 -> {
                resourcesManager.getString(StringResources.ANDROID_FLEXIBLE_TASK_DETAILS_ADDRESSES_LABEL, toCyrillicLetter(index))
            }
            else -> {
                resourcesManager.getString(StringResources.ANDROID_FLEXIBLE_TASK_DETAILS_ADDRESS_LABEL)
            }
        }

    // Maps an index to an uppercase Cyrillic letter (А..Я), '?' once the alphabet runs out.
    private fun toCyrillicLetter(index: Int): Char {
        // Example: index 0 gives code 1040, which is in range. Index 32 gives 1072, which is past
        // CYRILLIC_YA_LETTER and so returns '?'. A negative index also falls below the range.
        val letter = (CYRILLIC_A_LETTER + index).toChar()
        return if (letter.code in CYRILLIC_A_LETTER..CYRILLIC_YA_LETTER) {
            letter
        } else {
            CYRILLIC_QUESTION_LETTER
        }
    }

    /**
     * Task dates always show the year, never render as "yesterday", and pass through capitalize.
     * Review dates use showYesterday = true and skip capitalize.
     */
    private fun formatDate(date: Long, withoutTime: Boolean) = dateFormatter.formatTimestamp(
        date, showYear = true, showTime = !withoutTime,
        showYesterday = false
    ).capitalize()

    companion object {
        private const val CYRILLIC_A_LETTER = 1040
        private const val CYRILLIC_YA_LETTER = 1071
        private const val CYRILLIC_QUESTION_LETTER = '?'
        // Caps how many badges mapBadges keeps per review user.
        private const val REVIEW_MAX_BADGES_COUNT = 5
    }

    private fun buildReviewItem(
        review: Result.Success.Review,
        defaultReviewTitle: String,
        isAuthorCreator: Boolean
    ) = DetailsItem.ReviewItem(
        id = review.id,
        isAuthorCreator = isAuthorCreator,
        title = if (review.user.id == ServiceAccess.readLong()) {
            resourcesManager.getString(StringResources.FLEXIBLE_TASK_DETAILS_MY_REVIEW_TITLE)
        } else defaultReviewTitle,
        titleIcon = when {
            // A score of exactly zero gives 0 instead of a drawable. The sign of the score chooses
            // between the negative and positive icons.
            review.score == 0 -> 0
            review.score < 0 -> DrawableRes.NEGATIVE_REVIEW_ICON
            else -> DrawableRes.POSITIVE_REVIEW_ICON
        },
        qualityScore = review.qualityScore,
        adequacyScore = review.adequacyScore,
        punctualityScore = review.punctualityScore,
        politenessScore = review.politenessScore,
        costOfServiceScore = review.costOfServiceScore,
        feedbackText = review.feedbackText,
        date = review.reviewDate?.let { dateFormatter.formatTimestamp(it.toLong(), showYear = true, showTime = false, showYesterday = true) },
        user = with(review.user) {
            User(
                id = id,
                name = NameFormatter.abbreviateName(firstName, lastName),
                avatarUrl = avatarUrl,
                positiveReviewCount = positiveReviewCount.toString(),
                negativeReviewCount = negativeReviewCount.toString(),
                validationStatusText = validationStatusText,
                insuranceText = findInsuredBadgeText(badges),
                badges = mapBadges(badges),
                description = description
            )
        },
        visibilityAction = when (review.visibilityAction) {
            ReviewVisibilityAction.NONE -> DetailsItem.ReviewItem.ReviewVisibilityAction.NONE
            ReviewVisibilityAction.CAN_BE_SHOWN -> DetailsItem.ReviewItem.ReviewVisibilityAction.CAN_BE_SHOWN
            ReviewVisibilityAction.CAN_BE_HIDDEN -> DetailsItem.ReviewItem.ReviewVisibilityAction.CAN_BE_HIDDEN
        },
        canEditReview = review.canEditReview,
        canEditText = resourcesManager.getQuantityString2(PluralResources.REVIEW_CAN_BE_EDITED_DAYS, review.canBeEditedForDays, review.canBeEditedForDays),
        visibilityActionText = when (review.visibilityAction) {
            ReviewVisibilityAction.CAN_BE_SHOWN -> resourcesManager.getString(StringResources.FLEXIBLE_TASK_DETAILS_SHOW_REVIEW_ACTION_TITLE)
            ReviewVisibilityAction.CAN_BE_HIDDEN -> resourcesManager.getString(StringResources.FLEXIBLE_TASK_DETAILS_HIDE_REVIEW_ACTION_TITLE)
            // Only the show and hide actions get button text; NONE leaves it null.
            ReviewVisibilityAction.NONE -> null
        },
        photos = review.media.map {
            // Review photos use contentUrl without a size, unlike the step images, which request
            // MAX384.
            serverUrlResolver.contentUrl(it.id)
        },
    )

    /**
     * Only badges in the USUAL position with the INSURED code count. If several match, findLast
     * means the last one's title wins; with no match the result is null.
     */
    private fun findInsuredBadgeText(badges: List<Result.Success.Review.Badge>): String? =
        badges.findLast { badge ->
            badge.position == Result.Success.Review.Badge.Position.USUAL &&
            badge.code == BadgeCode.INSURED.code
        }?.title

    /**
     * Order is kept, and take caps the result at REVIEW_MAX_BADGES_COUNT. With eight badges, only
     * the first five are mapped and returned, because the sequence is lazy.
     */
    private fun mapBadges(badges: List<Result.Success.Review.Badge>) =
        badges.asSequence()
            .map { ReviewItem.Badge(url = it.url, text = it.text) }
            .take(REVIEW_MAX_BADGES_COUNT)
            .toList()
}
