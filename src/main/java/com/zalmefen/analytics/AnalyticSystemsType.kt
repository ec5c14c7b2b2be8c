package com.zalmefen.analytics

/**
 * Only one system is listed, so a `when` over this type has a single branch.
 */
enum class AnalyticSystemsType {
    APPMETRICA
}
