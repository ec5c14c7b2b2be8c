package lansator

/**
 * The map cluster the user tapped: the ids of the tasks it holds, which its details sheet loads.
 */
data class LansaTorItem(val taskIds: List<Long>)
