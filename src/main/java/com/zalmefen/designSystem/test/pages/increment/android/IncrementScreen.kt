/*
 * Shows a counter screen whose value lives in a view model. IncrementScreen gets
 * InjectedIncrementViewModel through a factory built from the ViewComponent and passes it to
 * BaseScreen, which calls back with the current state. Increment is stateless: it reads the number
 * from that state and sends each button press as an IncrementEvent to viewModel.handleEvent, so
 * the shown value changes only when the view model publishes new state. The layout is a full-size
 * ConstraintLayout with the number at top centre, two buttons under it at opposite sides, and a
 * centred navigation button at the bottom.
 */
package com.zalmefen.designSystem.test.pages.increment.android

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import buttons.SecondaryButton
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.presentation.compose.UiState
import app.di4.ViewComponent
import app.increment.IncrementEvent
import app.increment.IncrementUiData
import app.increment.InjectedIncrementViewModel
import androidx.navigation.NavController
import app.designsystem.DesignColors
import theme.DesignTypography

@Composable
fun IncrementScreen(navController: NavController, viewComponent: ViewComponent, activity: Activity) {
    // viewModel() returns the instance already held by the current owner across recompositions, so
    // the factory from provideFactory is used only when no instance exists yet.
    val viewModel = viewModel<InjectedIncrementViewModel>(factory = InjectedIncrementViewModel.provideFactory(viewComponent))
    BaseScreen(viewModel, navController, activity) { state ->
        Increment(state = state, onEvent = { viewModel.handleEvent(it) })
    }
}

@Composable
fun Increment(state: UiState<IncrementUiData>?, onEvent: (IncrementEvent) -> Unit) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
        val (counterText, increaseButton, decreaseButton, nextTextRef) = createRefs()

        // If the state or its data is null, for example before the first emission, the text shows
        // 0 rather than leaving the headline empty.
        val counter = state?.data?.number ?: 0

        Text(
            modifier = Modifier
                .constrainAs(counterText) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            text = counter.toString(),
            style = DesignTypography.headline,
            color = DesignColors.textPrimary
        )

        SingleButton(
            modifier = Modifier
                .constrainAs(increaseButton) {
                    // Both buttons link their top to the counter's bottom so they share one row,
                    // and padding comes after constrainAs, so it insets each button inside its
                    // constrained box.
                    top.linkTo(counterText.bottom)
                    start.linkTo(parent.start)
                }
                .padding(top = 8.dp, start = 8.dp),
            text = "Увеличить",
            onClick = {
                onEvent(IncrementEvent.IncrementClickEvent)
            }
        )

        SingleButton(
            modifier = Modifier
                .constrainAs(decreaseButton) {
                    top.linkTo(counterText.bottom)
                    end.linkTo(parent.end)
                }
                .padding(top = 8.dp, end = 8.dp),
            text = "Уменьшить",
            onClick = {
                onEvent(IncrementEvent.DecrementClickEvent)
            }
        )

        SecondaryButton(
            modifier = Modifier
                .constrainAs(nextTextRef) {
                    // Linking both start and end to the parent centres this button horizontally,
                    // while the bottom link pins it to the screen's lower edge.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .padding(8.dp),
            text = "Перейти к диалогам",
            onClick = {
                onEvent(IncrementEvent.GoToDialogsClickEvent)
            }
        )
    }
}
