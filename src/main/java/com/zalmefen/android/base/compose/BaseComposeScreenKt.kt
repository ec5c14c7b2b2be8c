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
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.PermissionRequest
import com.zalmefen.presentation.compose.PermissionResult
import com.zalmefen.presentation.compose.UiEventHandler
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.utils.appDetails
import com.zalmefen.utils.appSettings
import com.zalmefen.utils.logInfo
import app.base.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.NavigationState
import navigation.ScreenResultContract
import screens.ResultFinisher
import screens.launchIntent

/**
 * Fires onScreenStarted, then wires permissions, navigation, dialogs and UI state around content.
 * The view model must be a BaseComposeScreenViewModel, or the casts in the handlers throw.
 */
@Composable
fun <UI_DATA, UI_EVENT> BaseComposeScreen(
    viewModel: UiEventHandler<UI_DATA, UI_EVENT>,
    host: ComposeHost? = null,
    options: ScreenOptions? = null,
    key: Any? = Unit,
    content: @Composable (UiState<UI_DATA>?, (UI_EVENT) -> Unit) -> Unit,
) {
    // Runs again only when key changes. With the default Unit it runs once each time the screen
    // enters composition.
    LaunchedEffect(key) {
        viewModel.onScreenStarted()
    }
    handleStates(viewModel, host, options, content)
}

@Deprecated("Use BaseComposeScreen instead")
@Composable
fun <UI_DATA, UI_EVENT> BaseScreen(
    viewModel: BaseComposeScreenViewModel<UI_DATA, UI_EVENT>,
    navController: NavController?,
    activity: Activity,
    host: ComposeHost? = null,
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
    val screenLauncher = rememberLauncherForActivityResult(
        ScreenResultContract(viewModel.composeDependencies.intentFactory)
    ) { output ->
        viewModel.onScreenResult(output.result, output.requestCode, output.payload)
    }
    observe(viewModel.navigationState) { state ->
        applyNavigationState(activity, screenLauncher, host, state)
    }
    observe(viewModel.composeNavigation) { navigation ->
        navController?.navigate(navigation.route) {
            if (navigation.clearBackStack) {
                popUpTo(0)
            }
        }
    }
    val uiState = viewModel.uiState.observeAsState()
    val dialogState = viewModel.dialogState.observeAsState().value
    if (dialogState != null) {
        viewModel.composeDependencies.dialogHost.Dialog(
            dialogState.request,
            dialogState.requestCode,
            dialogState.payload
        ) { result, requestCode, payload ->
            viewModel.onDialogResult(result, requestCode, payload)
        }
    }
    // The constant key makes onScreenShown run once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(null) {
        viewModel.onScreenShown()
    }
    content(uiState.value)
}

private fun applyNavigationState(
    activity: Activity?,
    screenLauncher: ManagedActivityResultLauncher<ScreenResultContract.Input, ScreenResultContract.Output>,
    host: ComposeHost?,
    state: NavigationState,
) {
    when (state) {
        // 0 and -1 match Activity.RESULT_CANCELED and RESULT_OK. If the activity is not a
        // ResultFinisher, nothing happens.
        NavigationState.Close -> (activity as? ResultFinisher)?.finish(0)

        is NavigationState.Finish -> (activity as? ResultFinisher)?.finish(-1, state.result)

        is NavigationState.OpenScreen -> screenLauncher.launch(
            ScreenResultContract.Input(state.request, state.requestCode, state.payload)
        )

        is NavigationState.InFragment -> (host as? BaseFragment)?.navigateInFragment(state.command)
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
private fun <UI_DATA, UI_EVENT> handleActivityNavigationState(
    viewModel: UiEventHandler<UI_DATA, UI_EVENT>,
    options: ScreenOptions?,
) {
    val model = viewModel as BaseComposeScreenViewModel<UI_DATA, UI_EVENT>
    // Null when the host is not a BaseComposeActivity. Screen options, finish, close and the retry
    // are then skipped.
    val activity = LocalContext.current.findActivity() as? BaseComposeActivity<*, *>
    val navController = activity?.navController
    if (options != null) {
        if (activity != null) {
            activity.HandleScreenOptions(
                options.isEnabled,
                { model.onScreenOptionsConfirmed() },
                { model.onScreenOptionsDismissed() }
            )
        }
    }
    val screenLauncher = rememberLauncherForActivityResult(
        ScreenResultContract(model.composeDependencies.intentFactory)
    ) { output ->
        model.onScreenResult(output.result, output.requestCode, output.payload)
    }
    // InFragment commands are ignored here because this path has no fragment host.
    observe(model.navigationState) { state ->
        when (state) {
            NavigationState.Close -> activity?.finish(0)

            is NavigationState.Finish -> activity?.finish(-1, state.result)

            is NavigationState.OpenScreen -> {
                try {
                    screenLauncher.launch(
                        ScreenResultContract.Input(state.request, state.requestCode, state.payload)
                    )
                } catch (e: Exception) {
                    // Launching failed: try once more after a delay
                    activity?.launch {
                        delay(1500L)
                        // A second failure is dropped, so the screen request is lost without a
                        // result callback.
                        try {
                            screenLauncher.launch(
                                ScreenResultContract.Input(state.request, state.requestCode, state.payload)
                            )
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            is NavigationState.InFragment -> Unit
        }
    }
    observe(model.composeNavigation) { navigation ->
        navController?.navigate(navigation.route) {
            if (navigation.clearBackStack) {
                popUpTo(0)
            }
        }
    }
}

@Composable
private fun <UI_DATA, UI_EVENT> handleDialogState(viewModel: UiEventHandler<UI_DATA, UI_EVENT>) {
    val model = viewModel as BaseComposeScreenViewModel<UI_DATA, UI_EVENT>
    val dialogState = model.dialogState.observeAsState().value
    if (dialogState != null) {
        model.composeDependencies.dialogHost.Dialog(
            dialogState.request,
            dialogState.requestCode,
            dialogState.payload
        ) { result, requestCode, payload ->
            model.onDialogResult(result, requestCode, payload)
        }
    }
}

@Composable
private fun <UI_DATA, UI_EVENT> handleFragmentNavigationState(
    host: ComposeHost,
    viewModel: UiEventHandler<UI_DATA, UI_EVENT>,
) {
    val model = viewModel as BaseComposeScreenViewModel<UI_DATA, UI_EVENT>
    // Only the first child fragment is used, and only if it is a ComposeNavHostFragment. Otherwise
    // navigation and finish are skipped.
    val fragment: Fragment? = host as? BaseFragment
    val navHostFragment =
        fragment?.childFragmentManager?.fragments?.firstOrNull() as? ComposeNavHostFragment
    val navController = navHostFragment?.navController
    // requireActivity throws if that fragment is not attached.
    val activity = navHostFragment?.requireActivity()
    val screenLauncher = rememberLauncherForActivityResult(
        ScreenResultContract(model.composeDependencies.intentFactory)
    ) { output ->
        model.onScreenResult(output.result, output.requestCode, output.payload)
    }
    observe(model.navigationState) { state ->
        applyNavigationState(activity, screenLauncher, host, state)
    }
    observe(model.composeNavigation) { navigation ->
        navController?.navigate(navigation.route) {
            if (navigation.clearBackStack) {
                popUpTo(0)
            }
        }
    }
}

@Composable
private fun <UI_DATA, UI_EVENT> handleNavigationState(
    host: ComposeHost?,
    viewModel: UiEventHandler<UI_DATA, UI_EVENT>,
    options: ScreenOptions?,
) {
    // Screen options are handled only on the activity path.
    if (host == null) {
        handleActivityNavigationState(viewModel, options)
    } else {
        handleFragmentNavigationState(host, viewModel)
    }
}

@Composable
private fun <UI_DATA, UI_EVENT> handlePermissionsState(viewModel: UiEventHandler<UI_DATA, UI_EVENT>) {
    val model = viewModel as BaseComposeScreenViewModel<UI_DATA, UI_EVENT>
    val context = LocalContext.current
    val activity = context.findActivity() as? BaseComposeActivity<*, *>
    val applicationSettingsState = remember {
        mutableStateOf<ApplicationSettingsState>(ApplicationSettingsState.Idle)
    }
    val shouldShowRationale = remember { mutableStateOf(false) }
    val rationaleShown = remember { mutableStateOf(false) }
    // Keyed on the state value. Asking for the same settings screen twice in a row does not reopen
    // it, because the key does not change until a Request resets it to Idle.
    LaunchedEffect(applicationSettingsState.value) {
        logInfo("PermissionSSS LaunchedEffect applicationSettingsState $applicationSettingsState")
        when (applicationSettingsState.value) {
            is ApplicationSettingsState.Idle -> Unit

            ApplicationSettingsState.AppDetails -> {
                val intent = Intent().appDetails(context)
                activity?.launchIntent(intent, null)
            }

            ApplicationSettingsState.AppSettings -> {
                val intent = Intent().appSettings(context)
                activity?.launchIntent(intent, null)
            }
        }
    }
    val permissionsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val permission = result.keys.firstOrNull()
        // Null for an empty result, which counts as not granted. Example: {CAMERA=true,
        // RECORD_AUDIO=false} gives false.
        val allGranted = result.values.reduceOrNull { granted, next -> granted && next }
        if (activity != null) {
            shouldShowRationale.value = permission?.let {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            } ?: false
        }
        if (allGranted == true) {
            model.onPermissionResult(PermissionResult.Granted)
        } else if (shouldShowRationale.value) {
            rationaleShown.value = true
            model.onPermissionResult(PermissionResult.ShowRationale)
        } else {
            // A non-Idle state means a settings screen was requested after the last Request. The
            // denial is then reported as Denied(false) without the rationale check.
            val denied = when (applicationSettingsState.value) {
                is ApplicationSettingsState.Idle -> {
                    // Read before resetting, so one rationale round covers the next denial.
                    // Example: deny → ShowRationale; deny again → Denied(false); a later denial →
                    // Denied(true).
                    val wasRationaleShown = rationaleShown.value
                    rationaleShown.value = false
                    // Denied without a rationale shown now or before means the user can only allow it in settings
                    PermissionResult.Denied(!(shouldShowRationale.value || wasRationaleShown))
                }

                ApplicationSettingsState.AppDetails, ApplicationSettingsState.AppSettings -> {
                    rationaleShown.value = false
                    PermissionResult.Denied(false)
                }
            }
            model.onPermissionResult(denied)
        }
    }
    observe(model.permissionRequest) { request ->
        when (request.action) {
            PermissionRequest.Action.Request -> {
                // Reset so that a following AppDetails or AppSettings action changes the effect
                // key and opens the screen again.
                applicationSettingsState.value = ApplicationSettingsState.Idle
                val permissions = request.permissions.toTypedArray()
                // Skips the system dialog when everything is already granted. An empty list counts
                // as granted.
                if (!hasPermissions(context, permissions)) {
                    permissionsLauncher.launch(permissions)
                } else {
                    model.onPermissionResult(PermissionResult.Granted)
                }
            }

            PermissionRequest.Action.AppDetails ->
                applicationSettingsState.value = ApplicationSettingsState.AppDetails

            PermissionRequest.Action.AppSettings ->
                applicationSettingsState.value = ApplicationSettingsState.AppSettings
        }
    }
}

@Composable
private fun <UI_DATA, UI_EVENT> handleStates(
    viewModel: UiEventHandler<UI_DATA, UI_EVENT>,
    host: ComposeHost?,
    options: ScreenOptions?,
    content: @Composable (UiState<UI_DATA>?, (UI_EVENT) -> Unit) -> Unit,
) {
    handlePermissionsState(viewModel)
    handleNavigationState(host, viewModel, options)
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
