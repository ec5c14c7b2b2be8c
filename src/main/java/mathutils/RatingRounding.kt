package mathutils

import kotlin.math.roundToInt

/**
 * A score (0.0 to 5.0) as the whole stars a rating bar shows: 4.5 gives 5, 4.4 gives 4.
 */
fun Double.roundRating(): Int = roundToInt()
