/*
 * Maps navigation requests to launch intents for the design-system activities. A media-picker or
 * birthday-selection request is passed to that activity's createIntent, which builds the Intent.
 * Any other request yields null, meaning this factory does not handle it.
 */
package com.zalmefen.designSystem.dialogsImpl

import android.content.Context
import android.content.Intent
import com.zalmefen.designSystem.dialogs.ComposeBirthdaySelectionRequest
import com.zalmefen.designSystem.dialogs.ComposeMediaPickerRequest
import com.zalmefen.designSystem.dialogsImpl.birthdaySelection.ComposeBirthdaySelectionActivity
import com.zalmefen.designSystem.dialogsImpl.mediaPicker.ComposeMediaPickerActivity
import com.zalmefen.navigation.requests.NavigationRequest
import navigation.IntentFactory

class DesignSystemIntentFactory : IntentFactory {

    override fun createIntent(
        context: Context,
        request: NavigationRequest,
    ): Intent? = when (request) {
        is ComposeMediaPickerRequest -> ComposeMediaPickerActivity.createIntent(
            context = context,
            params = request,
        )

        is ComposeBirthdaySelectionRequest -> ComposeBirthdaySelectionActivity.createIntent(
            context = context,
            params = request,
        )

        else -> null
    }
}
