/*
 * Shows a number from the screen state next to two buttons that ask for that number to be shown in
 * a dialog, one plain and one with HTML. Dialogs only renders the layout and turns button clicks
 * into DialogsEvent values. DialogsScreen obtains the injected view model, lets BaseScreen supply
 * the current UiState, and sends every event to the view model's handleEvent.
 */
package com.zalmefen.designSystem.test.pages.dialogs.android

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
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.presentation.compose.UiState
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import app.di4.ViewComponent
import app.inject.compose.DialogsEvent
import app.inject.compose.DialogsInjectedViewModel
import app.inject.compose.DialogsUiData
import androidx.navigation.NavController

@Composable
fun Dialogs(
    uiState: UiState<DialogsUiData>?,
    onEvent: (DialogsEvent) -> Unit
) {
    ConstraintLayout(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()
    ) {

        // Each reference is attached to exactly one child through constrainAs.
        val (numberLabel,
            showDialogButton,
            showDialogWithHtmlButton) = createRefs()

        // A null state or null data, such as before any state arrives, shows 0.
        val number = uiState?.data?.number ?: 0

        Text(
            text = "$number",
            modifier = Modifier.constrainAs(numberLabel) {
                // Linking both top and bottom to the parent centres the label vertically at the
                // start edge.
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            color = DesignColors.color72,
            style = AppTheme.body
        )

        // This button can link to showDialogButton before that button is declared, because
        // createRefs made every reference up front.
        SingleButton(
            modifier = Modifier
                .constrainAs(showDialogWithHtmlButton) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // sits directly before the plain dialog button
                    end.linkTo(showDialogButton.start)
                }
                .padding(8.dp),
            text = "Показать число в диалоге с html",
            onClick = { onEvent(DialogsEvent.ShowNumberInDialogWithHtmlClickEvent) },
        )

        SingleButton(
            modifier = Modifier
                .constrainAs(showDialogButton) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // Only this button is pinned to the parent's end, so both buttons line up
                    // against the right edge.
                    end.linkTo(parent.end)
                }
                .padding(8.dp),
            text = "Показать число в диалоге",
            onClick = { onEvent(DialogsEvent.ShowNumberInDialogClickEvent) },
        )
    }
}

@Composable
fun DialogsScreen(
    navigator: NavController,
    viewComponent: ViewComponent,
    activity: Activity
) {

    // The factory builds the view model from viewComponent, and viewModel returns the same
    // instance across recompositions.
    val screenViewModel: DialogsInjectedViewModel = viewModel(factory = DialogsInjectedViewModel.createFactory(viewComponent))

    BaseScreen(screenViewModel, navigator, activity) { uiState ->
        Dialogs(
            uiState = uiState,
            onEvent = { screenViewModel.handleEvent(it) }
        )
    }
}
