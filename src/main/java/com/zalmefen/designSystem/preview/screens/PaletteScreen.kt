/*
 * Shows a preview screen that lists the design-system colors as named swatches. PaletteScreen puts
 * a back-navigation Navbar above Palette. Palette lays out ColorRow entries in one scrolling
 * column: a primary section grouped by hue with 16dp gaps between groups, then a second heading
 * for technical colors. Each ColorRow draws a 16dp square filled with the color, next to its tag.
 * The tags are typed by hand, so renaming an AppColors member does not change the label shown.
 */
package com.zalmefen.designSystem.preview.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import icons.NavbarIcon
import theme.AppColors
import theme.AppTypography

/**
 * The back icon pops the NavController back stack, which returns to whatever screen pushed this
 * one; no result is passed back.
 */
@Composable
fun PaletteScreen(navController: NavController) {
    // Only Palette scrolls, because verticalScroll is applied inside it. The Navbar sits outside
    // that scrolled column, so it stays at the top while the swatches move.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Navbar(
            navIcon = NavbarIcon.Back,
            onNavClick = { navController.popBackStack() },
            title = "Палитра"
        )
        Palette()
    }
}

@Composable
private fun Palette() {
    // rememberScrollState keeps the scroll offset across recompositions of this screen, so
    // updating a swatch does not jump the list back to the top.
    val scrollState = rememberScrollState()

    // Padding comes before verticalScroll, so the 16dp inset on each side applies to the viewport.
    // The scrolled content is therefore 32dp narrower than the screen and the swatches never touch
    // the edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(vertical = 16.dp),
            text = "Основные цвета",
            style = AppTypography.heading6
        )
        // violet
        ColorRow(color = AppColors.violet, tag = "violet")
        ColorRow(color = AppColors.deepViolet, tag = "deepViolet")
        ColorRow(color = AppColors.lowViolet, tag = "lowViolet")
        ColorRow(color = AppColors.darkViolet, tag = "darkViolet")
        ColorRow(color = AppColors.midViolet, tag = "midViolet")
        ColorRow(color = AppColors.lightViolet, tag = "lightViolet")
        ColorRow(color = AppColors.extraLightViolet, tag = "extraLightViolet")

        // The same 16dp spacer separates every hue group in the primary section. None follows the
        // black group, because the technical heading's own 16dp vertical padding supplies that
        // gap.
        Spacer(modifier = Modifier.height(16.dp))

        // orange
        ColorRow(color = AppColors.orange, tag = "orange")
        ColorRow(color = AppColors.deepOrange, tag = "deepOrange")
        ColorRow(color = AppColors.lowOrange, tag = "lowOrange")
        ColorRow(color = AppColors.darkOrange, tag = "darkOrange")
        ColorRow(color = AppColors.midOrange, tag = "midOrange")
        ColorRow(color = AppColors.lightOrange, tag = "lightOrange")
        ColorRow(color = AppColors.extraLightOrange, tag = "extraLightOrange")
        ColorRow(color = AppColors.sunnyOrange, tag = "sunnyOrange")

        Spacer(modifier = Modifier.height(16.dp))

        // green
        ColorRow(color = AppColors.green, tag = "green")
        ColorRow(color = AppColors.lowGreen, tag = "lowGreen")
        ColorRow(color = AppColors.darkGreen, tag = "darkGreen")
        ColorRow(color = AppColors.subtleGreen, tag = "subtleGreen")

        Spacer(modifier = Modifier.height(16.dp))

        // blue
        ColorRow(color = AppColors.blue, tag = "blue")
        ColorRow(color = AppColors.lowBlue, tag = "lowBlue")
        ColorRow(color = AppColors.midBlue, tag = "midBlue")

        Spacer(modifier = Modifier.height(16.dp))

        // red
        ColorRow(color = AppColors.red, tag = "red")
        ColorRow(color = AppColors.darkRed, tag = "darkRed")
        ColorRow(color = AppColors.extraLightRed, tag = "extraLightRed")

        Spacer(modifier = Modifier.height(16.dp))

        // gray
        ColorRow(color = AppColors.gray, tag = "gray")
        ColorRow(color = AppColors.darkGray, tag = "darkGray")
        ColorRow(color = AppColors.midGray, tag = "midGray")
        ColorRow(color = AppColors.lightGray, tag = "lightGray")
        ColorRow(color = AppColors.extraLightGray, tag = "extraLightGray")
        ColorRow(color = AppColors.subtleGray, tag = "subtleGray")

        Spacer(modifier = Modifier.height(16.dp))

        // black
        ColorRow(color = AppColors.black, tag = "black")
        ColorRow(color = AppColors.black90, tag = "black90")
        ColorRow(color = AppColors.black70, tag = "black70")
        ColorRow(color = AppColors.black60, tag = "black60")
        ColorRow(color = AppColors.black50, tag = "black50")
        ColorRow(color = AppColors.black40, tag = "black40")
        ColorRow(color = AppColors.black30, tag = "black30")
        ColorRow(color = AppColors.black20, tag = "black20")
        ColorRow(color = AppColors.black10, tag = "black10")
        ColorRow(color = AppColors.black05, tag = "black05")
        ColorRow(color = AppColors.black03, tag = "black03")
        ColorRow(color = AppColors.zeroBlack, tag = "zeroBlack")

        // This heading uses the same heading6 style and 16dp vertical padding as the first one, so
        // both sections start with matching spacing.
        Text(
            modifier = Modifier.padding(vertical = 16.dp),
            text = "Технические цвета",
            style = AppTypography.heading6
        )
        ColorRow(color = AppColors.statusViolet, tag = "statusViolet")
        ColorRow(color = AppColors.green20, tag = "green20")
        ColorRow(color = AppColors.white, tag = "white")
        ColorRow(color = AppColors.gray70, tag = "gray70")
        ColorRow(color = AppColors.shadowGray, tag = "shadowGray")

        // A Spacer has no size of its own, so the 8dp bottom padding becomes its whole height.
        // This leaves a little room below the last swatch when the list is scrolled to the end.
        Spacer(modifier = Modifier.padding(bottom = 8.dp))
    }
}

/**
 * Each row pairs a fixed-size color square with its tag in the default text style. Rows add no
 * vertical padding, so consecutive rows sit directly against each other.
 */
@Composable
private fun ColorRow(color: Color, tag: String) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .size(16.dp)
                .clip(RectangleShape)
                .background(color)
        )
        // The horizontal padding puts 8dp between the square and the label, and another 8dp after
        // the label.
        Text(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = tag
        )
    }
}
