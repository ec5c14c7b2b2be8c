/*
 * Renders a typography comparison in which each text style is drawn twice in the same spot. The
 * first copy is a classic Android TextView built from a style resource; the second is a Compose
 * Text with the matching TextStyle, drawn in red at 20% opacity on top of it. Differences in size,
 * line height or wrapping show up as red glyphs that do not line up with the text beneath.
 * TypographyScreen lists the styles under a navbar and hands each one to TextBox, which does the
 * overlaying. The passed Context is used only to resolve the TextView's text color.
 */
package com.zalmefen.designSystem.preview.screens

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import icons.NavbarIcon
import resources.ColorIds
import resources.StyleIds
import theme.TextStyles

@Composable
fun TypographyScreen(navController: NavController, context: Context) {
    // Here the whole column scrolls, including the navbar.
    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Top
    ) {
        // The back icon pops the navigation back stack.
        Navbar(
            navIcon = NavbarIcon.Back,
            onNavClick = {
                navController.popBackStack()
            },
            title = "Типографика",
        )
            // Horizontal padding of 8dp applies equally to both layers of every sample, so it does
            // not shift one against the other.
            Column(
                modifier = Modifier.padding(horizontal = 8.dp)
            ) {
                // With singleLine set, both renderings are limited to one line, so a sample wider
                // than the screen is cut off instead of wrapping.
                TextBox(context, "CoverTitle The quick brown fox jumps over the lazy dog", TextStyles.coverTitle, StyleIds.coverTitle, singleLine = true)
                TextBox(context, "H1 The quick brown fox jumps over the lazy dog", TextStyles.h1, StyleIds.h1)
                TextBox(context, "H1Bold The quick brown fox jumps over the lazy dog", TextStyles.h1Bold, StyleIds.h1Bold, singleLine = true)
                TextBox(context, "TaskTitle The quick brown fox jumps over the lazy dog", TextStyles.taskTitle, StyleIds.taskTitle)
                TextBox(context, "H2 The quick brown fox jumps over the lazy dog", TextStyles.h2, StyleIds.h2)
                TextBox(context, "LargeTitle The quick brown fox jumps over the lazy dog", TextStyles.largeTitle, StyleIds.largeTitle)
                TextBox(context, "Paragraph The quick brown fox jumps over the lazy dog", TextStyles.paragraph, StyleIds.paragraph)
                TextBox(context, "TaskParagraph The quick brown fox jumps over the lazy dog", TextStyles.taskParagraph, StyleIds.taskParagraph)
                TextBox(context, "SmallParagraph The quick brown fox jumps over the lazy dog", TextStyles.smallParagraph, StyleIds.smallParagraph)
                TextBox(context, "SmallTitle The quick brown fox jumps over the lazy dog", TextStyles.smallTitle, StyleIds.smallTitle)
                TextBox(context, "Footnote The quick brown fox jumps over the lazy dog", TextStyles.footnote, StyleIds.footnote)
                TextBox(context, "SmallFootnote The quick brown fox jumps over the lazy dog", TextStyles.smallFootnote, StyleIds.smallFootnote)
                // The text is uppercased in Kotlin before it is passed on, so both layers receive
                // the same uppercase string whether or not the style applies caps itself.
                TextBox(context, "Allcaps The quick brown fox jumps over the lazy dog".uppercase(), TextStyles.allcaps, StyleIds.allcaps)
            }


    }
}




/**
 * Рисует текст в стиле View и поверх него полупрозрачный Compose-текст для сравнения
 */
@Composable
private fun TextBox(
    context: Context,
    text: String,
    textStyle: TextStyle,
    styleRes: Int,
    singleLine: Boolean = false
) {
    // A Box places its children at the same origin, which is what lays the Compose text exactly
    // over the TextView. The 8dp top padding separates one sample from the next.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
    ) {
        // The factory runs once and passes styleRes as the defStyleRes argument of the
        // four-argument TextView constructor, with defStyleAttr set to 0, so the typography comes
        // from the style resource. The update block re-applies the text, line limits and color,
        // using the outer context rather than ctx for the color.
        AndroidView(
            factory = { ctx ->
                TextView(ctx, null, 0, styleRes).apply {
                    // The layout params request full width and content height for the TextView.
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                }
            },
            update = { view ->
                view.text = text
                view.maxLines = if (singleLine) 1 else Int.MAX_VALUE
                view.isSingleLine = singleLine
                view.setTextColor(
                    ContextCompat.getColor(context, ColorIds.textPrimary)
                )
            }
        )
        // maxLines mirrors the TextView's limit, with Int.MAX_VALUE meaning no limit, so both
        // layers break into the same number of lines. The red color at 0.2 alpha keeps the text
        // beneath readable.
        Text(
            text = text,
            modifier = Modifier.alpha(0.2f),
            color = Color.Red,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
            style = textStyle
        )
    }
}
