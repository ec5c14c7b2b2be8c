package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ui.buttons.ButtonColors
import ui.buttons.SingleButton
import com.zalmefen.designSystem.compose.components.textfields.TextArea
import com.zalmefen.designSystem.compose.components.textfields.TextField
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.AlbumEvent
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.UiState
import app.ui.components.NonLazyGrid
import kotlin.jvm.functions.Function2
import resources.Drawables
import resources.Strings
import strings.stringResource

/**
 * Основной контент экрана ConstraintLayout
 *
 * Колонка с полями названия и описания и сеткой фото, изображение и кнопка
 */
internal class WeldeDorContent(
    private val hasTitleError: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val revision: () -> Unit,
    private val state: UiState.Content,
    private val onEvent: (AlbumEvent) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // When bits 0x3 of changed equal 0x2 no parameter changed; if the composer also allows
        // skipping, the whole group is skipped and nothing below runs, including tracing.
        if ((changed and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1200550679,
                changed,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)"
            )
        }
        hasTitleError.value = Unit
        // Taken before reset so it can be compared after all constrainAs calls below; a difference
        // schedules the revision callback.
        val previousHelpersHashCode = scope.helpersHashCode
        // Reset runs before createRefs so refs are handed out from the same starting point on
        // every pass.
        scope.reset()
        composer.startReplaceGroup(-1768273446)
        // Destructuring order fixes which ref is which, and the form and image are both anchored
        // to buttonRef, so reordering changes the layout.
        val (buttonRef, imageRef, formRef) = scope.createRefs()

        // Колонка с полями и сеткой фото
        val changedFormAnchor = composer.changed(buttonRef)
        var formConstraints = composer.rememberedValue()
        // The constraint lambda captures buttonRef, so it is rebuilt only when that ref changes or
        // nothing has been remembered yet.
        if (changedFormAnchor || formConstraints == Composer.Empty) {
            formConstraints = WeldeDorFormLayout(buttonRef)
            composer.updateRememberedValue(formConstraints)
        }
        val formModifier = with(scope) {
            Modifier.constrainAs(formRef, formConstraints as ConstrainScope.() -> Unit)
        }
        // The same 4f value becomes the column's bottom padding and the grid's start and end
        // padding, all in dp.
        val spacing = 4f
        val columnModifier = formModifier
            .padding(bottom = spacing.dp)
            .verticalScroll(rememberScrollState(0, composer, 0, 1))
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compositeKeyHash = currentCompositeKeyHashCode(composer, 0).hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(columnModifier)
        val factory = ComposeUiNode.Constructor
        // The node calls below need an Applier; any other applier fails through invalidApplier.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // A node is created only while inserting; on recomposition the existing node is reused and
        // only the values given to the updater are applied.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        updater.g(ComposeUiNode.Companion.a())
        updater.set(materializedModifier, ComposeUiNode.SetModifier)

        val title = state.title
        val titleHint = stringResource(Strings.albumNameHint, arrayOf<Any>(), composer, 0)
        val isTitleError = state.isTitleError
        // The title handler is rebuilt only when onEvent changes, so the text field keeps the same
        // callback instance otherwise.
        val changedTitleHandler = composer.changed(onEvent)
        var onTitleChange = composer.rememberedValue()
        if (changedTitleHandler || onTitleChange == Composer.Empty) {
            onTitleChange = WeldeDorTitleChange(onEvent)
            composer.updateRememberedValue(onTitleChange)
        }
        TextField(
            null, 0L, titleHint, null, null, null, title, null, false, false, isTitleError, false, 0L, null,
            onTitleChange as (String) -> Unit, false, "albumNameField", null, null, null, null, null, 0, false,
            false, false, null, composer, 0, 1572864, 0, 134134715
        )

        val description = state.description
        val descriptionHeight = 80.dp
        val descriptionTitle = stringResource(Strings.albumDescriptionTitle, arrayOf<Any>(), composer, 0)
        val descriptionHint = stringResource(Strings.albumDescriptionHint, arrayOf<Any>(), composer, 0)
        val changedDescriptionHandler = composer.changed(onEvent)
        var onDescriptionChange = composer.rememberedValue()
        // Same rule as the title handler: rebuilt only when onEvent changes or nothing is
        // remembered yet.
        if (changedDescriptionHandler || onDescriptionChange == Composer.Empty) {
            onDescriptionChange = WeldeDorDescriptionChange(onEvent)
            composer.updateRememberedValue(onDescriptionChange)
        }
        TextArea(
            null, descriptionTitle, false, descriptionHint, description, null, false, false, descriptionHeight, 0f,
            onDescriptionChange as (String) -> Unit, false, false, null, "albumDescriptionField", null, false,
            composer, 100663296, 24576, 113381
        )

        val gridTopPadding = 12.dp
        val gridModifier = Modifier.padding(start = spacing.dp, top = gridTopPadding, end = spacing.dp)
        // The item count follows state.photos.size, so an empty list passes 0; each cell comes
        // from WeldeDorPhotoItem built with the same state and onEvent.
        NonLazyGrid(
            3,
            state.photos.size,
            gridModifier,
            rememberComposableLambda(1698817654, true, WeldeDorPhotoItem(state, onEvent), composer, 54),
            composer,
            3078,
            0
        )
        // Closes the column node; the title field, description area and grid are its children,
        // while the image and button are its siblings in the ConstraintLayout.
        composer.endNode()

        // Изображение
        val imageModifierBase = SizeKt.h(Modifier, 0f, 1, null)
        val changedImageAnchor = composer.changed(buttonRef)
        var imageConstraints = composer.rememberedValue()
        // The image is also anchored to buttonRef, so its constraints are rebuilt under the same
        // condition as the form's.
        if (changedImageAnchor || imageConstraints == Composer.Empty) {
            imageConstraints = WeldeDorImageLayout(buttonRef)
            composer.updateRememberedValue(imageConstraints)
        }
        val imageModifier = with(scope) {
            imageModifierBase.constrainAs(imageRef, imageConstraints as ConstrainScope.() -> Unit)
        }
        val imageScale = ContentScale.Companion.d()
        Image(
            painterResource(Drawables.albumImage, composer, 0),
            null,
            imageModifier,
            null,
            imageScale,
            0f,
            null,
            composer,
            Painter.`$stable` or 0x6030,
            104
        )

        // Кнопка
        val changedButtonState = composer.changedInstance(state)
        var buttonSemantics = composer.rememberedValue()
        // changedInstance compares by identity, so a new UiState.Content instance rebuilds the
        // semantics even if its fields are equal.
        if (changedButtonState || buttonSemantics == Composer.Empty) {
            buttonSemantics = WeldeDorButtonSemantics(state)
            composer.updateRememberedValue(buttonSemantics)
        }
        val buttonSemanticsModifier = Modifier.semantics(
            properties = buttonSemantics as SemanticsPropertyReceiver.() -> Unit
        )
        var buttonConstraints = composer.rememberedValue()
        // Button constraints capture nothing, so they are remembered once and never rebuilt.
        if (buttonConstraints == Composer.Empty) {
            buttonConstraints = WeldeDorButtonLayout
            composer.updateRememberedValue(buttonConstraints)
        }
        val buttonModifier = with(scope) {
            buttonSemanticsModifier.constrainAs(buttonRef, buttonConstraints as ConstrainScope.() -> Unit)
        }.padding(16.dp)
        // isEditing switches both the label and the color type; the two when blocks must stay in
        // step.
        val buttonTextRes = when (state.isEditing) {
            true -> Strings.buttonEditing
            false -> Strings.buttonCreating
        }
        val buttonText = stringResource(buttonTextRes, arrayOf<Any>(), composer, 0)
        val buttonType: ButtonColors.Type = when (state.isEditing) {
            true -> ButtonColors.Type.Alternative
            false -> ButtonColors.Type.Default
        }
        // The button is disabled for as long as state.isLoading is true.
        val enabled = !state.isLoading
        // The click handler captures both onEvent and state; a change in either rebuilds it, so a
        // click never sends an older state.
        val changedButtonClick = composer.changed(onEvent) or composer.changedInstance(state)
        var onButtonClick = composer.rememberedValue()
        if (changedButtonClick || onButtonClick == Composer.Empty) {
            onButtonClick = WeldeDorButtonClick(onEvent, state)
            composer.updateRememberedValue(onButtonClick)
        }
        SingleButton(
            buttonModifier, buttonText, buttonType, enabled, false, null, false, null,
            onButtonClick as () -> Unit, composer, ButtonColors.Type.`$stable` shl 6, 240
        )
        composer.endReplaceGroup()
        // The revision side effect is scheduled only when the helpers hash after this pass differs
        // from the one taken before reset.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            SideEffect(revision, composer, 6)
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
