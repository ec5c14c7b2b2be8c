package com.zalmefen.android.base.compose

import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.R
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID

/**
 * The window of BaseDialog: a platform dialog over the calling screen whose content is composed in
 * the caller's composition (DialogComposeView). Back reports onDismissRequest, a touch outside
 * the content reports onCancelRequest; the dialog itself stays open until the caller drops it
 * from composition.
 */
internal class DialogWrapper(
    private var onDismissRequest: () -> Unit,
    private var onCancelRequest: () -> Unit,
    composeView: View,
    layoutDirection: LayoutDirection,
    density: Density,
    dialogId: UUID,
) : ComponentDialog(composeView.context) {

    private val dialogLayout = DialogComposeView(context)

    init {
        val window = window ?: error("Dialog has no window")
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // A screen that forbids screenshots keeps forbidding them while its dialog is open.
        if (composeView.hasDimBehind()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Saveable state of the content is kept apart from the screen's under the dialog's id.
        dialogLayout.setTag(R.id.compose_view_saveable_id_tag, "Dialog:$dialogId")
        dialogLayout.clipChildren = false
        dialogLayout.elevation = with(density) { 8.dp.toPx() }
        dialogLayout.setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        dialogLayout.setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        dialogLayout.setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        setContentView(dialogLayout)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(true)
        setOnCancelListener { this.onCancelRequest() }
        onBackPressedDispatcher.addCallback(this) { this@DialogWrapper.onDismissRequest() }
        applyLayoutDirection(layoutDirection)
    }

    fun setContent(parent: CompositionContext, children: @Composable () -> Unit) {
        dialogLayout.setDialogContent(parent, children)
    }

    fun update(onDismissRequest: () -> Unit, onCancelRequest: () -> Unit, layoutDirection: LayoutDirection) {
        this.onDismissRequest = onDismissRequest
        this.onCancelRequest = onCancelRequest
        applyLayoutDirection(layoutDirection)
    }

    fun disposeComposition() {
        dialogLayout.disposeComposition()
    }

    private fun applyLayoutDirection(layoutDirection: LayoutDirection) {
        dialogLayout.layoutDirection = when (layoutDirection) {
            LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
            LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
        }
    }
}
