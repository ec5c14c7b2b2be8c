package app.test.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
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

// Page contents shared as single untracked composable lambda instances.
internal object TestComposableSingletons {
    /**
     * tracked = false because this instance is built once and never replaced, so no caller needs
     * recomposing when it changes. The block only forwards its arguments to EnterNumberAltContent.
     */
    val enterNumberScreenLambda: @Composable (UiState<EnterNumberUiData>, (EnterNumberEvent) -> Unit) -> Unit =
        composableLambdaInstance(
            key = 1517626928,
            tracked = false,
            block = @Composable { uiState: UiState<EnterNumberUiData>, onEvent: (EnterNumberEvent) -> Unit ->
                EnterNumberAltContent(uiState, onEvent)
            },
        ) as @Composable (UiState<EnterNumberUiData>, (EnterNumberEvent) -> Unit) -> Unit

    /**
     * The cast gives back the typed two-argument signature that callers of this property expect.
     */
    val incrementScreenLambda: @Composable (UiState<IncrementUiData>, (IncrementEvent) -> Unit) -> Unit =
        composableLambdaInstance(
            key = 1197629278,
            tracked = false,
            block = @Composable { uiState: UiState<IncrementUiData>, onEvent: (IncrementEvent) -> Unit ->
                Increment(uiState, onEvent)
            },
        ) as @Composable (UiState<IncrementUiData>, (IncrementEvent) -> Unit) -> Unit

    /**
     * Each lambda in this object carries its own key. Reusing a key would give two singletons the
     * same group key.
     */
    val dialogsScreenLambda: @Composable (UiState<DialogsUiData>, (DialogsEvent) -> Unit) -> Unit =
        composableLambdaInstance(
            key = -1118561510,
            tracked = false,
            block = @Composable { uiState: UiState<DialogsUiData>, onEvent: (DialogsEvent) -> Unit ->
                Dialogs(uiState, onEvent)
            },
        ) as @Composable (UiState<DialogsUiData>, (DialogsEvent) -> Unit) -> Unit
}
