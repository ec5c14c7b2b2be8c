/*
 * Compose UI for a demo page. EnterNumberScreen obtains an EnterNumberViewModel through a factory
 * built from the view component, and BaseScreen passes each UI state into EnterNumberAltContent.
 * The content only reads state and sends events back. The number shown comes from the state's
 * data, the upper button sends SelectNumberClickEvent, and the bottom button sends
 * GoNextClickEvent. The view model's handleEvent decides what each event does.
 */
package com.zalmefen.designSystem.test.pages.enterNumber.android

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
import androidx.navigation.NavController
import app.designsystem.DesignColors
import app.di4.ViewComponent
import buttons.SecondaryButton
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.designSystem.test.pages.enterNumber.presentation.EnterNumberEvent
import com.zalmefen.designSystem.test.pages.enterNumber.presentation.EnterNumberUiData
import com.zalmefen.designSystem.test.pages.enterNumber.presentation.EnterNumberViewModel
import com.zalmefen.presentation.compose.UiState
import theme.DesignTypography
import com.zalmefen.designSystem.compose.components.buttons.SingleButton

/** The demo's first page: the stored number, a button to enter it and one to go on. */
@Composable
fun EnterNumberScreen(navController: NavController, viewComponent: ViewComponent, activity: Activity) {
    // viewModel() ties the instance to the current ViewModelStoreOwner, so recompositions reuse
    // one view model, and the factory runs only when it is first created.
    val viewModel = viewModel<EnterNumberViewModel>(factory = EnterNumberViewModel.createFactory(viewComponent))
    // The content lambda receives each state BaseScreen supplies, and every event is forwarded
    // unchanged to handleEvent.
    BaseScreen(viewModel, navController, activity) { state ->
        EnterNumberAltContent(state = state, onEvent = { viewModel.handleEvent(it) })
    }
}

@Composable
fun EnterNumberAltContent(state: UiState<EnterNumberUiData>?, onEvent: (EnterNumberEvent) -> Unit) {
    // This fills the whole available area so the next button can be pinned to the bottom edge
    // while the other two stay at the top.
    ConstraintLayout(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
        // Three references place the views: the number text at the top, the enter button beneath
        // it, and the next button at the bottom.
        val (numberText, enterButton, nextButton) = createRefs()

        // The text is centred horizontally by linking start and end to the parent. A null state,
        // or a state with no data or number, shows 0; for example, a number of 42 shows "42".
        Text(
            modifier = Modifier.constrainAs(numberText) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            text = (state?.data?.number ?: 0).toString(),
            style = DesignTypography.headline,
            color = DesignColors.textPrimary
        )

        // This button is linked under the number text. The 8 dp top padding is applied after
        // constrainAs, giving the gap between the two.
        SingleButton(
            modifier = Modifier
                .constrainAs(enterButton) {
                    top.linkTo(numberText.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(top = 8.dp),
            text = "Ввести число",
            onClick = { onEvent(EnterNumberEvent.SelectNumberClickEvent) }
        )

        // This button is pinned to the parent's bottom and centred, independent of the two views
        // above, with 8 dp of padding on every side.
        SecondaryButton(
            modifier = Modifier
                .constrainAs(nextButton) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .padding(8.dp),
            text = "Перейти к счётчику",
            onClick = { onEvent(EnterNumberEvent.GoNextClickEvent) }
        )
    }
}
