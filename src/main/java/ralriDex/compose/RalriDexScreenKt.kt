/*
 * Builds a status-confirmation selection screen in Compose. RalriDexScreen obtains the view model,
 * lets BaseScreen supply the current UI state, and turns the content's callbacks into side
 * effects: link clicks enqueue a DownloadManager download, and the app action opens a market
 * intent with a fallback. RalriDexContent renders from that state alone. It shows a spinner while
 * progress is set; otherwise it shows a scrollable column whose optional rows depend on flags in a
 * success state.
 */
package ralriDex.compose

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.fenredex.BriraTroComponent
import app.designsystem.AppTheme
import app.designsystem.ComposeResources
import app.designsystem.DesignColors
import app.registration.R
import androidx.navigation.NavHostController
import com.zalmefen.designSystem.compose.components.system.Spinner
import com.zalmefen.designSystem.compose.components.system.SpinnerStyle
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.businessStatusImpl.main.android.BusinessStatusActivity
import com.zalmefen.businessStatusImpl.pages.ralriDex.presentation.ConfirmationEvent
import com.zalmefen.businessStatusImpl.pages.ralriDex.presentation.ConfirmationState
import com.zalmefen.businessStatusImpl.pages.ralriDex.presentation.RalriDexViewModel
import com.zalmefen.designSystem.compose.components.controlCells.ControlCellSubtitleState
import com.zalmefen.designSystem.compose.components.controlCells.MultiCell
import com.zalmefen.designSystem.compose.utils.AnnotatedStringUtils
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.utils.const_.NavigationConst
import com.zalmefen.designSystem.compose.components.text.HtmlText
import navigation.ActivityStarter

/**
 * Stateful entry point that wires the view model and the activity-bound side effects into the
 * stateless content below.
 */
@Composable
internal fun RalriDexScreen(
    navController: NavHostController,
    interactor: BriraTroComponent,
    activity: BusinessStatusActivity
) {
    // viewModel() returns the instance already held by the owner on recomposition, so the factory
    // built from interactor only matters on first creation.
    val viewModel = viewModel<RalriDexViewModel>(
        factory = RalriDexViewModel.createFactory(interactor)
    )
    // BaseScreen hands the lambda the current state. onLinkClick parses the clicked string as a
    // Uri and queues a system download that notifies on completion and is hidden from the
    // Downloads UI. The id returned by enqueue is discarded, so the download is not tracked
    // afterwards.
    BaseScreen(
        viewModel = viewModel,
        navController = navController,
        activity = activity,
    ) { state ->
            RalriDexContent(
                state = state,
                onEvent = { viewModel.handleEvent(it) },
                onLinkClick = {
                    val manager =
                        activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    val request = DownloadManager.Request(Uri.parse(it))

                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    request.setVisibleInDownloadsUi(false)

                    manager.enqueue(request)
                },
                onAction = {
                    // Opens the market page, falling back to the Play Store page
                    ActivityStarter.startActivityOrElse(
                        activity = activity,
                        intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(NavigationConst.ConstantUrls.MARKET_LINK_SELF_EMPLOYED.url)
                        ),
                        intentWhenError = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(NavigationConst.ConstantUrls.PLAY_STORE_LINK_SELF_EMPLOYED.url)
                        )
                    )
                }
            )
    }
}

/**
 * Takes no view model, so every user action leaves through onEvent, onLinkClick or onAction, and
 * the same input state always yields the same layout.
 */
@Composable
internal fun RalriDexContent(
    state: UiState<ConfirmationState>?,
    onEvent: (event: ConfirmationEvent) -> Unit,
    onLinkClick: (url: String) -> Unit,
    onAction: () -> Unit
) {
    // The safe cast gives null when state is null, when data is null, or when data is any other
    // ConfirmationState subtype. In those cases every data-driven block below is skipped.
    val data = state?.data as? ConfirmationState.ConfirmationStateSuccess
    // Comparing with true treats a null state as not loading. A null state therefore still shows
    // the static texts and the first cell rather than a spinner.
    if (state?.hasProgress == true) {
        // While progress is set, the spinner replaces the whole column rather than overlaying it.
        Spinner(
            style = SpinnerStyle.SpinnerStyleDefaults,
            modifier = Modifier.fillMaxSize()
        )
    } else {
        // rememberScrollState keeps the scroll offset across recompositions, so refreshed state
        // does not jump the list back to the top.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // The title and the description below share the same 16/32/16 dp padding. Only their
            // text colour and style differ.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Dp(16f),
                        top = Dp(32f),
                        end = Dp(16f)
                    ),
                text = ComposeResources.stringResource(R.string.status_confirmation_selection_title),
                color = DesignColors.color72,
                style = AppTheme.title
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Dp(16f),
                        top = Dp(32f),
                        end = Dp(16f)
                    ),
                text = ComposeResources.stringResource(R.string.status_confirmation_selection_description),
                color = DesignColors.color91,
                style = AppTheme.body
            )

            // This block is shown only for a success state with the flag true. Links inside the
            // HTML string go up to the screen-level handler, which downloads them.
            if (data?.isDescriptionPersonalDataVisible == true) {
                // HtmlText underlines links and colours them separately from the body text. The
                // URL comes from the markup in the string resource, not from state.
                HtmlText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Dp(16f),
                            top = Dp(32f),
                            end = Dp(16f)
                        ),
                    text = ComposeResources.stringResource(R.string.status_confirmation_selection_personal_data),
                    type = AnnotatedStringUtils.LinkType.UNDERLINE,
                    linkColor = DesignColors.color62,
                    textColor = DesignColors.color91,
                    style = AppTheme.body,
                    onLinkClick = { url -> onLinkClick.invoke(url) }
                )
            }

            // This cell is always shown, whatever the state. Its click is reported to the view
            // model as ConfirmationEventOnUrPersonClick rather than handled here.
            MultiCell(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = Dp(32f)
                    ),
                title = ComposeResources.stringResource(R.string.status_confirmation_selection_ur_person_title),

                subtitleState = ControlCellSubtitleState.Filled(
                    subtitle = ComposeResources.stringResource(R.string.status_confirmation_selection_ur_person_subtitle),
                    subtitleTextColor = DesignColors.color93
                ),
                onClick = { onEvent.invoke(ConfirmationEvent.ConfirmationEventOnUrPersonClick) },
            )


            // Both cells below appear or disappear together. The true check also smart-casts data
            // to non-null, which is what allows data.selfEmployedDescription to be read directly.
            if (data?.isSelfEmployedButtonVisible == true) {
                // Visibility and enablement are separate flags. For example, visible = true with
                // enabled = false shows the row with its state-supplied description but passes
                // clickable = false.
                MultiCell(
                    modifier = Modifier.fillMaxWidth(),
                    title = ComposeResources.stringResource(R.string.status_confirmation_selection_self_employed_title),
                    subtitleState = ControlCellSubtitleState.Filled(
                        subtitle = data.selfEmployedDescription,
                        subtitleTextColor = DesignColors.color93
                    ),
                    onClick = { onEvent.invoke(ConfirmationEvent.ConfirmationEventOnSelfEmployedClick) },
                    clickable = data.isSelfEmployedButtonEnabled
                )
                // No clickable argument is passed here, so this row uses MultiCell's default. Its
                // click calls onAction, which launches the market intent directly instead of
                // sending an event to the view model.
                MultiCell(
                    modifier = Modifier.fillMaxWidth(),
                    title = ComposeResources.stringResource(R.string.status_confirmation_selection_self_employed_app_title),
                    subtitleState = ControlCellSubtitleState.Filled(
                        subtitle = ComposeResources.stringResource(R.string.status_confirmation_selection_self_employed_app_subtitle),
                        subtitleTextColor = DesignColors.color93
                    ),
                    onClick = { onAction.invoke() }
                )
            }
        }
    }

}
