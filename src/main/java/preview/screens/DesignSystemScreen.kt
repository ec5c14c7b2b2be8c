/*
 * Renders a scrollable menu of full-width buttons under a navigation bar whose back action
 * finishes the host activity. Each button either hands a route to t7.Navigation.navigate with the
 * given navController or starts another activity from the given activity. Every click lambda is
 * remembered and keyed on the one argument it captures, so it is rebuilt only when that argument
 * changes. The private helpers hold no state; the composable only supplies the two parameters.
 */
package preview.screens

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.designSystem.preview.activity.DesignSystemLegacyActivity
import com.zalmefen.designSystem.test.main.android.Test2Activity
import com.zalmefen.designSystem.test.main.android.TestActivity
import ex.Companion
import kw.UserPreference
import t7.ViewModelFactory2

/**
 * Used for the Navbar back action: it ends the whole host activity instead of moving back through
 * the navController.
 */
private fun finishActivity(activity: AppCompatActivity) {
    activity.finish()
}

/**
 * Each navigate helper reads route() from one singleton instance inside Companion and passes it,
 * with the unchanged controller, to t7.Navigation.navigate. The object read, not the helper's
 * name, decides the destination; here it is IxtaRoVerificationSubcomponentImpl.
 */
private fun navigateToButtonsRoute(navController: ViewModelFactory2) {
    t7.Navigation.navigate(navController, Companion.IxtaRoVerificationSubcomponentImpl.instance.route())
}

private fun navigateToFoundationsRoute(navController: ViewModelFactory2) {
    t7.Navigation.navigate(navController, Companion.ClearEndDateClick.instance.route())
}

private fun navigateToColorsRoute(navController: ViewModelFactory2) {
    t7.Navigation.navigate(navController, Companion.ClearStartDateClick.instance.route())
}

private fun navigateToTypographyRoute(navController: ViewModelFactory2) {
    t7.Navigation.navigate(navController, Companion.EditAddressEvent.instance.route())
}

private fun navigateToIconsRoute(navController: ViewModelFactory2) {
    t7.Navigation.navigate(navController, Companion.ImageDeleteEvent.instance.route())
}

private fun navigateToShapesRoute(navController: ViewModelFactory2) {
    t7.Navigation.navigate(navController, Companion.MapLongClickEvent.instance.route())
}

private fun navigateToSpacingRoute(navController: ViewModelFactory2) {
    t7.Navigation.navigate(navController, Companion.EndDateClick.instance.route())
}

private fun navigateToInputsRoute(navController: ViewModelFactory2) {
    t7.Navigation.navigate(navController, Companion.BudgetOverSbrLimitEvent.instance.route())
}

private fun navigateToCardsRoute(navController: ViewModelFactory2) {
    t7.Navigation.navigate(navController, Companion.LoadSuggestsEvent.instance.route())
}

/**
 * Its button shows the inputCells content, and the route comes from B2bOptionSelectedEvent, so
 * label, name and destination each differ.
 */
private fun navigateToAvatarsRoute(navController: ViewModelFactory2) {
    t7.Navigation.navigate(navController, Companion.B2bOptionSelectedEvent.instance.route())
}

private fun navigateToChipsRoute(navController: ViewModelFactory2) {
    t7.Navigation.navigate(navController, Companion.ChangeDateTabEvent.instance.route())
}

/**
 * The three launchers build an explicit Intent with the host activity as context and do not finish
 * it, so this screen stays beneath the started activity.
 */
private fun openDesignSystemLegacyActivity(activity: AppCompatActivity) {
    activity.startActivity(Intent(activity, DesignSystemLegacyActivity::class.java))
}

private fun openTestActivity(activity: AppCompatActivity) {
    activity.startActivity(Intent(activity, TestActivity::class.java))
}

private fun openTest2Activity(activity: AppCompatActivity) {
    activity.startActivity(Intent(activity, Test2Activity::class.java))
}

@Composable
fun DesignSystemScreen(navController: ViewModelFactory2, activity: AppCompatActivity) {

    // The fourteen buttons can be taller than the screen; rememberScrollState keeps the scroll
    // offset across recompositions.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keyed on activity, this keeps one lambda instance across recompositions, so Navbar gets
        // a stable onBack until a different activity is passed.
        val onBack = remember(activity) {
            { finishActivity(activity) }
        }

        Navbar(
            leftIcon = UserPreference.Back,
            onBack = onBack,
            title = "Дизайн-система"
        )

        // Shared by every button: full width, an 8dp gap above each one and 16dp insets on both
        // sides. Because the top and horizontal paddings touch different edges, their order does
        // not change the result.
        val buttonModifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .padding(horizontal = 16.dp)

        // If a new navController is passed, remember builds a new lambda, so a click never uses an
        // old controller.
        Button(
            onClick = remember(navController) { { navigateToButtonsRoute(navController) } },
            modifier = buttonModifier,
            content = DesignSystemScreenLambdas.buttons
        )

        // Every Button passes a prebuilt content lambda from DesignSystemScreenLambdas, so the
        // label shown and the click action are set separately, one by one.
        Button(
            onClick = remember(navController) { { navigateToAvatarsRoute(navController) } },
            modifier = buttonModifier,
            content = DesignSystemScreenLambdas.inputCells
        )

        // This is the navbars button, yet it calls the helper that reads ChangeDateTabEvent.
        Button(
            onClick = remember(navController) { { navigateToChipsRoute(navController) } },
            modifier = buttonModifier,
            content = DesignSystemScreenLambdas.navbars
        )

        Button(
            onClick = remember(navController) { { navigateToFoundationsRoute(navController) } },
            modifier = buttonModifier,
            content = DesignSystemScreenLambdas.palette
        )

        Button(
            onClick = remember(navController) { { navigateToColorsRoute(navController) } },
            modifier = buttonModifier,
            content = DesignSystemScreenLambdas.selectors
        )

        Button(
            onClick = remember(navController) { { navigateToTypographyRoute(navController) } },
            modifier = buttonModifier,
            content = DesignSystemScreenLambdas.separators
        )

        Button(
            onClick = remember(navController) { { navigateToIconsRoute(navController) } },
            modifier = buttonModifier,
            content = DesignSystemScreenLambdas.inputFields
        )

        Button(
            onClick = remember(navController) { { navigateToShapesRoute(navController) } },
            modifier = buttonModifier,
            content = DesignSystemScreenLambdas.typography
        )

        // This is the system button, and its click goes to the EndDateClick route.
        Button(
            onClick = remember(navController) { { navigateToSpacingRoute(navController) } },
            modifier = buttonModifier,
            content = DesignSystemScreenLambdas.system
        )

        Button(
            onClick = remember(navController) { { navigateToInputsRoute(navController) } },
            modifier = buttonModifier,
            content = DesignSystemScreenLambdas.errors
        )

        // Keyed on activity, not navController, because the launchers only need the activity to
        // build and start their Intent.
        Button(
            onClick = remember(activity) { { openDesignSystemLegacyActivity(activity) } },
            modifier = buttonModifier,
            content = DesignSystemScreenLambdas.legacyDesign
        )

        Button(
            onClick = remember(activity) { { openTestActivity(activity) } },
            modifier = buttonModifier,
            content = DesignSystemScreenLambdas.architecture
        )

        // This launcher works the same way as the one above but starts Test2Activity.
        Button(
            onClick = remember(activity) { { openTest2Activity(activity) } },
            modifier = buttonModifier,
            content = DesignSystemScreenLambdas.architecture2
        )

        // This button navigates like the first ten but appears last, because the Column places its
        // children in the order of the Button calls.
        Button(
            onClick = remember(navController) { { navigateToCardsRoute(navController) } },
            modifier = buttonModifier,
            content = DesignSystemScreenLambdas.textAreas
        )
    }
}
