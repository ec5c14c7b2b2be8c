package app.unlimited

/** The limited cart's chosen categories (LimitedPacksRepository). */
data class CartSelection(val selectedCategories: MutableSet<Long>)
