/*
 * Wraps a list of tariffs, each either Base, which tracks remaining and limit offer counts plus
 * days, or Unlim, which has a days count limit and no offer counts; both share id, category, city,
 * remaining time, state and recurrence fields.
 */
package app.unlimited

import com.zalmefen.tariffsImpl.types.TariffState

data class MyTariffsEntity(
    val tariffList: List<Tariff>
) {
    /**
     * Sealed, so a when expression over Tariff compiles without else only if it covers both Base
     * and Unlim.
     */
    sealed class Tariff {
        data class Base(
            val id: Long,
            val categoryId: Long,
            val subcategoryId: Long?,
            val name: String,
            val cityId: Long?,
            val cityName: String?,
            val timeRemain: Long,
            val days: Int,
            val offersCountRemain: Int,
            val offersCountLimit: Int,
            val state: TariffState,
            val isRecurrentOn: Boolean
        ): Tariff()

        data class Unlim(
            val id: Long,
            val categoryId: Long,
            val subcategoryId: Long?,
            val name: String,
            val cityId: Long?,
            val cityName: String?,
            val daysCountLimit: Int,
            val timeRemain: Long,
            val state: TariffState,
            val isRecurrentOn: Boolean
        ): Tariff()
    }
}
