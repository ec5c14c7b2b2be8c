package com.zalmefen.android.base.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import app.navigation.ActivityContract
import app.navigation.NavAction
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.PermissionRequest
import com.zalmefen.presentation.compose.PermissionResult
import com.zalmefen.presentation.compose.UiEventHandler
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.utils.appDetailsSettingsIntent
import com.zalmefen.utils.log
import com.zalmefen.utils.notificationSettingsIntent
import navigation.ResultReceiver

/**
 * Starts the view model (its clear() runs onStartInternal), then wires permissions, navigation,
 * dialogs and UI state around content. Route events go to [navController], or to the hosting
 * BaseComposeActivity's when none is given.
 * The view model must be a BaseComposeScreenViewModel, or the casts in the handlers throw.
 */
@Composable
fun <UI_DATA, UI_EVENT> BaseComposeScreen(
    viewModel: UiEventHandler<UI_DATA, UI_EVENT>,
    navController: NavController? = null,
    key: Any? = Unit,
    content: @Composable (UiState<UI_DATA>?, (UI_EVENT) -> Unit) -> Unit,
) {
    // Runs again only when key changes. With the default Unit it runs once each time the screen
    // enters composition.
    LaunchedEffect(key) {
        viewModel.clear()
    }
    handleStates(viewModel, navController, content)
}

@Deprecated("Use BaseComposeScreen instead")
@Composable
fun <UI_DATA, UI_EVENT> BaseScreen(
    viewModel: BaseComposeScreenViewModel<UI_DATA, UI_EVENT>,
    navController: NavController?,
    activity: Activity,
    onBackPressed: (() -> Boolean)? = null,
    content: @Composable (UiState<UI_DATA>?) -> Unit,
) {
    // If onBackPressed returns true, the back press is consumed. Otherwise pop the nav stack, or
    // finish the activity when there is no previous entry.
    BackHandler {
        if (onBackPressed == null || !onBackPressed()) {
            if (navController?.previousBackStackEntry != null) {
                navController.popBackStack()
            } else {
                activity.finish()
            }
        }
    }
    val screenLauncher = rememberScreenLauncher(viewModel)
    observe(viewModel.navigationEvents) { action ->
        applyNavAction(activity, screenLauncher, action)
    }
    observe(viewModel.routeEvents) { entry ->
        navController?.navigateTo(entry)
    }
    handleDialogState(viewModel)
    // The constant key makes the start run once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(null) {
        viewModel.clear()
    }
    val uiState = viewModel.uiState.observeAsState()
    content(uiState.value)
}

@Composable
private fun <UI_DATA, UI_EVENT> rememberScreenLauncher(
    model: BaseComposeScreenViewModel<UI_DATA, UI_EVENT>,
): ManagedActivityResultLauncher<ActivityContract.ActivityInput, ActivityContract.ActivityOutput> =
    rememberLauncherForActivityResult(
        ActivityContract(model.screenResources.rootIntentFactory)
    ) { output ->
        model.onNavigationResult(output.requestCode, output.activityResult, output.payload)
    }

private fun applyNavAction(
    activity: Activity?,
    screenLauncher: ManagedActivityResultLauncher<ActivityContract.ActivityInput, ActivityContract.ActivityOutput>,
    action: NavAction,
) {
    when (action) {
        NavAction.CancelActivity -> activity?.finish()

        // Without a result the activity ends with RESULT_OK and no data. If the activity is not a
        // ResultReceiver, a result is dropped and it just finishes.
        is NavAction.FinishActivityWithSuccess -> {
            val result = action.activityResult
            if (result != null && activity is ResultReceiver) {
                activity.finish(Activity.RESULT_OK, result)
            } else {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }

        is NavAction.RequestActivity -> screenLauncher.launch(
            ActivityContract.ActivityInput(action.activityRequest, action.requestCode, action.payload)
        )

        // A view action is for a view host; a compose screen has none.
        is NavAction.RequestAdditional -> Unit
    }
}

private fun NavController.navigateTo(entry: BaseComposeScreenViewModel.RouteEntry) {
    navigate(entry.route) {
        if (entry.removePreviousEntries) {
            popUpTo(0)
        }
    }
}

/**
 * Unwraps ContextWrapper layers until a ComponentActivity is found. Returns null if the chain has
 * none.
 */
fun Context.findActivity(): ComponentActivity? = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

@Composable
private fun <UI_DATA, UI_EVENT> handleNavigationState(
    viewModel: UiEventHandler<UI_DATA, UI_EVENT>,
    navController: NavController?,
) {
    val model = viewModel as BaseComposeScreenViewModel<UI_DATA, UI_EVENT>
    val activity = LocalContext.current.findActivity()
    // Null when no controller is given and the host is not a BaseComposeActivity (whose
    // controller is set before its content composes); routes are then skipped.
    val routeController = navController
        ?: (activity as? BaseComposeActivity<*, *>)?.navController
    val screenLauncher = rememberScreenLauncher(model)
    observe(model.navigationEvents) { action ->
        applyNavAction(activity, screenLauncher, action)
    }
    observe(model.routeEvents) { entry ->
        routeController?.navigateTo(entry)
    }
}

@Composable
private fun <UI_DATA, UI_EVENT> handleDialogState(viewModel: UiEventHandler<UI_DATA, UI_EVENT>) {
    val model = viewModel as BaseComposeScreenViewModel<UI_DATA, UI_EVENT>
    val dialogState = model.dialogEvents.observeAsState().value
    if (dialogState != null) {
        model.screenResources.rootComposeDialogFactory.show(
            dialogState.dialogRequest,
            dialogState.requestCode,
            dialogState.payload
        ) { result, requestCode, payload ->
            model.dispatchDialogResult(result, requestCode, payload)
        }
    }
}

@Composable
private fun <UI_DATA, UI_EVENT> handlePermissionsState(viewModel: UiEventHandler<UI_DATA, UI_EVENT>) {
    val model = viewModel as BaseComposeScreenViewModel<UI_DATA, UI_EVENT>
    val context = LocalContext.current
    val activity = context.findActivity()
    val applicationSettingsState = remember {
        mutableStateOf<PermissionRequest.SystemSettingsState>(PermissionRequest.SystemSettingsState.None)
    }
    val shouldShowRationale = remember { mutableStateOf(false) }
    val rationaleShown = remember { mutableStateOf(false) }
    // Keyed on the state value. Asking for the same settings screen twice in a row does not reopen
    // it, because the key does not change until a plain request resets it to None.
    LaunchedEffect(applicationSettingsState.value) {
        log("PermissionSSS LaunchedEffect applicationSettingsState $applicationSettingsState")
        when (applicationSettingsState.value) {
            PermissionRequest.SystemSettingsState.None -> Unit

            PermissionRequest.SystemSettingsState.Default -> {
                context.startActivity(Intent().appDetailsSettingsIntent(context))
            }

            PermissionRequest.SystemSettingsState.Notifications -> {
                context.startActivity(Intent().notificationSettingsIntent(context))
            }
        }
    }
    val permissionsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val permission = result.entries.firstOrNull { !it.value }?.key
        // Null for an empty result, which counts as not granted. Example: {CAMERA=true,
        // RECORD_AUDIO=false} gives false.
        val allGranted = result.values.reduceOrNull { granted, next -> granted && next }
        if (activity != null) {
            shouldShowRationale.value = permission?.let {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            } ?: false
        }
        if (allGranted == true) {
            model.onPermissionState(PermissionResult.Granted)
        } else if (shouldShowRationale.value) {
            rationaleShown.value = true
            model.onPermissionState(PermissionResult.ShouldShowPermissionRationale)
        } else {
            // A settings state other than None means a settings screen was requested after the
            // last plain request. The denial is then reported as Rejected(false) without the
            // rationale check.
            val denied = when (applicationSettingsState.value) {
                PermissionRequest.SystemSettingsState.None -> {
                    // Read before resetting, so one rationale round covers the next denial.
                    // Example: deny → rationale; deny again → Rejected(false); a later denial →
                    // Rejected(true).
                    val wasRationaleShown = rationaleShown.value
                    rationaleShown.value = false
                    // Denied without a rationale shown now or before means the user can only allow it in settings
                    PermissionResult.Rejected(!(shouldShowRationale.value || wasRationaleShown))
                }

                PermissionRequest.SystemSettingsState.Default,
                PermissionRequest.SystemSettingsState.Notifications -> {
                    rationaleShown.value = false
                    PermissionResult.Rejected(false)
                }
            }
            model.onPermissionState(denied)
        }
    }
    observe(model.permissionEvents) { request ->
        when (request.systemSettingsState) {
            PermissionRequest.SystemSettingsState.None -> {
                // Reset so that a following settings request changes the effect key and opens the
                // screen again.
                applicationSettingsState.value = PermissionRequest.SystemSettingsState.None
                val permissions = request.permissions.toTypedArray()
                // Skips the system dialog when everything is already granted. An empty list counts
                // as granted.
                if (!hasPermissions(context, permissions)) {
                    permissionsLauncher.launch(permissions)
                } else {
                    model.onPermissionState(PermissionResult.Granted)
                }
            }

            PermissionRequest.SystemSettingsState.Default,
            PermissionRequest.SystemSettingsState.Notifications ->
                applicationSettingsState.value = request.systemSettingsState
        }
    }
}

@Composable
private fun <UI_DATA, UI_EVENT> handleStates(
    viewModel: UiEventHandler<UI_DATA, UI_EVENT>,
    navController: NavController?,
    content: @Composable (UiState<UI_DATA>?, (UI_EVENT) -> Unit) -> Unit,
) {
    handlePermissionsState(viewModel)
    handleNavigationState(viewModel, navController)
    handleDialogState(viewModel)
    handleUiState(viewModel, content)
}

@Composable
private fun <UI_DATA, UI_EVENT> handleUiState(
    viewModel: UiEventHandler<UI_DATA, UI_EVENT>,
    content: @Composable (UiState<UI_DATA>?, (UI_EVENT) -> Unit) -> Unit,
) {
    val uiState = (viewModel as BaseComposeScreenViewModel<UI_DATA, UI_EVENT>).uiState.observeAsState()
    val onEvent = rememberHandleEvent(viewModel)
    content(uiState.value, onEvent)
}

/**
 * Returns true for an empty array.
 */
fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
    for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}

/**
 * Resubscribes only when data or the lifecycle owner changes. onChanged is captured at
 * subscription, so later lambdas are ignored until then. LiveData replays its current value to a
 * new active observer.
 */
@Composable
fun <T> observe(data: LiveData<T>, onChanged: (T) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(data, lifecycleOwner) {
        val observer = Observer<T> { value -> onChanged(value) }
        data.observe(lifecycleOwner, observer)
        LiveDataObserverDisposable(data, observer)
    }
}

/**
 * Remembered without keys, so the lambda keeps the first viewModel even if a different one is
 * passed later.
 */
@Composable
fun <UI_DATA, UI_EVENT> rememberHandleEvent(
    viewModel: UiEventHandler<UI_DATA, UI_EVENT>,
): (UI_EVENT) -> Unit = remember {
    { event: UI_EVENT -> viewModel.handleEvent(event) }
}
