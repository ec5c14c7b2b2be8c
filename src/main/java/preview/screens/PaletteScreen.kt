/*
 * Renders a scrollable preview of the design palette. PaletteScreen places a Navbar above Palette,
 * and Palette lists DesignColors values as ColorRow entries, each a 16dp filled square beside the
 * label passed in. Colors are grouped by family with 16dp spacers, under two section headings. The
 * only state is the scroll position, and the back icon reaches router.back() through onBack.
 */
package preview.screens

import androidx.compose.foundation.background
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
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import icons.NavbarIcon
import navigation.ScreenRouter
import app.designsystem.AppTheme
import app.designsystem.DesignColors

/**
 * Entry composable for the palette preview. The Navbar sits above the Palette column rather than
 * inside it, so only the swatch list scrolls and the bar stays in place.
 */
@Composable
fun PaletteScreen(router: ScreenRouter) {
    Column(Modifier) {
        // The back lambda only forwards to onBack, and the title string is shown as it is.
        Navbar(startIcon = NavbarIcon.Back, title = "Палитра", onBackClick = { onBack(router = router) })
        Palette()
    }
}

/**
 * Top-level private functions are visible only in their own file, so this onBack and the one in
 * TextScreen.kt can share a package without clashing. It only calls router.back().
 */
private fun onBack(router: ScreenRouter) {
    router.back()
}

@Composable
private fun Palette() {
    // rememberScrollState keeps the scroll offset across recompositions, so a redraw does not jump
    // back to the top.
    val scrollState = rememberScrollState()
    // Order matters here. fillMaxWidth comes first, so the inset is taken from the full width.
    // Padding comes before verticalScroll, so the 16dp side inset stays fixed while the content
    // scrolls inside it.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .verticalScroll(scrollState)
    Column(modifier) {
        // Section heading whose 16dp vertical padding gives the gap above the first swatch.
        Text(
            text = "Основные цвета",
            style = AppTheme.typography,
            modifier = Modifier.padding(vertical = 16.dp)
        )
        // Each ColorRow pairs a DesignColors value with a label typed by hand. Renaming a color
        // means updating the string as well, because nothing checks that they match.
        ColorRow(color = DesignColors.violet, titleText = "violet")
        ColorRow(color = DesignColors.deepViolet, titleText = "deepViolet")
        ColorRow(color = DesignColors.lowViolet, titleText = "lowViolet")
        ColorRow(color = DesignColors.darkViolet, titleText = "darkViolet")
        ColorRow(color = DesignColors.midViolet, titleText = "midViolet")
        ColorRow(color = DesignColors.lightViolet, titleText = "lightViolet")
        ColorRow(color = DesignColors.extraLightViolet, titleText = "extraLightViolet")
        // 16dp spacers separate the color families: violet, orange, green, blue, red, gray, then
        // the black shades.
        Spacer(modifier = Modifier.height(16.dp))
        ColorRow(color = DesignColors.orange, titleText = "orange")
        ColorRow(color = DesignColors.deepOrange, titleText = "deepOrange")
        ColorRow(color = DesignColors.lowOrange, titleText = "lowOrange")
        ColorRow(color = DesignColors.darkOrange, titleText = "darkOrange")
        ColorRow(color = DesignColors.midOrange, titleText = "midOrange")
        ColorRow(color = DesignColors.lightOrange, titleText = "lightOrange")
        ColorRow(color = DesignColors.extraLightOrange, titleText = "extraLightOrange")
        ColorRow(color = DesignColors.sunnyOrange, titleText = "sunnyOrange")
        Spacer(modifier = Modifier.height(16.dp))
        ColorRow(color = DesignColors.green, titleText = "green")
        ColorRow(color = DesignColors.lowGreen, titleText = "lowGreen")
        ColorRow(color = DesignColors.darkGreen, titleText = "darkGreen")
        ColorRow(color = DesignColors.subtleGreen, titleText = "subtleGreen")
        Spacer(modifier = Modifier.height(16.dp))
        ColorRow(color = DesignColors.blue, titleText = "blue")
        ColorRow(color = DesignColors.lowBlue, titleText = "lowBlue")
        ColorRow(color = DesignColors.midBlue, titleText = "midBlue")
        Spacer(modifier = Modifier.height(16.dp))
        ColorRow(color = DesignColors.red, titleText = "red")
        ColorRow(color = DesignColors.darkRed, titleText = "darkRed")
        ColorRow(color = DesignColors.extraLightRed, titleText = "extraLightRed")
        Spacer(modifier = Modifier.height(16.dp))
        ColorRow(color = DesignColors.gray, titleText = "gray")
        ColorRow(color = DesignColors.darkGray, titleText = "darkGray")
        ColorRow(color = DesignColors.midGray, titleText = "midGray")
        ColorRow(color = DesignColors.lightGray, titleText = "lightGray")
        ColorRow(color = DesignColors.extraLightGray, titleText = "extraLightGray")
        ColorRow(color = DesignColors.subtleGray, titleText = "subtleGray")
        Spacer(modifier = Modifier.height(16.dp))
        // The black entries run from black through the numbered steps down to black03 and then
        // zeroBlack. The order written here is the order shown on screen.
        ColorRow(color = DesignColors.black, titleText = "black")
        ColorRow(color = DesignColors.black90, titleText = "black90")
        ColorRow(color = DesignColors.black70, titleText = "black70")
        ColorRow(color = DesignColors.black60, titleText = "black60")
        ColorRow(color = DesignColors.black50, titleText = "black50")
        ColorRow(color = DesignColors.black40, titleText = "black40")
        ColorRow(color = DesignColors.black30, titleText = "black30")
        ColorRow(color = DesignColors.black20, titleText = "black20")
        ColorRow(color = DesignColors.black10, titleText = "black10")
        ColorRow(color = DesignColors.black05, titleText = "black05")
        ColorRow(color = DesignColors.black03, titleText = "black03")
        ColorRow(color = DesignColors.zeroBlack, titleText = "zeroBlack")
        // Second heading. No Spacer comes before it, because its own 16dp vertical padding gives
        // the gap after zeroBlack.
        Text(
            text = "Технические цвета",
            style = AppTheme.typography,
            modifier = Modifier.padding(vertical = 16.dp)
        )
        ColorRow(color = DesignColors.statusViolet, titleText = "statusViolet")
        ColorRow(color = DesignColors.green20, titleText = "green20")
        ColorRow(color = DesignColors.white, titleText = "white")
        ColorRow(color = DesignColors.gray70, titleText = "gray70")
        ColorRow(color = DesignColors.shadowGray, titleText = "shadowGray")
        // This Spacer has no size of its own, so padding(bottom = 8.dp) gives it an 8dp height.
        // That leaves room below the last row when scrolled to the end.
        Spacer(modifier = Modifier.padding(bottom = 8.dp))
    }
}

/**
 * Draws one palette entry: a swatch filled with color, then titleText with 8dp on each side. Both
 * are centered vertically in the Row.
 */
@Composable
private fun ColorRow(color: Color, titleText: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // size(16.dp) fixes the swatch at 16dp × 16dp. clip(RectangleShape) comes before
        // background, so the fill is bounded by that square.
        Box(
            modifier = Modifier
                .size(16.dp)
                .clip(RectangleShape)
                .background(color)
        )
        Text(text = titleText, modifier = Modifier.padding(horizontal = 8.dp))
    }
}
