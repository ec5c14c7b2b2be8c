/*
 * Renders a text-area control as two text lines and a divider, without editing in place. Tapping
 * either line hides the keyboard, clears focus and sends a TextAreaClickEvent for the control.
 * Whether the label and the value are blank decides which strings appear and which colours they
 * use. The value line and the divider switch to the accent colour once a value exists.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepEvent
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepUIData

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TextAreaItem(
    item: FlexWizardStepUIData.Control.TextArea,
    onEvent: (FlexWizardStepEvent) -> Unit,
) {
    val localKeyboardManager = LocalSoftwareKeyboardController.current
    val localFocusManager = LocalFocusManager.current
    val labelText = item.label
    // A label counts as filled only if it is non-null and holds a non-whitespace character, so "
    // " is treated as missing.
    val isFilledField = labelText.isNullOrBlank().not()
    // Despite its name, hintText holds the item's value, not item.hint.
    val hintText = item.value
    val isFilledValue = hintText.isNullOrBlank().not()
    Text(
        text = if (isFilledValue) {
            hintText.orEmpty()
        } else {
            item.placeholder.orEmpty()
        },
        modifier = Modifier
            .semantics {
                // testTagsAsResourceId exposes the tag as a resource id, so view-based UI test
                // tools can find this node.
                testTagsAsResourceId = true
                testTag = "textAreaItem_title"
            }
            .clickable {
                localKeyboardManager?.hide()
                // force = true clears focus even if the focused node would otherwise keep it.
                localFocusManager.clearFocus(force = true)
                onEvent(FlexWizardStepEvent.TextAreaClickEvent(item.controlName))
            }
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        color = if (isFilledValue) {
            DesignColors.accent
        } else if (isFilledField) {
            DesignColors.textPrimary
        } else {
            DesignColors.textSecondary
        },
        textAlign = TextAlign.Start,
        style = AppTheme.body,
    )
    // The second line shows the label, or the hint when the label is blank; a change in this
    // string starts the transition below.
    val animationLabel = if (isFilledField) {
        labelText.orEmpty()
    } else {
        item.hint.orEmpty()
    }
    // The transition runs only when targetState changes. New text fades in over 500 ms and scales
    // up from 92 % over 350 ms, both after a 90 ms delay. The old text fades out over 500 ms with
    // no delay and shrinks to 92 % over 350 ms after 90 ms.
    AnimatedContent(
        targetState = animationLabel,
        transitionSpec = {
            (
                fadeIn(animationSpec = tween(durationMillis = 500, delayMillis = 90)) +
                    scaleIn(
                        animationSpec = tween(durationMillis = 350, delayMillis = 90),
                        initialScale = 0.92f
                    )
                ).togetherWith(
                fadeOut(animationSpec = tween(durationMillis = 500)) +
                    scaleOut(
                        animationSpec = tween(durationMillis = 350, delayMillis = 90),
                        targetScale = 0.92f
                    )
            )
        },
        content = { stateForContent ->
            Text(
                text = stateForContent,
                modifier = Modifier
                    .semantics {
                        testTagsAsResourceId = true
                        testTag = "textAreaItem"
                    }
                    .clickable {
                        localKeyboardManager?.hide()
                        localFocusManager.clearFocus(force = true)
                        onEvent(FlexWizardStepEvent.TextAreaClickEvent(item.controlName))
                    }
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 76.dp)
                    .padding(start = 16.dp, top = 6.dp, end = 16.dp),
                color = if (isFilledField) {
                    DesignColors.textPrimary
                } else {
                    DesignColors.textSecondary
                },
                textAlign = TextAlign.Start,
                style = AppTheme.body,
            )
        }
    )
    // Sits 16 dp below the text and is inset 16 dp from the start. It uses accent once a value
    // exists, otherwise onSurface at 12 % alpha.
    Divider(
        modifier = Modifier.padding(top = 16.dp),
        color = if (isFilledValue) {
            DesignColors.accent
        } else {
            MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
        },
        startIndent = 16.dp,
    )
}
