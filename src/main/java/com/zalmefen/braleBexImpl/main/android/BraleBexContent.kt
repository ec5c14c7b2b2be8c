/*
 * Renders the loaded state of a paged screen: an optional tab row, a right-aligned row of two
 * toggle buttons, and a horizontal pager that shows one list per page. One remembered pager state
 * drives the tab row, the tab indicator and the pager. Tab clicks animate the pager to a page.
 * Each current page is then reported through a flow collector, which turns the index into a
 * page-changed event. Button clicks send only the button's page subtype, and the buttons' selected
 * and enabled looks come back through the state.
 */
package com.zalmefen.braleBexImpl.main.android

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import com.zalmefen.braleBexImpl.main.presentation.BraleBexEvent
import com.zalmefen.braleBexImpl.main.presentation.BraleBexState
import spacer.SpacerComposable
import spacer.ThemeDimens
import kotlinx.coroutines.launch
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import java.util.Locale

@Composable
internal fun BraleBexContent(
    success: BraleBexState.Success,
    onEvent: (BraleBexEvent) -> Unit
) {
    val scope = rememberCoroutineScope()
    // The page count lambda is read again by the pager, so it follows the size of the pages list.
    // The initial index is used only when the state is first created.
    val pagerState = rememberPagerState(initialPage = success.initialPageToShowIndex) {
        success.pages.size
    }

    // The effect is keyed on the pager state, so the collector keeps the success value from when
    // the effect started. snapshotFlow emits the starting page and then each change, with
    // consecutive repeats dropped, so the first page is reported too.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect(PageSelectCollector(onEvent, success))
    }

    // A single page shows no tab row
    if (success.pages.size == 1) {
        SpacerComposable(height = ThemeDimens.spacing)
    }

    // With zero pages neither this nor the spacer above is drawn.
    if (success.pages.size > 1) {
        // The indicator indexes tabPositions by the current page. That index stays in range
        // because there is one tab for each pager page.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = DesignColors.backgroundPrimary,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                    height = 3.dp,
                    color = DesignColors.color27
                )
            },
            divider = {},
        ) {
            success.pages.forEachIndexed { index, page ->
                val selected = pagerState.currentPage == index
                // The tab text reads the current page again rather than `selected`. It gives
                // selection to accessibility as the string "true" or "false".
                Tab(
                    selected = selected,
                    onClick = {
                        scope.launch {
                            // The scroll needs the remembered scope because animateScrollToPage
                            // suspends. The page-changed event comes from the snapshotFlow
                            // collector, not from this click.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    text = {
                        Text(
                            text = page.title.uppercase(Locale.ROOT),
                            modifier = Modifier.semantics { stateDescription = (pagerState.currentPage == index).toString() },
                            color = if (pagerState.currentPage == index) DesignColors.textPrimary else DesignColors.textSecondary,
                            style = AppTheme.button,
                        )
                    }
                )
            }
        }
    }

    // If the two button titles are wider than the screen, the row scrolls sideways instead of
    // clipping them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(16.dp),
        horizontalArrangement = Arrangement.End
    ) {
        ReviewsButton(
            success.positiveButton,
            onEvent,
        )
        Spacer(Modifier.width(16.dp))
        ReviewsButton(
            success.negativeButton,
            onEvent,
        )
    }

    // Keeping one extra page composed on each side means that, for example, on page 2 of 4, pages
    // 1 and 3 stay ready for swiping.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        beyondViewportPageCount = 1
    ) { page ->
        BraleBexList(success.pages[page], onEvent)
    }
}

/**
 * A pill-shaped toggle. When selected it has a filled background and no border. When unselected it
 * has a 1 dp divider border. When disabled, the icon and text are greyed and clicks are ignored.
 */
@Composable
private fun ReviewsButton(
    button: BraleBexState.Success.Button,
    onEvent: (BraleBexEvent) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Clipping comes before clickable so the ripple stays inside the rounded shape. The border is
    // added after the background so it draws over it.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = button.isEnabled,
                onClick = { onEvent(BraleBexEvent.ButtonSelectedEvent(button.pageSubtype)) }
            )
            .background(if (button.isSelected) DesignColors.colorFFEAE9F0 else DesignColors.backgroundPrimary)
            .let { if (!button.isSelected) it.border(1.dp, DesignColors.divider, RoundedCornerShape(16.dp)) else it }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the text beside it carries the label.
        Image(
            painter = painterResource(button.icon),
            contentDescription = null,
            colorFilter = if (button.isEnabled) null else ColorFilter.tint(DesignColors.textSecondary)
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = button.title,
            color = if (button.isEnabled) DesignColors.textPrimary else DesignColors.textSecondary,
            style = AppTheme.button,
            modifier = Modifier
                .padding(top = 3.dp, bottom = 2.dp)
                .semantics {
                    // Selection is exposed as the string "true" or "false". The disabled mark is
                    // added to the text node itself.
                    stateDescription = button.isSelected.toString()
                    if (!button.isEnabled) {
                        disabled()
                    }
                }
        )
    }
}
