/*
 * Builds a scrollable preview screen that shows design-system buttons in their variants: styles,
 * disabled, loading, toggled and with icons. ButtonsScreen puts a Navbar above a vertically
 * scrolling column and calls one private section composable per button family inside it, with
 * dividers between them. Each section lays out its own title and examples. Only smallRoundButtons
 * keeps state: two remembered toggle flags that its toggleable buttons flip through their
 * callbacks. Going back is handed to the passed ScreenNavigator.
 */
package preview.screens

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

import com.zalmefen.designSystem.compose.components.navbar.Navbar

import resources.Drawables

import ui.buttons.SingleButton
import ui.buttons.CellButton
import ui.buttons.CircleButton
import ui.buttons.CircleButtonStyle
import buttons.ButtonStyle
import ui.buttons.SmallRoundButton

import navbar.UserPreference

import divider.DividerComposable

import app.designsystem.AppTheme

import navigation.ScreenNavigator

@Composable
fun ButtonsScreen(navigator: ScreenNavigator) {
    // The Navbar sits outside the scrolled column, so it stays fixed at the top while the sections
    // scroll beneath it.
    Column(Modifier.fillMaxWidth()) {
        Navbar(leftItem = UserPreference.Back, title = "Кнопки", onBackButtonTap = { navigator.navigateBack() })
        // rememberScrollState keeps the scroll position across recompositions of this screen.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // The first divider has no top padding; each later one gets 16.dp, which leaves space
            // between a section's last item and the next divider.
            DividerComposable()
            singleButtons()
            DividerComposable(Modifier.padding(top = 16.dp))
            cellButtons()
            DividerComposable(Modifier.padding(top = 16.dp))
            smallRoundButtons()
            DividerComposable(Modifier.padding(top = 16.dp))
            circleButtons()
            DividerComposable(Modifier.padding(top = 16.dp))
        }
    }
}

/**
 * Shows five pairs of SingleButton, one pair per case, separated by 16.dp spacers. Each pair has a
 * Content variant followed by a Container variant.
 */
@Composable
private fun singleButtons() {
    Column(Modifier.padding(horizontal = 16.dp)) {
        Text(text = "Single Button", modifier = Modifier.padding(vertical = 16.dp), style = AppTheme.titleStyle())
        Spacer(Modifier.height(16.dp))
        primaryButtons()
        Spacer(Modifier.height(16.dp))
        secondaryButtons()
        Spacer(Modifier.height(16.dp))
        tertiaryButtons()
        Spacer(Modifier.height(16.dp))
        disabledButtons()
        Spacer(Modifier.height(16.dp))
        progressButtons()
    }
}

@Composable
private fun primaryButtons() {
    // The two buttons of a pair go straight into the caller's Column with no spacer, so the 8.dp
    // vertical padding on the first one is what separates it from the second.
    SingleButton(
        title = "Большая круглая кнопка",
        style = ButtonStyle.Content.Primary,
        modifier = Modifier.padding(vertical = 8.dp)
    )
    SingleButton(
        title = "Большая круглая кнопка",
        style = ButtonStyle.Container.Primary,
    )
}

@Composable
private fun secondaryButtons() {
    SingleButton(
        title = "Большая круглая кнопка",
        style = ButtonStyle.Content.Secondary,
        modifier = Modifier.padding(vertical = 8.dp)
    )
    SingleButton(
        title = "Большая круглая кнопка",
        style = ButtonStyle.Container.Secondary,
    )
}

@Composable
private fun tertiaryButtons() {
    SingleButton(
        title = "Большая круглая кнопка",
        style = ButtonStyle.Content.Tertiary,
        modifier = Modifier.padding(vertical = 8.dp)
    )
    SingleButton(
        title = "Большая круглая кнопка",
        style = ButtonStyle.Container.Tertiary,
    )
}

@Composable
private fun disabledButtons() {
    // Unlike the style pairs above, the disabled and loading pairs put an 8.dp top padding on the
    // second button instead of vertical padding on the first.
    SingleButton(
        title = "Большая круглая кнопка",
        isEnabled = false,
        style = ButtonStyle.Content.Primary
    )
    SingleButton(
        title = "Большая круглая кнопка",
        isEnabled = false,
        style = ButtonStyle.Container.Primary,
        modifier = Modifier.padding(top = 8.dp)
    )
}

@Composable
private fun progressButtons() {
    // isLoading = true is set on both Primary variants, so the loading look can be compared across
    // Content and Container.
    SingleButton(
        title = "Большая круглая кнопка",
        isLoading = true,
        style = ButtonStyle.Content.Primary,
    )
    SingleButton(
        title = "Большая круглая кнопка",
        isLoading = true,
        style = ButtonStyle.Container.Primary,
        modifier = Modifier.padding(top = 8.dp)
    )
}

/**
 * Emits its title, spacer and row straight into the caller's scrolling Column, so they stack
 * vertically there.
 */
@Composable
private fun smallRoundButtons() {
    // Each toggleable button has its own flag, so the two toggle independently. remember keeps the
    // values across recompositions, but they reset when this composable leaves composition.
    var isToggled by remember { mutableStateOf(false) }
    var isToggled2 by remember { mutableStateOf(false) }
    val icon = Drawables.roundButtonIcon
    Text(
        text = "Small Round Button",
        modifier = Modifier.padding(16.dp),
        style = AppTheme.titleStyle()
    )
    Spacer(Modifier.height(16.dp))
    // Two columns with weight 1f split the row width equally. spacedBy(0.dp, CenterHorizontally)
    // adds no gap between them.
    Row(
        Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally)
    ) {
        Column(Modifier.weight(1f)) {
            Text(
                text = "Без иконки",
                style = AppTheme.subtitleStyle(),
            )
            Spacer(Modifier.height(16.dp))
            SmallRoundButton(
                isToggled = isToggled,
                onToggled = { isToggled = !isToggled },
                title = "Круглая кнопка",
            )
            // The disabled example gets no isToggled or onToggled, so nothing can change its
            // state.
            SmallRoundButton(
                title = "Круглая кнопка",
                modifier = Modifier.padding(vertical = 4.dp),
                isEnabled = false,
            )
            Spacer(Modifier.height(16.dp))
        }
        Column(Modifier.weight(1f)) {
            Text(
                text = "С иконкой",
                style = AppTheme.subtitleStyle(),
            )
            Spacer(Modifier.height(16.dp))
            SmallRoundButton(
                title = "Круглая кнопка",
                icon = icon,
                isToggled = isToggled2,
                onToggled = { isToggled2 = !isToggled2 },
            )
            SmallRoundButton(
                title = "Круглая кнопка",
                icon = icon,
                modifier = Modifier.padding(vertical = 4.dp),
                isEnabled = false,
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Emits straight into the caller's Column. It shows a plain cell button, one with a left icon and
 * one that is disabled.
 */
@Composable
private fun cellButtons() {
    Text(
        text = "Cell Button",
        modifier = Modifier.padding(16.dp),
        style = AppTheme.titleStyle()
    )
    Column(Modifier.padding(horizontal = 16.dp).padding(top = 16.dp)) {
        CellButton(
            title = "Кнопка-ячейка",
        )
        // The middle button's vertical padding of 8.dp provides the spacing between all three
        // buttons.
        CellButton(
            title = "Кнопка-ячейка",
            leftIcon = Drawables.cellButtonIcon,
            modifier = Modifier.padding(vertical = 8.dp),
        )
        CellButton(
            title = "Кнопка-ячейка",
            isEnabled = false,
        )
    }
}

/**
 * Shows two rows, outlined then solid, each with an enabled and a disabled button.
 */
@Composable
private fun circleButtons() {
    Column(Modifier.padding(horizontal = 16.dp)) {
        Text(
            text = "Circle Button",
            modifier = Modifier.padding(vertical = 16.dp),
            style = AppTheme.titleStyle()
        )
        Spacer(Modifier.height(16.dp))
        Row {
            CircleButton(
                drawable = Drawables.outlinedCircleButtonIcon,
                style = CircleButtonStyle.OutlinedStyle,
            )
            CircleButton(
                drawable = Drawables.outlinedCircleButtonIcon,
                style = CircleButtonStyle.OutlinedStyle,
                isEnabled = false,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
        Spacer(Modifier.height(8.dp))
        Row {
            CircleButton(
                drawable = Drawables.solidCircleButtonIcon,
                style = CircleButtonStyle.SolidStyle,
            )
            // Fixed 16.dp gap, so both rows line up with the same spacing.
            Spacer(Modifier.width(16.dp))
            CircleButton(
                drawable = Drawables.solidCircleButtonIcon,
                style = CircleButtonStyle.SolidStyle,
                isEnabled = false,
            )
        }
    }
}
