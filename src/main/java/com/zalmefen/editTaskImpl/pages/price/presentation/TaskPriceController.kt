/*
 * Drives the task price editing screen by turning user events (budget picker, precise price input,
 * B2B toggle, bonus switch, SBR enable and disable, OK) into writes through UpdateTaskPrice. It
 * reads state back through GetTaskPrice and IsSbrEnabledForTaskPrice and redraws with updateUi.
 * Dialogs are opened with request codes from the companion object, and their answers come back
 * through onNavigationResult. On the first view connection it initializes state, draws it, then
 * loads it and shows any network error. onOkClick validates the chosen budget and payment method
 * and finishes with a TaskPriceResult.
 */
package com.zalmefen.editTaskImpl.pages.price.presentation

import app.registration4.StringResources
import app.resources.ResourceProvider
import com.zalmefen.app.navigation.OpenYoudoUrlRequest
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.designSystem.dialogs.TeltaVioDialogRequest
import com.zalmefen.designSystem.dialogs.TeltaVioDialogResult
import com.zalmefen.editTaskImpl.pages.price.interactors.GetTaskPrice
import com.zalmefen.editTaskImpl.pages.price.interactors.InitTaskPrice
import com.zalmefen.editTaskImpl.pages.price.interactors.IsSbrEnabledForTaskPrice
import com.zalmefen.editTaskImpl.pages.price.interactors.LoadTaskPrice
import com.zalmefen.editTaskImpl.pages.price.interactors.UpdateTaskPrice
import com.zalmefen.editTaskImpl.pages.price.navigation.TaskPriceRequest
import com.zalmefen.editTaskImpl.pages.price.navigation.TaskPriceResult
import com.zalmefen.editTaskImpl.pages.price.types.TaskPricePaymentMethod
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.const_.NavigationConst
import formatting.PriceFormatter
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

/**
 * GetTaskPrice is the read side and UpdateTaskPrice the write side of the same price state.
 * IsSbrEnabledForTaskPrice reports whether SBR is in effect, which can differ from the raw flag
 * returned by getSbrEnabled. The request supplies maxBonusCount, which is used in a dialog message
 * and in the result.
 */
class TaskPriceController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val request: TaskPriceRequest,
    private val resourcesManager: ResourceProvider,
    private val initTaskPrice: InitTaskPrice,
    private val loadTaskPrice: LoadTaskPrice,
    private val updateTaskPrice: UpdateTaskPrice,
    private val getTaskPrice: GetTaskPrice,
    private val isSbrEnabledForTaskPrice: IsSbrEnabledForTaskPrice,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Turning B2B off also forces the SBR flag on. Turning B2B on leaves SBR unchanged.
     */
    fun onB2bChanged(isB2b: Boolean) = launchTask {
        updateTaskPrice.setB2b(isB2b)
        if (!isB2b) {
            updateTaskPrice.setSbr(true)
        }
    }

    /**
     * The adapter reads the list of ranges fetched at click time by index, so ids and labels stay
     * aligned with picker positions. The chosen id comes back through onNavigationResult under
     * SINGLE_DRUM_PICKER_DIALOG.
     */
    fun onBudgetClick() = launchTaskAndUpdate {
        val budgets = getTaskPrice.getPriceRanges()
        val request = TeltaVioDialogRequest(
            label = resourcesManager.getString(StringResources.budgetPickerTitle),
            adapter = object : TeltaVioDialogRequest.Adapter {
                override val size: Int
                    get() = budgets.size

                override fun getId(positionIndex: Int): Long {
                    return budgets[positionIndex].id
                }

                override fun getLabel(positionIndex: Int): String {
                    val item = budgets[positionIndex]
                    // A range with a minimum price is labelled with that minimum. Otherwise it is
                    // labelled with its maximum, and a missing maximum is formatted as 0.
                    return if (item.minPrice != null) {
                        resourcesManager.getString(
                            StringResources.budgetRangeMinLabel,
                            item.description,
                            PriceFormatter.formatPrice(item.minPrice, resourcesManager)
                        )
                    } else {
                        resourcesManager.getString(
                            StringResources.budgetRangeMaxLabel,
                            item.description,
                            PriceFormatter.formatPrice(item.maxPrice ?: 0, resourcesManager)
                        )
                    }
                }
            },
            selectedPositionIndex = 0,
        )
        requestDialog(request, SINGLE_DRUM_PICKER_DIALOG)
    }

    fun onBonusSwitchToggle() = launchTask {
        // While SBR is not in effect, the bonus flag is not flipped directly. An info dialog is
        // shown instead, and its positive press, handled in onNavigationResult, tries to enable
        // SBR before turning bonuses on.
        if (!isSbrEnabledForTaskPrice.execute()) {
            requestDialog(
                InfoDialogRequest(
                    title = resourcesManager.getString(StringResources.bonusSwitchTitle),
                    message = resourcesManager.getString(StringResources.bonusSwitchMessage),
                    neutralButtonLabel = resourcesManager.getString(StringResources.bonusSwitchNeutralButton),
                    positiveButtonLabel = resourcesManager.getString(StringResources.bonusSwitchPositiveButton),
                ),
                BONUS_SWITCH_INFO_DIALOG,
            )
        } else {
            updateTaskPrice.flipUseBonuses()
        }
    }

    /**
     * All state is read before the error flags are cleared and the UI is redrawn, so validation
     * works on the values as they were at the click. The chosen budget depends on several cases.
     * An over-limit precise price aborts with the limit dialog. A precise price that is missing or
     * below the subcategory minimum sets the precise price error. Range mode without a selection
     * sets the budget error. Only a non-null budget produces a result.
     */
    fun onOkClick() = launchTaskAndUpdate {
        val precisePrice = getTaskPrice.getPrecisePrice()
        val selectedBudget = getTaskPrice.getSelectedBudget()
        val hasPrecisePrice = getTaskPrice.getHasPrecisePrice()
        val sbrEnabled = getTaskPrice.getSbrEnabled()
        val sbrForPrecisePriceEnabled = getTaskPrice.getSbrForPrecisePriceEnabled()
        val sbrPriceMax = getTaskPrice.getSbrPriceMax()
        val subcategory = getTaskPrice.getSubcategory()
        val isB2b = getTaskPrice.isB2b()
        // The payment method uses whether SBR is actually in effect, not the raw SBR flag read
        // above.
        val isSbrButtonChecked = isSbrEnabledForTaskPrice.execute()
        val useBonuses = getTaskPrice.getUseBonusesForPayment()

        resetErrors()
        updateUi()

        // Example: with a precise price of 60000, sbrPriceMax 50000 and both SBR flags on, the
        // limit dialog is shown and no result is produced. A null price counts as 0 here, so it
        // falls through to the next branch and is flagged there.
        val budget: TaskPriceResult.Budget? = if (
            hasPrecisePrice &&
            sbrEnabled &&
            sbrForPrecisePriceEnabled &&
            (precisePrice ?: 0) > sbrPriceMax
        ) {
            showSbrDisabledDialog()
            updateTaskPrice.setPrecisePriceError(false)
            updateUi()
            return@launchTaskAndUpdate
        } else if (hasPrecisePrice) {
            if (precisePrice == null) {
                updateTaskPrice.setPrecisePriceError(true)
                null
            } else if (precisePrice >= (subcategory?.minPrice ?: 0)) {
                TaskPriceResult.Budget.PrecisePrice(price = precisePrice)
            } else {
                updateTaskPrice.setPrecisePriceError(true)
                null
            }
        } else {
            if (selectedBudget != null) {
                TaskPriceResult.Budget.Range(selectedBudget.id)
            } else {
                updateTaskPrice.setBudgetError(true)
                null
            }
        }

        if (budget != null) {
            // B2B takes precedence over SBR, and cash is chosen only when neither applies.
            val paymentMethod = when {
                isB2b -> TaskPricePaymentMethod.B2B
                isSbrButtonChecked -> TaskPricePaymentMethod.SBR
                else -> TaskPricePaymentMethod.CASH
            }
            val result = TaskPriceResult(
                budget = budget,
                paymentMethod = paymentMethod,
                useBonusesForPayment = useBonuses,
                currentBonusCount = request.maxBonusCount,
            )
            finishActivityWithSuccess(result)
        }
    }

    fun onPrecisePriceChanged(value: Int?) = launchTask {
        updateTaskPrice.setPrecisePrice(value)

        // The flag is cleared for a null or below-limit value and left as is otherwise.
        // onOkClick sets it to false when the price is over the limit.
        if (value == null || (value < getTaskPrice.getSbrPriceMax())) {
            updateTaskPrice.setPrecisePriceError(false)
        }
    }

    /**
     * This flag selects which branch of onOkClick validates the budget: the precise price or the
     * selected range.
     */
    fun onPrecisePriceSelected(hasPrecisePrice: Boolean) = launchTaskAndUpdate {
        updateTaskPrice.setHasPrecisePrice(hasPrecisePrice)
    }

    fun onSbrHelpClick() {
        // Runs outside any coroutine and only navigates to the SBR help URL.
        navigateTo(OpenYoudoUrlRequest(NavigationConst.ConstantUrls.SBR_HELP_URL.url))
    }

    /**
     * Both dialog variants share SBR_DISABLE_DIALOG, so onNavigationResult treats them the same
     * way: a negative press turns SBR off and a positive press changes nothing. When bonuses are
     * in use, the message is formatted with maxBonusCount.
     */
    fun onSbrDisable() = launchTaskAndUpdate {
        val useBonuses = getTaskPrice.getUseBonusesForPayment()

        if (!useBonuses) {
            requestDialog(
                InfoDialogRequest(
                    title = resourcesManager.getString(StringResources.sbrDisableTitle),
                    message = resourcesManager.getString(StringResources.sbrDisableMessage),
                    positiveButtonLabel = resourcesManager.getString(StringResources.sbrDisablePositiveButton),
                    negativeButtonLabel = resourcesManager.getString(StringResources.sbrDisableNegativeButton),
                ),
                SBR_DISABLE_DIALOG,
            )
        } else {
            requestDialog(
                InfoDialogRequest(
                    title = resourcesManager.getString(StringResources.sbrEnabledTitle),
                    message = resourcesManager.getString(StringResources.sbrEnabledMessage)
                        .format(request.maxBonusCount),
                    positiveButtonLabel = resourcesManager.getString(StringResources.sbrEnabledPositiveButton),
                    negativeButtonLabel = resourcesManager.getString(StringResources.sbrEnabledNegativeButton),
                ),
                SBR_DISABLE_DIALOG,
            )
        }
    }

    fun onSbrEnableClicked() = launchTaskAndUpdate {
        onSbrEnable()
    }

    /**
     * Any request code or action that does not match a branch is ignored. The limit dialog is
     * opened with a null code, so its result never matches.
     */
    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?,
    ) {
        when {
            requestCode == SINGLE_DRUM_PICKER_DIALOG && requestResult is TeltaVioDialogResult ->
                onBudgetSelected(requestResult.selectedId)
            // A positive press on the bonus dialog tries to enable SBR first, then turns bonuses
            // on only if SBR stuck.
            requestCode == BONUS_SWITCH_INFO_DIALOG &&
                requestResult is InfoDialogResult &&
                requestResult.action == InfoDialogResult.Action.PositivePressed -> {
                // onSbrEnable already restores the flag and shows the limit dialog on failure. The
                // second check only decides whether bonuses are turned on.
                launchTask {
                    onSbrEnable()
                    if (isSbrEnabledForTaskPrice.execute()) {
                        updateTaskPrice.setUseBonuses(true)
                        updateUi()
                    }
                }
            }
            requestCode == SBR_DISABLE_DIALOG &&
                requestResult is InfoDialogResult &&
                requestResult.action == InfoDialogResult.Action.NegativePressed -> {
                launchTask {
                    updateTaskPrice.setSbr(false)
                }
            }
        }
    }

    /**
     * The previous raw flag is read before SBR is set on. The use case then decides whether SBR
     * actually took effect. If it did not, the raw flag is restored to its earlier value and the
     * limit dialog explains why. Either path ends with a redraw.
     */
    private suspend fun onSbrEnable() {
        val sbrEnabledBefore = getTaskPrice.getSbrEnabled()
        updateTaskPrice.setSbr(true)
        val sbrEnabledAfter = isSbrEnabledForTaskPrice.execute()

        if (sbrEnabledAfter) {
            updateUi()
        } else {
            updateTaskPrice.setSbr(sbrEnabledBefore)
            showSbrDisabledDialog()
            updateUi()
        }
    }

    /**
     * Called at the start of onOkClick so that only the errors found by the current validation
     * remain set.
     */
    private suspend fun resetErrors() {
        updateTaskPrice.setPrecisePriceError(false)
        updateTaskPrice.setBudgetError(false)
    }

    /**
     * The message is filled with the formatted sbrPriceMax. A null request code means no answer is
     * routed back.
     */
    private suspend fun showSbrDisabledDialog() {
        requestDialog(
            InfoDialogRequest(
                title = resourcesManager.getString(StringResources.sbrLimitTitle),
                message = resourcesManager.getString(StringResources.sbrLimitMessage)
                    .format(PriceFormatter.formatPrice(getTaskPrice.getSbrPriceMax(), resourcesManager)),
                neutralButtonLabel = resourcesManager.getString(StringResources.sbrLimitNeutralButton),
            ),
            null,
        )
    }

    /**
     * The budget error is cleared even when the id matches no range, in which case the method
     * returns without storing anything. SBR state is compared before and after storing the budget,
     * and the limit dialog appears only when the new range switches SBR from on to off.
     */
    private fun onBudgetSelected(budgetId: Long) = launchTask {
        updateTaskPrice.setBudgetError(false)
        val priceRange = getTaskPrice.getPriceRanges()
            .firstOrNull { it.id == budgetId }
            ?: return@launchTask
        val sbrEnabledBefore = isSbrEnabledForTaskPrice.execute()
        updateTaskPrice.setBudget(priceRange)
        val sbrEnabledAfter = isSbrEnabledForTaskPrice.execute()

        if (sbrEnabledBefore && !sbrEnabledAfter) {
            showSbrDisabledDialog()
        }

        updateUi()
    }

    /**
     * On the first connection, state is initialized and drawn before the load, so the screen shows
     * initial values while loading. A failed load shows its network error. Later reconnections
     * only redraw.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchTaskAndUpdate {
                initTaskPrice.execute()
                updateUi()
                val result = loadTaskPrice.execute()
                if (result is LoadTaskPrice.Result.Error) {
                    showError(result.networkError)
                }
            }
        } else {
            updateUi()
        }
    }

    companion object {
        // Request codes of the dialogs opened by this controller.
        private const val SINGLE_DRUM_PICKER_DIALOG = 0
        private const val BONUS_SWITCH_INFO_DIALOG = 1
        private const val SBR_DISABLE_DIALOG = 2
    }
}
