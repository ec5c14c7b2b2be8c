/*
 * Renders a date-range control as two tabs over a two-page horizontal pager. Page 0 holds a single
 * date cell, and page 1 holds a begin cell plus a time cell. Tab clicks report the chosen tab
 * through onEvent and then animate the pager, while the tab highlight and indicator follow the
 * pager's current page. Each page builds its cells from the control's startDate, endDate and
 * error, and cell taps and clears go back through onEvent as events that carry the control name. A
 * cell switches between a placeholder look when its value is blank and a label-plus-value look
 * otherwise.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepEvent
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepUIData
import app.designsystem.DesignColors
import theme.DesignTypography
import icons.DesignIcons
import kotlinx.coroutines.launch
import strings.ResourceIds

/**
 * Emits the tab row and the pager as two siblings, so the caller's layout decides how they are
 * stacked.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DateRangeItem(
    dateRange: FlexWizardStepUIData.Control.DateRange,
    onEvent: (FlexWizardStepEvent) -> Unit,
) {
    // The onClick lambdas cannot suspend, so this scope is needed to launch the suspending
    // animateScrollToPage calls from them.
    val coroutineScope = rememberCoroutineScope()
    // dateRange.currentPosition only sets the first page. Later changes to it do not move the pager,
    // because the remembered state is kept across recompositions.
    val pagerState = rememberPagerState(
        initialPage = dateRange.currentPosition,
        initialPageOffsetFraction = 0f,
        pageCount = { 2 },
    )
    // selectedTabIndex and the indicator both read pagerState.currentPage, so a swipe on the pager
    // also moves the highlight. With pageCount fixed at 2, the index into tabPositions stays
    // within the two tabs.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier.fillMaxSize()
            .semantics { testTagsAsResourceId = true },
        backgroundColor = DesignColors.background,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                height = 3.dp,
                color = DesignColors.accent,
            )
        },
        divider = {},
    ) {
        // Tab 0 sends ChangeDateTabEvent with 0 in both numeric arguments before it starts the
        // scroll, so the caller hears of the switch while the animation is still running.
        Tab(
            modifier = Modifier.semantics { this.testTag = "tabExactDate" },
            selected = pagerState.currentPage == 0,
            onClick = {
                onEvent(FlexWizardStepEvent.ChangeDateTabEvent(dateRange.controlName, 0, 0))
                coroutineScope.launch {
                    pagerState.animateScrollToPage(0)
                }
            },
            text = {
                Text(
                    text = stringResource(id = ResourceIds.tab_exact_date),
                    color = if (pagerState.currentPage == 0) DesignColors.textPrimary else DesignColors.textSecondary,
                    style = DesignTypography.subtitle,
                )
            },
        )
        // Mirrors the first tab, with 1 as both numeric arguments and page 1 as the scroll target.
        Tab(
            modifier = Modifier.semantics { this.testTag = "tabPeriodDate" },
            selected = pagerState.currentPage == 1,
            onClick = {
                onEvent(FlexWizardStepEvent.ChangeDateTabEvent(dateRange.controlName, 1, 1))
                coroutineScope.launch {
                    pagerState.animateScrollToPage(1)
                }
            },
            text = {
                Text(
                    text = stringResource(id = ResourceIds.tab_period_date),
                    color = if (pagerState.currentPage == 1) DesignColors.textPrimary else DesignColors.textSecondary,
                    style = DesignTypography.subtitle,
                )
            },
        )
    }
    // Each page is built by DateAndTimeCellItem with the page number as its index, so page 0 gets
    // the single date cell and page 1 gets the range layout.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) { page ->
        DateAndTimeCellItem(page, dateRange, onEvent)
    }
}

/**
 * Page 0 shows one date cell. Page 1 shows the begin cell under the end-date label, plus a time
 * cell. A non-blank error marks the page as an error.
 */
@Composable
private fun DateAndTimeCellItem(
    index: Int,
    dateRange: FlexWizardStepUIData.Control.DateRange,
    onEvent: (FlexWizardStepEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 8.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // dateTitle is read on both pages because StartDateClick always carries it, even when the
        // visible label is the end-date one.
        val dateTitle = stringResource(id = ResourceIds.label_date)
        val timeTitle = stringResource(id = ResourceIds.label_time)
        // Example: index 0 labels the startDate cell with label_date, and index 1 labels the same
        // cell with label_end_date.
        val beginTitle = if (index == 0) dateTitle else stringResource(id = ResourceIds.label_end_date)
        // error holds the control's message. Null or blank gives Active, and any other
        // text gives Error. In both cases the shown value is startDate, or "" when it is null.
        val beginTitleState =  dateRange.error?.let {
            if (it.isNotBlank()) {
                FieldState.ErrorState(dateRange.startDate ?: "")
            } else FieldState.ActiveState(dateRange.startDate ?: "")
        } ?: FieldState.ActiveState(dateRange.startDate ?: "")
        // The clear handler sends ClearStartDateClick only when startDate has text, so tapping the
        // clear spot of an empty cell sends nothing.
        ComposeDateCell(
            label = beginTitle,
            testTag = "beginDate",
            valueTestTag = "beginDate_value",
            fieldState = beginTitleState,
            iconRes = DesignIcons.icon_calendar,
            onClick = {
                onEvent(FlexWizardStepEvent.StartDateClick(dateRange.controlName, dateTitle))
            },
            onClear = {
                if (!dateRange.startDate.isNullOrBlank()) onEvent(FlexWizardStepEvent.ClearStartDateClick(dateRange.controlName))
            },
        )
        // Only page 1 adds this second cell. It is bound to endDate, labelled with the time title
        // and tagged finishDate and endDate_value.
        if (index > 0) {
            val endTitle = timeTitle
            // The time cell turns red from the same error message as the begin cell.
            val endTitleState = dateRange.error?.let {
                if (it.isNotBlank()) {
                    FieldState.ErrorState(dateRange.endDate ?: "")
                } else FieldState.ActiveState(dateRange.endDate ?: "")
            } ?: FieldState.ActiveState(dateRange.endDate ?: "")
            // EndDateClick carries the time title shown on this cell, and ClearEndDateClick is
            // sent only when endDate is non-blank.
            ComposeDateCell(
                label = endTitle,
                testTag = "finishDate",
                valueTestTag = "endDate_value",
                fieldState = endTitleState,
                iconRes = DesignIcons.icon_calendar_range,
                onClick = {
                    onEvent(FlexWizardStepEvent.EndDateClick(dateRange.controlName, endTitle))
                },
                onClear = {
                    if (!dateRange.endDate.isNullOrBlank()) onEvent(FlexWizardStepEvent.ClearEndDateClick(dateRange.controlName))
                },
            )
        }
        // The same error text is shown as the error caption under the cells.
        if (!dateRange.error.isNullOrBlank()) {
            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = dateRange.error,
                style = DesignTypography.caption,
                color = DesignColors.error,
            )
        }
    }
}

/**
 * Builds one tappable cell from a 20dp spacer, the icon, label and trailing-icon row, another 20dp
 * spacer and a divider, all emitted into the caller's Column. The look is chosen by whether
 * fieldState.value is blank, and the divider colour by the state's type.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ComposeDateCell(
    modifier: Modifier = Modifier,
    label: String,
    testTag: String = "rootDateTestTag",
    valueTestTag: String = "selectedValueTestTag",
    fieldState: FieldState = FieldState.ActiveState(),
    iconRes: Int = DesignIcons.icon_calendar,
    hint: String? = null,
    onClick: (() -> Unit)? = null,
    onClear: (() -> Unit)? = null,
) {
    // A blank value means the placeholder look. For example, a value of "" gives 4dp row padding,
    // a body1 label with no value line, and an arrow icon turned -90 degrees. Any non-blank value
    // gives 2dp padding, a caption label over the value, and a clear icon at 0 degrees.
    val isTitleState = fieldState.value.isBlank()
    // Clickable spacers above and below the row extend the touch area of the cell
    Spacer(
        modifier = Modifier.fillMaxWidth()
            .height(20.dp)
            .clickable {
                onClick?.let { it() }
            }
    )
    Row(
        modifier = modifier
            .semantics {
                // testTagsAsResourceId exposes the testTag below as a resource id, so UI tests
                // that run outside Compose can find the cell.
                testTagsAsResourceId = true
                this.testTag = testTag
            }
            .fillMaxWidth()
            .padding(vertical = if (!isTitleState) 2.dp else 4.dp)
            .clickable {
                onClick?.let { it() }
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier.padding(horizontal = 16.dp),
            tint = Color.Unspecified,
        )
        TitleAndDate(
            title = label,
            fieldState = fieldState,
            showTitle = !isTitleState,
            valueTestTag = valueTestTag,
            testTag = testTag,
        )
        Spacer(modifier = Modifier.weight(1f))
        // This icon has its own clickable inside the row's clickable, so a tap on it runs onClear
        // instead of onClick. It stays tappable in the placeholder state, but the callers' clear
        // handlers ignore blank values.
        Icon(
            painter = painterResource(id = if (!isTitleState) DesignIcons.icon_clear else DesignIcons.icon_arrow),
            contentDescription = "",
            modifier = Modifier.padding(horizontal = 16.dp)
                .size(16.dp)
                .rotate(if (!isTitleState) 0f else -90f)
                .clickable { onClear?.let { it() } },
            tint = DesignColors.iconSecondary,
        )
    }
    Spacer(
        modifier = Modifier.fillMaxWidth()
            .height(20.dp)
            .clickable {
                onClick?.let { it() }
            }
    )
    // ActiveState draws the default faint divider at 12% onSurface alpha, and ErrorState draws it
    // in the error colour.
    Divider(
        color = when (fieldState) {
            is FieldState.ActiveState -> MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
            is FieldState.ErrorState -> DesignColors.error
        },
    )
}

/**
 * Stacks the label over the value, and the label is always shown. When showTitle is false the
 * label is drawn in body1 as a placeholder; when it is true the label shrinks to a caption with
 * 8dp below it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun TitleAndDate(
    title: String,
    fieldState: FieldState,
    showTitle: Boolean,
    valueTestTag: String,
    testTag: String,
) {
    Column(
        modifier = Modifier.semantics { testTagsAsResourceId = true }
            .wrapContentWidth()
    ) {
        Text(
            text = title,
            modifier = Modifier.wrapContentWidth()
                .padding(bottom = if (showTitle) 8.dp else 0.dp),
            color = when (fieldState) {
                is FieldState.ActiveState -> DesignColors.textTertiary
                is FieldState.ErrorState -> DesignColors.error
            },
            style = if (showTitle) DesignTypography.caption else DesignTypography.body1,
        )
        // The value line animates in and out as showTitle flips, that is, when the value turns
        // from blank to non-blank or back.
        AnimatedVisibility(
            visible = showTitle,
        ) {
            Text(
                text = fieldState.value,
                modifier = Modifier.semantics { this.testTag = valueTestTag }
                    .wrapContentWidth()
                    .padding(top = 2.dp),
                color = DesignColors.textPrimary,
                style = DesignTypography.caption,
            )
        }
    }
}
