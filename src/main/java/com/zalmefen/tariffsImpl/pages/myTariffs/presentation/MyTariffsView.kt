/*
 * Display contract the presenter fills. Each row holds an id, a name, ready-made description text
 * and a type that the controller uses to choose routing.
 */
package com.zalmefen.tariffsImpl.pages.myTariffs.presentation

/**
 *
 * Отображение тарифов. View для [MyTariffsPresenter]
 *
 */
interface MyTariffsView {

    /**
     * Отображение списка тарифов
     */
    fun showTariffs(list: List<TariffItem>)

    data class TariffItem(
        val id: Long,
        val name: String,
        val description: String,
        val type: TariffType
    ) {
        // Prints the label MyTariff instead of the class name, listing the same four fields.
        override fun toString(): String {
            return "MyTariff(id=$id, name=$name, description=$description, type=$type)"
        }
    }

    enum class TariffType {
        UNLIM,
        LIMITED
    }
}
