/*
 * Lays out a notification prompt: a headline and body text between two flexible spacers, then a
 * full-width button at the bottom. The view model is built from the request, and both the click
 * and the system's yes or no reach it through handleEvent. BaseScreen wraps the column and takes
 * the model and the activity.
 */
package com.zalmefen.pushPermissionImpl.android

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feature.di.PushPermissionViewModelProvider
import app.pushpermission.ui.PushPermissionEvent
import com.zalmefen.R
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import com.zalmefen.pushPermission.PushPermissionRequest
import theme.AppColors
import theme.DesignTypography

/**
 * Asks the user to allow notifications: the button asks the system for the permission, and its
 * answer goes to the view model, which opens the request that follows.
 */
@Composable
internal fun PushPermissionScreen(
    activity: PushPermissionActivity,
    request: PushPermissionRequest,
) {
    val model = PushPermissionViewModelProvider.provideViewModel(request)
    // Registered during composition through remember, so the same launcher survives recomposition;
    // the callback wraps the granted flag into PermissionResultEvent.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isAllowed ->
        model.handleEvent(PushPermissionEvent.PermissionResultEvent(isAllowed))
    }
    BaseScreen(model, null, activity, onBackPressed = { true }) {
        Column(
            modifier = Modifier
                .background(AppColors.background)
                .fillMaxSize()
                .padding(16.dp)
        ) {
            // This spacer and the one below share the free height equally, placing the texts
            // midway between the top and the button.
            Spacer(Modifier.weight(1f))
            Text(text = stringResource(R.string.push_permission_title), style = DesignTypography.headline)
            Text(
                text = stringResource(R.string.push_permission_text),
                modifier = Modifier.padding(top = 8.dp),
                style = DesignTypography.body
            )
            Spacer(Modifier.weight(1f))
            // The click event is sent before launch, so the model hears about the click before any
            // permission answer comes back.
            SingleButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.push_permission_button),
                onClick = {
                    model.handleEvent(PushPermissionEvent.ButtonClickEvent)
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            )
        }
    }
}
