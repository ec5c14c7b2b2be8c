/*
 * Renders a status confirmation selection screen in Compose and connects its clicks to a view
 * model and to Android system services. RalriDexScreen gets a RalriDexViewModel built from the
 * navigation params, lets BaseComposeScreen supply the screen state, and hands that state to the
 * stateless RalriDex along with three callbacks. RalriDex shows a spinner while loading; otherwise
 * it shows a scrollable column whose optional rows depend on flags in the loaded state. The
 * primary and secondary rows send actions to the view model, the download link queues a system
 * download, and the self-employed app row opens an external store page.
 */
package com.zalmefen.businessStatusImpl.pages.ralriDex.android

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.p
import com.zalmefen.android.base.compose.BaseComposeScreen
import com.zalmefen.businessStatusImpl.R
import com.zalmefen.businessStatusImpl.main.android.BusinessStatusActivity
import com.zalmefen.businessStatusImpl.pages.ralriDex.presentation.StatusConfirmationAction
import com.zalmefen.businessStatusImpl.pages.ralriDex.presentation.RalriDexViewModel
import com.zalmefen.businessStatusImpl.pages.ralriDex.presentation.StatusConfirmationState
import com.zalmefen.designSystem.compose.components.controlCells.MultiCell
import com.zalmefen.designSystem.compose.components.controlCells.MultiCellSubtitle.MultiCellWithSubtitle
import com.zalmefen.designSystem.compose.components.system.Spinner
import com.zalmefen.designSystem.compose.components.system.SpinnerStyleDefaults
import com.zalmefen.designSystem.compose.components.text.htmlText
import com.zalmefen.designSystem.compose.utils.AnnotatedStringUtils
import com.zalmefen.presentation.compose.ScreenState
import com.zalmefen.utils.const.NavigationConst
import theme.AppColors
import theme.AppTypography
import theme.appStringResource
import utils.IntentUtils
import params.StatusConfirmationSelectionParams

@Composable
internal fun RalriDexScreen(
    navController: p,
    params: StatusConfirmationSelectionParams,
    activity: BusinessStatusActivity
) {
    // viewModel() reuses an existing instance from the current ViewModelStoreOwner, so the
    // factory, and with it params, is only used the first time the view model is created.
    val viewModel = viewModel<RalriDexViewModel>(
        factory = RalriDexViewModel.provideFactory(params)
    )

    // The content lambda receives the state that BaseComposeScreen passes in. onCancel hands
    // IntentUtils two ACTION_VIEW intents in a fixed order: the market link first, then the Play
    // Store link.
    BaseComposeScreen(
        viewModel = viewModel,
        navController = navController,
        activity = activity
    ) { state ->
        RalriDex(
            state = state,
            onAction = viewModel::handleAction,
            onLinkClick = { url ->
                // Downloads the linked file through the system download manager
                val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val request = DownloadManager.Request(Uri.parse(url))
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setVisibleInDownloadsUi(false)
                downloadManager.enqueue(request)
            },
            onCancel = {
                IntentUtils.startFirstAvailable(
                    activity,
                    Intent(Intent.ACTION_VIEW, Uri.parse(NavigationConst.ConstantUrls.MARKET_LINK_SELF_EMPLOYED.url)),
                    Intent(Intent.ACTION_VIEW, Uri.parse(NavigationConst.ConstantUrls.PLAY_STORE_LINK_SELF_EMPLOYED.url))
                )
            }
        )
    }
}

@Preview
@Composable
fun RalriDexPreview() {
    // Uses a loaded state with both flags true and isLoading false, so every optional row is
    // drawn. All callbacks do nothing.
    RalriDex(
        state = ScreenState(
            value = StatusConfirmationState.LoadedState(
                isSecondaryEnabled = true,
                url = "Проверить статус ФНС",
                showDownloadLink = true,
                showSecondaryCell = true
            ),
            isLoading = false
        ),
        onAction = {},
        onLinkClick = {},
        onCancel = {}
    )
}

/**
 * Stateless: it holds no state of its own and reports every interaction through the three
 * callbacks, so it can be previewed and tested without a view model.
 */
@Composable
fun RalriDex(
    state: ScreenState<StatusConfirmationState>?,
    onAction: (StatusConfirmationAction) -> Unit,
    onLinkClick: (url: String) -> Unit,
    onCancel: () -> Unit
) {
    // value is null when state is null or holds a StatusConfirmationState other than LoadedState.
    // In that case both optional sections below stay hidden.
    val value = state?.value as? StatusConfirmationState.LoadedState

    // A null state is not treated as loading. It falls through to the column, where the titles and
    // the primary cell still render.
    if (state != null && state.isLoading) {
        Spinner(modifier = Modifier.fillMaxSize(), style = SpinnerStyleDefaults.Medium)
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp),
                text = appStringResource(R.string.status_confirmation_selection_title),
                style = AppTypography.title,
                color = AppColors.textPrimary
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp),
                text = appStringResource(R.string.status_confirmation_selection_description),
                style = AppTypography.body,
                color = AppColors.textSecondary
            )
            // The comparison with true is needed because value is nullable. A null value or a
            // false flag both hide the link.
            if (value?.showDownloadLink == true) {
                // The link target comes from the HTML in the string resource, not from state. Its
                // URL is forwarded unchanged to onLinkClick, which RalriDexScreen turns into a
                // download request.
                htmlText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 32.dp, end = 16.dp),
                    text = appStringResource(R.string.status_confirmation_selection_download_link),
                    type = AnnotatedStringUtils.LinkType.UNDERLINE,
                    linkColor = AppColors.link,
                    textColor = AppColors.textSecondary,
                    style = AppTypography.body,
                    onLinkClick = { onLinkClick(it) }
                )
            }
            // The primary cell is drawn whenever loading is false, even when value is null. It
            // always sends StatusConfirmationAction.Primary.
            MultiCell(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                title = appStringResource(R.string.status_confirmation_selection_primary_title),
                subtitle = MultiCellWithSubtitle(
                    text = appStringResource(R.string.status_confirmation_selection_primary_subtitle),
                    color = AppColors.iconDefault
                ),
                onClick = { onAction(StatusConfirmationAction.Primary) }
            )
            // One flag controls both the secondary cell and the self-employed app cell. Inside
            // this branch value is smart-cast to non-null, so value.url and
            // value.isSecondaryEnabled can be read directly.
            if (value?.showSecondaryCell == true) {
                // The subtitle text is the url from state rather than a string resource. When
                // isSecondaryEnabled is false, the cell is passed enabled = false.
                MultiCell(
                    modifier = Modifier.fillMaxWidth(),
                    title = appStringResource(R.string.status_confirmation_selection_secondary_title),
                    subtitle = MultiCellWithSubtitle(
                        text = value.url,
                        color = AppColors.iconDefault
                    ),
                    enabled = value.isSecondaryEnabled,
                    onClick = { onAction(StatusConfirmationAction.Secondary) }
                )
                // This cell calls onCancel, which opens the store page instead of sending an
                // action to the view model.
                MultiCell(
                    modifier = Modifier.fillMaxWidth(),
                    title = appStringResource(R.string.status_confirmation_selection_self_employed_app_title),
                    subtitle = MultiCellWithSubtitle(
                        text = appStringResource(R.string.status_confirmation_selection_self_employed_app_subtitle),
                        color = AppColors.iconDefault
                    ),
                    onClick = { onCancel() }
                )
            }
        }
    }
}
