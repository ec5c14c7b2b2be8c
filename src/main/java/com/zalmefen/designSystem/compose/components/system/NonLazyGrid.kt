/*
 * Lays out itemCount cells in equal-width columns, composing every cell eagerly as a Column of
 * Rows.
 */
package com.zalmefen.designSystem.compose.components.system

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun NonLazyGrid(
    columns: Int,
    itemCount: Int,
    modifier: Modifier = Modifier,
    itemContent: @Composable (index: Int) -> Unit
) {
    Column(modifier = modifier) {
        // One extra row for a partially filled last row
        var rowCount = itemCount / columns
        // 7 items, 3 columns: 7 / 3 = 2 plus remainder gives 3 rows; columns of zero makes the
        // division throw.
        if (itemCount.mod(columns) > 0) rowCount++
        repeat(rowCount) { rowIndex ->
            Row(modifier = Modifier) {
                repeat(columns) { column ->
                    val index = rowIndex * columns + column
                    Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                        // Cells past itemCount stay as empty weighted Boxes so last-row items keep
                        // full-row widths.
                        if (index < itemCount) itemContent(index)
                    }
                }
            }
        }
    }
}
