/*
 * Draws a Compose page with a description text and one main button, backed by a
 * CheckSelfEmployedViewModel built from the given BriraTroComponent. BaseScreen takes the view
 * model, navigation controller and activity and hands the current state, which may be null, to the
 * content lambda. A click sends OnMainButtonClick to the view model, and the button shows loading
 * while the state reports progress.
 */
package com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.android

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.designsystem.DesignColors
import app.designsystem.localizedString
import app.fenredex.BriraTroComponent
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.businessStatusImpl.R
import com.zalmefen.businessStatusImpl.main.android.BusinessStatusActivity
import com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.presentation.CheckSelfEmployedEvent
import com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.presentation.CheckSelfEmployedViewModel
import com.zalmefen.designSystem.compose.components.buttons.SingleButton

/**
 * The self-employed check page of the business status screen (its route CheckSelfEmployedRoute),
 * written from its caller: the button asks the server to check the status.
 */
@Composable
internal fun CheckSelfEmployedScreen(
    navController: NavHostController,
    interactor: BriraTroComponent,
    activity: BusinessStatusActivity,
) {
    // viewModel keys the instance to the current ViewModelStoreOwner, so the factory runs only the
    // first time and later recompositions reuse the same view model.
    val viewModel = viewModel<CheckSelfEmployedViewModel>(factory = CheckSelfEmployedViewModel.createFactory(interactor))
    BaseScreen(viewModel = viewModel, navController = navController, activity = activity) { state ->
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Text(
                text = localizedString(R.string.check_self_employed_description),
                color = DesignColors.textPrimary,
            )
            // A null state counts as no progress because of the == true check; the test tag lets
            // UI tests find the button.
            SingleButton(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag("mainButton"),
                text = localizedString(R.string.check_self_employed_button),
                loading = state?.hasProgress == true,
                onClick = { viewModel.handleEvent(CheckSelfEmployedEvent.OnMainButtonClick) },
            )
        }
    }
}
