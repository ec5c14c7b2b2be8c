/*
 * Start screen of the design-system preview: a vertically scrolling column with a navbar followed
 * by one full-width button per section. Most buttons navigate the NavHostController to a
 * DesignSystemRoute route string, so every route used here must be registered in that controller's
 * graph, or navigate throws. The Legacy and Architecture buttons instead start separate activities
 * from designSystemActivity. Buttons appear in declaration order, and the scroll keeps the lower
 * ones reachable on short screens.
 */
package com.zalmefen.designSystem.preview.screens

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import icons.NavbarIcon
import com.zalmefen.designSystem.preview.activity.DesignSystemLegacyActivity
import com.zalmefen.designSystem.test.main.android.TestActivity
import routes.DesignSystemRoute

@Composable
internal fun DesignSystemScreen(
    navController: NavHostController,
    designSystemActivity: AppCompatActivity,
) {
    // rememberScrollState keeps the scroll position across recompositions of this screen.
    Column(
        modifier =
            Modifier
                .fillMaxWidth(1f)
                .verticalScroll(state = rememberScrollState()),
    ) {
        // The navbar icon finishes the hosting activity rather than popping navController, so it
        // closes the whole preview at once.
        Navbar(
            navIcon = NavbarIcon.Round,
            onNavClick = {
                designSystemActivity.finish()
            },
            title = "Дизайн-система",
        )
        // Shared by every button below
        val buttonModifier =
            Modifier
                .fillMaxWidth(1f)
                .padding(top = 8.dp)
                .padding(horizontal = 16.dp)
        // Each route button pushes its destination onto navController's back stack; button labels
        // do not always match route names.
        Button(
            modifier = buttonModifier,
            onClick = {
                navController.navigate(DesignSystemRoute.Buttons.route)
            },
            content = {
                Text(text = "Buttons")
            },
        )
        // The label "Cells" opens the ControlCells route.
        Button(
            modifier = buttonModifier,
            onClick = {
                navController.navigate(DesignSystemRoute.ControlCells.route)
            },
            content = {
                Text(text = "Cells")
            },
        )
        Button(
            modifier = buttonModifier,
            onClick = {
                navController.navigate(DesignSystemRoute.NavBars.route)
            },
            content = {
                Text(text = "Navbars")
            },
        )
        Button(
            modifier = buttonModifier,
            onClick = {
                navController.navigate(DesignSystemRoute.Palette.route)
            },
            content = {
                Text(text = "Palette")
            },
        )
        Button(
            modifier = buttonModifier,
            onClick = {
                navController.navigate(DesignSystemRoute.Selectors.route)
            },
            content = {
                Text(text = "Selectors")
            },
        )
        Button(
            modifier = buttonModifier,
            onClick = {
                navController.navigate(DesignSystemRoute.Separators.route)
            },
            content = {
                Text(text = "Separators")
            },
        )
        // "Input fields" opens TextFields, which is a different route from Text, used by the last
        // button.
        Button(
            modifier = buttonModifier,
            onClick = {
                navController.navigate(DesignSystemRoute.TextFields.route)
            },
            content = {
                Text(text = "Input fields")
            },
        )
        Button(
            modifier = buttonModifier,
            onClick = {
                navController.navigate(DesignSystemRoute.Typography.route)
            },
            content = {
                Text(text = "Typography")
            },
        )
        // "System" opens the Systems route.
        Button(
            modifier = buttonModifier,
            onClick = {
                navController.navigate(DesignSystemRoute.Systems.route)
            },
            content = {
                Text(text = "System")
            },
        )
        // "Errors" opens the Error route.
        Button(
            modifier = buttonModifier,
            onClick = {
                navController.navigate(DesignSystemRoute.Error.route)
            },
            content = {
                Text(text = "Errors")
            },
        )
        // Leaves Compose navigation and starts DesignSystemLegacyActivity on top of the hosting
        // activity.
        Button(
            modifier = buttonModifier,
            onClick = {
                designSystemActivity.startActivity(Intent(designSystemActivity, DesignSystemLegacyActivity::class.java))
            },
            content = {
                Text(text = "Legacy")
            },
        )
        // Starts TestActivity the same way, under the label "Architecture".
        Button(
            modifier = buttonModifier,
            onClick = {
                designSystemActivity.startActivity(Intent(designSystemActivity, TestActivity::class.java))
            },
            content = {
                Text(text = "Architecture")
            },
        )
        // "Text areas" opens the Text route; it is listed last, apart from the other text-related
        // entries.
        Button(
            modifier = buttonModifier,
            onClick = {
                navController.navigate(DesignSystemRoute.Text.route)
            },
            content = {
                Text(text = "Text areas")
            },
        )
    }
}
