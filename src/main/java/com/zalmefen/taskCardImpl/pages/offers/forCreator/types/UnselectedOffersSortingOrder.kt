/*
 * Three sorting orders for unselected offers, each keyed by an integer id.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.types

enum class UnselectedOffersSortingOrder(val id: Int) {
    BY_RATING(0), BY_REVIEW(1), BY_ADD_DATE(2);

    companion object {
        fun findById(id: Int): UnselectedOffersSortingOrder {
            // An id matching no entry throws NoSuchElementException from first.
            return entries.first { it.id == id }
        }
    }
}
