/*
 * Builds a scrollable Compose preview screen that shows demo sections for rating bars, messages,
 * tooltips and spinners under a navbar whose back icon pops the navigation back stack.
 * SystemsScreen calls each section composable in a fixed order, and each section lays out its own
 * title, padding and examples. The only state held in this file is the per-instance rating in
 * RatingBarWithState. It is kept with remember and read and written through two private
 * MutableState extensions, so a tapped star stays selected across recompositions.
 */
package com.zalmefen.designSystem.preview.screens

import theme.AppColors
import theme.AppTypography
import icons.DesignIcons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.zalmefen.designSystem.compose.components.navbar.Navbar
import icons.NavbarIcon
import com.zalmefen.designSystem.compose.components.separators.Separator
import com.zalmefen.designSystem.compose.components.separators.SeparatorBig
import com.zalmefen.designSystem.compose.components.separators.SeparatorStyle
import com.zalmefen.designSystem.compose.components.system.Message
import com.zalmefen.designSystem.compose.components.system.MessageStyle
import com.zalmefen.designSystem.compose.components.system.RatingBar
import com.zalmefen.designSystem.compose.components.system.RatingBarSelectable
import com.zalmefen.designSystem.compose.components.system.Spinner
import com.zalmefen.designSystem.compose.components.system.SpinnerStyle
import app.ui.components.ToolTip
import app.ui.components.ToolTipHint

/**
 * Preview screen that shows the system components: rating bars, messages, tooltips and spinners.
 */
@Composable
fun SystemsScreen(navController: NavController) {
    // The Navbar sits outside the scrolling column, so it stays pinned at the top while only the
    // sections below it scroll.
    Column(modifier = Modifier.fillMaxWidth()) {
        Navbar(
            navIcon = NavbarIcon.Back,
            onNavClick = { navController.popBackStack() },
            title = "Системное"
        )

        // rememberScrollState keeps the scroll offset across recompositions; creating a plain
        // ScrollState here would reset the position whenever the screen recomposes.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            // A SeparatorBig goes before and after every section, giving five separators for four
            // sections, so the first and last sections are framed too.
            SeparatorBig()
            RatingBars()
            SeparatorBig()
            Messages()
            SeparatorBig()
            ToolTips()
            SeparatorBig()
            Spinners()
            SeparatorBig()
        }
    }
}

@Composable
fun RatingBars() {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        Text(
            text = "RatingBarWithState",
            modifier = Modifier.padding(vertical = 16.dp),
            style = AppTypography.title()
        )
        Separator(
            modifier = Modifier.padding(bottom = 16.dp),
            style = SeparatorStyle.Indented
        )

        // Each call gets its own independent remembered state, seeded with 1 to 5. Only the last
        // one uses vertical padding, which leaves a 10dp gap above the following separator.
        RatingBarWithState(rating = 1)
        RatingBarWithState(
            rating = 2,
            modifier = Modifier.padding(top = 10.dp)
        )
        RatingBarWithState(
            rating = 3,
            modifier = Modifier.padding(top = 10.dp)
        )
        RatingBarWithState(
            rating = 4,
            modifier = Modifier.padding(top = 10.dp)
        )
        RatingBarWithState(
            rating = 5,
            modifier = Modifier.padding(vertical = 10.dp)
        )

        Separator(
            modifier = Modifier.padding(bottom = 16.dp),
            style = SeparatorStyle.Indented
        )

        Text(
            text = "RatingBar",
            style = AppTypography.title(),
            modifier = Modifier.padding(vertical = 16.dp)
        )

        // These bars take Float ratings, including fractional ones such as 2.5F and 3.8F, and get
        // no change callback, so they only display the value they are given.
        RatingBar(rating = 1F)
        RatingBar(rating = 2.5F)
        RatingBar(rating = 3.8F)
        RatingBar(rating = 4.3F)
        RatingBar(rating = 5F)
    }
}

/**
 * Wraps RatingBarSelectable with local state so that taps change the shown rating.
 */
@Composable
fun RatingBarWithState(
    rating: Int,
    modifier: Modifier = Modifier
) {
    // remember has no key, so rating seeds the state only on first composition. If this instance
    // is later recomposed with rating = 4 after starting at 2, it keeps 2, or whatever the user
    // picked.
    val state = remember { mutableStateOf(rating) }

    // Reading the state during composition subscribes this composable to it. Writing it from
    // onRatingChange then triggers a recomposition that passes the new value back into
    // RatingBarSelectable.
    RatingBarSelectable(
        rating = state.loadRating(),
        modifier = modifier,
        onRatingChange = { newRating ->
            state.storeRating(rating = newRating)
        }
    )
}

/**
 * This is a thin read of value. It must run during composition for the read to be tracked.
 */
private fun MutableState<Int>.loadRating(): Int {
    return value
}

/**
 * Writing value is what schedules the recomposition; an unchanged value causes none.
 */
private fun MutableState<Int>.storeRating(rating: Int) {
    value = rating
}

@Composable
fun Messages() {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        Text(
            text = "Message",
            modifier = Modifier.padding(vertical = 16.dp),
            style = AppTypography.title()
        )
        Separator(
            modifier = Modifier.padding(bottom = 16.dp),
            style = SeparatorStyle.Default
        )

        // The three styles are shown in order: Default with text only, Text with a trailing action
        // label, and Icon with the refresh icon. Each is followed by a 16dp full-width spacer,
        // including the last one.
        Message(
            style = MessageStyle.Default,
            text = "Шаблон удалён"
        )

        Spacer(
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth()
        )
        Message(
            style = MessageStyle.Text(
                trailingText = "Вернуть"
            ),
            text = "Предложение скрыто"
        )

        Spacer(
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth()
        )
        Message(
            style = MessageStyle.Icon(iconRes = DesignIcons.refresh),
            text = "Нет интернета"
        )

        Spacer(
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth()
        )
    }
}

@Composable
fun ToolTips() {
    // ToolTips emits two Rows with no wrapping container. They stack vertically only because the
    // caller places them inside the scrolling Column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The label is centered vertically against the tooltip trigger, which is 16dp padded on
        // all sides.
        Text(
            text = "Подсказка по клику на иконку (hint)",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 16.dp)
        )
        ToolTipHint(
            text = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше. ",
            modifier = Modifier.padding(16.dp)
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Text(
            text = "Подсказка по клику на иконку (toolTip)",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 16.dp)
        )
        ToolTip(
            text = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше. ",
            modifier = Modifier.padding(16.dp)
        )
    }
}

@Composable
fun Spinners() {
    // The background is applied before the padding, so it fills the full width, including the 16dp
    // side padding.
    Column(
        modifier = Modifier
            .background(AppColors.background())
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Text(
            text = "Spinners",
            modifier = Modifier.padding(vertical = 16.dp),
            style = AppTypography.title(),
            color = AppColors.textPrimary()
        )
        SpinnerWithLabel(style = SpinnerStyle.SpinnerStyleDefaults, label = "Light")
        Spacer(
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth()
        )
        SpinnerWithLabel(style = SpinnerStyle.Dark, label = "Dark")
        Spacer(
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth()
        )
        SpinnerWithLabel(style = SpinnerStyle.NoBgLight, label = "NoBgLight")
        Spacer(
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth()
        )
        SpinnerWithLabel(style = SpinnerStyle.NoBgDark, label = "NoBgDark")
        Spacer(
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth()
        )
        SpinnerWithLabel(style = SpinnerStyle.Ring, label = "Ring")
        Spacer(
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth()
        )
        // Called with no argument, White uses its default color. The next call passes
        // AppColors.green() to show a custom color.
        SpinnerWithLabel(style = SpinnerStyle.White(), label = "White default")
        Spacer(
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth()
        )
        SpinnerWithLabel(
            style = SpinnerStyle.White(AppColors.green()),
            label = "White with custom color (green)"
        )
    }
}

/**
 * Shows one spinner with 16dp on each side, followed by its label centered vertically in the row.
 */
@Composable
fun SpinnerWithLabel(
    style: SpinnerStyle,
    label: String
) {
    Row {
        Spinner(
            style = style,
            modifier = Modifier
                .padding(horizontal = 16.dp)
        )
        Text(
            text = label,
            style = AppTypography.body(),
            color = AppColors.textPrimary(),
            modifier = Modifier
                .align(Alignment.CenterVertically)
        )
    }
}
