/*
 * Shows a user's badges in a rounded white sheet that fills its parent, picked from a UiState: a
 * list for success data, an error message for error data, and a centred spinner over either.
 * AllBadgesScreen builds the view model from a Dagger component and passes every BadgeEvent raised
 * by the content to its handleEvent.
 */
package com.zalmefen.allBadgesImpl.android

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.allbadges.di.BadgesModule
import app.allbadges.di.DaggerAllBadgesComponent
import app.badges3.BadgeClickListener
import app.di2.AppComponent
import com.zalmefen.allBadgesImpl.presentation.AllBadgesUiState
import com.zalmefen.allBadgesImpl.presentation.AllBadgesViewModel
import com.zalmefen.allBadgesImpl.presentation.BadgeEvent
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.designSystem.compose.components.error.ErrorMessage
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.types.BadgeCode
import theme.AppColors

/**
 * All badges: the list of badges, an error with retry and support chat, and progress over both.
 */
@Composable
fun AllBadges(
    state: UiState<AllBadgesUiState>?,
    onEvent: (BadgeEvent) -> Unit,
) {
    // The interop connection passes the list's nested scrolling on to the View hierarchy that
    // hosts this composable.
    Box(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .background(color = AppColors.white, shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .fillMaxSize()
    ) {
        // Any other data, including a null state, leaves the box empty apart from the spinner.
        when (val data = state?.data) {
            is AllBadgesUiState.SuccessState -> LazyColumn(modifier = Modifier.padding(bottom = 16.dp)) {
                val handler = object : BadgeClickListener {
                    override fun onBadgeClicked(badgeCode: BadgeCode, url: String?, title: String?) {
                        // A null url or title becomes an empty string, so a click always sends
                        // non-null text.
                        onEvent(BadgeEvent.UrlClickEvent(badgeCode, url.orEmpty(), title.orEmpty()))
                    }
                }
                // Rows are built by index, and each row reads its badge from data.badges at that
                // position.
                items(data.badges.size) { index -> BadgeItem(data.badges[index], handler) }
            }
            is AllBadgesUiState.ErrorState2 -> ErrorMessage(
                modifier = Modifier.align(Alignment.Center),
                networkError = data.networkError,
                onSupportClick = { onEvent(BadgeEvent.SupportChatClickEvent) },
                onRetry = { onEvent(BadgeEvent.ReloadBadgesEvent) }
            )
            else -> Unit
        }
        // The spinner is declared after the content, so it draws on top of the list or error. A
        // null state shows nothing at all.
        if (state != null && state.hasProgress) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

@Composable
fun AllBadgesScreen(activity: AllBadgesActivity) {
    // The factory runs only when the view model store holds no instance yet, so recomposition does
    // not rebuild the component.
    val viewModel: AllBadgesViewModel = viewModel(factory = object : ViewModelProvider.Factory {
        // The cast is unchecked because the factory returns the component's view model whatever
        // class is requested.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            DaggerAllBadgesComponent.factory().createComponent(BadgesModule(), AppComponent.get()).viewModel() as T
    })
    BaseScreen(viewModel, null, activity) { state ->
        AllBadges(state = state, onEvent = { viewModel.handleEvent(it) })
    }
}
