/*
 * Composes the album form inside a ConstraintLayout scope from three refs. A column holds the name
 * field, the description area and a photo grid, and a footer image and the action button follow
 * it. The column and image are constrained through lambdas built from the button's ref, so their
 * placement follows the button. Each callback given to a child wraps onAction and is remembered
 * with onAction or content as key. After composition, a SideEffect passes a clone of the scope's
 * constraints to WeldeDorLambdaConstraintLayoutAction, which uses stateA, stateB and the channel.
 */
package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import androidx.compose.foundation.f1_2
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.i0_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.foundation.p2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.a6_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.n_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import buttons.ButtonStyle
import ui.buttons.SingleButton
import com.zalmefen.designSystem.compose.components.textfields.TextArea
import com.zalmefen.designSystem.compose.components.textfields.TextField
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.AlbumUiState
import app.ui.components.NonLazyGrid
import java.util.Objects
import kotlinx.coroutines.channels.Channel
import resources.R
import theme.Strings

/**
 * Album form inside a ConstraintLayout: name and description fields, photo grid, footer image and action button.
 */
class WeldeDorLambdaConstraintLayoutContent(
    private val stateUnit: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val stateA: MutableState<Any?>,
    private val stateB: MutableState<Any?>,
    private val content: AlbumUiState.Content,
    private val onAction: (Any?) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // changed = 2 with composer.skipping true returns here without emitting anything; changed
        // = 1 gives 1 and 3 = 1 and falls through.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -74958949,
                changed,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
            )
        }
        stateUnit.value = Unit
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        scope.g()
        composer.startReplaceGroup(-1768273446)
        // The refs are used by role: start for the button, m for the footer image and end for the
        // column. The column and image constraints are both built from start.
        val refs = scope.createRefs()
        val start = refs.component1()
        val m = refs.component2()
        val end = refs.component3()
        val startChanged = composer.changed(start)
        var columnConstraints = composer.rememberedValue()
        if (startChanged || columnConstraints === Composer.Empty) {
            columnConstraints = ColumnConstraints(start)
            composer.updateRememberedValue(columnConstraints)
        }
        val columnModifier = scope.i(Modifier, end, columnConstraints as (ConstrainScope) -> Unit)
        // The spacing value 4f feeds the column modifier and both side arguments of the grid
        // modifier, so changing it moves them together.
        val spacing = 4f
        val scrollModifier = p2_2.i(
            x2_2.r(columnModifier, 0.0f, 0.0f, 0.0f, g3.j_2.g(spacing), 7, null),
            p2_2.d(0, composer, 0, 1),
            false,
            null,
            false,
            14,
            null
        )
        val columnPolicy = d0_2.a(h_2.a.i(), e_2.a.k(), composer, 0)
        val compositeKeyHash = n_2.b(composer, 0).hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = ComposedModifierKt.e(composer, scrollModifier)
        val node = ComposeUiNode.Companion
        val factory = node.b()
        if (!Objects.nonNull(composer.applier)) {
            n_2.d()
        }
        // A node is created from the factory only while the composer is inserting; on
        // recomposition the existing node is reused. The endNode further down closes it after the
        // fields and grid, which become its children.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = a6_2.c(composer)
        a6_2.i(updater, columnPolicy, node.d())
        a6_2.i(updater, localMap, node.f())
        a6_2.d(updater, compositeKeyHash, node.c())
        a6_2.g(updater, node.a())
        a6_2.i(updater, materialized, node.e())
        val columnScope = i0_2.a
        val title = content.title
        val nameLabel = Strings.stringResource(R.string.work_examples_album_name_label, arrayOf(), composer, 0)
        val isTitleError = content.isTitleError
        // TitleChangedAction wraps onAction and is rebuilt only when a different onAction arrives;
        // DescriptionChangedAction below follows the same rule.
        val titleActionChanged = composer.changed(onAction)
        var titleChanged = composer.rememberedValue()
        if (titleActionChanged || titleChanged === Composer.Empty) {
            titleChanged = TitleChangedAction(onAction)
            composer.updateRememberedValue(titleChanged)
        }
        // The name field receives content.title, the label string and content.isTitleError, and
        // routes each edited string through the remembered title action.
        TextField(
            null, 0L, nameLabel, null, null, null, title, null, false, false, isTitleError, false, 0L, null,
            titleChanged as (String) -> Unit, false, "albumNameField", null, null, null, null, null, 0, false,
            false, false, null, composer, 0, 1572864, 0, 134134715
        )
        val description = content.description
        val minHeight = g3.j_2.g(80f)
        val descriptionTitle =
            Strings.stringResource(R.string.work_examples_album_description_title, arrayOf(), composer, 0)
        val descriptionHint =
            Strings.stringResource(R.string.work_examples_album_description_hint, arrayOf(), composer, 0)
        val descriptionActionChanged = composer.changed(onAction)
        var descriptionChanged = composer.rememberedValue()
        if (descriptionActionChanged || descriptionChanged === Composer.Empty) {
            descriptionChanged = DescriptionChangedAction(onAction)
            composer.updateRememberedValue(descriptionChanged)
        }
        // The description area receives content.description, the title and hint strings and the
        // remembered description action for edits.
        TextArea(
            null, descriptionTitle, false, descriptionHint, description, null, false, false, minHeight, 0.0f,
            descriptionChanged as (String) -> Unit, false, false, null, "albumDescriptionField", null, false,
            composer, 100663296, 24576, 113381
        )
        val gridTop = g3.j_2.g(12f)
        val gridModifier = x2_2.r(Modifier, g3.j_2.g(spacing), gridTop, g3.j_2.g(spacing), 0.0f, 8, null)
        // The grid gets 3, the number of photos, and a cell lambda from WeldeDorPhotoGrid that
        // takes an Int. An empty photo list passes a count of 0.
        NonLazyGrid(
            3,
            content.photos.size,
            gridModifier,
            androidx.compose.runtime.internal.l_2.d(
                1698817654,
                true,
                WeldeDorPhotoGrid(content, onAction),
                composer,
                54
            ) as Function3<Int, Composer, Int, Unit>,
            composer,
            3078,
            0
        )
        // Closes the column node; the image and button that follow are placed directly in the
        // ConstraintLayout, not inside the column.
        composer.endNode()
        val imageModifierBase = SizeKt.h(Modifier, 0.0f, 1, null)
        // ImageConstraints is built from the button ref, so the stored lambda is replaced when
        // that ref changes.
        val imageRefChanged = composer.changed(start)
        var imageConstraints = composer.rememberedValue()
        if (imageRefChanged || imageConstraints === Composer.Empty) {
            imageConstraints = ImageConstraints(start)
            composer.updateRememberedValue(imageConstraints)
        }
        val imageModifier = scope.i(imageModifierBase, m, imageConstraints as (ConstrainScope) -> Unit)
        val contentScale = androidx.compose.ui.layout.j_2.a.d()
        f1_2.c(
            s2.c_2.c(R.drawable.work_examples_album_footer, composer, 0),
            null,
            imageModifier,
            null,
            contentScale,
            0.0f,
            null,
            composer,
            Painter.h or 0x6030,
            104
        )
        // The semantics block captures content and is rebuilt whenever a new content instance
        // arrives.
        val contentChanged = composer.changedInstance(content)
        var buttonSemantics = composer.rememberedValue()
        if (contentChanged || buttonSemantics === Composer.Empty) {
            buttonSemantics = ButtonSemantics(content)
            composer.updateRememberedValue(buttonSemantics)
        }
        val semanticsModifier = Modifier.semantics(false, buttonSemantics as SemanticsPropertyReceiver.() -> Unit)
        // ButtonConstraints takes no arguments, so it is stored once with no key.
        var buttonConstraints = composer.rememberedValue()
        if (buttonConstraints === Composer.Empty) {
            buttonConstraints = ButtonConstraints
            composer.updateRememberedValue(buttonConstraints)
        }
        val buttonModifier = x2_2.n(
            scope.i(semanticsModifier, start, buttonConstraints as (ConstrainScope) -> Unit),
            g3.j_2.g(16f)
        )
        // hasSelectedPhotos picks both text and colours: true gives the selected-action string
        // with Secondary colours, and false gives the plain action string with Primary colours.
        val textRes = when (content.hasSelectedPhotos) {
            true -> R.string.work_examples_album_action_selected
            false -> R.string.work_examples_album_action
        }
        val buttonText = Strings.stringResource(textRes, arrayOf(), composer, 0)
        val colors = when (content.hasSelectedPhotos) {
            true -> ButtonStyle.ButtonColors.Secondary
            false -> ButtonStyle.ButtonColors.Primary
        }
        // The button is enabled only while no upload is in process.
        val enabled = !content.isUploadInProcess
        // ButtonClickAction captures both onAction and content, so a change to either rebuilds it.
        val clickChanged = composer.changed(onAction) or composer.changedInstance(content)
        var clickAction = composer.rememberedValue()
        if (clickChanged || clickAction === Composer.Empty) {
            clickAction = ButtonClickAction(onAction, content)
            composer.updateRememberedValue(clickAction)
        }
        SingleButton(
            buttonModifier,
            buttonText,
            colors,
            enabled,
            false,
            null,
            false,
            null,
            clickAction as () -> Unit,
            composer,
            ButtonStyle.ButtonColors.`$stable` shl 6,
            240
        )
        // Closes the replace group opened before the refs; it must pair with that start.
        composer.endReplaceGroup()
        // Rebuilt when the scope or channel instance changes. After composition it seeds stateA
        // and stateB while either is null, and otherwise sends the cloned constraints to the
        // channel.
        val effectChanged = composer.changedInstance(scope) or composer.changedInstance(channel)
        var effect = composer.rememberedValue()
        if (effectChanged || effect === Composer.Empty) {
            effect = WeldeDorLambdaConstraintLayoutAction(scope, stateA, stateB, channel)
            composer.updateRememberedValue(effect)
        }
        SideEffect(effect as () -> Unit, composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
