package app.test.compose

import androidx.compose.runtime.Composable
import app.increment.IncrementEvent
import app.increment.IncrementUiData
import app.inject.compose.DialogsEvent
import app.inject.compose.DialogsUiData
import com.zalmefen.designSystem.test.pages.dialogs.android.Dialogs
import com.zalmefen.designSystem.test.pages.enterNumber.android.EnterNumberAltContent
import com.zalmefen.designSystem.test.pages.enterNumber.presentation.EnterNumberEvent
import com.zalmefen.designSystem.test.pages.enterNumber.presentation.EnterNumberUiData
import com.zalmefen.designSystem.test.pages.increment.android.Increment
import com.zalmefen.presentation.compose.UiState

// Page contents shared as single composable lambda instances.
internal object TestComposableSingletons {
    /**
     * Built once and never replaced. The block only forwards its arguments to EnterNumberAltContent.
     */
    val enterNumberScreenLambda: @Composable (UiState<EnterNumberUiData>?, (EnterNumberEvent) -> Unit) -> Unit =
        { uiState: UiState<EnterNumberUiData>?, onEvent: (EnterNumberEvent) -> Unit ->
            EnterNumberAltContent(uiState, onEvent)
        }

    /**
     * Forwards its arguments to Increment.
     */
    val incrementScreenLambda: @Composable (UiState<IncrementUiData>?, (IncrementEvent) -> Unit) -> Unit =
        { uiState: UiState<IncrementUiData>?, onEvent: (IncrementEvent) -> Unit ->
            Increment(uiState, onEvent)
        }

    /**
     * Forwards its arguments to Dialogs.
     */
    val dialogsScreenLambda: @Composable (UiState<DialogsUiData>?, (DialogsEvent) -> Unit) -> Unit =
        { uiState: UiState<DialogsUiData>?, onEvent: (DialogsEvent) -> Unit ->
            Dialogs(uiState, onEvent)
        }
}
