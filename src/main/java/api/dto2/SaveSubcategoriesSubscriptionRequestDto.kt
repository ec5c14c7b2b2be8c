package api.dto2

import dh.c_2

/**
 * A Set holds each subcategory id once, so duplicates collapse. An empty set is also allowed.
 */
data class SaveSubcategoriesSubscriptionRequestDto(
    @c_2("sub")
    val subcategories: Set<Long>
) {
    override fun toString() = "SaveSubcategoriesSubscriptionRequestDTO(subcategories=$subcategories)"
}
