/*
 * Lays out itemCount cells in a grid with a fixed column count, composing every cell at once as a
 * Column of Rows. Within each Row, every column gets an equal share of the width. Cells past the
 * last item are left as empty boxes, so the final row keeps the same column widths. The content
 * lambda receives the flat item index.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun NonLazyGrid(
    columns: Int,
    itemCount: Int,
    modifier: Modifier = Modifier,
    content: @Composable (item: Int) -> Unit,
) {
    // Round up so a partially filled last row is still laid out
    var rows: Int = itemCount / columns
    // For 7 items in 3 columns, 7 / 3 = 2 and 7 mod 3 = 1, so rows becomes 3; with zero items no
    // rows are composed.
    if (itemCount.mod(columns) > 0) rows += 1

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (rowIndex in 0 until rows) {
            // Indices run row by row, so with 3 columns row 2 starts at index 6.
            val firstIndex = rowIndex * columns
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                for (columnIndex in 0 until columns) {
                    val itemIndex = firstIndex + columnIndex
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        contentAlignment = Alignment.TopStart,
                        propagateMinConstraints = false,
                    ) {
                        // Boxes with no item stay empty but still take their weighted width; for 7
                        // items in 3 columns, slots 7 and 8 are blank.
                        if (itemIndex < itemCount) {
                            content(itemIndex)
                        }
                    }
                }
            }
        }
    }
}
