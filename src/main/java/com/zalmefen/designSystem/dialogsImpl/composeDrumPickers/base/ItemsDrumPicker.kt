/*
 * Draws a drum-style vertical picker: a lazy column of 28dp rows whose centre row holds the chosen
 * value, padded with blank rows so every value can reach the centre. On first composition it jumps
 * to the preselected index. After that, each change of the first visible row is reported as the
 * value index, because the two top blanks make that row's index equal the centred value's index.
 * When a scroll ends between rows, the list is animated onto a row boundary. Rows fade and shrink
 * as they move away from the centre.
 */
package com.zalmefen.designSystem.dialogsImpl.composeDrumPickers.base

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.AppTheme
import datepicker.PickerItems
import datepicker.getItemScrollFraction
import kotlin.math.abs

@Composable
fun ItemsDrumPicker(
    items: PickerItems,
    modifier: Modifier = Modifier,
    onIndexChanged: (Int) -> Unit,
) {
    val state: LazyListState = rememberLazyListState()

    // Guards setSelectedItem so the preselected index is applied only once; later runs of its
    // effect do nothing.
    val isFirstLaunch = remember { mutableStateOf(true) }

    // LazyListState offsets are in pixels, so this is true once the first visible row has scrolled
    // 14 px or more out of view.
    val isScrolledLarge: Boolean by remember { derivedStateOf { state.firstVisibleItemScrollOffset >= 14 } }

    // Any nonzero offset means the list rests between rows and still needs settling.
    val isScrolled: Boolean by remember { derivedStateOf { state.firstVisibleItemScrollOffset > 0 } }

    // Copy of the list's scrolling flag kept as separate state, so the settling effect below
    // restarts each time a scroll starts or stops.
    val isScrollInProgress = remember { mutableStateOf(state.isScrollInProgress) }
    val isNeedToEnd = remember { mutableStateOf(false) }

    /**
     * Прокрутка не идёт, а смещение первого видимого элемента не меньше 14 */
    val isValueChange = !state.isScrollInProgress && isScrolledLarge

    // A LaunchedEffect also runs on first composition, so the initial selection is applied
    // straight away.
    LaunchedEffect(key1 = isValueChange) {
        setSelectedItem(isFirstLaunch = isFirstLaunch, selectedItem = items.selectedItem, listState = state)
    }

    LaunchedEffect(key1 = state.isScrollInProgress) {
        isScrollInProgress.value = state.isScrollInProgress
    }

    /**
     * После остановки прокрутки докручиваем список до ближайшего элемента.
     * [isNeedToEnd] стоит в true, только если [isScrolled] && ![isScrollInProgress]
     * */
    LaunchedEffect(key1 = isScrollInProgress.value, key2 = isNeedToEnd.value) {
        // The settling animation toggles scrolling again; once it ends the offset is 0, so this
        // turns false and no further settling starts.
        isNeedToEnd.value = isScrolled && !isScrollInProgress.value
        if (isScrolled && !isScrollInProgress.value) {
            scrollToEnd(listState = state, itemsCount = items.values.size)
        }
    }

    // snapshotFlow emits the current index at start and then only when it changes, so the callback
    // fires once per new first row.
    LaunchedEffect(Unit) {
        snapshotFlow {
            state.firstVisibleItemIndex
        }
            .collect {
                onIndexChanged(state.firstVisibleItemIndex)
            }
    }

    LazyColumn(
        modifier = modifier.height(PickerHeight),
        state = state,
        verticalArrangement = Arrangement.spacedBy(ItemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Four extra rows: two blank ones at the top and two at the bottom, so the first and
        // last values can reach the centre row.
        items(items.values.size + 4, key = { it }) { i ->
            DrumPickerItem(state = state, index = i, items = items)
        }
    }
}

@Composable
private fun DrumPickerItem(
    state: LazyListState,
    index: Int,
    items: PickerItems,
) {
    val alphaTarget by remember {
        // An absolute scroll fraction of 0 keeps the row fully opaque, and a fraction of 1 gives
        // alpha 1 - 0.55 = 0.45.
        derivedStateOf { 1 - abs(getItemScrollFraction(state.layoutInfo, index)) * 0.55f }
    }
    // snap() applies each new target at once, so the fade follows the scroll without lag.
    val alpha by animateFloatAsState(
        targetValue = alphaTarget,
        animationSpec = snap(),
        label = ""
    )

    val scaleTarget by remember {
        // A fraction of 1 gives a scale of 1 - 0.35 = 0.65.
        derivedStateOf { 1 - abs(getItemScrollFraction(state.layoutInfo, index)) * 0.35f }
    }
    val scale by animateFloatAsState(
        targetValue = scaleTarget,
        animationSpec = snap(),
        label = ""
    )

    Box(
        modifier = Modifier
            .height(28.dp)
            .graphicsLayer {
                this.alpha = alpha
                this.scaleY = scale
                this.scaleX = scale
            },
        contentAlignment = Alignment.Center
    ) {

        // Первые два и последние два элемента пустые
        val text =
            if (index >= 2 && index < items.values.size + 2)
                // Row 2 shows values[0], and row size + 1 shows the last value; with 10 values,
                // rows 2 to 11 have text.
                items.values[index - 2]
            else ""
        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = AppTheme.body
        )
    }
}

private val ItemSpacing: Dp = 12.dp

/**
 * Five rows of 28dp make 140dp, plus four 12dp gaps, for 188dp. That leaves the middle row, first
 * visible + 2, centred.
 */
private val PickerHeight: Dp = 140.dp + ItemSpacing * 4

/**
 * Settles the list by animating either to the current first visible item, which resets its offset
 * to 0, or to the next one.
 */
private suspend fun scrollToEnd(listState: LazyListState, itemsCount: Int) {
    // When the last value is already centred, there is no next row to move to, so the list only
    // snaps back.
    if (listState.firstVisibleItemIndex == itemsCount - 1) {
        listState.animateScrollToItem(listState.firstVisibleItemIndex)
        return
    }
    // With an offset of 50 px the list moves on to the next row, and with 20 px it returns to the
    // current one; this holds only while the last visible row index differs from itemsCount - 1.
    if (listState.firstVisibleItemScrollOffset >= 46 &&
        listState.layoutInfo.visibleItemsInfo.last().index != itemsCount - 1
    ) {
        // Smooth animated scrolling to the next item
        listState.animateScrollToItem(listState.firstVisibleItemIndex + 1)
        return
    }
    listState.animateScrollToItem(listState.firstVisibleItemIndex)
}

private suspend fun setSelectedItem(
    isFirstLaunch: MutableState<Boolean>,
    selectedItem: Int,
    listState: LazyListState
) {
    if (isFirstLaunch.value) {
        // A negative selection falls back to the first value; putting selectedItem at the top
        // places values[selectedItem] in the centre row.
        listState.scrollToItem(index = if (selectedItem < 0) 0 else selectedItem)
        isFirstLaunch.value = false
    }
}
