package formatting

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Counts as the texts show them: digits grouped by three with a space ("12 345").
 */
object CategoryNames {

    fun name(count: Int): String {
        val symbols = DecimalFormatSymbols().apply { groupingSeparator = ' ' }
        return DecimalFormat("#,###", symbols).format(count)
    }
}
