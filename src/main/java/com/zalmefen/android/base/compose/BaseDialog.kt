/*
 * Shows composable content through a DialogWrapper built from the calling view, density and layout
 * direction. BaseDialog creates one wrapper per view and density pair and gives it a child
 * composition linked to the caller's composition. The content is wrapped in a horizontally padded
 * layout that is marked with dialog semantics. The wrapper is shown when its effect starts, gets
 * the latest callbacks and direction after each recomposition, and is dismissed and then disposed
 * when the effect ends. A View extension reads the window flags of the root view.
 */
package com.zalmefen.android.base.compose

import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import java.util.UUID

/**
 * Базовый контейнер для настраиваемого контента диалога.
 *
 * @param content Контент диалога.
 */
@Composable
fun BaseDialog(
    onDismissRequest: () -> Unit,
    onCancelRequest: () -> Unit,
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val direction = LocalLayoutDirection.current
    val composition = rememberCompositionContext()
    // The wrapper's content lambda is captured only once, inside remember, so it reads this state
    // to always call the latest content passed in.
    val currentContent by rememberUpdatedState(content)

    // rememberSaveable keeps the same id when the state is saved and restored, while remember
    // below would create a new wrapper.
    val dialogId = rememberSaveable { randomUuid() }

    // A new wrapper is built only when view or density changes. Callbacks and direction captured
    // here go stale, so SideEffect refreshes them.
    val dialog = remember(view, density) {
        DialogWrapper(
            onDismissRequest = onDismissRequest,
            onCancelRequest = onCancelRequest,
            composeView = view,
            layoutDirection = direction,
            density = density,
            dialogId = dialogId
        ).apply {
            setContent(composition) {
                DialogLayout(
                    modifier = Modifier.semantics(
                        mergeDescendants = false
                    ) {
                        setDialogSemantics()
                    },
                    content = {
                        currentContent()
                    }
                )
            }
        }
    }

    // Keyed on the wrapper, so a replaced wrapper or leaving composition runs DialogDisposable on
    // the old one before the new one is shown.
    DisposableEffect(dialog) {
        showDialog(dialog = dialog)
    }

    // SideEffect runs after every successful recomposition, so the wrapper always holds the newest
    // callbacks and layout direction.
    SideEffect {
        updateDialog(
            dialog = dialog,
            onDismissRequest = onDismissRequest,
            onCancelRequest = onCancelRequest,
            direction = direction
        )
    }
}

/** Проверяет, установлен ли у окна флаг FLAG_SECURE. */
fun View.hasDimBehind(): Boolean {
    // Returns false when the root view's layout params are not WindowManager.LayoutParams,
    // including when they are null.
    val layoutParams = rootView.layoutParams as? WindowManager.LayoutParams
    return layoutParams != null &&
        (layoutParams.flags and WindowManager.LayoutParams.FLAG_SECURE) != 0
}

private fun randomUuid(): UUID = UUID.randomUUID()

private fun DisposableEffectScope.showDialog(
    dialog: DialogWrapper
): DialogDisposable {
    dialog.show()
    return DialogDisposable(
        dialog = dialog
    )
}

private fun updateDialog(
    dialog: DialogWrapper,
    onDismissRequest: () -> Unit,
    onCancelRequest: () -> Unit,
    direction: LayoutDirection
) {
    dialog.update(onDismissRequest, onCancelRequest, direction)
}

@Composable
private fun DialogLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Content gets 14 dp of padding on each side and is measured by DialogMeasurePolicy, which
    // stacks its children.
    Layout(
        content = content,
        modifier = modifier.padding(
            horizontal = DefaultHorizontalPadding
        ),
        measurePolicy = DialogMeasurePolicy
    )
}

/**
 * Marks this semantics node as a dialog for accessibility services.
 */
private fun SemanticsPropertyReceiver.setDialogSemantics() {
    dialog()
}

/** Горизонтальный отступ диалога. */
private val DefaultHorizontalPadding = 14.dp
