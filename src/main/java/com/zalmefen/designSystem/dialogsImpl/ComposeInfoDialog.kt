/*
 * Draws an info dialog from a ComposeInfoDialogRequest: an optional title, a message that can
 * carry tappable links, and up to three optional buttons. Every user action goes through the
 * single onResult callback as a ComposeInfoDialogResult, together with the caller's requestCode
 * and data passed back unchanged. The request's hasLinks() decides between a plain Text message
 * and a ClickableText whose taps are matched to "URL" annotations. The request's accentType()
 * decides which of the positive and negative buttons takes the accent color.
 */
package com.zalmefen.designSystem.dialogsImpl

import theme.AppColors
import theme.AppTypography

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.graphics.w0_2
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.zalmefen.android.base.compose.BaseDialog
import com.zalmefen.designSystem.compose.utils.AnnotatedStringUtils
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogResult
import com.zalmefen.navigation.results.ComposeDialogResult

import java.io.Serializable

/**
 * The dialog keeps no state of its own; the caller keeps the request and the result routing and
 * decides what to do with each reported result.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ComposeInfoDialog(request: ComposeInfoDialogRequest,
                      requestCode: Int?,
                      data: Serializable?,
                      onResult: (ComposeDialogResult, Int?, Serializable?) -> Unit
) {
    // The two lambdas passed to BaseDialog both report a Dismiss result, so either path looks the
    // same to the caller.
    BaseDialog({
        onResult(ComposeInfoDialogResult(ComposeInfoDialogResult.ResultKind.Dismiss), requestCode, data)
    }, {
        onResult(ComposeInfoDialogResult(ComposeInfoDialogResult.ResultKind.Dismiss), requestCode, data)
    }) {
        // Turning on testTagsAsResourceId at the root lets UI automation see the inner test tags,
        // such as "dialogMessage" and "positiveButton", as resource ids.
        Column(
            modifier = Modifier.semantics { testTagsAsResourceId = true }
                .background(
                    color = AppColors.dialogBackground(),
                    shape = RoundedCornerShape(8.dp)
                )
        ) {
            // The title row is skipped when title() is null and also when it is blank, so a title
            // of only spaces leaves no empty padded gap.
            request.title()?.let { title ->
                if (title.isNotBlank()) {
                    Text(
                        text = title,
                        modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
                        style = AppTypography.title(),
                        color = AppColors.textPrimary()
                    )
                }
            }

            if (request.hasLinks()) {
                val text = request.message()
                // DefaultLink and ColoredLink links are underlined, while PlainLink links use
                // LinkType.NORMAL. The when is an expression, so it must cover every LinkStyle
                // subtype.
                val linkStyle = when (request.linkStyle()) {
                    is ComposeInfoDialogRequest.LinkStyle.DefaultLink -> AnnotatedStringUtils.LinkType.UNDERLINE
                    is ComposeInfoDialogRequest.LinkStyle.ColoredLink -> AnnotatedStringUtils.LinkType.UNDERLINE
                    is ComposeInfoDialogRequest.LinkStyle.PlainLink -> AnnotatedStringUtils.LinkType.NORMAL
                }
                // A DefaultLink takes the theme link color, and the other two styles carry their
                // own color. An explicit cast is needed because Kotlin does not smart-cast the
                // result of a function call such as linkStyle().
                val linkColor = when (request.linkStyle()) {
                    is ComposeInfoDialogRequest.LinkStyle.DefaultLink -> AppColors.link()
                    is ComposeInfoDialogRequest.LinkStyle.PlainLink ->
                        (request.linkStyle() as ComposeInfoDialogRequest.LinkStyle.PlainLink).color()

                    is ComposeInfoDialogRequest.LinkStyle.ColoredLink ->
                        (request.linkStyle() as ComposeInfoDialogRequest.LinkStyle.ColoredLink).color()
                }

                // The annotated string built here is the one searched in onClick, so any link tags
                // must come from getTextForLink.
                val annotatedText = AnnotatedStringUtils.getTextForLink(
                    text,
                    linkStyle,
                    linkColor,
                    w0_2.b.a(),
                )

                // onClick gets the character offset of the tap. It looks for "URL" annotations
                // covering that single offset. For example, with a link annotated over offsets 10
                // to 20, a tap at 15 reports that link's target. A tap at 3 finds nothing and
                // still reports a Url result, but with an empty string.
                ClickableText(
                    modifier = Modifier.semantics { testTag = "dialogMessage" }
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp),
                    style = AppTypography.body(),
                    text = annotatedText,
                    onClick = {
                        val urlResult =
                            annotatedText.getStringAnnotations("URL", it, it)
                                .firstOrNull()?.item ?: ""
                        onResult(
                            ComposeInfoDialogResult(ComposeInfoDialogResult.ResultKind.Url(urlResult)),
                            requestCode,
                            data
                        )
                    }
                )
            } else {
                // Without links the message is plain Text in textPrimary. It keeps the same
                // "dialogMessage" tag and padding so tests and layout match the link branch.
                Text(
                    text = request.message(),
                    modifier = Modifier.semantics { testTag = "dialogMessage" }
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp),
                    style = AppTypography.body(),
                    color = AppColors.textPrimary()
                )
            }

            // The buttons stack vertically in the order positive, negative, neutral, and each one
            // is aligned to the end edge. Any button whose label is null is left out.
            Column(
                modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 32.dp, end = 8.dp, bottom = 16.dp),
                horizontalAlignment = Alignment.End,
            ) {

                // Each button gets its own remembered MutableInteractionSource, so its ripple
                // state lasts across recompositions and is not shared with the other buttons.
                request.positiveButton()?.let { positiveButton ->
                    Box(modifier = Modifier
                        .semantics { testTag = "positiveButton" }
                        .clickable(interactionSource = remember { MutableInteractionSource() },
                            indication = ripple()) {
                            onResult(
                                ComposeInfoDialogResult(ComposeInfoDialogResult.ResultKind.Positive),
                                requestCode,
                                data
                            )
                        }
                    ) {
                        // Labels are shown uppercased whatever case the request gives. The
                        // positive label takes the accent color only under POSITIVE_ACCENTED.
                        Text(
                            text = positiveButton.uppercase(),
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
                            style = AppTypography.button(),
                            color =
                            when (request.accentType()) {
                                ComposeInfoDialogRequest.AccentType.DEFAULT -> AppColors.buttonText()
                                ComposeInfoDialogRequest.AccentType.NEGATIVE_ACCENTED -> AppColors.buttonText()
                                ComposeInfoDialogRequest.AccentType.POSITIVE_ACCENTED -> AppColors.accent()
                            }
                        )
                    }
                }

                request.negativeButton()?.let { negativeButton ->
                    Box(modifier = Modifier
                        .semantics { testTag = "negativeButton" }
                        .clickable(interactionSource = remember { MutableInteractionSource() },
                            indication = ripple()) {
                            onResult(
                                ComposeInfoDialogResult(ComposeInfoDialogResult.ResultKind.Negative),
                                requestCode,
                                data
                            )
                        }
                    ) {
                        // The negative label mirrors the positive one: it takes the accent color
                        // only under NEGATIVE_ACCENTED. So at most one of the two buttons is ever
                        // accented.
                        Text(
                            text = negativeButton.uppercase(),
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
                            style = AppTypography.button(),
                            color =
                            when (request.accentType()) {
                                ComposeInfoDialogRequest.AccentType.DEFAULT -> AppColors.buttonText()
                                ComposeInfoDialogRequest.AccentType.NEGATIVE_ACCENTED -> AppColors.accent()
                                ComposeInfoDialogRequest.AccentType.POSITIVE_ACCENTED -> AppColors.buttonText()
                            }
                        )
                    }
                }

                // The neutral button ignores accentType() and always uses buttonText. It reports
                // ResultKind.Neutral.
                request.neutralButton()?.let { neutralButton ->
                    Box(modifier = Modifier
                        .semantics { testTag = "neutralButton" }
                        .clickable(interactionSource = remember { MutableInteractionSource() },
                            indication = ripple()) {
                            onResult(
                                ComposeInfoDialogResult(ComposeInfoDialogResult.ResultKind.Neutral),
                                requestCode,
                                data
                            )
                        }
                    ) {
                        Text(
                            text = neutralButton.uppercase(),
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
                            style = AppTypography.button(),
                            color = AppColors.buttonText()
                        )
                    }
                }

            }
        }
    }
}
