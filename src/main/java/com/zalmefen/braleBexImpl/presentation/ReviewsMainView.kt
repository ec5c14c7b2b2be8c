/*
 * Declares what a reviews screen must accept: one Configuration holding its tabs and a positive
 * and a negative button, each button carrying separate enabled flags and texts for the customer
 * and executor roles.
 */
package com.zalmefen.braleBexImpl.presentation

interface ReviewsMainView {
    fun showConfiguration(configuration: Configuration)

    data class Configuration(
        val tabs: ArrayList<TabConfiguration>,
        val positive: ButtonConfiguration,
        val negative: ButtonConfiguration
    )

    data class TabConfiguration(
        val title: Int,
        val type: TabType,
        val openFirst: Boolean
    )

    data class ButtonConfiguration(
        val customerEnabled: Boolean,
        val customerText: String,
        val executorEnabled: Boolean,
        val executorText: String
    )

    enum class TabType {
        CUSTOMER,
        EXECUTOR
    }
}
