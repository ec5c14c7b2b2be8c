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

    /**
     * A distance in kilometres: whole ones without decimals ("10"), others with one ("2.5").
     */
    fun formatDistance(distance: Float): String =
        if (distance % 1f == 0f) distance.toInt().toString() else String.format(java.util.Locale.ROOT, "%.1f", distance)

    /**
     * Sizes and weights as the texts show them: whole ones without decimals ("10"), others with one
     * ("2.5"). Written from its callers (the task editor's courier and trucking controls).
     */
    val Formatter: DecimalFormat
        get() = DecimalFormat("0.#", DecimalFormatSymbols(java.util.Locale.ROOT))
}
