/*
 * Maps badge code strings to typed badges through fromCode, which scans all entries in declaration
 * order and returns the first whose code equals the input, or UNKNOWN if none does. Each code
 * string is distinct, so order does not change the result today, but a new entry that reused an
 * existing code would never be returned.
 */
package com.zalmefen.types

enum class BadgeCode(val code: String) {
    /**
     * UNKNOWN doubles as the lookup fallback, so callers cannot tell an unmatched code from one
     * that maps to this entry.
     */
    UNKNOWN(""),
    CERTIFIED("certified"),
    COMPLETED("completed"),
    COMPLETED_50("completed-50"),
    /**
     * The executorofyear family: a plain code, then per-category codes with a -50- infix, then
     * per-year codes, with bronze, gold and silver tiers from 2019 on.
     */
    EXECUTOROFYEAR("executorofyear"),
    EXECUTOROFYEAR_50_PHOTOSHOP("executorofyear-50-photoshop"),
    EXECUTOROFYEAR_50_HOUSE("executorofyear-50-house"),
    EXECUTOROFYEAR_50_DESIGN("executorofyear-50-design"),
    EXECUTOROFYEAR_50_ELECTRONIC_REPAIR("executorofyear-50-electronic-repair"),
    EXECUTOROFYEAR_50_COMPUTER_HELP("executorofyear-50-computer-help"),
    EXECUTOROFYEAR_50_VIRTUAL_ASSISTANT("executorofyear-50-virtual-assistant"),
    EXECUTOROFYEAR_50_PROMO("executorofyear-50-promo"),
    EXECUTOROFYEAR_50_COURIER("executorofyear-50-courier"),
    EXECUTOROFYEAR_50_AUTO("executorofyear-50-auto"),
    EXECUTOROFYEAR_50_HEALTH_AND_BEAUTY("executorofyear-50-health-and-beauty"),
    EXECUTOROFYEAR_50_CLERICAL("executorofyear-50-clerical"),
    EXECUTOROFYEAR_50_WEB_DEVELOPMENT("executorofyear-50-web-development"),
    EXECUTOROFYEAR_50_TRUCKING("executorofyear-50-trucking"),
    EXECUTOROFYEAR_50_TECH_REPAIR("executorofyear-50-tech-repair"),
    EXECUTOROFYEAR_50_LEGAL_ADVICE("executorofyear-50-legal-advice"),
    EXECUTOROFYEAR_2018("executorofyear-2018"),
    EXECUTOROFYEAR_2019_BRONZE("executorofyear-2019-bronze"),
    EXECUTOROFYEAR_2019_GOLD("executorofyear-2019-gold"),
    EXECUTOROFYEAR_2019_SILVER("executorofyear-2019-silver"),
    EXECUTOROFYEAR_2020_BRONZE("executorofyear-2020-bronze"),
    EXECUTOROFYEAR_2020_GOLD("executorofyear-2020-gold"),
    EXECUTOROFYEAR_2020_SILVER("executorofyear-2020-silver"),
    EXECUTOROFYEAR_2021_BRONZE("executorofyear-2021-bronze"),
    EXECUTOROFYEAR_2021_GOLD("executorofyear-2021-gold"),
    EXECUTOROFYEAR_2021_SILVER("executorofyear-2021-silver"),
    EXECUTOROFYEAR_2022_BRONZE("executorofyear-2022-bronze"),
    EXECUTOROFYEAR_2022_GOLD("executorofyear-2022-gold"),
    EXECUTOROFYEAR_2022_SILVER("executorofyear-2022-silver"),
    EXECUTOROFYEAR_2023_BRONZE("executorofyear-2023-bronze"),
    EXECUTOROFYEAR_2023_GOLD("executorofyear-2023-gold"),
    EXECUTOROFYEAR_2023_SILVER("executorofyear-2023-silver"),
    EXECUTOROFYEAR_2024_BRONZE("executorofyear-2024-bronze"),
    EXECUTOROFYEAR_2024_GOLD("executorofyear-2024-gold"),
    EXECUTOROFYEAR_2024_SILVER("executorofyear-2024-silver"),
    EXECUTOROFYEAR_2025_BRONZE("executorofyear-2025-bronze"),
    EXECUTOROFYEAR_2025_GOLD("executorofyear-2025-gold"),
    EXECUTOROFYEAR_2025_SILVER("executorofyear-2025-silver"),
    /**
     * Per-category top-50 codes; this list includes sport-coaching and teaching, which the
     * executorofyear-50 list above lacks.
     */
    TOP_50_AUTO("top-50-auto"),
    TOP_50_CLERICAL("top-50-clerical"),
    TOP_50_COMPUTER_HELP("top-50-computer-help"),
    TOP_50_COURIER("top-50-courier"),
    TOP_50_DESIGN("top-50-design"),
    TOP_50_ELECTRONIC_REPAIR("top-50-electronic-repair"),
    TOP_50_HEALTH_AND_BEAUTY("top-50-health-and-beauty"),
    TOP_50_HOUSE("top-50-house"),
    TOP_50_LEGAL_ADVICE("top-50-legal-advice"),
    TOP_50_PHOTOSHOP("top-50-photoshop"),
    TOP_50_PROMO("top-50-promo"),
    TOP_50_SPORT_COACHING("top-50-sport-coaching"),
    TOP_50_TEACHING("top-50-teaching"),
    TOP_50_TECH_REPAIR("top-50-tech-repair"),
    TOP_50_TRUCKING("top-50-trucking"),
    TOP_50_VIRTUAL_ASSISTANT("top-50-virtual-assistant"),
    TOP_50_WEB_DEVELOPMENT("top-50-web-development"),
    /**
     * Standalone badges; their codes do not always mirror the enum name, e.g.
     * VERIFIED_BUSINESS_EXECUTOR uses verifiedbusinessexecutor, so look them up by code, never by
     * name.
     */
    TOP_EXECUTOR("top-executor"),
    BKS("bks"),
    HENKEL("henkel"),
    CLEAN("clean"),
    IKEA("ikea"),
    INSURED("insured"),
    MOSRUFREELANCE("mosrufreelance"),
    MTS_BANK("mts-bank"),
    PERCENTAGE("percentage"),
    PERCENTAGE_100("percentage-100"),
    VALIDATED("validated"),
    VERIFIED_BUSINESS_EXECUTOR("verifiedbusinessexecutor"),
    VISA_CASHDESK("visa-cashdesk"),
    YOUDO_AMBASSADOR("youdoambassador"),
    ;

    /**
     * Matching is exact and case-sensitive: "top-50-auto" yields TOP_50_AUTO, while "TOP-50-AUTO"
     * or null yields UNKNOWN, since no entry has a null code.
     */
    companion object {
        // Falls back to UNKNOWN when no badge has the given code.
        fun fromCode(code: String?): BadgeCode =
            entries.firstOrNull { it.code == code } ?: UNKNOWN
    }
}
