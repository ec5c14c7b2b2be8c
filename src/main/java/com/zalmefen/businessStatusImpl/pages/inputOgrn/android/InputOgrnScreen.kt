/*
 * Draws the Compose OGRN page, a numeric text field and a main button, driven by an
 * InputOgrnViewModel built from the BriraTroComponent and the BusinessStatusRequest. BaseScreen
 * supplies the state; only a Success data value fills the field, its error and the button's
 * enabled flag, and any other value leaves the field empty and the button disabled. Each typed
 * value goes back to the view model as OnOgrnChanged while the field shows what the state holds,
 * so typed text appears only once the state carries it.
 */
package com.zalmefen.businessStatusImpl.pages.inputOgrn.android

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.designsystem.localizedString
import app.fenredex.BriraTroComponent
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.businessStatus.BusinessStatusRequest
import com.zalmefen.businessStatusImpl.R
import com.zalmefen.businessStatusImpl.main.android.BusinessStatusActivity
import com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation.InputOgrnUiEvent
import com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation.InputOgrnUiState
import com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation.InputOgrnViewModel
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import com.zalmefen.designSystem.compose.components.textfields.TextField

/**
 * The OGRN page of the business status screen (its route InputOgrnRoute), written from its caller:
 * the field sends each change to the view model, the button sends the OGRN to the server.
 */
@Composable
internal fun InputOgrnScreen(
    navController: NavHostController,
    interactor: BriraTroComponent,
    activity: BusinessStatusActivity,
    request: BusinessStatusRequest,
) {
    // The factory is used only when no InputOgrnViewModel exists yet for this owner, so a
    // different request passed on a later composition does not replace the one the view model was
    // created with.
    val viewModel = viewModel<InputOgrnViewModel>(factory = InputOgrnViewModel.create(interactor, request))
    BaseScreen(viewModel = viewModel, navController = navController, activity = activity) { state ->
        val data = state?.data as? InputOgrnUiState.Success
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            // The input error doubles as helper text and its presence sets the error look; a null
            // inputError gives an empty helper and no error.
            TextField(
                modifier = Modifier.fillMaxWidth(),
                label = localizedString(R.string.business_status_input_ogrn_label),
                text = data?.ogrn.orEmpty(),
                helperText = data?.inputError.orEmpty(),
                isNumeric = true,
                isError = data?.inputError != null,
                onValueChange = { viewModel.handleEvent(InputOgrnUiEvent.OnOgrnChanged(it)) },
                testTag = "ogrnField",
            )
            // The button is enabled only when Success data says so, and shows loading while the
            // state reports progress.
            SingleButton(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag("mainButton"),
                text = localizedString(R.string.business_status_input_ogrn_button),
                enabled = data?.mainButtonEnabled == true,
                loading = state?.hasProgress == true,
                onClick = { viewModel.handleEvent(InputOgrnUiEvent.OnMainButtonClick) },
            )
        }
    }
}
