/*
 * Models the kinds of choice a control can have as a sealed set of variants. Only SingleChoice
 * carries logic, mapping a value id to a position in its items list.
 */
package app.control.choice

sealed class ControlChoice {
    class BlankChoice : ControlChoice()

    class EmptyChoice : ControlChoice()

    data class MultiChoice(val list: List<ChoiceItem>, val map: Map<Int, ChoiceItem>) : ControlChoice()

    class OtherChoice : ControlChoice()

    class SingleChoice(val items: List<ChoiceItem>, val itemsById: Map<Int, ChoiceItem>, val attributeKey: String, val defaultValueId: Int?, val description: String) : ControlChoice() {
        /**
         * Finds the first item with a matching valueId; a null id or no match gives 0. With item
         * ids [5, 7, 9], 7 gives 1 and 4 gives 0.
         */
        fun indexOfValue(valueId: Int?): Int {
            val index = items.indexOfFirst { item ->
                valueId != null && item.valueId == valueId
            }
            if (index == -1) {
                return 0
            }
            return index
        }

        fun indexOfValueOrDefault(valueId: Int?): Int {
            val index = items.indexOfFirst { item ->
                valueId != null && item.valueId == valueId
            }
            // With ids [5, 7, 9] and defaultValueId 9, asking for 4 returns 2; a null or absent
            // default ends at 0.
            if (index == -1) {
                // No matching item: fall back to the index of the default value, or 0
                return indexOfValue(defaultValueId)
            }
            return index
        }
    }
}
