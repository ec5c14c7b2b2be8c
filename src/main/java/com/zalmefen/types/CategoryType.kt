/*
 * Links each category's numeric id to its string code, with two lookups that both fall back to
 * DEFAULT, null input included. Every id other than DEFAULT's is a distinct power of two.
 */
package com.zalmefen.types

enum class CategoryType(val categoryId: Long, val code: String) {
    COURIER(16384, "courier"),
    RENEW(32768, "clerical"),
    TRUCKING(2048, "trucking"),
    HOUSE(8192, "house"),
    VIRTUAL_ASSISTANT(1048576, "virtualassistant"),
    COMPUTER_HELP(262144, "computerhelp"),
    PROMO(131072, "promo"),
    DESIGN(512, "design"),
    WEB_DEVELOPMENT(4194304, "webdevelopment"),
    PHOTOSHOP(256, "photoshop"),
    TECH_REPAIR(65536, "techrepair"),
    HEALTH_AND_BEAUTY(128, "healthandbeauty"),
    ELECTRONIC_REPAIR(2097152, "electronicrepair"),
    LEGAL_ADVICE(16, "legaladvice"),
    TEACHING(8388608, "teaching"),
    AUTO(16777216, "auto"),
    DEFAULT(-1, "default"),
    ;

    companion object {
        fun fromCode(code: String?): CategoryType =
            entries.firstOrNull { it.code == code } ?: DEFAULT

        /**
         * Only exact ids match, so a sum such as 16384 + 2048 = 18432 yields DEFAULT rather than
         * COURIER or TRUCKING.
         */
        fun fromCategoryId(categoryId: Long?): CategoryType =
            entries.firstOrNull { it.categoryId == categoryId } ?: DEFAULT
    }
}
