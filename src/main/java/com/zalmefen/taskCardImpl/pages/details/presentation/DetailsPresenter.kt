/*
 * Turns a details reducer result into what the task details screen shows: map pins, a progress
 * flag and one flat, ordered list of DetailsView items. The reducer observer calls
 * onResultUpdated, and bindResult runs a fixed series of private builders, each returning its own
 * section, which are joined in the order the screen shows them. Builders share no mutable state;
 * they only read the result, the context and the injected formatters. After the list is set, the
 * view may be scrolled to a review item, found by searching that same list.
 */
package com.zalmefen.taskCardImpl.pages.details.presentation

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.taskCardImpl.pages.details.interactors.DetailsReducer
import com.zalmefen.types.Sex
import com.zalmefen.types.TaskCourierCargoCostGrade
import com.zalmefen.types.TaskState
import com.zalmefen.types.UserRole
import com.zalmefen.types.control.ControlType
import com.zalmefen.utils.NameFormatter
import com.zalmefen.utils.capitalize
import com.zalmefen.utils.const_.NavigationConst.ConstantUrls
import com.zalmefen.utils.dpToPixels
import app.taskcard.controls.ControlItem
import app.taskcard.controls.ControlItemMapper
import formatting.DateFormatter
import formatting.PriceFormatter
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider
import appservices.ServiceAccess
import taskcard.R
import app.features2.PluralResources
import java.util.EnumSet
import java.util.LinkedHashMap

class DetailsPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: DetailsReducer,
    private val view: DetailsView,
    private val context: Context,
    private val resourcesManager: ResourceProvider,
    private val controlsConverter: ControlItemMapper,
    private val dateFormatter: DateFormatter
) : ReducerObserver<DetailsReducer.Result>(reducer, lifecycleOwner) {

    /**
     * Called by the ReducerObserver base each time the reducer publishes a result; the update
     * reason is not used here.
     */
    override fun onResultUpdated(result: DetailsReducer.Result, updateReason: UpdateReason2) {
        when (result) {
            is DetailsReducer.Result.Empty -> {
                view.showLoading()
            }
            is DetailsReducer.Result.Success -> {
                // Old pins are cleared before binding so markers from an earlier result do not
                // stay next to the new ones.
                view.clearMap()
                bindResult(result)
            }
        }
    }

    /**
     * Builds everything for a successful result: the map first, then the list sections, which are
     * concatenated in screen order and handed to the view in one setItems call.
     */
    private fun bindResult(result: DetailsReducer.Result.Success) {
        if (result.isMapFeatureEnabled) {
            val routeItems = buildRouteItems(result)
            // Progress is visible only when at least one pin exists; a null route (no addresses)
            // and an empty list both hide it.
            view.setProgressVisible(!routeItems.isNullOrEmpty())
            if (routeItems != null) {
                view.showMapPins(routeItems)
            }
        } else {
            view.setProgressVisible(false)
        }

        // Section order in this list is the on-screen order, and the review scroll below depends
        // on it because it searches this list by position.
        val list = mutableListOf<DetailsView.DetailsItem>()
        list += DetailsView.DetailsItem.SpaceItem(context.dpToPixels(8), 0)
        list += buildPriceItems(result)
        if (result.mustReturnPayment) {
            list += DetailsView.DetailsItem.ReturnPaymentAfterShippingItem
            list += DetailsView.DetailsItem.DividerItem
        }
        // Trailing newline and carriage-return characters are removed so the description does not
        // end in blank lines.
        list += DetailsView.DetailsItem.DescriptionItem(result.description.trimEnd('\n', '\r').toString())
        if (!result.privateInfo.isNullOrEmpty()) {
            list += DetailsView.DetailsItem.PrivateInfoItem(result.privateInfo)
        }
        if (!result.autoInfo.isNullOrEmpty()) {
            list += DetailsView.DetailsItem.GroupHeaderItem(resourcesManager.getString(R.string.details_additional_info_title))
            list += DetailsView.DetailsItem.TextItem(result.autoInfo)
        }
        list += buildControlItems(result.controls)
        list += DetailsView.DetailsItem.DividerItem
        list += buildPaymentItems(result)
        buildHelpItem(result)?.let { list += it }
        buildCargoCostItem(result)?.let { list += it }
        list += buildReceiptItems(result)
        list += buildExpirationItems(result)
        list += DetailsView.DetailsItem.DividerItem

        list += buildReviewPromptItems(result)
        list += buildDescriptionItems(result)
        list += buildNotificationItems(result)
        list += buildReviewItems(result)
        list += buildRoleItems(result)
        list += buildBadgeItems(result)
        list += buildOfferItems(result)

        view.setItems(list)

        // The scroll runs only when a review scroll was asked for and has not happened yet.
        if (result.scrollInfo.scrollToReview && !result.scrollInfo.alreadyScrolled) {
            val firstCreatorReview = list.indexOfFirst {
                it is DetailsView.DetailsItem.Review && it.isAuthorCreator
            }
            val firstExecutorReview = list.indexOfFirst {
                it is DetailsView.DetailsItem.Review && !it.isAuthorCreator
            }
            // A creator is scrolled to the executor's review when there is one, and to their own
            // otherwise; any other role gets the creator's review first. Example: a creator's list
            // with an executor review at index 12 and a creator review at 14 scrolls to 12.
            val firstReview = if (result.userRole == UserRole.CREATOR) {
                if (firstExecutorReview >= 0) firstExecutorReview else firstCreatorReview
            } else {
                if (firstCreatorReview < 0) firstExecutorReview else firstCreatorReview
            }
            if (firstReview >= 0) {
                view.scrollToItem(firstReview)
            }
        }
    }

    /**
     * Maps one reducer review to a view item; the caller passes the default title and whether the
     * author is the creator, and buildReviewItems uses that flag to mark which side wrote it.
     */
    private fun buildReviewItem(review: DetailsReducer.Result.Success.Review, title: String, isAuthorCreator: Boolean) = DetailsView.DetailsItem.Review(
        id = review.id,
        isAuthorCreator = isAuthorCreator,
        title = if (review.user.id == ServiceAccess.readLong()) {
            // The title is replaced by the own-review text when the author id matches the value
            // from ServiceAccess.readLong().
            resourcesManager.getString(R.string.review_title_own)
        } else {
            title
        },
        titleIcon = when {
            // The sign of the score picks the icon: zero gives 0, so no icon, negative gives thumb
            // down, positive gives thumb up.
            review.score == 0 -> 0
            review.score < 0 -> R.drawable.ic_review_thumb_down
            else -> R.drawable.ic_review_thumb_up
        },
        qualityScore = review.qualityScore,
        adequacyScore = review.adequacyScore,
        politenessScore = review.politenessScore,
        punctualityScore = review.punctualityScore,
        costOfServiceScore = review.costOfServiceScore,
        feedbackText = review.feedbackText,
        date = review.reviewDate?.let {
            // The date is optional; a review without a date gets a null date.
            dateFormatter.formatTimestamp(it, true, showYesterday = false, showTime = true)
        },
        user = review.user.let {
            // The author is shown with an abbreviated name and review counts turned into strings
            // for display.
            DetailsView.DetailsItem.Review.User(
                id = it.id,
                name = NameFormatter.abbreviateName(
                    firstName = it.firstName,
                    lastName = it.lastName
                ),
                avatarUrl = it.avatarUrl,
                positiveReviewCount = it.positiveReviewCount.toString(),
                negativeReviewCount = it.negativeReviewCount.toString(),
                validationStatusText = it.validationStatusText,
                badges = it.badges.map { item ->
                    DetailsView.DetailsItem.Review.Badge(item.url, item.text)
                },
                description = it.description
            )
        },
        visibilityAction = when (review.visibilityAction) {
            // Same three values mapped one to one from the reducer enum to the view enum; the when
            // is exhaustive, so a new reducer value will not compile until it is mapped.
            DetailsReducer.Result.Success.Review.ReviewVisibilityAction.NONE -> DetailsView.DetailsItem.Review.ReviewVisibilityAction.NONE
            DetailsReducer.Result.Success.Review.ReviewVisibilityAction.CAN_BE_SHOWN -> DetailsView.DetailsItem.Review.ReviewVisibilityAction.CAN_BE_SHOWN
            DetailsReducer.Result.Success.Review.ReviewVisibilityAction.CAN_BE_HIDDEN -> DetailsView.DetailsItem.Review.ReviewVisibilityAction.CAN_BE_HIDDEN
        },
        canEditReview = review.canEditReview,
        canEditText = resourcesManager.getQuantityString2(PluralResources.REVIEW_CAN_BE_EDITED_DAYS, review.canBeEditedForDays, review.canBeEditedForDays),
        visibilityActionText = when (review.visibilityAction) {
            // NONE has no action label, so the view gets null text for it.
            DetailsReducer.Result.Success.Review.ReviewVisibilityAction.NONE -> null
            DetailsReducer.Result.Success.Review.ReviewVisibilityAction.CAN_BE_SHOWN -> resourcesManager.getString(R.string.review_show)
            DetailsReducer.Result.Success.Review.ReviewVisibilityAction.CAN_BE_HIDDEN -> resourcesManager.getString(R.string.review_hide)
        },
        photos = review.media.map {
            // Each media entry becomes a content URL built from its id.
            ServerUrlResolver.contentUrl(it.id)
        }
    )

    /**
     * Builds the address section. One address gives a plain row without a letter; several
     * addresses give lettered rows and an optional total distance; no addresses gives nothing, not
     * even a divider.
     */
    private fun buildPriceItems(result: DetailsReducer.Result.Success): List<DetailsView.DetailsItem> =
        if (result.addresses.size == 1) {
            listOf(
                DetailsView.DetailsItem.AddressItem(
                    pinLetter = null,
                    addressText = result.addresses.first().address
                ),
                DetailsView.DetailsItem.DividerItem
            )
        } else if (result.addresses.size > 1) {
            val list = mutableListOf<DetailsView.DetailsItem>()
            var sum = 0.0
            result.addresses.forEachIndexed { index, address ->
                sum += (address.routeDistance ?: 0.0) / 1000
                list += DetailsView.DetailsItem.AddressItem(
                    pinLetter = letterForIndex(index),
                    addressText = address.address
                )
            }
            // For a round trip the first address is appended again with letter index 0, and its
            // distance is added to the total a second time.
            if (result.roundTripEnabled) {
                result.addresses.first().let { address ->
                    sum += (address.routeDistance ?: 0.0) / 1000
                    list += DetailsView.DetailsItem.AddressItem(
                        pinLetter = letterForIndex(0),
                        addressText = address.address
                    )
                }
            }
            // The total row is left out when the sum is exactly zero, for example when no address
            // has a route distance.
            if (sum != 0.0) {
                list += DetailsView.DetailsItem.TotalDistanceItem(
                    distance = resourcesManager.getString(R.string.details_total_distance, sum)
                )
            }
            list += DetailsView.DetailsItem.DividerItem
            list
        } else {
            emptyList()
        }

    /**
     * Adds the cancel row only when the result allows cancelling.
     */
    private fun buildBadgeItems(result: DetailsReducer.Result.Success): List<DetailsView.DetailsItem> {
        val list = mutableListOf<DetailsView.DetailsItem>()
        if (result.canCancel) {
            list += DetailsView.DetailsItem.CancelTaskItem
        }
        return list
    }

    /**
     * Builds the cargo cost row only for MEDIUM and LARGE grades, with the grade's big icon, the
     * cargo cost info and a fixed URL; NONE gives null. The when has no else branch, so a new
     * grade must be handled here before it compiles.
     */
    private fun buildCargoCostItem(result: DetailsReducer.Result.Success): DetailsView.DetailsItem.CargoCostItem? {
        val taskId = result.courierCargoCostInfo
        val cargoCostUrl = ConstantUrls.CARGO_COST_URL.url
        return when (result.courierCargoCostGrade) {
            TaskCourierCargoCostGrade.MEDIUM, TaskCourierCargoCostGrade.LARGE -> {
                DetailsView.DetailsItem.CargoCostItem(result.courierCargoCostGrade.bigIconId, taskId, cargoCostUrl)
            }
            TaskCourierCargoCostGrade.NONE -> null
        }
    }

    /**
     * Groups controls into headed groups keyed by their parent control (or by their own code when
     * they have no parent), then sorts the groups and flattens them into rows. Controls whose type
     * is not shown ordinarily are skipped.
     */
    private fun buildControlItems(controls: List<DetailsReducer.Result.Success.Control>?): List<DetailsView.DetailsItem> {
        val controlItemsComparator = ControlOrderComparator<ControlItem>()
        val fallbackControlComparator = FallbackControlComparator(controlItemsComparator)
        val map = LinkedHashMap<Int, ControlItem>()
        controls?.forEach {
            if (ControlType.findByPropertyName(it.propertyName).showOrdinarily) {
                val key = it.parentControl ?: it.code
                val values = controlsConverter.toControlItems(it)
                    .toMutableList()
                val item = map[key]
                // A new group is created when the key is not in the map yet; its header comes from
                // a fixed string for keys 2 and 56, otherwise from the text of the control whose
                // code equals the key.
                if (item == null || item is ControlItem.ControlValue) {
                    when (key) {
                        2 -> map[2] = ControlItem.ControlGroup(
                            0,
                            2,
                            resourcesManager.getString(R.string.controls_group_2_header),
                            values
                        )
                        56 -> map[56] = ControlItem.ControlGroup(
                            0,
                            56,
                            resourcesManager.getString(R.string.controls_group_56_header),
                            values
                        )
                        else -> controls.find { control -> control.code == key }?.let { control ->
                            map[key] = ControlItem.ControlGroup(
                                0,
                                key,
                                control.text,
                                values
                            )
                        }
                    }
                } else {
                    // An existing group for the key gets the new values appended, so all children
                    // of one parent end up in one group in input order.
                    when (item) {
                        is ControlItem.ControlValue -> Unit
                        is ControlItem.ControlGroup -> item.let {
                            it.controls.addAll(values)
                        }
                    }
                }
            }
        }
        // Groups are sorted by order, with ties broken by code. Empty groups are removed so no
        // header appears without rows, and each group is expanded by buildControlRows.
        return map.values.sortedWith(fallbackControlComparator)
            .filter { !(it is ControlItem.ControlGroup && it.controls.isEmpty()) }
            .flatMap {
                buildControlRows(it)
            }
    }

    /**
     * The coupons row appears only when the bonuses feature is on, the user is not a guest and
     * couponsForPaying is above zero.
     */
    private fun buildExpirationItems(result: DetailsReducer.Result.Success): List<DetailsView.DetailsItem> {
        val expirationInfoVisible =
            result.isBonusesFeatureEnable && (result.userRole != UserRole.GUEST) && result.couponsForPaying > 0
        val list = mutableListOf<DetailsView.DetailsItem>()
        if (expirationInfoVisible) {
            // The balloon text is built only for non-creators with a positive price without
            // coupons; it is the formatted price followed by the plural days text. Everyone else
            // gets null.
            val price = if (result.userRole != UserRole.CREATOR && result.priceWithoutCoupons > 0) {
                PriceFormatter.formatPriceRub(result.priceWithoutCoupons) + resourcesManager.getQuantityString2(
                    R.plurals.expiration_price_days,
                    result.couponsForPaying, result.couponsForPaying
                )
            } else {
                null
            }
            // The same couponsForPaying value selects the plural form and fills the format
            // argument, so 3 gives the plural form for 3 days.
            list += DetailsView.DetailsItem.CouponsInfoItem(
                icon = R.drawable.ic_expiration,
                text = resourcesManager.getQuantityString2(
                    R.plurals.expiration_days,
                    result.couponsForPaying, result.couponsForPaying
                ),
                baloonText = price
            )
        }
        return list
    }

    /**
     * Guests viewing a task in one of the listed finished, cancelled, pending or archived states
     * get the similar tasks header; any other role or state gets nothing.
     */
    private fun buildNotificationItems(result: DetailsReducer.Result.Success): List<DetailsView.DetailsItem> {
        val list = mutableListOf<DetailsView.DetailsItem>()
        if (result.userRole == UserRole.GUEST) {
            when (result.taskState) {
                TaskState.FINISHED,
                TaskState.PENDING_NEW_RESULTS,
                TaskState.CANCELED_BY_AUTHOR,
                TaskState.PENDING_APPROVEMENT,
                TaskState.ARCHIVED_UNDONE,
                TaskState.ARCHIVED_UNPAYED -> {
                    list += DetailsView.DetailsItem.SimilarTaskHeaderItem
                }
                else -> Unit
            }
        }
        return list
    }

    /**
     * Adds start and end date rows when each date is present, formatted and capitalized; hideTime
     * is passed inverted to the formatter.
     */
    private fun buildPaymentItems(result: DetailsReducer.Result.Success) =
        mutableListOf<DetailsView.DetailsItem>().apply {
            result.dateNeedBegin?.let {
                add(DetailsView.DetailsItem.DateRangeItem(
                    title = resourcesManager.getString(R.string.details_first_date_title),
                    date = dateFormatter.formatTimestamp(
                        it, true, !result.hideTime, showYesterday = false
                    ).capitalize()
                ))
            }
            result.dateNeedEnd?.let {
                add(DetailsView.DetailsItem.DateRangeItem(
                    title = resourcesManager.getString(R.string.details_second_date_title),
                    date = dateFormatter.formatTimestamp(
                        it, true, !result.hideTime, showYesterday = false
                    ).capitalize()
                ))
            }
            // The divider is added only when at least one date row exists, so a task with no dates
            // leaves no stray divider.
            if (isNotEmpty()) {
                add(DetailsView.DetailsItem.DividerItem)
            }
        }

    /**
     * Shows the documents-for-receipt row when a CONDITIONAL control holds a list whose first item
     * is a number and which contains 2.
     */
    private fun buildReceiptItems(result: DetailsReducer.Result.Success): List<DetailsView.DetailsItem> {
        val list = mutableListOf<DetailsView.DetailsItem>()
        val documentsForReceiptControl = result.controls
            .find { it.propertyName == ControlType.CONDITIONAL.propertyName && it.attributeValue is List<*> }
        (documentsForReceiptControl?.attributeValue as? List<Number>)?.let { xorIds ->
            if (xorIds.isNotEmpty() && (xorIds[0] is Number) && (xorIds.contains(2) || xorIds.contains(2.0))) {
                list += DetailsView.DetailsItem.DocumentsForReceiptItem(
                    icon = R.drawable.ic_documents_for_receipt,
                    helpUrl = ConstantUrls.RECEIPT_HELP_URL.url,
                    description = resourcesManager.getString(R.string.documents_for_receipt)
                )
            }
        }
        return list
    }

    /**
     * Always returns one footer row with the creation date and the subcategory text, which has
     * trailing line breaks trimmed.
     */
    private fun buildDescriptionItems(result: DetailsReducer.Result.Success) =
        listOf(
            DetailsView.DetailsItem.FooterItem(
                taskCreationDate = resourcesManager.getString(
                    R.string.details_created_at,
                    dateFormatter.formatTimestamp(
                        result.creationDate, true, true, true
                    )
                ),
                taskSubcategory = resourcesManager.getString(
                    R.string.details_description,
                    result.subcategoriesText.trimEnd('\n', '\r').toString()
                )
            )
        )

    /**
     * One address gives a category pin coloured by task state; several give letter pins with the
     * same letters as the address rows; none gives null, which hides the progress in bindResult. A
     * round trip adds no extra pin.
     */
    private fun buildRouteItems(result: DetailsReducer.Result.Success): List<DetailsView.MapPin>? = if (result.addresses.size == 1) {
        val address = result.addresses.first()
        listOf(
            DetailsView.MapPin.CategoryPin(
                latitude = address.latitude,
                longitude = address.longitude,
                stateColor = ContextCompat.getColor(context, result.taskState.taskStateColor.stateColorId),
                categoryBitmap = result.taskCategoryPinBitmap,
                categoryId = result.taskCategoryId
            )
        )
    } else if (result.addresses.size > 1) {
        result.addresses.mapIndexed { index, address ->
            DetailsView.MapPin.LetterPin(
                latitude = address.latitude,
                longitude = address.longitude,
                pinLetter = letterForIndex(index),
                stateColor = ContextCompat.getColor(context, result.taskState.taskStateColor.stateColorId)
            )
        }
    } else {
        null
    }

    /**
     * B2B wins over every other payment mode and opens its help page in an external browser.
     * Otherwise, when the payment type is not left for later, the row is SBR with help or the
     * default type without help; when it is left for later, there is no row.
     */
    private fun buildHelpItem(result: DetailsReducer.Result.Success): DetailsView.DetailsItem? = if (result.isB2b) {
        val typeText = resourcesManager.getString(R.string.payment_type_b2b)
        DetailsView.DetailsItem.PaymentTypeWithHelpItem(
            icon = R.drawable.ic_payment_b2b,
            methodText = typeText,
            helpUrl = ConstantUrls.B2B_HELP_URL.url,
            openAsExternalBrowser = true
        )
    } else if (!result.isPaymentTypeSelectionLater) {
        if (result.isSbr) {
            DetailsView.DetailsItem.PaymentTypeWithHelpItem(
                icon = R.drawable.ic_payment_sbr,
                methodText = context.resources.getString(R.string.payment_type_sbr),
                helpUrl = ConstantUrls.SBR_HELP_URL.url,
                openAsExternalBrowser = false
            )
        } else {
            DetailsView.DetailsItem.PaymentTypeItem(
                icon = R.drawable.ic_payment_default,
                methodText = context.resources.getString(R.string.payment_type_default)
            )
        }
    } else {
        null
    }

    // Capital Cyrillic letters starting from '\u0410'; '?' when they run out
    private fun letterForIndex(index: Int) =
        (index + 1040)
            .toChar()
            .takeIf {
                it in '\u0410' until '\u0430'
            } ?: '?'

    /**
     * The review section always starts with a coloured spacer, and each review present is followed
     * by another, so the spacers separate reviews. The executor's review comes before the
     * creator's.
     */
    private fun buildReviewItems(result: DetailsReducer.Result.Success): List<DetailsView.DetailsItem> {
        val list = mutableListOf<DetailsView.DetailsItem>()
        val space = context.dpToPixels(16)
        val color = ContextCompat.getColor(context, R.color.review_space_background)
        list += DetailsView.DetailsItem.SpaceItem(space, color)

        if (result.executorReview != null) {
            list += buildReviewItem(result.executorReview, resourcesManager.getString(R.string.review_from_executor_title), false)
            list += DetailsView.DetailsItem.SpaceItem(space, color)
        }

        if (result.creatorReview != null) {
            list += buildReviewItem(result.creatorReview, resourcesManager.getString(R.string.review_from_creator_title), true)
            list += DetailsView.DetailsItem.SpaceItem(space, color)
        }
        return list
    }

    /**
     * Creators only: lists the enabled email and push channels under a header with a trailing
     * divider, or returns nothing when neither is enabled.
     */
    private fun buildReviewPromptItems(result: DetailsReducer.Result.Success): List<DetailsView.DetailsItem> {
        if (result.userRole != UserRole.CREATOR) {
            return emptyList()
        }
        val notifications = mutableListOf<DetailsView.DetailsItem.SettingsItem>()

        // The code is a bit mask. Example: 6 sets EMAIL (2) and PUSH (4); 1 sets only SMS, which
        // adds no row here, so the section stays empty.
        val enabledMethods = NotificationsType.fromCode(result.notificationTypes)
        if (enabledMethods.contains(NotificationsType.EMAIL)) {
            val text = resourcesManager.getString(R.string.notification_email).capitalize()
            notifications += DetailsView.DetailsItem.SettingsItem(R.drawable.ic_notification, text)
        }
        if (enabledMethods.contains(NotificationsType.PUSH)) {
            val text = resourcesManager.getString(R.string.notification_extra).capitalize()
            notifications += DetailsView.DetailsItem.SettingsItem(R.drawable.ic_notification, text)
        }

        if (notifications.isEmpty()) {
            return emptyList()
        }

        return mutableListOf<DetailsView.DetailsItem>().apply {
            add(
                DetailsView.DetailsItem.GroupHeaderItem(
                    title = resourcesManager.getString(R.string.notifications_header)
                )
            )
            addAll(notifications)
            add(
                DetailsView.DetailsItem.DividerItem
            )
        }
    }

    /**
     * Turns similar tasks into offer rows, and adds a header on top only when at least one row
     * exists.
     */
    private fun buildOfferItems(result: DetailsReducer.Result.Success) = mutableListOf<DetailsView.DetailsItem>()
        .apply {
            result.similarTasks.forEach {
                val value: Int
                val budget: String
                when {
                    // budgetMin has priority over budgetMax, each with its own label; with
                    // neither, the price falls back to amount or 0 and the budget text is empty.
                    it.budgetMin != null -> {
                        value = it.budgetMin
                        budget = resourcesManager.getString(
                            R.string.offer_budget_format,
                            resourcesManager.getString(R.string.offer_budget_primary)
                        )
                    }
                    it.budgetMax != null -> {
                        value = it.budgetMax
                        budget = resourcesManager.getString(
                            R.string.offer_budget_format,
                            resourcesManager.getString(R.string.offer_budget_secondary)
                        )
                    }
                    else -> {
                        budget = ""
                        value = it.amount ?: 0
                    }
                }
                add(
                    DetailsView.DetailsItem.SimilarTaskItem(
                        id = it.id,
                        title = it.title,
                        taskCategoryId = it.taskCategoryId,
                        price = PriceFormatter.formatPriceRub(value),
                        budgetWithConstraint = budget,
                        isSbr = it.isSbr,
                        address = it.address,
                        isRecommended = it.isRecommended,
                        preferInsuredExecutor = it.preferInsuredExecutor,
                        tags = it.tags.map { tag ->
                            DetailsView.DetailsItem.TagItem(tag.text, tag.color)
                        }
                    )
                )
            }
            // The header is inserted at index 0 after the loop, so it is placed only when the list
            // is not empty.
            if (isNotEmpty()) {
                // add header
                add(0, DetailsView.DetailsItem.SimilarTaskHeaderItem)
            }
        }

    /**
     * Role-specific rows: creators get their phone when it is not null, even if it is empty;
     * executors get the creator card plus a write-or-call row only for a non-empty phone; every
     * other role gets only the creator card.
     */
    private fun buildRoleItems(result: DetailsReducer.Result.Success) = mutableListOf<DetailsView.DetailsItem>()
        .apply {
            when (result.userRole) {
                UserRole.CREATOR -> {
                    result.userPhone?.let { phone ->
                        add(
                            DetailsView.DetailsItem.CreatorPhoneItem(
                                phone = phone
                            )
                        )
                    }
                }
                UserRole.EXECUTOR -> {
                    addAll(buildExecutorItem(result))
                    if (!result.userPhone.isNullOrEmpty()) {
                        add(
                            DetailsView.DetailsItem.WriteCallToCreatorItem(
                                id = result.creator.id,
                                phone = result.userPhone
                            )
                        )
                    }
                }
                else -> {
                    addAll(buildExecutorItem(result))
                }
            }
        }

    /**
     * Recursively expands a control item into rows. A value row prefers an icon, then a parameter,
     * then plain text; a group gives a header followed by the rows of each child in order.
     */
    private fun buildControlRows(control: ControlItem): List<DetailsView.DetailsItem> = when (control) {
        is ControlItem.ControlValue -> when {
            control.iconRes != null -> listOf(
                DetailsView.DetailsItem.ControlIconAndTextItem(
                    iconRes = control.iconRes,
                    text = control.text
                )
            )

            control.parameter != null -> listOf(
                DetailsView.DetailsItem.ControlTextAndParameterItem(
                    text = control.text,
                    parameter = control.parameter
                )
            )

            else -> listOf(
                DetailsView.DetailsItem.TextItem(
                    text = control.text
                )
            )
        }
        is ControlItem.ControlGroup -> {
            mutableListOf<DetailsView.DetailsItem>().apply {
                add(
                    DetailsView.DetailsItem.GroupHeaderItem(
                        title = control.groupName
                    )
                )
                control.controls.forEach {
                    addAll(buildControlRows(it))
                }
            }
        }
    }

    /**
     * Builds the creator card. The last-activity text is filled only when the creator is offline
     * and a last activity date exists, and every sex other than MALE gets the female wording.
     */
    private fun buildExecutorItem(result: DetailsReducer.Result.Success): List<DetailsView.DetailsItem> {
        return listOf(
            DetailsView.DetailsItem.CreatorInfoItem(
                id = result.creator.id,
                name = NameFormatter.abbreviateName(
                    firstName = result.creator.firstName,
                    lastName = result.creator.lastName
                ),
                avatarUrl = result.creator.avatarUrl,
                isOnline = result.creator.isOnline,
                lastActivityText = if (result.creator.lastActivityDate != null && !result.creator.isOnline) {
                    when {
                        result.creator.sex == Sex.MALE -> context.getString(R.string.executor_state_male)
                        else -> context.getString(R.string.executor_state_female)
                    } + " " + dateFormatter.formatTimestamp(
                        result.creator.lastActivityDate, true, true, true,
                        shortYear = true
                    )
                } else {
                    ""
                },
                positiveReviewCount = result.creator.positiveReviewCount.toString(),
                negativeReviewCount = result.creator.negativeReviewCount.toString(),
                description = result.creator.description
            )
        )
    }

    /**
     * Notification channels as bit flags; each entry owns one bit, so any combination fits in one
     * Int.
     */
    private enum class NotificationsType(val codeMask: Int) {

        SMS(codeMask = 1 shl 0),
        EMAIL(codeMask = 1 shl 1),
        PUSH(codeMask = 1 shl 2);

        companion object {
            fun fromCode(code: Int): EnumSet<NotificationsType> {
                // Zero and codes with none of the three bits set both give an empty set;
                // EnumSet.copyOf is called only on a non-empty set.
                if (code == 0) return EnumSet.noneOf(NotificationsType::class.java)

                val typesSet =
                    entries.filter { (it.codeMask and code) > 0 }.toHashSet()
                return if (typesSet.isEmpty()) EnumSet.noneOf(NotificationsType::class.java) else EnumSet.copyOf(typesSet)
            }
        }
    }

    /**
     * Compares control items by order. Arguments are cast to ControlItem, so anything else throws
     * ClassCastException; the type parameter is not used.
     */
    private class ControlOrderComparator<T> : Comparator<Any> {
        override fun compare(a: Any, b: Any) =
            compareValues((a as ControlItem).order, (b as ControlItem).order)
    }

    /**
     * Uses the wrapped comparator first and compares by code only when it reports a tie, so groups
     * with equal order keep a fixed order.
     */
    private class FallbackControlComparator(private val comparator: Comparator<Any>) :
        Comparator<Any> {
        override fun compare(a: Any, b: Any) =
            comparator.compare(a, b).takeIf { it != 0 } ?: compareValues(
                (a as ControlItem).code,
                (b as ControlItem).code
            )
    }

    companion object
}
