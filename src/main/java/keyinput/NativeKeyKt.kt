/*
 * Converts a native key code to a Key and back again.
 */
package keyinput

/**
 * The code goes into the upper 32 bits: 29 becomes 124554051584, and shifting right by 32 in
 * nativeKeyCode gives 29 again.
 */
internal fun Int.toKey(): Key = Key(this.toLong().shl(32))

internal fun Key.nativeKeyCode(): Int = this.keyCode.shr(32).toInt()
