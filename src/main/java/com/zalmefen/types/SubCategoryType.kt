/*
 * Lists subcategories, each pairing a numeric id with a string code; DEFAULT uses id -1.
 */
package com.zalmefen.types

enum class SubCategoryType(val subCategoryId: Long, val code: String) {
    PRODUCTS_DELIVERY(subCategoryId = 125, code = "productsdelivery"),

    DEFAULT(subCategoryId = -1L, code = "default");

    companion object
}
