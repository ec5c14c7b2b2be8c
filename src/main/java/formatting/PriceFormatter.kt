/*
 * Formats whole prices in groups of three digits separated by no-break spaces, optionally followed
 * by a no-break space and a rouble sign, taken from resources or given as the literal ₽ character.
 */
package formatting

import app.resources.ResourceProvider
import com.zalmefen.R

object PriceFormatter {
    /**
     * Формат цены, копейки не предусмотрены
     * @param price - цена задания
     */
    fun formatPrice(price: Number, resourcesManager: ResourceProvider, addCurrencySign: Boolean = true): String {

        // toLong truncates any fraction, so 99.9 becomes 99.
        val resultPrice = formatPriceDigits(price.toLong())

        if (addCurrencySign) {
            resultPrice.append('\u00a0').append(resourcesManager.getString(R.string.currency_rub))
        }

        return resultPrice.toString()
    }

    fun formatPriceRub(price: Number, addCurrencySign: Boolean = true): String {

        val resultPrice = formatPriceDigits(price.toLong())

        if (addCurrencySign) {
            resultPrice.append('\u00a0').append('\u20BD')
        }

        return resultPrice.toString()
    }

    /**
     * Builds the string right to left: 1234567 yields 7, 6, 5, then a space before 4, and so on,
     * giving 1 234 567; the do-while makes 0 produce "0".
     */
    private fun formatPriceDigits(longPrice: Long): StringBuilder {
        var remaining = longPrice
        val resultPrice = StringBuilder()

        var index = 0
        // Get digit by digit
        do {
            // split on triads
            if (index != 0 && index % 3 == 0) {
                resultPrice.insert(0, '\u00a0')
            }
            val digit = remaining % 10
            remaining /= 10
            resultPrice.insert(0, digit)

            index++
        } while (remaining != 0L)

        return resultPrice
    }
}
