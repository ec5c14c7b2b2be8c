/*
 * Turns the chat menu reducer's state into rows for a ChatMenuView. Each ContactTaskEntity in a
 * Success state becomes a TaskItem with localized state and offer-count texts, a price label, a
 * category icon URL and at most one action button. As a ReducerObserver bound to a LifecycleOwner,
 * it receives state changes in onResultUpdated, which either hides the menu or pushes the built
 * list to the view. The dialog request supplies the executor's first name shown on each row.
 */
package com.zalmefen.messagingImpl.page.bottomSheetChatMenu.presentation

import androidx.lifecycle.LifecycleOwner
import app.resources.ResourceProvider
import app.task.entity.ContactTaskEntity
import app.task.entity.isDeadlineFuture
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.interactors.BottomSheetChatMenuReducer
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.navigation.ChatMenuBottomSheetDialogRequest
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.utils.AppLogger
import formatting.PriceFormatter
import presentation.observer.ReducerObserver
import resourceids.mixed.ConversationStrings
import resourceids.mixed.StyleIds

class ChatMenuBottomSheetPresenter(
    reducer: BottomSheetChatMenuReducer,
    lifecycleOwner: LifecycleOwner,
    private val resourcesManager: ResourceProvider,
    private val view: ChatMenuView,
    private val request: ChatMenuBottomSheetDialogRequest
) : ReducerObserver<BottomSheetChatMenuReducer.State>(reducer, lifecycleOwner) {

    /**
     * Any state other than Success, with a reason that is not ChatMenuUpdater, leaves the view
     * untouched.
     */
    override fun onResultUpdated(
        state: BottomSheetChatMenuReducer.State,
        updateReason: UpdateReason
    ) {
        // A ChatMenuUpdater reason (the controller's, after a chosen executor or review) takes
        // precedence: the menu is hidden even when the state is Success, and no items are shown.
        when {
            updateReason is ChatMenuUpdater -> view.hideMenu()
            state is BottomSheetChatMenuReducer.State.Success -> {
                view.showItems(
                    buildTaskItems(
                        tasks = state.items
                    )
                )
            }
        }
    }

    /**
     * Maps tasks one to one in input order, so an empty list yields an empty list of items; a null
     * first name in the request becomes an empty executor name.
     */
    private fun buildTaskItems(tasks: List<ContactTaskEntity>) = tasks.map { task ->
        ChatMenuView.TaskItem(
            taskId = task.id,
            taskName = task.taskName,
            taskPrice = buildPriceLabel(task),
            taskState = resourcesManager.getString(task.state.taskStateForUser.statusTextId),
            executorName = request.executorFirstName ?: "",
            offerId = task.offer.id.toLong(),
            offerCount = resourcesManager.getQuantityString2(
                StyleIds.offersCount,
                task.totalOffers,
                task.totalOffers
            ),
            offerVersion = task.offer.version,
            categoryCode = task.categoryCode,
            isB2B = task.isB2B,
            isSbr = task.isSbr,
            isOfferSbr = task.offer.isSbr,
            offerCost = task.offer.payedForOffer ?: 0,
            offerTotalPrice = task.offer.totalPrice ?: 0,
            categoryName = task.categoryName,
            iconUrl = ServerUrlResolver.categoryIconRoundedUrl(task.categoryCode.toLong()),
            isCanRequestExecutorContact = task.offer.isCanRequestExecutorContact,
            button = when {
                // Branches are checked in order, so the choose-executor button wins only when all
                // three conditions hold. For example, a task that can be chosen, whose offer is
                // already selected and that allows a review, gets the review button instead.
                task.canChooseAsExecutor &&
                        !task.offer.isSelectedOffer &&
                        task.offer.isDeadlineFuture() -> {
                    ChatMenuView.ChatMenuButton.DraneZaButton(
                        buttonText = "\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u0435\u043c"
                    )
                }
                // When neither branch matches, the button is null and the row has no button.
                task.canWriteReview -> {
                    ChatMenuView.ChatMenuButton.StartReviewButton(
                        buttonText = "\u041e\u0441\u0442\u0430\u0432\u0438\u0442\u044c \u043e\u0442\u0437\u044b\u0432"
                    )
                }
                else -> null
            }
        )
    }

    /**
     * Joins only the two text fields of the budget info, not the formatted amount. Trim drops the
     * space when one side is empty, so a minimum of 1000 with no description yields only the
     * "from" string.
     */
    private fun buildPriceLabel(task: ContactTaskEntity): String {
        val budgetInfo = formatBudget(
            totalPrice = task.totalPrice,
            budgetMin = task.budgetEntity?.min,
            budgetMax = task.budgetEntity?.max,
            budgetDescription = task.budgetEntity?.description ?: ""
        )
        return "${budgetInfo.budgetDescription} ${budgetInfo.budgetConstraint}".trim()
    }

    /**
     * Picks one source in a fixed order: a positive totalPrice, then budgetMin, then budgetMax.
     * When both bounds are set, only the minimum is shown, and a totalPrice of zero or below falls
     * through to the bounds.
     */
    private fun formatBudget(
        totalPrice: Int,
        budgetMin: Int?,
        budgetMax: Int?,
        budgetDescription: String
    ): ChatMenuView.TaskBudgetInfo {
        return when {
            // A fixed total price leaves both text fields empty and puts the formatted amount in
            // budget.
            totalPrice > 0 -> ChatMenuView.TaskBudgetInfo(
                budgetDescription = "",
                budgetConstraint = "",
                budget = PriceFormatter.formatPrice(
                    totalPrice,
                    resourcesManager
                )
            )
            // The optional description becomes the constraint text shown after the localized
            // "from" prefix.
            budgetMin != null -> ChatMenuView.TaskBudgetInfo(
                budgetDescription = resourcesManager.getString(ConversationStrings.MESSAGES_FILTER_BUDGET_FROM),
                budgetConstraint = budgetDescription,
                budget = PriceFormatter.formatPrice(
                    budgetMin,
                    resourcesManager
                )
            )
            budgetMax != null -> ChatMenuView.TaskBudgetInfo(
                budgetDescription = resourcesManager.getString(ConversationStrings.MESSAGES_FILTER_BUDGET_TO),
                budgetConstraint = budgetDescription,
                budget = PriceFormatter.formatPrice(
                    budgetMax,
                    resourcesManager
                )
            )
            else -> {
                // With no price and no bounds, the error is logged and all three fields are empty,
                // giving an empty label.
                AppLogger.error(this, "Budget without neither min nor max provided")
                ChatMenuView.TaskBudgetInfo(
                    budgetDescription = "",
                    budgetConstraint = "",
                    budget = ""
                )
            }
        }
    }
}
