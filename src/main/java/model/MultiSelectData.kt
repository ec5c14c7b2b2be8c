package model

/**
 * The multi-select page's state: the index chosen in its single select (null: none) and the ids of
 * the switched-on items.
 */
data class MultiSelectData(
    var singleSelectSelectedIndex: Int?,
    var selectedMultiselectIds: Set<Int>
)
