/*
 * Turns the balance reducer's state into what BalanceView shows. As a ReducerObserver it gets
 * progress and result callbacks. Progress goes straight to the view. A Success state with user
 * info becomes one Header row, followed by either the transaction rows or a single Empty row.
 * Amounts go through PriceFormatter. Header dates use a fixed Russian-locale pattern, and
 * transaction dates use the injected DateFormatter.
 */
package com.zalmefen.balanceImpl.main.presentation

import androidx.lifecycle.LifecycleOwner
import app.locale.RussianLocale
import app.res.refs.ButtonIds
import app.res.refs.ColorIds
import app.res.refs.ImageIds
import refs.StringIds
import app.resources.ResourceProvider
import com.zalmefen.balanceImpl.main.interactors.BalanceReducer
import com.zalmefen.balanceImpl.main.types.TransactionFilterType
import com.zalmefen.balanceImpl.main.types.TransactionType
import com.zalmefen.utils.exhaustive
import formatting.DateFormatter
import formatting.PriceFormatter
import org.threeten.bp.format.DateTimeFormatter
import presentation.observer.ReducerObserver

class BalancePresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: BalanceReducer,
    private val view: BalanceView,
    private val resourcesManager: ResourceProvider,
    private val dateFormatter: DateFormatter
) : ReducerObserver<BalanceReducer.State>(reducer, lifecycleOwner) {

    /**
     * The pattern gives a two-digit day, the full Russian month name and a four-digit year. It is
     * used only for the header's period bounds.
     */
    private val dateTimeFormatter = DateTimeFormatter.ofPattern(
        "dd MMMM yyyy",
        RussianLocale.locale
    )

    override fun onProgressChanged(isProgress: Boolean) {
        view.showProgress(isProgress)
    }

    override fun onFirstResult(result: BalanceReducer.State, isFirstUpdate: Boolean) {
        // The content is hidden for an Empty state and also, inside renderResult, for a Success
        // state without user info. The when is used as an expression so that every State subtype
        // must be handled.
        when (result) {
            is BalanceReducer.State.Empty -> view.showContent(false)
            is BalanceReducer.State.Success -> renderResult(result)
        }.exhaustive
    }

    private fun renderResult(result: BalanceReducer.State.Success) {
        if (result.userInfo == null) {
            view.showContent(false)
            return
        }

        view.showContent(true)
        view.setDetailsVisible(result.userInfo.isUserVerified)

        val balanceListItems = mutableListOf<BalanceView.BalanceViewItem>()
        // The header always comes first, so the list always holds at least two rows: the Header
        // plus either the transactions or the Empty placeholder.
        balanceListItems += buildHeader(result)
        balanceListItems += buildTransactionItems(result)
        view.showItems(balanceListItems)
    }

    private fun buildHeader(result: BalanceReducer.State.Success): BalanceView.BalanceViewItem.Header {
        // This cannot be null only because renderResult returns early when userInfo is null. Any
        // other caller needs the same check.
        val userInfo = result.userInfo!!
        val balanceForCurrentPeriod = userInfo.money
        val couponsBalance = userInfo.coupons

        // The total includes coupons: money 100 and coupons 20 give a formatted 120.
        val balanceTotal = PriceFormatter.formatPrice(balanceForCurrentPeriod + couponsBalance, resourcesManager)

        // The breakdown shows money with the currency sign and coupons without it, for example 100
        // and 20. When coupons are zero or negative, the line is an empty string.
        val balanceWithCoupons = if (couponsBalance > 0) {
            resourcesManager.getString(
                StringIds.balanceWithCouponsFormat,
                PriceFormatter.formatPrice(balanceForCurrentPeriod, resourcesManager),
                PriceFormatter.formatPrice(couponsBalance, resourcesManager, addCurrencySign = false)
            )
        } else {
            ""
        }

        // The icon and the text both follow the same filter value, so a new TransactionFilterType
        // needs a branch in both when expressions.
        val operationTypeIcon = when (result.transactionFilterType) {
            TransactionFilterType.ALL -> ImageIds.imageId
            TransactionFilterType.INCOME -> ImageIds.imageAltId
            TransactionFilterType.OUTCOME -> ImageIds.imageTintId
        }
        val operationTypeText = when (result.transactionFilterType) {
            TransactionFilterType.ALL -> resourcesManager.getString(StringIds.allOperations)
            TransactionFilterType.INCOME -> resourcesManager.getString(StringIds.incomeOperations)
            TransactionFilterType.OUTCOME -> resourcesManager.getString(StringIds.outcomeOperations)
        }

        val fromDate = result.fromDate.format(dateTimeFormatter)
        val toDate = result.toDate.format(dateTimeFormatter)

        return BalanceView.BalanceViewItem.Header(
            balanceTotal,
            balanceWithCoupons,
            operationTypeText,
            operationTypeIcon,
            fromDate,
            toDate
        )
    }

    private fun buildTransactionItems(result: BalanceReducer.State.Success): List<BalanceView.BalanceViewItem> {
        return if (result.transactions.isEmpty()) {
            // With no transactions, a single Empty row takes the place of the list.
            listOf(BalanceView.BalanceViewItem.Empty)
        } else {
            result.transactions.map { transactionInfo ->
                val sign = when (transactionInfo.transactionType) {
                    TransactionType.PLUS -> "+"
                    TransactionType.MINUS -> "-"
                }
                // Coupons count as present only when above zero. Wherever they are shown, toInt
                // truncates them, so 30.7 becomes 30.
                val isWithCoupons = transactionInfo.couponsAmount > 0.0f
                // The currency sign is dropped only for incoming transactions that involve
                // coupons; outgoing amounts always keep it. For example, PLUS with amount 50,
                // rubAmount 0 and coupons 50 gives "+" and 50 formatted without the currency sign,
                // followed by the coupon word.
                val withSign = transactionInfo.transactionType == TransactionType.MINUS || !isWithCoupons

                // The truncated coupon count is passed twice. The resulting text is shared by
                // bonusTitle and sum.
                val forCoupons = resourcesManager.getQuantityString2(
                    ColorIds.colorId,
                    transactionInfo.couponsAmount.toInt(),
                    transactionInfo.couponsAmount.toInt()
                )

                val paymentSystem = transactionInfo.paymentName
                // The date is converted to epoch milliseconds because formatFullDate takes a
                // millisecond timestamp.
                val transactionDate = dateFormatter.formatFullDate(transactionInfo.date.toInstant().toEpochMilli())
                // Mixed payment: show the ruble part and the coupons separately
                val bonusTitle = if (transactionInfo.rubAmount > 0f && isWithCoupons) {
                    "(${PriceFormatter.formatPrice(
                        transactionInfo.rubAmount,
                        resourcesManager,
                        addCurrencySign = true)}+${transactionInfo.couponsAmount.toInt()} $forCoupons)"
                } else {
                    // A pure-ruble or pure-coupon transaction has no breakdown line. For rubAmount
                    // 20 and coupons 30 the line reads "(", then 20 formatted with its sign, then
                    // "+30 ", the coupon word and ")".
                    null
                }
                // Paid with coupons only: append the coupons word to the sum
                val sum = sign + PriceFormatter.formatPrice(
                    transactionInfo.amount,
                    resourcesManager,
                    addCurrencySign = withSign).let { priceWithCoupons ->
                    if (transactionInfo.rubAmount == 0f && isWithCoupons) "$priceWithCoupons $forCoupons" else priceWithCoupons
                }
                // The color depends only on direction and is resolved to a color value, as the
                // @ColorInt field expects.
                val sumColor = when (transactionInfo.transactionType) {
                    TransactionType.PLUS -> resourcesManager.getColor(ButtonIds.buttonTextId)
                    TransactionType.MINUS -> resourcesManager.getColor(ButtonIds.buttonId)
                }

                BalanceView.BalanceViewItem.Transaction(
                    paymentSystem,
                    transactionDate,
                    sum,
                    bonusTitle,
                    sumColor)
            }
        }
    }
}
