/*
 * Holds per-category address settings for tasks: each entry ties a category id, and optionally a
 * subcategory id, to a default and a minimum address count. resolve picks the entry for a category
 * and subcategory pair, preferring an exact subcategory match, then the first entry for the
 * category alone, then DEFAULT. Several entries share a category id, so declaration order decides
 * which one a category-only match returns.
 */
package com.zalmefen.types

/**
 * defaultAddressCount is 1 in every entry except TRUCKING, and never below minAddressCount.
 */
enum class TaskStructureMetaInfo(
        val categoryId: Long,
        val subcategoryId: Long?,
        val defaultAddressCount: Int,
        val minAddressCount: Int
) {
    COURIER(
        categoryId = 16384,
        subcategoryId = null,
        defaultAddressCount = 1,
        minAddressCount = 1
    ),
    RENEW(
        categoryId = 32768,
        subcategoryId = null,
        defaultAddressCount = 1,
        minAddressCount = 1
    ),
    /**
     * The only entry whose default and minimum address counts are both 2.
     */
    TRUCKING(
        categoryId = 2048,
        subcategoryId = null,
        defaultAddressCount = 2,
        minAddressCount = 2
    ),
    HOUSE(
        categoryId = 8192,
        subcategoryId = null,
        defaultAddressCount = 1,
        minAddressCount = 1
    ),
    VIRTUAL_ASSISTANT(
        categoryId = 1048576,
        subcategoryId = null,
        defaultAddressCount = 1,
        minAddressCount = 1
    ),
    /**
     * First of the 262144 entries and the only one with no subcategory, so a category-only match
     * for 262144 lands here, e.g. resolve(262144, 999) gives COMPUTER_HELP with a minimum of 0
     * addresses.
     */
    COMPUTER_HELP(
        categoryId = 262144,
        subcategoryId = null,
        defaultAddressCount = 1,
        minAddressCount = 0
    ),
    /**
     * Exact pair match: resolve(262144, 30) returns this entry, which requires 1 address rather
     * than COMPUTER_HELP's 0.
     */
    COMPUTER_REPAIR(
        categoryId = 262144,
        subcategoryId = 30,
        defaultAddressCount = 1,
        minAddressCount = 1
    ),
    SOFTWARE_INSTALLATION(
        categoryId = 262144,
        subcategoryId = 34,
        defaultAddressCount = 1,
        minAddressCount = 1
    ),
    INTERNET_SETUP(
        categoryId = 262144,
        subcategoryId = 110,
        defaultAddressCount = 1,
        minAddressCount = 1
    ),
    PRINTER_REPAIR(
        categoryId = 262144,
        subcategoryId = 87,
        defaultAddressCount = 1,
        minAddressCount = 1
    ),
    PROMO(
        categoryId = 131072,
        subcategoryId = null,
        defaultAddressCount = 1,
        minAddressCount = 1
    ),
    DESIGN(
        categoryId = 512,
        subcategoryId = null,
        defaultAddressCount = 1,
        minAddressCount = 0
    ),
    WEB_DEVELOPMENT(
        categoryId = 4194304,
        subcategoryId = null,
        defaultAddressCount = 1,
        minAddressCount = 0
    ),
    PHOTOSHOP(
        categoryId = 256,
        subcategoryId = null,
        defaultAddressCount = 1,
        minAddressCount = 0
    ),
    TECHREPAIR(
        categoryId = 65536,
        subcategoryId = null,
        defaultAddressCount = 1,
        minAddressCount = 1
    ),
    /**
     * Declared before PERSONAL_TRAINER, so resolve(128, x) returns this entry for any x other than
     * 128.
     */
    HEALTH_AND_BEAUTY(
        categoryId = 128,
        subcategoryId = null,
        defaultAddressCount = 1,
        minAddressCount = 1
    ),
    /**
     * Its subcategory id equals its category id, 128; only resolve(128, 128) reaches it.
     */
    PERSONAL_TRAINER(
        categoryId = 128,
        subcategoryId = 128,
        defaultAddressCount = 1,
        minAddressCount = 0
    ),
    ELECTRONIC_REPAIR(
        categoryId = 2097152,
        subcategoryId = null,
        defaultAddressCount = 1,
        minAddressCount = 1
    ),
    LEGAL_ADVICE(
        categoryId = 16,
        subcategoryId = null,
        defaultAddressCount = 1,
        minAddressCount = 0
    ),
    TEACHING(
        categoryId = 8388608,
        subcategoryId = null,
        defaultAddressCount = 1,
        minAddressCount = 0
    ),
    AUTO(
        categoryId = 16777216,
        subcategoryId = null,
        defaultAddressCount = 1,
        minAddressCount = 1
    ),
    /**
     * Returned by resolve when neither lookup matches, e.g. resolve(999, 0); its minimum of 0
     * addresses applies to every unlisted category.
     */
    DEFAULT(
        categoryId = -1,
        subcategoryId = null,
        defaultAddressCount = 1,
        minAddressCount = 0
    );

    companion object {
        /**
         * Returns the first entry in declaration order with a matching category, ignoring
         * subcategory, or null if none.
         */
        private fun findByCategoryId(categoryId: Long): TaskStructureMetaInfo?   = values().firstOrNull {
            it.categoryId == categoryId
        }

        /**
         * Matches only an entry with the same category and a non-null subcategory equal to the
         * given one; otherwise returns null.
         */
        private fun findByCategoryAndSubcategoryId(categoryId: Long, subcategoryId: Long) =
                values().firstOrNull {
                    (it.categoryId == categoryId
                        && it.subcategoryId != null
                        && it.subcategoryId == subcategoryId)
                }

        /**
         * Tries three steps in order, e.g. resolve(128, 128) gives PERSONAL_TRAINER, resolve(128,
         * 5) gives HEALTH_AND_BEAUTY, and resolve(7, 5) gives DEFAULT. The subcategory cannot be
         * null, so a caller with none reaches the category-only match only if the value it passes
         * matches no declared subcategory for that category.
         */
        fun resolve(categoryId: Long, subcategoryId: Long): TaskStructureMetaInfo = findByCategoryAndSubcategoryId(categoryId, subcategoryId) ?: findByCategoryId(categoryId) ?: DEFAULT
    }
}
