/*
 * Reducer whose fetchUiData always returns Empty, so the screen has one state.
 */
package app.pushpermission.ui

import com.zalmefen.presentation.compose.UiStateReducer

internal class PushPermissionReducer : UiStateReducer<PushPermissionState>() {
    override suspend fun fetchUiData(): PushPermissionState {
        return PushPermissionState.Empty
    }
}
