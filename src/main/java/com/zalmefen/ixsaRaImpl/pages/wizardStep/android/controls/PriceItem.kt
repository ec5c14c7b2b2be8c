/*
 * Renders the price step of a wizard in Jetpack Compose: a price field that switches between edit
 * and static modes, a row of preset budget chips, an optional promocode box, and a list of
 * payment-type radio options. PriceItem owns the shared state, the edit-mode flag and the
 * displayed price text, and passes it to the child composables. No child writes the price
 * directly: each sends a FlexWizardStepEvent through sendEvent, and the new value comes back as
 * control.price, which an effect copies into priceText. Budget highlighting is derived from that
 * text, and choosing a payment option leaves edit mode.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.snap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views.PriceCellRadio
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views.PriceField
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views.SubtitleParams
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepEvent
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepUIData
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepUIData.Control.Budget
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepUIData.Control.PaymentOptionState
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepUIData.Control.PaymentType
import com.zalmefen.utils.const_.NavigationConst
import commonres.R as CommonR
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import app.designsystem.localizedString
import theme.AppColors
import theme.DesignTypography
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import transformation.PrefixSuffixTransformation
import wizardres.R

@Composable
fun PriceItem(
    control: FlexWizardStepUIData.Control.Price,
    sendEvent: (FlexWizardStepEvent) -> Unit,
    onPaymentOptionsShown: () -> Unit,
    hideKeyboard: Boolean,
    state: LazyListState,
    promocodeResetEvents: SharedFlow<Unit>
) {
    // Chooses between EditPriceField and StaticPriceText; the first-launch effect resets it to
    // !hideKeyboard, and any payment option click sets it to false.
    val isEditing = remember { mutableStateOf(true) }
    // Written only by the control.price effect below; typing sends PriceChangedEvent and the field
    // shows the new text once the updated control arrives.
    val priceText = remember { mutableStateOf("") }
    // Stays true until the first composition has been handled, so no activation event is sent for the initial value
    val isFirstLaunch = remember { mutableStateOf(true) }
    // Remembers the over-limit state last seen, so BudgetOverSbrLimitEvent is sent only when that
    // state turns from false to true, not on every price change while it stays over the limit.
    val isActive = remember { mutableStateOf(false) }
    // Keyed on control.price alone, so the limit check runs only when the price changes; a null
    // price becomes empty text.
    LaunchedEffect(control.price) {
        priceText.value = control.price?.toString() ?: ""
        // Example: isActive is still false after the first launch even if the initial price is
        // over the limit, so the next price change that is also over the limit sends the event;
        // dropping back under the limit flips isActive to false silently, and rising again sends
        // it again.
        if (!isFirstLaunch.value && isActive.value != control.isCurrentPriceOverSbrLimit) {
            isActive.value = control.isCurrentPriceOverSbrLimit
            if (isActive.value) {
                sendEvent(
                    FlexWizardStepEvent.BudgetOverSbrLimitEvent(
                        control.maxSbrPrice,
                        control.paymentTypeOptionsParams?.selectedPaymentType == PaymentType.B2B
                    )
                )
            }
        }
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on Unit, so this runs once each time PriceItem enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        if (hideKeyboard) {
            keyboardController?.hide()
        }

        if (isFirstLaunch.value) {
            isFirstLaunch.value = false
            // With hideKeyboard true the widget starts in static text mode; otherwise it stays in
            // edit mode.
            isEditing.value = !hideKeyboard
        }
    }
    // Keyed on the error string, so the same error seen twice in a row is reported only once; null
    // or blank errors send nothing.
    LaunchedEffect(control.error) {
        val error = control.error
        if (!error.isNullOrBlank()) {
            sendEvent(FlexWizardStepEvent.MinPriceErrorEvent(control.controlName, error))
        }
    }
    PriceWidget(isEditing, priceText, sendEvent, control.controlName, hideKeyboard)
    // derivedStateOf reads priceText, so the highlighted chip follows the text; the remember key
    // rebuilds the derivation when a new budget list arrives.
    val selectedAmount = remember(control.budgetList) { derivedStateOf { findBudgetAmount(control, priceText) } }
    val budgets = control.budgetList
    if (!budgets.isNullOrEmpty()) {
        Budgets(budgets, selectedAmount, control.controlName, sendEvent)
    }
    // The separator and the promocode box are mutually exclusive: exactly one of them is shown,
    // depending on isPromocodeVisible.
    if (!control.isPromocodeVisible) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .background(DesignColors.separatorBackground)
        )
    }

    if (control.isPromocodeVisible) {
        PromocodeGroup(
            value = control.defaultPromocode.orEmpty(),
            type = control.controlName,
            initText = control.promocodeErrorText,
            initState = control.promocodeSuccessText,
            sendEvent = sendEvent,
            restartEvent = promocodeResetEvents
        )
    }

    // The trailing lambda switches the price back to static text after any payment option is
    // clicked.
    PaymentOptionItems(
        control, sendEvent, onPaymentOptionsShown, state
    ) { isEditing.value = false }

    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(24.dp)
            .background(DesignColors.backgroundPrimary)
    )
}

/**
 * Shows the preset budgets as centered chips; a click only sends PriceChangedEvent with that
 * budget's price, and the chip is highlighted once the new price returns and findBudgetAmount
 * matches it. onBudgetClick defaults to a no-op, and PriceItem does not pass one.
 */
@Composable
private fun Budgets(
    list: List<Budget>,
    selectedAmount: State<Int?>,
    type: String,
    sendEvent: (FlexWizardStepEvent) -> Unit,
    onBudgetClick: () -> Unit = {}
) {
    Box(
        modifier = Modifier
            .padding(top = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Absolute.Center
        ) {
            items(list) { budget ->
                BudgetItem(
                    selectedAmount = selectedAmount,
                    budget = budget
                ) {
                    sendEvent(FlexWizardStepEvent.PriceChangedEvent(type, budget.price))
                    onBudgetClick()
                }
            }
        }
    }
}

/**
 * Shows a promocode input, an apply button and a status message in a ConstraintLayout. Each
 * keystroke sends PromocodeChangeEvent without the text; only the apply button sends the entered
 * code. initText is treated as an error message and initState as a success message.
 */
@Composable
private fun PromocodeGroup(
    value: String,
    type: String,
    initText: String?,
    initState: String?,
    sendEvent: (FlexWizardStepEvent) -> Unit,
    restartEvent: SharedFlow<Unit>
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(DesignColors.separatorBackground, RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        val (button, field, message) = createRefs()
        // rememberSaveable keeps the typed code across configuration changes; value seeds it only
        // on first composition, so later changes to value do not overwrite it.
        var promocode by rememberSaveable { mutableStateOf(value) }
        var isFocused by remember { mutableStateOf(false) }
        // Error wins over focus when choosing the border color: red on error, focused color when
        // focused, plain divider otherwise.
        val hasError = !initText.isNullOrBlank()
        LaunchedEffect(Unit) {
            // Clears the typed code on every emission of the reset flow; collection lasts as long
            // as this group stays in composition.
            restartEvent.collect {
                promocode = ""
            }
        }
        Box(
            modifier = Modifier
                .constrainAs(field) {
                    start.linkTo(parent.start)
                    end.linkTo(button.start, margin = 8.dp)
                    // Linking top and bottom to the button and using fillToConstraints makes the
                    // field exactly as tall as the button, and as wide as the space left of it
                    // minus 8dp.
                    top.linkTo(button.top)
                    bottom.linkTo(button.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .background(DesignColors.backgroundPrimary, RoundedCornerShape(8.dp))
                .border(
                    BorderStroke(
                        1.dp,
                        if (hasError) DesignColors.error else if (isFocused) DesignColors.dividerFocused else DesignColors.divider
                    ),
                    RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 16.dp)
        ) {
            BasicTextField(
                value = promocode,
                onValueChange = { text ->
                    promocode = text
                    sendEvent(FlexWizardStepEvent.PromocodeChangeEvent(type))
                },
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .onFocusChanged { isFocused = it.isFocused },
                textStyle = DesignTypography.inputStyle.copy(color = DesignColors.textPrimary),
                singleLine = true,
                decorationBox = { innerTextField -> innerTextField() }
            )
        }
        Text(
            text = localizedString(R.string.promocode_apply),
            modifier = Modifier
                .constrainAs(button) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .border(BorderStroke(1.dp, DesignColors.divider), RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = AppColors.ripple),
                    onClick = { sendEvent(FlexWizardStepEvent.SendPromocodeEvent(promocode, type)) }
                )
                .padding(horizontal = 24.dp, vertical = 10.dp),
            color = DesignColors.textPrimary,
            fontWeight = FontWeight.Medium,
            style = AppTheme.button
        )
        // The error text takes priority over the success text; when both are null the message is
        // empty and its layout visibility is Gone, so it takes no space.
        val messageText = initText ?: initState ?: ""
        Text(
            text = messageText,
            modifier = Modifier.constrainAs(message) {
                top.linkTo(field.bottom, margin = 8.dp)
                start.linkTo(parent.start)
                visibility = if (messageText.isEmpty()) Visibility.Gone else Visibility.Visible
            },
            color = if (hasError) DesignColors.error else DesignColors.textSecondary,
            style = AppTheme.caption
        )
    }
}

/**
 * Picks the editable or the read-only price view from isEditing; both read the same priceText, so
 * switching modes keeps the shown value.
 */
@Composable
private fun PriceWidget(
    isEditing: MutableState<Boolean>,
    priceText: MutableState<String>,
    sendEvent: (FlexWizardStepEvent) -> Unit,
    id: String,
    hideKeyboard: Boolean
) {
    val prefix = stringResource(R.string.price_prefix)
    if (isEditing.value) {
        EditPriceField(isEditing, prefix, sendEvent, id, priceText, hideKeyboard)
    } else {
        StaticPriceText(prefix, priceText, hideKeyboard, isEditing)
    }
}

@Composable
private fun StaticPriceText(
    prefix: String,
    priceText: MutableState<String>,
    hideKeyboard: Boolean,
    isEditing: MutableState<Boolean>
) {
    // Built once with the localized prefix and a currency suffix, so the static text is formatted
    // the same way as the edit field.
    val transformation = remember { PrefixSuffixTransformation(prefix, " \u20BD") }
    // Recomputed only when the price text changes; the transformed text adds the prefix and suffix
    // around the raw digits.
    var text = remember(priceText.value) { transformation.filter(AnnotatedString(priceText.value)) }.text
    // An empty price shows a hint instead of the formatted value
    if (priceText.value == "0" || priceText.value.isBlank()) {
        if (!hideKeyboard) {
            text = AnnotatedString(stringResource(R.string.price_empty_hint))
        }
    }

    // Placeholder color for "0" or an empty string, primary text color for any other value.
    val color = if (priceText.value != "0" && priceText.value != "") DesignColors.textPrimary else DesignColors.placeholder
    Text(
        text = text,
        modifier = Modifier
            .semantics { testTag = "priceField" }
            .fillMaxWidth()
            .padding(start = 16.dp, top = 36.dp, end = 16.dp)
            .clickable { isEditing.value = true },
        color = color,
        textAlign = TextAlign.Start,
        style = DesignTypography.headline
    )

    Divider(
        modifier = Modifier.padding(top = 14.dp),
        startIndent = 16.dp
    )
}

/**
 * Wraps PriceField with the same prefix and suffix formatting. onValueChange never writes
 * priceText; it sends the parsed number, and the field changes once control.price comes back.
 */
@Composable
private fun EditPriceField(
    isEditing: MutableState<Boolean>,
    prefix: String,
    sendEvent: (FlexWizardStepEvent) -> Unit,
    id: String,
    priceText: MutableState<String>,
    hideKeyboard: Boolean
) {
    PriceField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .clickable { isEditing.value = true },
        value = priceText.value,
        textStyle = DesignTypography.headline,
        isHighlighted = false,
        onValueChange = { text ->
            sendEvent(
                FlexWizardStepEvent.PriceChangedEvent(
                    id,
                    text.trim().toString().ifEmpty {
                        "0"
                    }.toIntOrNull() ?: 0
                )
            )
        },
        fieldContentDescription = "priceField",
        visualTransformation = PrefixSuffixTransformation(prefix, " \u20BD")
    )
}

/**
 * NonRestartableComposable gives this function no restart scope of its own, so it recomposes
 * together with PriceItem.
 */
@Composable
@NonRestartableComposable
private fun PaymentOptionItems(
    control: FlexWizardStepUIData.Control.Price,
    sendEvent: (FlexWizardStepEvent) -> Unit,
    onPaymentOptionsShown: () -> Unit,
    state: LazyListState,
    onOptionSelected: () -> Unit
) {
    // Calls onPaymentOptionsShown on entry and whenever the payment params change, including when
    // they are null.
    LaunchedEffect(control.paymentTypeOptionsParams) { onPaymentOptionsShown() }
    val paymentOptions = control.paymentTypeOptionsParams
    // Renders one radio option per entry; nothing is shown when the params or their option list
    // are null.
    paymentOptions?.options?.let { options ->
        options.forEach { option ->
            PaymentTypeOption(option, state, control.controlName, paymentOptions.selectedPaymentType, sendEvent, onOptionSelected)
        }
    }

    // Adds 48dp of extra space at the bottom when B2B is selected.
    if (control.paymentTypeOptionsParams?.selectedPaymentType == PaymentType.B2B) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(DesignColors.backgroundPrimary)
        )
    }
}

@Composable
private fun PaymentTypeOption(
    option: FlexWizardStepUIData.Control.PaymentTypeOption,
    state: LazyListState,
    id: String,
    selectedType: PaymentType?,
    sendEvent: (FlexWizardStepEvent) -> Unit,
    onOptionSelected: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Seeded from the option so the first frame already has the right error flag; the effect below
    // refreshes it when a new option object arrives.
    val isError = remember { mutableStateOf(option.state == PaymentOptionState.ERROR) }
    val isEnabled = remember { mutableStateOf(option.state != PaymentOptionState.DISABLED) }
    // Only an ERROR option hides the keyboard and, after a 50 ms delay, scrolls toward the end of
    // the list; other states return early.
    LaunchedEffect(option) {
        isError.value = option.state == PaymentOptionState.ERROR
        isEnabled.value = option.state != PaymentOptionState.DISABLED
        if (!isError.value) {
            return@LaunchedEffect
        }
        keyboardController?.hide()
        delay(50)
        state.animateScrollToItem(state.layoutInfo.totalItemsCount)
    }
    val scope = rememberCoroutineScope()
    val moreText = stringResource(CommonR.string.learn_more)
    // SBR options get a subtitle with an HTML anchor built from a URL constant and the localized
    // learn-more text; tapping it sends SbrMoreClickedEvent.
    val body = if (option.paymentType == PaymentType.SBR) {
        val link = run {
            val linkStart = "<a href=" + NavigationConst.ConstantUrls.SBR_MORE_URL.url + ">" + moreText
            linkStart + "</a>"
        }
        SubtitleParams(
            option.description,
            link,
            onClickListener = { sendEvent(FlexWizardStepEvent.SbrMoreClickedEvent) }
        )
    } else {
        SubtitleParams(option.description)
    }
    // imePadding keeps the B2B option above the software keyboard.
    val modifier = if (option.paymentType == PaymentType.B2B) {
        Modifier.imePadding()
    } else {
        Modifier
    }
    PriceCellRadio(
        modifier = modifier,
        title = option.title,
        subtitleParams = body,
        isSelected = selectedType == option.paymentType,
        isErrorState = isError.value,
        isEnabled = option.isEnabled,
        errorMessage = option.additionalInfoText,
        onClick = {
            when (option.paymentType) {
                PaymentType.SBR -> sendEvent(FlexWizardStepEvent.SbrOptionSelectedEvent(id))
                PaymentType.CASH -> sendEvent(FlexWizardStepEvent.CashOptionSelectedEvent(id))
                // Besides sending its event, B2B scrolls toward the end of the list in a coroutine
                // tied to this composition.
                PaymentType.B2B -> {
                    sendEvent(FlexWizardStepEvent.B2bOptionSelectedEvent(id))
                    scope.launch {
                        state.animateScrollToItem(state.layoutInfo.totalItemsCount)
                    }
                }
            }
            onOptionSelected()
        }
    )
}

/**
 * Draws one budget chip whose background and border use the accent color when selectedAmount
 * equals this budget's budgetId.
 */
@Composable
private fun BudgetItem(
    modifier: Modifier = Modifier,
    selectedAmount: State<Int?>,
    budget: Budget,
    onClick: () -> Unit
) {
    val backgroundColor by animateColorAsState(
        targetValue = if (selectedAmount.value == budget.budgetId) {
            DesignColors.accent
        } else {
            DesignColors.backgroundPrimary
        },
        animationSpec = snap(),
        label = ""
    )
    val borderColor by animateColorAsState(
        targetValue = if (selectedAmount.value == budget.budgetId) {
            DesignColors.accent
        } else {
            DesignColors.divider
        },
        animationSpec = snap(),
        label = ""
    )
    val border = BorderStroke(1.dp, SolidColor(borderColor))
    Box(
        modifier = modifier
            .border(border, RoundedCornerShape(24.dp))
            .background(backgroundColor, RoundedCornerShape(24.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                onClick()
            }
    ) {
        Text(
            text = budget.text,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            color = DesignColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.caption
        )
    }
}

/**
 * Matches the price text against each budget's price as strings, so 5000 matches "5000" but not
 * "05000"; the first match wins when prices repeat, and a null list or no match gives null, so no
 * chip is highlighted.
 */
private fun findBudgetAmount(control: FlexWizardStepUIData.Control.Price, priceText: MutableState<String>): Int? {
    return control.budgetList?.firstOrNull { budget ->
        budget.price.toString() == priceText.value
    }?.budgetId
}
