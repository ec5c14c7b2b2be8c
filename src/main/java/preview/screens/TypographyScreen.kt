/*
 * Builds a scrolling preview that draws each of thirteen text styles twice in the same spot. One
 * copy is an Android TextView styled by an XML style resource; the other is a Compose Text using
 * the matching AppTheme TextStyle, laid on top at 20% alpha so the two renderings can be compared.
 * TypographyScreen lists the samples and TextBox stacks each pair. createTextView builds the view
 * once with its style, and configureTextView pushes text, line limits and color into it on every
 * update.
 */
package preview.screens

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.designSystem.compose.components.navbar.NavIconContent
import navigation.Navigator
import res.R
import app.designsystem.AppTheme

/**
 * Экран с текстами всех основных стилей textstyles в их оригинальном размере
 */
@Composable
internal fun TypographyScreen(screen: Navigator, context: Context) {
    // verticalScroll is needed because the thirteen samples together can exceed the screen height.
    // rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        Navbar(
            navIcon = NavIconContent.Back,
            title = "Типография", onBackClick = { screen.back() })
        with(AppTheme) {
            Column(
                modifier = Modifier.padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only CoverTitle and H1Bold pass singleLine = true. Both renderings of these two
                // are limited to one line, and the Compose copy ends in an ellipsis.
                TextBox(
                    context = context,
                    text = "CoverTitle The quick brown fox jumps over the lazy dog",
                    style = coverTitle,
                    styleRes = R.style.CoverTitle,
                    singleLine = true,
                )
                TextBox(
                    context = context,
                    text = "H1 The quick brown fox jumps over the lazy dog",
                    style = h1,
                    styleRes = R.style.H1,
                    singleLine = false,
                )
                TextBox(
                    context = context,
                    text = "H1Bold The quick brown fox jumps over the lazy dog",
                    style = h1Bold,
                    styleRes = R.style.H1Bold,
                    singleLine = true
                )
                TextBox(
                    context = context,
                    text = "TaskTitle The quick brown fox jumps over the lazy dog",
                    style = taskTitle,
                    styleRes = R.style.TaskTitle,
                    singleLine = false,
                )
                TextBox(
                    context = context,
                    text = "H2 The quick brown fox jumps over the lazy dog",
                    style = h2,
                    styleRes = R.style.H2,
                    singleLine = false,
                )
                TextBox(
                    context = context,
                    text = "LargeTitle The quick brown fox jumps over the lazy dog",
                    style = largeTitle,
                    styleRes = R.style.LargeTitle,
                    singleLine = false,
                )
                TextBox(
                    context = context,
                    text = "Paragraph The quick brown fox jumps over the lazy dog",
                    style = paragraph,
                    styleRes = R.style.Paragraph,
                    singleLine = false,
                )
                TextBox(
                    context = context,
                    text = "TaskParagraph The quick brown fox jumps over the lazy dog",
                    style = taskParagraph,
                    styleRes = R.style.TaskParagraph,
                    singleLine = false,
                )
                TextBox(
                    context = context,
                    text = "SmallParagraph The quick brown fox jumps over the lazy dog",
                    style = smallParagraph,
                    styleRes = R.style.SmallParagraph,
                    singleLine = false,
                )
                TextBox(
                    context = context,
                    text = "SmallTitle The quick brown fox jumps over the lazy dog",
                    style = smallTitle,
                    styleRes = R.style.SmallTitle,
                    singleLine = false
                )
                TextBox(
                    context = context,
                    text = "Footnote The quick brown fox jumps over the lazy dog",
                    style = footnote,
                    styleRes = R.style.Footnote,
                    singleLine = false
                )
                TextBox(
                    context = context,
                    text = "SmallFootnote The quick brown fox jumps over the lazy dog",
                    style = smallFootnote,
                    styleRes = R.style.SmallFootnote,
                    singleLine = false
                )
                // The string is uppercased before it reaches TextBox, so both renderings receive
                // the same capital letters whatever the XML style or TextStyle does with case.
                TextBox(
                    context = context,
                    text = "Allcaps The quick brown fox jumps over the lazy dog".uppercase(),
                    style = allCaps,
                    styleRes = R.style.Allcaps,
                    singleLine = false
                )
            }
        }

    }
}

/**
 * Контейнер текста
 */
@Composable
private fun TextBox(
    context: Context,
    text: String,
    style: TextStyle,
    @StyleRes styleRes: Int,
    singleLine: Boolean = false
) {
    // Box stacks its children, so the Compose Text, declared second, is drawn over the TextView
    // from the same top-start corner. The 8dp top padding spaces consecutive samples apart.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
    ) {
        // factory runs only when the view is first created, so styleRes is applied to the TextView
        // just once. update runs after creation and again on recomposition, reapplying text, line
        // limits and color from the current arguments.
        AndroidView(factory = {
            createTextView(styleRes, it)
        }, update = {
            configureTextView(text, singleLine, context, it)
        },
        )
        // maxLines mirrors the TextView: one line with an ellipsis when singleLine is true,
        // otherwise Int.MAX_VALUE, which lets the text wrap with no practical limit.
        Text(
            text = text,
            modifier = Modifier.alpha(alpha = 0.2F),
            color = Color.DarkGray,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
            style = style,
        )
    }
}

/**
 * Creates the TextView that carries the XML style under test.
 */
private fun createTextView(styleRes: Int, context: Context): TextView {
    // The four-argument constructor takes styleRes as defStyleRes, with no attribute set and
    // defStyleAttr 0, so the style resource supplies the view's default text appearance.
    return TextView(context, null, 0, styleRes).apply {
        // MATCH_PARENT width makes the view span the box like the overlaid Text, and WRAP_CONTENT
        // height lets it grow with the number of wrapped lines.
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}

/**
 * Runs from AndroidView's update block, so everything set here follows the latest arguments,
 * unlike the style fixed at construction.
 */
private fun configureTextView(
    text: String,
    singleLine: Boolean,
    context: Context,
    view: TextView
) {
    view.text = text
    // maxLines is assigned before isSingleLine. When singleLine is true, both settings restrict
    // the view to one line, matching the Compose overlay.
    view.maxLines = if (singleLine) 1 else Int.MAX_VALUE
    view.isSingleLine = singleLine
    // The color is resolved from R.color.textColor through ContextCompat using the context passed
    // to TypographyScreen, not the view's own context.
    view.setTextColor(ContextCompat.getColor(context, R.color.textColor))
}
