/*
 * Wraps a list of regions, each with its own selection flag; the list itself is var and can be
 * replaced.
 */
package subscription.entity

data class RegionsEntity(
    var regions: List<Region>,
) {

    /**
     * Immutable; toggle isSelected via copy().
     */
    data class Region(
        val id: Long,
        val name: String,
        val isSelected: Boolean,
    ) {
        override fun toString(): String {
            return "Region(" +
                "id=$id, " +
                "name=$name, " +
                "isSelected=$isSelected" +
                ")"
        }
    }

    override fun toString(): String {
        return "RegionsEntity(" +
            "regions=$regions" +
            ")"
    }
}
