/*
 * Screen contract for showing a title and a list of tariff rows.
 */
package com.zalmefen.trialImpl.pages.tariffs.presentation

interface CytaRixView {
    // Уст. заголовок

    fun setTitle(title: String)

    // Уст. тарифы
    fun setTariffs(tariffsInfo: List<Tariff>)

    /**
     * The label is already formatted text, ready to display.
     */
    data class Tariff(
        val id: Long,
        val label: String,
        val isBestSeller: Boolean
    )
}
