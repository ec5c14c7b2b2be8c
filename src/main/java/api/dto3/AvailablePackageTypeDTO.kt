package api.dto3

import dh.c_2

/**
 * Returned as a list by getAvailablePackageTypes; all three fields are non-null.
 */
data class AvailablePackageTypeDTO(
        @c_2("Code") val code: Int,
        @c_2("Name") val name: String,
        @c_2("Description") val description: String
)
