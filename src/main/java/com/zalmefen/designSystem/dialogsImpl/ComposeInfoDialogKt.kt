/*
 * Renders an information dialog from a ComposeInfoDialogRequest and reports every user action
 * through one onResult callback, which always receives the caller's requestCode and extra back
 * unchanged. ComposeInfoDialog hands the content to BaseDialog and maps both dismiss and cancel to
 * the Dismissed action. DialogContent stacks the title, message and buttons in a rounded
 * popup-coloured column. Each section draws nothing when its text is blank or its label is null.
 * The message can be rendered as HTML with tappable links that report UrlClicked. The buttons
 * switch between a vertical stack and a right-aligned row depending on whether all three labels
 * are set.
 */
package com.zalmefen.designSystem.dialogsImpl

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import app.designsystem.AppTheme
import app.designsystem.DesignColors

import com.zalmefen.android.base.compose.BaseDialog
import com.zalmefen.designSystem.compose.utils.AnnotatedStringUtils
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogResult
import com.zalmefen.navigation.results.ComposeDialogResult

import java.io.Serializable

/**
 * Dismiss and cancel build the identical Dismissed result, so a caller cannot tell from the result
 * which one closed the dialog.
 */
@Composable
public fun ComposeInfoDialog(
    request: ComposeInfoDialogRequest,
    requestCode: Int?,
    extra: Serializable?,
    onResult: (ComposeDialogResult, Int?, Serializable?) -> Unit
) {
    BaseDialog(
        onDismissRequest = { onResult(ComposeInfoDialogResult(ComposeInfoDialogResult.Action.Dismissed), requestCode, extra) },
        onCancelRequest = { onResult(ComposeInfoDialogResult(ComposeInfoDialogResult.Action.Dismissed), requestCode, extra) },
        content = {
            DialogContent(request, onResult, requestCode, extra)
        }
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun DialogContent(
    request: ComposeInfoDialogRequest,
    onResult: (ComposeDialogResult, Int?, Serializable?) -> Unit,
    requestCode: Int?,
    extra: Serializable?
) {
    // testTagsAsResourceId on this root column applies to its whole subtree, so the testTag values
    // set below ("dialogMessage", "positiveButton", "negativeButton", "neutralButton") are exposed
    // as resource ids to UI test tools.
    Column(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .background(DesignColors.backgroundPopupLight, RoundedCornerShape(8.dp))
    ) {
        // The order of these calls is the visual order from top to bottom; each section adds its
        // own padding, so a skipped section removes its spacing too.
        DialogTitle(request)
        DialogMessage(request, onResult, requestCode, extra)
        ActionButtonsContainer(request, onResult, requestCode, extra)
    }
}

@Composable
private fun DialogTitle(request: ComposeInfoDialogRequest) {
    // Whitespace-only titles count as blank, so no Text and no 24dp top padding are emitted; the
    // message's 16dp top padding then becomes the first gap.
    if (request.title.isNotBlank()) {
        Text(
            text = request.title,
            modifier = Modifier
                .padding(start = 24.dp, top = 24.dp, end = 24.dp),
            color = DesignColors.textDefault,
            style = AppTheme.title
        )
    }
}

@Composable
private fun DialogMessage(
    request: ComposeInfoDialogRequest,
    onResult: (ComposeDialogResult, Int?, Serializable?) -> Unit,
    requestCode: Int?,
    extra: Serializable?
) {
    if (request.message.isNotBlank()) {
        // When messageSupportHtml is false, any markup in the message is shown literally by the
        // plain Text branch below.
        if (request.messageSupportHtml) {
            // Default and Underline both give UNDERLINE; only Normal gives NORMAL, so Default
            // differs from Underline only in the colour chosen next.
            val type = when (request.htmlLinkStyle) {
                is ComposeInfoDialogRequest.LinkStyle2.Default -> AnnotatedStringUtils.LinkType.UNDERLINE
                is ComposeInfoDialogRequest.LinkStyle2.Normal -> AnnotatedStringUtils.LinkType.NORMAL
                is ComposeInfoDialogRequest.LinkStyle2.Underline -> AnnotatedStringUtils.LinkType.UNDERLINE
            }
            // Default ignores any colour and uses the design-system active colour, while Normal
            // and Underline use the colour carried by the style itself.
            val color = when (request.htmlLinkStyle) {
                is ComposeInfoDialogRequest.LinkStyle2.Default -> DesignColors.colorActiveForTextOnLight
                is ComposeInfoDialogRequest.LinkStyle2.Normal -> request.htmlLinkStyle.color
                is ComposeInfoDialogRequest.LinkStyle2.Underline -> request.htmlLinkStyle.color
            }

            // The HTML branch fixes body text to black, whereas the plain branch uses
            // DesignColors.textDefault.
            val annotatedString = AnnotatedStringUtils.htmlToAnnotatedString(
                html = request.message,
                linkType = type,
                linkColor = color,
                textColor = Color.Black
            )
            // ClickableText passes the character offset of the tap; querying the range [offset,
            // offset] returns only annotations that span that exact character, and only those
            // tagged "URL" are considered.
            ClickableText(
                text = annotatedString,
                modifier = Modifier
                    .semantics { testTag = "dialogMessage" }
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp),
                style = AppTheme.body,
            ) { offset ->
                val url = annotatedString.getStringAnnotations("URL", offset, offset)
                    .firstOrNull()?.item ?: ""
                // The result is sent for every tap on the text; when no URL annotation covers the
                // tapped character, the url falls back to an empty string.
                onResult(
                    ComposeInfoDialogResult(ComposeInfoDialogResult.Action.UrlClicked(url)),
                    requestCode,
                    extra
                )
            }
        } else {
            // The plain branch uses 26dp horizontal padding, compared with 24dp in the HTML
            // branch.
            Text(
                text = request.message,
                modifier = Modifier
                    .semantics { testTag = "dialogMessage" }
                    .padding(start = 26.dp, top = 16.dp, end = 26.dp),
                color = DesignColors.textDefault,
                softWrap = true,
                style = AppTheme.body
            )
        }
    }
}

@Composable
private fun ActionButtonsContainer(
    request: ComposeInfoDialogRequest,
    onResult: (ComposeDialogResult, Int?, Serializable?) -> Unit,
    requestCode: Int?,
    extra: Serializable?
) {
    // The stacked column is used only when all three labels are non-null. Any other combination,
    // including none, uses the row; for example, positive plus negative gives a row showing
    // negative then positive.
    val isAllButtonsPresent = request.positiveButtonLabel != null &&
        request.negativeButtonLabel != null &&
        request.neutralButtonLabel != null

    if (isAllButtonsPresent) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 24.dp, end = 8.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.End
        ) {
            // Passing false draws the positive button before negative and neutral, so it sits at
            // the top of the end-aligned stack.
            DialogActionButtons(
                false,
                request,
                onResult,
                requestCode,
                extra
            )
        }
    } else {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.End
        ) {
            // Passing true draws the positive button last, which places it rightmost in the
            // end-arranged row.
            DialogActionButtons(
                true,
                request,
                onResult,
                requestCode,
                extra
            )
        }
    }
}

/**
 * The flag only decides where the positive button is drawn; each button still checks its own
 * label, so with every label null nothing is rendered here.
 */
@Composable
private fun DialogActionButtons(
    isNeedAtLeastOne: Boolean,
    request: ComposeInfoDialogRequest,
    onResult: (ComposeDialogResult, Int?, Serializable?) -> Unit,
    requestCode: Int?,
    extra: Serializable?
) {
    // Read once so that all three buttons share the same text style.
    val typography = AppTheme.button

    // The positive button comes first in the stacked layout and last in the row layout
    if (!isNeedAtLeastOne) {
        PositiveActionButton(request, onResult, requestCode, extra, typography)
    }
    NegativeActionButton(request, onResult, requestCode, extra, typography)
    NeutralActionButton(request, onResult, requestCode, extra, typography)
    if (isNeedAtLeastOne) {
        PositiveActionButton(request, onResult, requestCode, extra, typography)
    }
}

@Composable
private fun NeutralActionButton(
    request: ComposeInfoDialogRequest,
    onResult: (ComposeDialogResult, Int?, Serializable?) -> Unit,
    requestCode: Int?,
    extra: Serializable?,
    typography: TextStyle
) {
    // The neutral label is always drawn in textAccent, whatever the accent setting.
    if (request.neutralButtonLabel != null) {
        // Remembered inside the label check, so the interaction source lasts only while the label
        // stays non-null; if the label is removed and later restored, a fresh one is created.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .semantics { testTag = "neutralButton" }
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = {
                        onResult(
                            ComposeInfoDialogResult(ComposeInfoDialogResult.Action.NeutralPressed),
                            requestCode,
                            extra
                        )
                    }
                )
        ) {
            // Kotlin's uppercase() uses invariant locale rules, so labels appear in capitals
            // however the request spells them.
            Text(
                text = request.neutralButtonLabel.uppercase(),
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                style = typography,
                color = DesignColors.textAccent
            )
        }
    }
}

@Composable
private fun NegativeActionButton(
    request: ComposeInfoDialogRequest,
    onResult: (ComposeDialogResult, Int?, Serializable?) -> Unit,
    requestCode: Int?,
    extra: Serializable?,
    typography: TextStyle
) {
    if (request.negativeButtonLabel != null) {
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .semantics { testTag = "negativeButton" }
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = {
                        onResult(
                            ComposeInfoDialogResult(ComposeInfoDialogResult.Action.NegativePressed),
                            requestCode,
                            extra
                        )
                    }
                )
        ) {
            // Only NEGATIVE_ACCENTED paints this label in the danger colour; the other two accents
            // keep textAccent.
            val color = when (request.accent) {
                ComposeInfoDialogRequest.AccentType.DEFAULT -> DesignColors.textAccent
                ComposeInfoDialogRequest.AccentType.NEGATIVE_ACCENTED -> DesignColors.colorDanger
                ComposeInfoDialogRequest.AccentType.POSITIVE_ACCENTED -> DesignColors.textAccent
            }
            // The label is uppercased here as well, with padding matching the neutral button so
            // all buttons share one touch size.
            Text(
                text = request.negativeButtonLabel.uppercase(),
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                style = typography,
                color = color
            )
        }
    }
}

@Composable
private fun PositiveActionButton(
    request: ComposeInfoDialogRequest,
    onResult: (ComposeDialogResult, Int?, Serializable?) -> Unit,
    requestCode: Int?,
    extra: Serializable?,
    typography: TextStyle
) {
    if (request.positiveButtonLabel != null) {
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .semantics { testTag = "positiveButton" }
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = {
                        onResult(
                            ComposeInfoDialogResult(ComposeInfoDialogResult.Action.PositivePressed),
                            requestCode,
                            extra
                        )
                    }
                )
        ) {
            // Mirror of the negative mapping: only POSITIVE_ACCENTED paints the positive label in
            // the danger colour. Because of this, an accent can put the danger colour on at most
            // one of the two buttons.
            val color = when (request.accent) {
                ComposeInfoDialogRequest.AccentType.DEFAULT -> DesignColors.textAccent
                ComposeInfoDialogRequest.AccentType.NEGATIVE_ACCENTED -> DesignColors.textAccent
                ComposeInfoDialogRequest.AccentType.POSITIVE_ACCENTED -> DesignColors.colorDanger
            }
            // The same 8dp padding keeps the positive button's clickable area equal to the other
            // buttons.
            Text(
                text = request.positiveButtonLabel.uppercase(),
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                style = typography,
                color = color
            )
        }
    }
}
