/*
 * Turns each MainReducer state into calls on MainView. Every update sets the task-number title. An
 * empty state hides the description and menu. A success state first shows a banner for deleted or
 * private tasks and stops there unless the task is open. For an open task it then sets photos,
 * task info, the main button, the offers block and the offer-update bonus, in that order. Most
 * choices depend on the viewer's role, resolved from the task against the current profile id, and
 * on feature flags carried in the success state. The request supplies the task id and the focus
 * flags read on the first render.
 */
package com.zalmefen.taskCardImpl.pages.main.presentation

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.lifecycle.LifecycleOwner

import app.features2.ColorRes
import app.features2.DetailsColors
import app.features2.DrawableRes
import app.features2.PluralResources
import app.features2.StringResources
import app.profile.CurrentProfileEntity
import app.resources.ResourceProvider
import com.zalmefen.data.utils.ServerUrlResolver
import formatting.PriceFormatter
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import presentation.observer.ReducerObserver
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCardImpl.pages.pelneVel.domain.PelneVelStepsModel
import com.zalmefen.taskCardImpl.pages.main.interactors.MainReducer
import com.zalmefen.taskCardImpl.pages.main.interactors.MainReducer.State
import com.zalmefen.taskCardImpl.pages.main.types.MainButtonType
import com.zalmefen.types.TaskState
import com.zalmefen.types.UserRole
import com.zalmefen.utils.capitalize
import com.zalmefen.utils.identity
import com.zalmefen.utils.logError

import appservices.ServiceAccess.readLong

/**
 * Observes the reducer through ReducerObserver, bound to the given lifecycle owner. The reducer
 * and owner go only to the superclass; the other constructor values are kept for rendering.
 */
@Suppress("TooManyFunctions")
/**
 * Presenter main page
 */
class MainPresenter(
    reducer: MainReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: MainView,
    private val request: TaskCardRequest,
    private val resourcesManager: ResourceProvider,
    private val serverUrlResolver: ServerUrlResolver
) : ReducerObserver<MainReducer.State>(reducer, lifecycleOwner) {

    /**
     * Runs for each new reducer result. The reason is narrowed to UpdateReason2 with a safe cast,
     * so reasons of any other type reach renderResult as null and match neither Initial nor
     * AddOffer.
     */
    @Suppress("LongMethod", "ComplexMethod")
    override fun onResultUpdated(result: State, updateReason: UpdateReason) {
        // Set before the state check so the title also shows for an empty state.
        view.showTitleText(resourcesManager.getString(StringResources.taskNumberTitle, request.taskId))
        // Reading identity on the when makes it an expression, so the compiler requires every
        // State subtype to be handled here.
        when (result) {
            is State.Empty -> hideProgress()
            is State.Success -> renderResult(result, updateReason as? UpdateReason2)
        }.identity
    }

    @Suppress("LongMethod", "ComplexMethod")
    private fun renderResult(result: State.Success, updateReason: UpdateReason2?) {
        // Both are switched on first; the non-open branch below hides the menu again.
        view.setDescriptionVisible(true)
        view.setMenuVisible(true)

        // Runs for every visibility state, including Open, where it only hides the banner button.
        renderStateBanner(result.visibilityState)

        // Non-Open states stop here with the menu hidden. Every helper below casts result.visibilityState
        // to Open, so they may only run after this check.
        if (result.visibilityState !is State.Success.VisibilityState.Open) {
            view.setMenuVisible(false)
            return
        }

        // For a flexible-details task viewed by its creator, photos and the photo background are
        // not set on this pass.
        if (!isFlexibleForCreator(result)) {
            // Each media id becomes a content URL. An empty media list gives an empty list, which
            // picks the empty-photos background color.
            val imageUrl = result.visibilityState.taskEntity.mediaList.map { serverUrlResolver.contentUrl(it.id) }
            val color =
                if (imageUrl.isEmpty()) resourcesManager.getColor(ColorRes.emptyPhotosBackground) else resourcesManager.getColor(
                    ColorRes.photosBackground
                )

            view.showPhotos(imageUrl)
            view.setBackgroundColor(color)
        }

        renderTaskInfo(result)
        renderButtons(result)
        // Both get the possibly null reason. renderOffers acts only on Initial, and
        // renderOfferUpdate acts only on AddOffer.
        renderOffers(result, updateReason)
        renderOfferUpdate(updateReason, result)
    }

    /**
     * True only when getDetailsType picks FLEXIBLE (flag on and pelneVelEntity present) and the
     * viewer is the creator. The cast assumes an Open state, so call it only after renderResult's
     * check.
     */
    private fun isFlexibleForCreator(
        result: State.Success
    ) = getDetailsType(
        result,
        result.visibilityState as State.Success.VisibilityState.Open
    ) == MainView.DetailsType.FLEXIBLE && result.visibilityState.taskEntity.resolveUserRole(result.visibilityState.currentProfile.id) == UserRole.CREATOR

    private fun renderOfferUpdate(
        updateReason: UpdateReason2?,
        result: State.Success
    ) {
        val hasOwnOffer = hasOwnOffer(result.visibilityState as State.Success.VisibilityState.Open)
        view.setBonusVisible(hasOwnOffer)

        // Progress starts only when the update came from adding an offer and the viewer now counts
        // as having one.
        if (updateReason == UpdateReason2.AddOffer && hasOwnOffer) {
            view.showProgress()
        }
    }

    /**
     * For a non-creator viewer, any non-empty offer list counts; only the first element is read,
     * so an empty list gives false. A creator always gets false.
     */
    private fun hasOwnOffer(state: State.Success.VisibilityState.Open): Boolean =
        state.taskEntity.resolveUserRole(state.currentProfile.id) != UserRole.CREATOR &&
            state.taskEntity.offers.firstOrNull() != null

    /**
     * Walks from the task-name step of pelneVelEntity to its first control's first data item. The
     * result is true only when that item is not read-only and the task permits editing. Any
     * missing link gives false: no entity, no such step, empty controls or empty data.
     */
    private fun isNameStepPending(taskEntity: TaskEntity): Boolean {
        return taskEntity.pelneVelEntity
            ?.steps
            ?.firstOrNull { it.name == PelneVelStepsModel.StepType.TASK_NAME.stepName }
            ?.controls
            ?.firstOrNull()
            ?.controlData
            ?.firstOrNull()
            ?.let { !it.isReadOnly && taskEntity.permissions.canEdit }
            ?: false
    }

    /**
     * Deleted and Private each show the banner button with their own image and caption, and Open
     * only hides the button. identity makes the when exhaustive over VisibilityState.
     */
    private fun renderStateBanner(state: State.Success.VisibilityState): Unit = when (state) {
        is State.Success.VisibilityState.Deleted -> {
            view.setButtonVisible(true)
            view.setImageResource(DrawableRes.deletedTaskImage)
            view.showCaption(resourcesManager.getString(StringResources.taskDeletedCaption))
        }
        is State.Success.VisibilityState.Private -> {
            view.setButtonVisible(true)
            view.setImageResource(DrawableRes.privateTaskImage)
            view.showCaption(resourcesManager.getString(StringResources.taskPrivateCaption))
        }
        is State.Success.VisibilityState.Open -> view.setButtonVisible(false)
    }.identity

    private fun renderTaskInfo(result: State.Success) {
        val state = result.visibilityState as State.Success.VisibilityState.Open

        view.setCreatorVisible(state.taskEntity.isOffered)
        view.showSecondaryStatus(getStatusText(state.taskEntity))
        view.setTextColor(resourcesManager.getColor(state.taskEntity.state.taskStateColor.stateColorId))
        // The views counter is passed as text, along with whether the viewer is the creator.
        view.showOffersCount(
            state.taskEntity.viewsCounter.toString(),
            state.taskEntity.resolveUserRole(state.currentProfile.id) == UserRole.CREATOR
        )
        view.setToolbarTitle(state.taskEntity.name)
        // Share visibility follows isNameStepPending, so it needs an editable task-name control.
        view.setShareVisible(isNameStepPending(state.taskEntity))
        view.showPrice(getBudgetText(state.taskEntity))
        // The value comes from isOfferResponseVisible, which needs an SBR task in a
        // payment-confirmation, finished or archived state.
        view.setPhotosVisible(isOfferResponseVisible(state.taskEntity))
        // The title and the description below share one guard. The description also needs a
        // positive extraAmount, so it can be null while the title is set.
        view.showBonusTitle(
            getBonusText(
                state.currentProfile,
                state.taskEntity,
                result.isCouponsForPayingEnabled,
                isFlexibleForCreator(result)
            )
        )
        view.setRecommendationsVisible(state.taskEntity.isSbr)
        // Only PAYMENT_PROCESSING counts as in process; this flag drives both the icon color and
        // the status text.
        val isDealInProcess = state.taskEntity.dealState == TaskEntity.DealState.PAYMENT_PROCESSING
        view.setIconColor(getDealStatusColor(isDealInProcess))
        view.showStatus(getDealStatusText(state, isDealInProcess))
        view.setFooterVisible(state.taskEntity.isB2B)
        view.showDescription(
            getBonusSubtitle(
                state.currentProfile,
                state.taskEntity,
                result.isCouponsForPayingEnabled,
                isFlexibleForCreator(result)
            )
        )
    }

    /**
     * Works out, from mainButtonType, the main button's visibility and enabled state, the
     * secondary details button and the bottom content padding. Callers must pass an Open state.
     */
    private fun renderButtons(result: State.Success) {
        val state = result.visibilityState as State.Success.VisibilityState.Open

        val button = state.mainButtonType

        // showButton decides whether the button is shown at all; shouldHideButton only decides
        // whether it is enabled.
        val showButton = shouldShowButton(state)
        val shouldHideButton = shouldHideButton(state.taskEntity, button)

        val buttonEnabled = !shouldHideButton
        // Example: a guest with no offers, ADD_OFFER_V2 and addOfferDisabled false. Offers are
        // hidden for non-creators, so showDetails is true and the padding below is main plus
        // details.
        val showDetails = !shouldHideButton && !hasOwnOffer(
            state
        ) && isOffersHidden(
            state,
            result.isRecommendationsTaskPageExperiment
        ) && (button in listOf(
            MainButtonType.ADD_OFFER_V2,
            MainButtonType.B2B_ADD_OFFER
        ))

        // When the viewer has an own offer, setContentPadding is not called on this pass.
        if (!hasOwnOffer(
                state
            )
        ) {
            // The padding is 0 with no button, main plus details padding when both buttons show,
            // and otherwise main padding only.
            view.setContentPadding(
                if (!showButton) {
                    0
                } else if (showDetails) {
                    resourcesManager.getDimensionPixelSize3(DetailsColors.mainButtonPadding) + resourcesManager.getDimensionPixelSize3(
                        DetailsColors.detailsButtonPadding
                    )
                } else {
                    resourcesManager.getDimensionPixelSize3(DetailsColors.mainButtonPadding)
                }
            )
        }

        view.setPriceVisible(showButton)
        // EDIT_TASK gets its own icon; every other type shares the main button icon.
        view.setIconResource(if (button == MainButtonType.EDIT_TASK) DrawableRes.editTaskIcon else DrawableRes.mainButtonIcon)
        view.setButtonEnabled(buttonEnabled)
        view.showButtonText(getButtonTitle(button, state))
        view.setDetailsVisible(showDetails)
        // A null positionAtTaskOffers is formatted as 0.
        view.showSubtitle(resourcesManager.getString(StringResources.positionAtOffers, state.taskEntity.positionAtTaskOffers ?: 0))

        view.setBadgeVisible(button == MainButtonType.ADD_OFFER_LIMIT_EXCEEDED)
    }

    @Suppress("ReturnCount", "LongMethod", "ComplexMethod")
    private fun renderOffers(
        result: State.Success,
        updateReason: UpdateReason2?
    ) {
        val state = result.visibilityState as State.Success.VisibilityState.Open

        val offersCount = state.taskEntity.offers.size
        // Offers never viewed by the creator (no view date or a zero one) count as new
        val newOffersCount = state.taskEntity.offers.count {
            it.dateViewedByCreator == null || it.dateViewedByCreator == 0L
        }
        val hasNewOffersCount = newOffersCount > 0
        // The counter shows new offers when there are any, else the total. For example, 5 offers
        // with 2 unviewed give "2", and with none unviewed give "5". The next argument says
        // whether any offers exist at all.
        view.showOffers(
            getOffersType(
                result
            ),
            getDetailsType(
                result,
                state
            ),
            if (hasNewOffersCount) newOffersCount.toString() else offersCount.toString(),
            offersCount > 0,
            hasNewOffersCount,
            result.isRecommendationsTaskPageExperiment,
            state.taskEntity.resolveUserRole(state.currentProfile.id) == UserRole.CREATOR
        )
        view.showHint(getOffersSummary(state))

        // Runs only on the first render and only when the offers block is visible. It applies the
        // request's focus flags.
        if (updateReason == UpdateReason2.Initial && !isOffersHidden(
                state,
                result.isRecommendationsTaskPageExperiment
            )
        ) {
            // An offerId of 0 is treated as no offer to focus.
            if (request.offerId != 0L || request.focusOnOffers) {
                view.showLoading()
                view.hideLoading()
            }
            if (request.focusOnReview) {
                view.showLoading()
            }
        }
    }

    private fun hideProgress() {
        view.setDescriptionVisible(false)
        view.setMenuVisible(false)
    }

    /**
     * Builds the offers title, a space, then "+N" colored with newOffersCounter and bolded across
     * its whole length. For example, count 3 gives the title followed by " +3". TextUtils.concat
     * keeps the spans.
     */
    private fun createPlusCountText(count: Int): CharSequence {
        val prefix = resourcesManager.getString(StringResources.offersTitle)
        val counterDraft = "+$count"
        val colorSpan = ForegroundColorSpan(resourcesManager.getColor(ColorRes.newOffersCounter))
        val styledCount = SpannableString(counterDraft).apply {
            setSpan(colorSpan, 0, counterDraft.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), 0, counterDraft.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return TextUtils.concat(prefix, " ", styledCount)
    }

    /**
     * Same layout as createPlusCountText, but with "(N)" and the offersCounter color. For example,
     * 4 gives the title followed by " (4)".
     */
    private fun createCountText(count: Int): CharSequence {
        val prefix = resourcesManager.getString(StringResources.offersTitle)
        val counterDraft = "($count)"
        val colorSpan = ForegroundColorSpan(resourcesManager.getColor(ColorRes.offersCounter))
        val styledCount = SpannableString(counterDraft).apply {
            setSpan(colorSpan, 0, counterDraft.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), 0, counterDraft.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return TextUtils.concat(prefix, " ", styledCount)
    }

    private fun getDefaultText(): String = resourcesManager.getString(StringResources.defaultButtonText)

    /**
     * Guests who may offer (see isGuestOfferAllowed) get the default text; everyone else gets the
     * add-offer label.
     */
    private fun getPrimaryButtonText(state: State.Success.VisibilityState.Open): String =
        if (!isGuestOfferAllowed(state)) {
            resourcesManager.getString(StringResources.addOfferButton)
        } else {
            getDefaultText()
        }

    /**
     * Returns null unless the profile is verified, the user is not the creator, the bonuses flag
     * is on, the toolbar flag is off and the bonus count is positive. The caller passes
     * result.isCouponsForPayingEnabled and isFlexibleForCreator as the two flags.
     */
    private fun getBonusText(
        currentProfile: CurrentProfileEntity,
        taskEntity: TaskEntity,
        isBonusesFeatureEnable: Boolean,
        isToolbarForCustomerEnabled: Boolean
    ): String? {
        // Example: a verified executor with bonuses on, the toolbar flag off and 3 coupons gets
        // the bonusesTitle plural for 3. With 0 coupons the result is null.
        return if (currentProfile.verification.isVerified && taskEntity.resolveUserRole(currentProfile.id) != UserRole.CREATOR &&
            isBonusesFeatureEnable && !isToolbarForCustomerEnabled && taskEntity.priceDetails.couponsForPaying > 0
        ) {
            val bonusCount = taskEntity.priceDetails.couponsForPaying
            resourcesManager.getQuantityString2(PluralResources.bonusesTitle, bonusCount, bonusCount)
        } else {
            null
        }
    }

    /**
     * Same guard as getBonusText, plus a positive extraAmount. The text is the task's
     * bonusesSubtitlePrefix followed by the bonusesSubtitle plural for the coupon count.
     */
    private fun getBonusSubtitle(
        currentProfile: CurrentProfileEntity,
        taskEntity: TaskEntity,
        isBonusesFeatureEnable: Boolean,
        isToolbarForCustomerEnabled: Boolean
    ): String? {
        return if (currentProfile.verification.isVerified && taskEntity.resolveUserRole(currentProfile.id) != UserRole.CREATOR &&
            isBonusesFeatureEnable && !isToolbarForCustomerEnabled && taskEntity.priceDetails.couponsForPaying > 0 &&
            taskEntity.priceDetails.extraAmount > 0
        ) {
            taskEntity.priceDetails.bonusesSubtitlePrefix + resourcesManager.getQuantityString2(
                PluralResources.bonusesSubtitle,
                taskEntity.priceDetails.couponsForPaying,
                taskEntity.priceDetails.couponsForPaying
            )
        } else {
            null
        }
    }

    /**
     * FINISH_TASK gets the capitalized finish label whether or not hasOptionalReviewText is set.
     * The two add-offer types go through getPrimaryButtonText. CONFIRM_PHONE, OFFER_YOUR_SERVICES
     * and both trial types use the default text. Any other type uses its own buttonText,
     * capitalized.
     */
    private fun getButtonTitle(
        mainButtonType: MainButtonType,
        state: State.Success.VisibilityState.Open
    ): String {
        return if (state.hasOptionalReviewText && mainButtonType == MainButtonType.FINISH_TASK) {
            resourcesManager.getString(StringResources.finishTask).capitalize()
        } else {
            when (mainButtonType) {
                MainButtonType.FINISH_TASK -> resourcesManager.getString(StringResources.finishTask).capitalize()
                MainButtonType.CREATE_AGAIN -> resourcesManager.getString(StringResources.createAgain).capitalize()
                MainButtonType.CONFIRM_PHONE -> getDefaultText()
                MainButtonType.ADD_OFFER_V2,
                MainButtonType.B2B_ADD_OFFER -> getPrimaryButtonText(state)

                MainButtonType.OFFER_YOUR_SERVICES -> getDefaultText()
                MainButtonType.TRIAL_WITH_PROLONG -> getDefaultText()
                MainButtonType.TRIAL_WITHOUT_PROLONG -> getDefaultText()
                else -> resourcesManager.getString(mainButtonType.buttonText).capitalize()
            }
        }
    }

    private fun isGuestOfferAllowed(
        state:
        State.Success.VisibilityState.Open
    ): Boolean {
        // Needs the task's bid price from the price list (the dynamic price of an offer), a
        // non-zero offerPrice, and a verified user in the GUEST role.
        return if (state.priceList.priceForBid != null) {
            // Reached only when priceForBid is set; an offerPrice of 0 rules the guest out.
            state.taskEntity.offerPrice != 0 &&
                state.taskEntity.resolveUserRole(
                    state.currentProfile.id
                ) == UserRole.GUEST &&
                state.currentProfile.verification.isVerified
        } else {
            false
        }
    }

    /**
     * Hidden for NONE, and for any type whenever the viewer already has an offer.
     */
    private fun shouldShowButton(state: State.Success.VisibilityState.Open): Boolean {
        return state.mainButtonType != MainButtonType.NONE &&
            !hasOwnOffer(
                state
            )
    }

    /**
     * True means the button is disabled; renderButtons uses the negation as its enabled flag. The
     * first group is always enabled, the replied-already and limit types are always disabled, and
     * offer-like types follow addOfferDisabled. The when has no else branch, so every
     * MainButtonType value must appear in it.
     */
    private fun shouldHideButton(
        taskEntity: TaskEntity,
        mainButtonType: MainButtonType
    ): Boolean = when (mainButtonType) {
        MainButtonType.NONE,
        MainButtonType.SELF_EMPLOYED_STATUS_CHECKING,
        MainButtonType.FINISH_TASK,
        MainButtonType.LEAVE_REVIEW,
        MainButtonType.EDIT_TASK,
        MainButtonType.CREATE_AGAIN,
        MainButtonType.CREATE_SIMILAR -> false

        MainButtonType.YOU_ALREADY_REPLY_TO_VACANCY,
        MainButtonType.ADD_OFFER_LIMIT_EXCEEDED -> true

        MainButtonType.CONFIRM_PHONE,
        MainButtonType.ADD_OFFER_V2,
        MainButtonType.B2B_ADD_OFFER,
        MainButtonType.OFFER_YOUR_SERVICES,
        MainButtonType.TRIAL_WITH_PROLONG,
        MainButtonType.TRIAL_WITHOUT_PROLONG,
        MainButtonType.REPLY_TO_VACANCY -> taskEntity.permissions.addOfferDisabled
    }

    /**
     * For PENDING_NEW_RESULTS and PENDING_MODERATOR_CANCEL, a task with neither a begin date nor
     * an end date gets the no-dates status. Every other case uses the state's own status text.
     */
    private fun getStatusText(taskEntity: TaskEntity): String {
        return if (taskEntity.state == TaskState.PENDING_NEW_RESULTS || taskEntity.state == TaskState.PENDING_MODERATOR_CANCEL) {
            if (taskEntity.dateNeedBegin != null || taskEntity.dateNeedEnd != null) {
                resourcesManager.getString(taskEntity.state.taskStateForUser.statusTextId)
            } else {
                resourcesManager.getString(StringResources.statusWithoutDates)
            }
        } else {
            resourcesManager.getString(taskEntity.state.taskStateForUser.statusTextId)
        }
    }

    private fun getOffersSummary(state: State.Success.VisibilityState.Open): CharSequence {
        val taskEntity = state.taskEntity
        val userRole = taskEntity.resolveUserRole(state.currentProfile.id)
        val offersCount = taskEntity.offers.count()
        val newOffersCount = taskEntity.offers.count {
            it.dateViewedByCreator == null || it.dateViewedByCreator == 0L
        }

        // Only a creator viewing an OPEN or CLOSED_FOR_NEW_OFFERS task with at least one offer
        // gets a counter. Unviewed offers give the "+N" form; otherwise the "(N)" total is shown.
        // Everyone else sees the bare offers title.
        return if (userRole == UserRole.CREATOR &&
            (taskEntity.outerTaskState == TaskEntity.OuterTaskState.OPEN ||
                taskEntity.outerTaskState == TaskEntity.OuterTaskState.CLOSED_FOR_NEW_OFFERS) &&
            offersCount > 0
        ) {
            if (newOffersCount > 0) {
                createPlusCountText(newOffersCount)
            } else {
                createCountText(offersCount)
            }
        } else {
            resourcesManager.getString(StringResources.offersTitle)
        }
    }

    private fun getDetailsType(
        result: State.Success,
        state: State.Success.VisibilityState.Open
    ) = when {
        // FLEXIBLE needs both the feature flag and a pelneVelEntity on the task; missing either
        // gives STANDARD.
        result.isFlexibleDetailsFeatureEnabled && state.taskEntity.pelneVelEntity != null -> MainView.DetailsType.FLEXIBLE
        else -> MainView.DetailsType.STANDARD
    }

    private fun getOffersType(
        result: State.Success
    ): MainView.OffersType {
        val state = result.visibilityState as State.Success.VisibilityState.Open
        return when {
            // Checked first, so a hidden result takes priority over the role.
            isOffersHidden(
                state,
                result.isRecommendationsTaskPageExperiment
            ) -> MainView.OffersType.HIDDEN

            state.taskEntity.resolveUserRole(
                state.currentProfile.id
            ) == UserRole.CREATOR -> MainView.OffersType.FOR_CREATOR

            else -> MainView.OffersType.FOR_EXECUTOR
        }
    }

    /**
     * True for every non-creator. For a creator it is true only under the recommendations
     * experiment, when there are no recommended executors or the request asks for task details.
     * Because && binds before ||, a creator with the experiment on, 2 recommended executors and
     * isRequestTaskDetails false gets false.
     */
    private fun isOffersHidden(
        state: State.Success.VisibilityState.Open,
        isRecommendationsTaskPageExperiment: Boolean
    ): Boolean = state.taskEntity.resolveUserRole(state.currentProfile.id) != UserRole.CREATOR ||
        state.recommendedExecutorsCount == 0 && isRecommendationsTaskPageExperiment ||
        isRecommendationsTaskPageExperiment && request.isRequestTaskDetails

    private fun getBudgetText(taskEntity: TaskEntity): String {
        val budget = taskEntity.budget
        val minBudget = budget?.min
        val maxBudget = budget?.max
        // A positive amount wins. Next comes the budgetFrom label with the formatted min, then the
        // budgetUpTo label with the formatted max. For example, amount 0 with min 500 and max 1000
        // shows only the min form. With no amount and no bounds, an error is logged and the text
        // is empty.
        return when {
            taskEntity.amount > 0 -> PriceFormatter.formatPrice(
                taskEntity.amount,
                resourcesManager
            )
            minBudget != null -> {
                (resourcesManager.getString(StringResources.budgetFrom) + " " + PriceFormatter.formatPrice(
                    minBudget,
                    resourcesManager
                )).capitalize()
            }
            maxBudget != null -> (resourcesManager.getString(StringResources.budgetUpTo) + " " + PriceFormatter.formatPrice(
                maxBudget,
                resourcesManager
            )).capitalize()
            else -> {
                logError("Budget without neither min or max provided")
                ""
            }
        }
    }

    /**
     * The role here is resolved against readLong() rather than the profile id used
     * elsewhere.
     */
    private fun isOfferResponseVisible(taskEntity: TaskEntity) = when (
        taskEntity.resolveUserRole(
            readLong()
        )
    ) {
        // Executors also need no coupons for paying and an offer from findExecutorOffer with a
        // non-null id.
        UserRole.EXECUTOR -> taskEntity.priceDetails.couponsForPaying <= 0 && taskEntity.isSbr && taskEntity.state in listOf(
            TaskState.PENDING_PAYMENT_CONFIRMATION,
            TaskState.FINISHED,
            TaskState.ARCHIVED_UNDONE,
            TaskState.ARCHIVED_UNPAYED
        ) && taskEntity.findExecutorOffer()?.id != null
        // Creators need only an SBR task in one of the same four states; any other role gets
        // false.
        UserRole.CREATOR -> taskEntity.isSbr && taskEntity.state in listOf(
            TaskState.PENDING_PAYMENT_CONFIRMATION,
            TaskState.FINISHED,
            TaskState.ARCHIVED_UNDONE,
            TaskState.ARCHIVED_UNPAYED
        )
        else -> false
    }

    private fun getDealStatusColor(isDealInProcess: Boolean) = when {
        isDealInProcess -> resourcesManager.getColor(ColorRes.dealInProcess)
        else -> resourcesManager.getColor(ColorRes.dealStatus)
    }

    private fun getDealStatusText(
        state: State.Success.VisibilityState.Open,
        isDealInProcess: Boolean
    ): String? {
        // Returns null for non-SBR tasks. Otherwise an in-process payment wins first. Next, a
        // viewer who is neither creator nor executor gets the default status. PENDING_APPROVEMENT
        // and PENDING_PROTEST share the pending text, FINISHED gets its own, and anything else
        // gets the default.
        return if (!state.taskEntity.isSbr) {
            null
        } else {
            val userRole = state.taskEntity.resolveUserRole(state.currentProfile.id)
            val isPartOfDeal = userRole == UserRole.CREATOR || userRole == UserRole.EXECUTOR
            resourcesManager.getString(
                when {
                    isDealInProcess -> StringResources.dealInProcessStatus
                    !isPartOfDeal -> StringResources.dealDefaultStatus
                    state.taskEntity.state == TaskState.PENDING_APPROVEMENT -> StringResources.dealPendingStatus
                    state.taskEntity.state == TaskState.PENDING_PROTEST -> StringResources.dealPendingStatus
                    state.taskEntity.state == TaskState.FINISHED -> StringResources.dealFinishedStatus
                    else -> StringResources.dealDefaultStatus
                }
            )
        }
    }

    /**
     * Gets the reducer's progress flag and passes it to setOffersVisible. The progress color is
     * addOfferProgress only for an AddOffer update, and 0 otherwise.
     */
    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason) {
        view.setOffersVisible(isProgress)
        view.setProgressColor(if (updateReason == UpdateReason2.AddOffer) resourcesManager.getColor(ColorRes.addOfferProgress) else 0)
    }
}
