package com.zalmefen.analytics

/**
 * The analytics systems an event can be sent to.
 */
enum class AnalyticSystemsType {
    APPMETRICA,
    APPSFLYER
}
