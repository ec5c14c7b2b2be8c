package com.zalmefen.android.base.compose

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import app.navigation.ActivityContract
import app.navigation.NavAction
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.DialogState
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.navigation.results.CancelRequestResult

/**
 * The frame of a Compose screen over its [BaseComposeScreenViewModel]: back pops the nav stack or
 * finishes the activity; the view model's navigation events open activities through the root intent
 * factory (their results come back to onNavigationResult), finish the activity with a result or
 * cancel it; its dialog requests are shown by the root Compose dialog factory; [content] draws the
 * view model's UI state (null until the first state).
 */
@Composable
fun <UI_DATA, UI_EVENT> BaseScreen(
    viewModel: BaseComposeScreenViewModel<UI_DATA, UI_EVENT>,
    navController: NavController?,
    activity: Activity,
    onBackPressed: (() -> Boolean)? = null,
    content: @Composable (UiState<UI_DATA>?) -> Unit,
) {
    BackHandler {
        if (onBackPressed == null || !onBackPressed()) {
            if (navController?.previousBackStackEntry != null) {
                navController.popBackStack()
            } else {
                activity.finish()
            }
        }
    }
    val resources = viewModel.screenResources
    val launcher = rememberLauncherForActivityResult(ActivityContract(resources.rootIntentFactory)) { output ->
        viewModel.onNavigationResult(output.requestCode, output.activityResult, output.payload)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(viewModel, lifecycleOwner) {
        val observer = Observer<NavAction> { action ->
            when (action) {
                is NavAction.RequestActivity -> launcher.launch(
                    ActivityContract.ActivityInput(action.activityRequest, action.requestCode, action.payload)
                )
                is NavAction.FinishActivityWithSuccess -> {
                    val result = action.activityResult
                    if (result != null && activity is BaseActivity) {
                        activity.finish(Activity.RESULT_OK, result)
                    } else {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }
                NavAction.CancelActivity -> {
                    if (activity is BaseActivity) {
                        activity.finish(Activity.RESULT_CANCELED, CancelRequestResult())
                    } else {
                        activity.finish()
                    }
                }
                is NavAction.RequestAdditional -> Unit
            }
        }
        viewModel.navigationEvents.observe(lifecycleOwner, observer)
        onDispose { viewModel.navigationEvents.removeObserver(observer) }
    }
    // A dialog stays shown until it answers; the queue's next request replaces it.
    val dialogState = viewModel.dialogEvents.observeAsState().value
    var answered by remember { mutableStateOf<DialogState?>(null) }
    if (dialogState != null && dialogState !== answered) {
        resources.rootComposeDialogFactory.show(
            dialogState.dialogRequest,
            dialogState.requestCode,
            dialogState.payload
        ) { result, requestCode, payload ->
            answered = dialogState
            viewModel.onNavigationResult(requestCode, result, payload)
        }
    }
    val uiState = viewModel.uiState.observeAsState()
    content(uiState.value)
}
