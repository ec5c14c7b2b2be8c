/*
 * Shows an explanation of how a user's score is made up: an image at the top, a scrollable block
 * with a title, a subtitle and per-category rating rows, and a button pinned to the bottom.
 * AboutScoreScreen gets a MainButtonViewModel, wraps the content in BaseScreen and sends content
 * events to the view model's handleEvent. AboutScore draws everything from the request, and its
 * only state is a label width shared by the rating rows. The price row is always shown, while the
 * other rows depend on the request's hasCreatorReviews and hasExecutorReviews flags.
 */
package com.zalmefen.userProfileRedesignImpl.aboutScore.android

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.userProfileRedesignImpl.aboutScore.android.AboutScoreActivity
import com.zalmefen.userProfileRedesignImpl.navigation.AboutScoreRequest as Request
import app.fragment.injection.MainButtonEvent
import app.fragment.injection.MainButtonViewModel
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import com.zalmefen.designSystem.compose.components.system.RatingBar
import theme.AppColors
import app.designsystem.AppTheme as AppTypography
import androidx.compose.ui.res.stringResource
import units.pxToDp
import com.zalmefen.R

@Composable
internal fun AboutScoreScreen(
    activity: AboutScoreActivity,
    request: Request
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the same view
    // model survives recomposition and configuration changes instead of being recreated each time
    // this runs.
    val viewModel: MainButtonViewModel = viewModel()

    BaseScreen(viewModel, null, activity) {
        // AboutScore gets only a callback, so the button click reaches the view model as a
        // MainButtonClickEvent without the content holding a reference to it.
        AboutScore(
            request = request,
            onEvent = { viewModel.handleEvent(it) }
        )
    }

}

@Composable
internal fun AboutScore(request: Request, onEvent: (MainButtonEvent) -> Unit) {
    // The nested scroll interop connection lets the inner verticalScroll hand scroll deltas to an
    // enclosing View-based nested scrolling parent; the background rounds only the top two
    // corners.
    ConstraintLayout(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .background(
                AppColors.white,
                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
    ) {
        // The three references form a vertical stack: image at the top, button at the bottom, and
        // content filling the space between them.
        val (image, content, button) = createRefs()

        Image(
            painter = painterResource(R.drawable.ic_about_score),
            contentDescription = null,
            modifier = Modifier.constrainAs(image) {
                // Linking both start and end to the parent centres the image horizontally, 12dp
                // below the top edge.
                top.linkTo(parent.top, margin = 12.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        Column(
            modifier = Modifier
                .constrainAs(content) {
                    top.linkTo(image.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(button.top)
                    // fillToConstraints sizes the column to exactly the gap between the image
                    // bottom and the button top, so long text scrolls inside that gap instead of
                    // pushing the button out of view.
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource(R.string.about_score_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 68.dp, end = 16.dp),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.title
            )

            Text(
                text = stringResource(R.string.about_score_customer_subtitle),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.body
            )

            // The 68dp bottom padding keeps the last rating row clear of the button when scrolled
            // to the end.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 68.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Widest label width in px, shared by all labels so the rating bars line up
                var width by remember {
                    // It starts at 0, so on the first frame every label uses its natural width.
                    // Each label then reports its size and the value only grows. With labels of
                    // 120px and 90px, width becomes 120 and the shorter label is re-laid out at a
                    // minimum of pxToDp(120). Re-reporting 120 changes nothing, so the state
                    // settles after one pass. Because remember has no key, the value is kept when
                    // the request changes, even if the widest label disappears.
                    mutableStateOf(0)
                }

                // Quality, like politeness below, only applies when the user has creator reviews.
                if (request.hasCreatorReviews) {
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.users_rating_quality),
                            modifier = Modifier
                                .defaultMinSize(minWidth = pxToDp(width))
                                .onGloballyPositioned {
                                    // The reported size is in pixels, the same unit as width;
                                    // pxToDp converts it back for defaultMinSize. A label that
                                    // already has the minimum width reports the same value, which
                                    // ends the update loop.
                                    width = maxOf(it.size.width, width)
                                },
                            color = AppColors.textSecondary,
                            style = AppTypography.caption
                        )
                        // The 6dp start padding is the gap after the label; since every label
                        // shares the same minimum width, all rating bars start at the same
                        // horizontal position.
                        RatingBar(
                            modifier = Modifier.padding(start = 6.dp),
                            rating = request.qualityScore
                        )
                    }
                }

                // The price row has no condition, so at least one rating is shown even when the
                // user has neither kind of review.
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.users_rating_price),
                        modifier = Modifier
                            .defaultMinSize(minWidth = pxToDp(width))
                            .onGloballyPositioned {
                                width = maxOf(it.size.width, width)
                            },
                        color = AppColors.textSecondary,
                        style = AppTypography.caption
                    )
                    RatingBar(
                        modifier = Modifier.padding(start = 6.dp),
                        rating = request.priceScore
                    )
                }

                // Politeness uses the same creator-review flag as quality. With only creator
                // reviews, the rows are quality, price and politeness.
                if (request.hasCreatorReviews) {
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.users_rating_politeness),
                            modifier = Modifier
                                .defaultMinSize(minWidth = pxToDp(width))
                                .onGloballyPositioned {
                                    width = maxOf(it.size.width, width)
                                },
                            color = AppColors.textSecondary,
                            style = AppTypography.caption
                        )
                        RatingBar(
                            modifier = Modifier.padding(start = 6.dp),
                            rating = request.politenessScore
                        )
                    }
                }

                // Punctuality and the adequacy row below depend on executor reviews. With both
                // flags set, all five rows appear in the order quality, price, politeness,
                // punctuality, adequacy.
                if (request.hasExecutorReviews) {
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.users_rating_punctuality),
                            modifier = Modifier
                                .defaultMinSize(minWidth = pxToDp(width))
                                .onGloballyPositioned {
                                    width = maxOf(it.size.width, width)
                                },
                            color = AppColors.textSecondary,
                            style = AppTypography.caption
                        )
                        RatingBar(
                            modifier = Modifier.padding(start = 6.dp),
                            rating = request.punctualityScore
                        )
                    }
                }

                // Adequacy closes the executor group. Each row takes part in the shared width, so
                // adding a row here means giving its label the same defaultMinSize and
                // onGloballyPositioned pair.
                if (request.hasExecutorReviews) {
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.users_rating_adequate),
                            modifier = Modifier
                                .defaultMinSize(minWidth = pxToDp(width))
                                .onGloballyPositioned {
                                    width = maxOf(it.size.width, width)
                                },
                            color = AppColors.textSecondary,
                            style = AppTypography.caption
                        )
                        RatingBar(
                            modifier = Modifier.padding(start = 6.dp),
                            rating = request.adequacyScore
                        )
                    }
                }
            }
        }

        SingleButton(
            modifier = Modifier
                .constrainAs(button) {
                    // Only the bottom is linked to the parent. Because the content's bottom is
                    // linked to this button's top, the button stays in place while the content
                    // above it scrolls.
                    bottom.linkTo(parent.bottom)
                }
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            text = stringResource(R.string.about_score_button),
            onClick = {
                onEvent(MainButtonEvent.MainButtonClickEvent)
            }
        )
    }
}
