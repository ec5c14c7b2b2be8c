/*
 * Holds a nullable selected-offer count and a flag for whether recurrent is selected.
 */
package offers

class OffersSelection(
    var selectedOffersCount: Int?,
    var isRecurrentSelected: Boolean
)
