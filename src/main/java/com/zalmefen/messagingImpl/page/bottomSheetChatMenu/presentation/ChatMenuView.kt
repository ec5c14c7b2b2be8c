/*
 * Contract for a chat bottom-sheet menu view: a caller passes task rows to showItems or closes the
 * menu with hideMenu. Each TaskItem mixes display-ready strings with numeric ids and boolean
 * flags, plus an optional button whose sealed subtype selects which action it represents.
 */
package com.zalmefen.messagingImpl.page.bottomSheetChatMenu.presentation

interface ChatMenuView {
    fun showItems(items: List<TaskItem>)
    fun hideMenu()

    data class TaskItem(
        val taskId: Int,
        val taskName: String,
        val taskPrice: String,
        val taskState: String,
        val executorName: String,
        val offerId: Long,
        val offerCount: String,
        val offerVersion: Int,
        val categoryCode: Int,
        val isB2B: Boolean,
        val isSbr: Boolean,
        val isOfferSbr: Boolean,
        val offerCost: Int,
        val offerTotalPrice: Int,
        val categoryName: String,
        val iconUrl: String,
        val isCanRequestExecutorContact: Boolean,
        val button: ChatMenuButton?,
    )

    /**
     * Sealed, so a when over a ChatMenuButton can cover just these two subclasses without an else
     * branch.
     */
    sealed class ChatMenuButton(open val buttonText: String) {

        data class DraneZaButton(
            override val buttonText: String
        ) : ChatMenuButton(buttonText)

        data class StartReviewButton(
            override val buttonText: String
        ) : ChatMenuButton(buttonText)

        companion object
    }

    /**
     * Budget values are kept as preformatted strings, not numbers.
     */
    data class TaskBudgetInfo(
        val budgetConstraint: String,
        val budgetDescription: String,
        val budget: String,
    )
}
