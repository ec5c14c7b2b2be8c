/*
 * Builds a preview screen that shows the design-system buttons in each style and state, with a
 * back navbar on top and a scrolling list of sections below it. ButtonsScreen is the only public
 * entry and calls the private section composables in a fixed order, with SeparatorBig dividers
 * between them. The private functions take no parameters and render fixed samples. The only
 * mutable state is two remembered toggles in the small round button section. Several section
 * functions emit their children straight into the caller's Column instead of wrapping them, so
 * their layout depends on being called from a Column.
 */
package com.zalmefen.designSystem.preview.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.zalmefen.designSystem.compose.components.buttons.ButtonStyles
import com.zalmefen.designSystem.compose.components.buttons.CircleButton
import com.zalmefen.designSystem.compose.components.buttons.CircleButtonStyle
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import com.zalmefen.designSystem.compose.components.buttons.SmallRoundButton
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import icons.NavbarIcon
import ui.buttons.CellButton
import com.zalmefen.designSystem.compose.components.separators.SeparatorBig
import icons.Spacing
import theme.AppTypography

/**
 * The NavController is used only for the back action: the navbar's back icon pops the current back
 * stack entry.
 */
@Composable
fun ButtonsScreen(navController: NavController) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Navbar(
            navIcon = NavbarIcon.Back,
            title = "Кнопки",
            onNavClick = { navController.popBackStack() }
        )

        // Only this inner Column scrolls, so the navbar above it stays fixed while the sections
        // move. rememberScrollState keeps the scroll position across recompositions.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            // The first separator has no top padding because it sits right under the navbar. Each
            // later one gets 16 dp of top padding to space it from the section above.
            SeparatorBig()
            SingleButtons()
            SeparatorBig(modifier = Modifier.padding(top = 16.dp))
            CellButtons()
            SeparatorBig(modifier = Modifier.padding(top = 16.dp))
            SmallRoundButtons()
            SeparatorBig(modifier = Modifier.padding(top = 16.dp))
            CircleButtons()
            SeparatorBig(modifier = Modifier.padding(top = 16.dp))
        }
    }
}

/**
 * Stacks five pairs of large buttons, solid then outlined, with 16 dp spacers between the pairs,
 * inside a column inset 16 dp on both sides.
 */
@Composable
private fun SingleButtons() {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(
            text = "Single Button",
            modifier = Modifier.padding(vertical = 16.dp),
            style = AppTypography.h4
        )

        Spacer(modifier = Modifier.height(16.dp))

        PrimaryButtons()

        Spacer(modifier = Modifier.height(16.dp))

        SecondaryButtons()

        Spacer(modifier = Modifier.height(16.dp))

        TertiaryButtons()

        Spacer(modifier = Modifier.height(16.dp))

        DisabledButtons()

        Spacer(modifier = Modifier.height(16.dp))

        ProgressButtons()
    }
}

/**
 * Emits two buttons directly into the caller's column. The vertical 8 dp padding on the first one
 * adds 8 dp above it and 8 dp between it and the outlined button.
 */
@Composable
private fun PrimaryButtons() {
    SingleButton(
        modifier = Modifier.padding(vertical = 8.dp),
        text = "Большая круглая кнопка",
        style = ButtonStyles.Solid.Primary
    )

    SingleButton(
        text = "Большая круглая кнопка",
        style = ButtonStyles.Outlined.Primary
    )
}

/**
 * Same layout as PrimaryButtons, using the Secondary styles.
 */
@Composable
private fun SecondaryButtons() {
    SingleButton(
        modifier = Modifier.padding(vertical = 8.dp),
        text = "Большая круглая кнопка",
        style = ButtonStyles.Solid.Secondary
    )

    SingleButton(
        text = "Большая круглая кнопка",
        style = ButtonStyles.Outlined.Secondary
    )
}

/**
 * Same layout again, using the Tertiary styles.
 */
@Composable
private fun TertiaryButtons() {
    SingleButton(
        modifier = Modifier.padding(vertical = 8.dp),
        text = "Большая круглая кнопка",
        style = ButtonStyles.Solid.Tertiary
    )

    SingleButton(
        text = "Большая круглая кнопка",
        style = ButtonStyles.Outlined.Tertiary
    )
}

/**
 * Same pair with enabled = false. Here the spacing comes from top padding on the second button, so
 * only the caller's 16 dp spacer sits above the first one.
 */
@Composable
private fun DisabledButtons() {
    SingleButton(
        text = "Большая круглая кнопка",
        style = ButtonStyles.Solid.Primary,
        enabled = false
    )

    SingleButton(
        modifier = Modifier.padding(top = 8.dp),
        text = "Большая круглая кнопка",
        style = ButtonStyles.Outlined.Primary,
        enabled = false
    )
}

/**
 * Shows the loading state of both primary styles, laid out like the disabled pair.
 */
@Composable
private fun ProgressButtons() {
    SingleButton(
        text = "Большая круглая кнопка",
        style = ButtonStyles.Solid.Primary,
        loading = true
    )

    SingleButton(
        modifier = Modifier.padding(top = 8.dp),
        text = "Большая круглая кнопка",
        style = ButtonStyles.Outlined.Primary,
        loading = true
    )
}

/**
 * Has no wrapping column, so the title, spacer and row land directly in ButtonsScreen's scrolling
 * column. The title's 16 dp padding on all sides gives it the horizontal inset that the other
 * sections get from their own column.
 */
@Composable
private fun SmallRoundButtons() {
    Text(
        text = "Small Round Button",
        modifier = Modifier.padding(16.dp),
        style = AppTypography.h4
    )

    Spacer(modifier = Modifier.height(16.dp))

    // Both child columns use weight(1f), so each takes half of the row width left after the 16 dp
    // side padding. spacedBy(0.dp) leaves no gap between them.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally)
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "Без иконки",
                style = AppTypography.texth2
            )

            Spacer(modifier = Modifier.height(16.dp))

            // remember keeps the toggle across recompositions, but it resets to false whenever
            // this composable re-enters the composition.
            var isOn by remember { mutableStateOf(false) }

            // Each click flips isOn, and because checked reads it, the button recomposes with the
            // new value. For example, false becomes true after one click and false again after a
            // second.
            SmallRoundButton(
                text = "Круглая кнопка",
                onClick = { isOn = !isOn },
                checked = isOn
            )

            // Disabled sample that passes no onClick or checked, leaving those to the component's
            // defaults.
            SmallRoundButton(
                modifier = Modifier.padding(vertical = 4.dp),
                text = "Круглая кнопка",
                enabled = false
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "С иконкой",
                style = AppTypography.texth2
            )

            Spacer(modifier = Modifier.height(16.dp))

            // A separate state, so the icon variant toggles independently of the plain one.
            var isOnAlt by remember { mutableStateOf(false) }

            SmallRoundButton(
                text = "Круглая кнопка",
                iconRes = Spacing.smallIcon,
                onClick = { isOnAlt = !isOnAlt },
                checked = isOnAlt
            )

            SmallRoundButton(
                modifier = Modifier.padding(vertical = 4.dp),
                text = "Круглая кнопка",
                iconRes = Spacing.smallIcon,
                enabled = false
            )

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Two rows: primary buttons with circleIcon and secondary buttons with roundIcon, each shown
 * enabled and then disabled, with 8 dp between the rows.
 */
@Composable
private fun CircleButtons() {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(
            text = "Circle Button",
            modifier = Modifier.padding(vertical = 16.dp),
            style = AppTypography.h4
        )

        Spacer(modifier = Modifier.height(16.dp))

        Row {
            CircleButton(
                style = CircleButtonStyle.Primary,
                iconId = Spacing.circleIcon
            )

            // The gap here comes from horizontal padding on the second button, which also adds 16
            // dp after it. The secondary row uses a 16 dp Spacer instead, which adds only the gap.
            CircleButton(
                style = CircleButtonStyle.Primary,
                modifier = Modifier.padding(horizontal = 16.dp),
                iconId = Spacing.circleIcon,
                enabled = false
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        Row {
            CircleButton(
                style = CircleButtonStyle.Secondary,
                iconId = Spacing.roundIcon
            )

            Spacer(modifier = Modifier.width(16.dp))

            CircleButton(
                style = CircleButtonStyle.Secondary,
                iconId = Spacing.roundIcon,
                enabled = false
            )
        }
    }
}

/**
 * Like SmallRoundButtons, it emits straight into the caller's column. The three cells show the
 * plain, icon and disabled variants.
 */
@Composable
private fun CellButtons() {
    Text(
        text = "Cell Button",
        modifier = Modifier.padding(16.dp),
        style = AppTypography.h4
    )

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp)
    ) {
        CellButton(
            text = "Кнопка-ячейка"
        )

        // The vertical 8 dp padding separates this cell from both of its neighbours.
        CellButton(
            text = "Кнопка-ячейка",
            icon = Spacing.icon,
            modifier = Modifier.padding(vertical = 8.dp)
        )

        CellButton(
            text = "Кнопка-ячейка",
            enabled = false
        )
    }
}
