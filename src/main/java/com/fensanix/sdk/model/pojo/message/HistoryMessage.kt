/*
 * Turns "12.34" into 12 to 34, using 0 for any null, blank, missing or unparsable part, and
 * ignores anything after a second dot.
 */
package com.fensanix.sdk.model.pojo.message

internal fun String?.splitIdTimestamp(): Pair<Long, Long> {
  return if (isNullOrBlank()) {
    0L to 0L
  } else {
    val parts = split(".")
    if (parts.size > 1) (parts[0].toLongOrNull() ?: 0L) to (parts[1].toLongOrNull() ?: 0L)
    else (parts[0].toLongOrNull() ?: 0L) to 0L
  }
}
