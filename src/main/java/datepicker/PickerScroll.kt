package datepicker

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import kotlin.math.abs

/**
 * How far row [index] sits from the viewport's centre, in rows: 0 when centred, -1 one row above,
 * 1 one row below; rows further away or not laid out give ±1.
 */
fun getItemScrollFraction(layoutInfo: LazyListLayoutInfo, index: Int): Float {
    val item = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } ?: return 1f
    val viewportCentre = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2f
    val itemCentre = item.offset + item.size / 2f
    val rowHeight = item.size + layoutInfo.mainAxisItemSpacing
    if (rowHeight <= 0) return if (abs(itemCentre - viewportCentre) < 1f) 0f else 1f
    return ((itemCentre - viewportCentre) / rowHeight).coerceIn(-1f, 1f)
}
