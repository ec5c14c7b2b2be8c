/*
 * Shows four variants of the design-system Navbar, stacked in a full-width, start-aligned Column
 * with a Divider between each pair. Only the first bar's back press leaves the screen, through the
 * supplied BackNavigator. Every other back press, icon and text action only shows a short Toast
 * naming what was pressed.
 */
package preview.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.designSystem.compose.components.navbar.NavbarIconAction
import com.zalmefen.designSystem.compose.components.navbar.NavbarTextAction
import ew.DrawableRes
import kw.UserPreference
import mw.Divider
import t7.BackNavigator

/**
 * context is used only to build the Toasts, and navigator only by the first bar.
 */
@Composable
fun NavBarsScreen(navigator: BackNavigator, context: Context) {
    // Local helpers keep each lambda to a single call. A toast names the control, not the bar, so
    // both gear icons show the same message.
    fun goBack() = navigator.navigateBack()
    fun showBackPressed() = Toast.makeText(context, "Pressed back", Toast.LENGTH_SHORT).show()
    fun showGearPressed() = Toast.makeText(context, "Pressed gear", Toast.LENGTH_SHORT).show()
    fun showSharePressed() = Toast.makeText(context, "Pressed share", Toast.LENGTH_SHORT).show()
    fun showActionPressed() = Toast.makeText(context, "Pressed Действие", Toast.LENGTH_SHORT).show()
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        // design system navbar components 
        Navbar(
            onBackPressed = { goBack() },
            title = "Навбары",
            background = UserPreference.Primary
        )
        Divider()
        // Adds a subtitle and one gear icon action to the Primary background.
        Navbar(
            onBackPressed = { showBackPressed() },
            title = "Название экрана",
            subtitle = "Подзаголовок",
            background = UserPreference.Primary,
            actions = {
                NavbarIconAction(
                    resource = DrawableRes.ic_gear,
                    onClick = { showGearPressed() }
                )
            }
        )
        Divider()
        // Switches to the Secondary background with two icon actions, declared share first, then
        // gear.
        Navbar(
            onBackPressed = { showBackPressed() },
            title = "Название экрана",
            subtitle = "Подзаголовок Подзаголовок",
            background = UserPreference.Secondary,
            actions = {
                NavbarIconAction(
                    resource = DrawableRes.ic_share,
                    onClick = { showSharePressed() }
                )
                NavbarIconAction(
                    resource = DrawableRes.ic_gear,
                    onClick = { showGearPressed() }
                )
            }
        )
        Divider()
        // Repeats its title and subtitle words many times, so this bar renders far longer text
        // than the others, and it uses a text action in place of an icon.
        Navbar(
            onBackPressed = { showBackPressed() },
            title = "Название экрана Название экрана Название экрана Название экрана",
            subtitle = "Подзаголовок Подзаголовок Подзаголовок Подзаголовок Подзаголовок Подзаголовок Подзаголовок Подзаголовок Подзаголовок Подзаголовок",
            background = UserPreference.Secondary,
            actions = {
                NavbarTextAction(
                    text = "Действие",
                    onClick = { showActionPressed() }
                )
            }
        )
    }
}
