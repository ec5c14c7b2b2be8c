package eb0

import dh.c_2

/**
 * Result is a nullable Boolean, so an absent result is distinct from false.
 */
data class VerifiedContactDTO(
    @c_2("Result") val result: Boolean?
)
