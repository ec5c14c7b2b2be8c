/*
 * Provides a compose view whose content lambda lives in snapshot state and whose composition is
 * created only on request. setDialogContent must be called first: it attaches the parent context,
 * stores the content and creates the composition. Until then, attaching to a window does not
 * compose anything. Content renders whatever lambda the state holds, which is empty by default.
 */
package com.zalmefen.android.base.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

internal class DialogComposeView(
    context: Context
): AbstractComposeView(context) {

    /** Состояние обновляемого контента. */
    private val contentState: MutableState<@Composable () -> Unit> =
        mutableStateOf<@Composable () -> Unit>(
            value = {}
        )

    /**
     * Указывает возможность создания composition
     * сразу при присоединении к window.
     */
    private var shouldCreateComposition = false

    /**
     * Определяет возможность создания composition
     * сразу при присоединении к window.
     */
    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    /**
     * Обновляемый контент.
     */
    private fun getContent(): @Composable () -> Unit = contentState.value

    private fun setContent(content: @Composable () -> Unit) {
        contentState.value = content
    }

    @Composable
    override fun Content() {
        // Reading contentState here makes the view recompose whenever setContent swaps the lambda.
        getContent()()
    }

    fun setDialogContent(
        parent: CompositionContext,
        content: @Composable () -> Unit
    ) {
        // The parent must be set before createComposition so the child composition joins the
        // caller's composition and inherits its locals.
        setParentCompositionContext(parent)
        setContent(content)

        // Set before createComposition, so that later reattachments to a window also create the
        // composition.
        shouldCreateComposition = true
        createComposition()
    }
}
