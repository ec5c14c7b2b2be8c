package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.ColumnScope
import com.zalmefen.designSystem.compose.components.navbar.NavbarIconAction
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileClickEvent
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileState
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileState.Success
import androidx.compose.material.DropdownMenu
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import menu.MenuItem
import resources.R
import androidx.compose.ui.res.stringResource

/**
 * Main content composable for the profile screen.
 *
 * Renders the navbar menu action and the dropdown menu shown while [dialogVisible] is true.
 *
 * @param dialogVisible Whether the menu is shown
 * @param uiState Current UI state from presentation layer
 * @param dispatch Callback to dispatch events to ViewModel
 */
@Composable
internal fun ProfileScreenContent(
    dialogVisible: MutableState<Boolean>,
    uiState: UiState<ProfileState>?,
    dispatch: (ProfileClickEvent) -> Unit
) {
    // The navbar action only opens the menu; closing is left to dismissal or to a menu item.
    NavbarIconAction(
        icon = R.drawable.ic_more,
        onClick = { dialogVisible.value = true }
    )

    // Expansion follows the shared flag, so outside taps and back presses clear it through
    // onDismissRequest. The menu is shifted 16dp horizontally from its anchor.
    DropdownMenu(
        expanded = dialogVisible.value,
        onDismissRequest = { dialogVisible.value = false },
        offset = DpOffset(16.dp, 0.dp)
    ) {
        ProfileMenuContent(
            uiState = uiState,
            dispatch = dispatch,
            dialogVisible = dialogVisible
        )
    }
}

/**
 * Dropdown menu content with profile actions.
 *
 * Displays Chat (if available), Support, and Complaint options.
 *
 * @receiver ColumnScope for menu item layout
 * @param uiState Current UI state to check chat availability
 * @param dispatch Callback to dispatch events to ViewModel
 * @param dialogVisible State to close menu after selection
 */
@Composable
private fun ColumnScope.ProfileMenuContent(
    uiState: UiState<ProfileState>?,
    dispatch: (ProfileClickEvent) -> Unit,
    dialogVisible: MutableState<Boolean>
) {
    // Chat is offered only for Success data whose navbarInfo allows it. A null uiState, other data
    // or missing navbarInfo all hide it.
    val success = uiState?.data as? Success
    val navbarInfo = success?.navbarInfo

    if (navbarInfo?.isChatAvailable == true) {
        // Each item clears the flag before dispatching, so the menu is closed even if handling the
        // event leaves the screen.
        MenuItem(
            iconRes = R.drawable.ic_chat,
            title = stringResource(R.string.profile_chat),
            onClick = {
                dialogVisible.value = false
                dispatch(ProfileClickEvent.ChatClickEvent)
            }
        )
    }

    // Support and Complaint have no condition, so they show in every state, including loading and
    // error.
    MenuItem(
        iconRes = R.drawable.ic_support,
        title = stringResource(R.string.profile_support),
        onClick = {
            dialogVisible.value = false
            dispatch(ProfileClickEvent.SupportChatClick)
        }
    )

    MenuItem(
        iconRes = R.drawable.ic_complaint,
        title = stringResource(R.string.profile_complaint),
        onClick = {
            dialogVisible.value = false
            dispatch(ProfileClickEvent.ComplaintClickEvent)
        },
        isDestructive = true
    )
}
