/*
 * Builds a design-system gallery page that stacks five navigation bar variants vertically,
 * separated by large separators. Each bar uses a different mix of nav icon, subtitle length and
 * trailing actions so they can be compared side by side. The first bar pops the navigation back
 * stack to leave the page, while every other click shows a short Toast with the given context.
 */
package com.zalmefen.designSystem.preview.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.designSystem.compose.components.navbar.NavbarIconAction
import com.zalmefen.designSystem.compose.components.navbar.NavbarTextAction
import icons.NavbarIcon
import com.zalmefen.designSystem.compose.components.separators.SeparatorBig
import tokens.Spacing

@Composable
fun NavBarsScreen(navController: NavController, context: Context) {
    // Full width lets every bar and separator span the screen, stacked in declaration order.
    Column(modifier = Modifier.fillMaxWidth()) {
        // Only this top bar really navigates; the demo bars below just report clicks via Toast.
        Navbar(
            navIcon = NavbarIcon.Back,
            onNavClick = { navController.popBackStack() },
            title = "Навбары"
        )
        SeparatorBig()
        Navbar(
            navIcon = NavbarIcon.Back,
            onNavClick = {
                Toast.makeText(context, "Pressed back", Toast.LENGTH_SHORT).show()
            },
            title = "Название экрана",
            subtitle = "Подзаголовок",
        ) {
            NavbarIconAction(icon = Spacing.Gear) {
                Toast.makeText(context, "Pressed gear", Toast.LENGTH_SHORT).show()
            }
        }
        SeparatorBig()
        Navbar(
            navIcon = NavbarIcon.Icon,
            onNavClick = {
                Toast.makeText(context, "Pressed back", Toast.LENGTH_SHORT).show()
            },
            title = "Название экрана",
            subtitle = "Подзаголовок Подзаголовок",
        ) {
            // Two icon actions in one bar show how several actions line up, in the order they are
            // declared.
            NavbarIconAction(icon = Spacing.Share) {
                Toast.makeText(context, "Pressed share", Toast.LENGTH_SHORT).show()
            }
            NavbarIconAction(icon = Spacing.Gear) {
                Toast.makeText(context, "Pressed gear", Toast.LENGTH_SHORT).show()
            }
        }
        SeparatorBig()
        Navbar(
            navIcon = NavbarIcon.Icon,
            onNavClick = {
                Toast.makeText(context, "Pressed back", Toast.LENGTH_SHORT).show()
            },
            title = "Название экрана",
            subtitle = "Подзаголовок Подзаголовок",
        ) {
            // A text action replaces the icon to show that variant of the action slot.
            NavbarTextAction(text = "Действие") {
                Toast.makeText(context, "Pressed Действие", Toast.LENGTH_SHORT).show()
            }
        }
        SeparatorBig()
        // The repeated title and subtitle are wider than the bar, to show how long text is laid
        // out.
        Navbar(
            navIcon = NavbarIcon.Icon,
            onNavClick = {
                Toast.makeText(context, "Pressed back", Toast.LENGTH_SHORT).show()
            },
            title = "Название экрана Название экрана Название экрана Название экрана",
            subtitle = "Подзаголовок Подзаголовок Подзаголовок Подзаголовок Подзаголовок " +
                    "Подзаголовок Подзаголовок Подзаголовок Подзаголовок Подзаголовок",
        ) {
            NavbarTextAction(text = "Действие") {
                Toast.makeText(context, "Pressed Действие", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

@Composable
fun preview() {
    // A fresh NavController and the composition's context let the screen render without a host
    // activity's navigation graph.
    NavBarsScreen(rememberNavController(), LocalContext.current)
}
