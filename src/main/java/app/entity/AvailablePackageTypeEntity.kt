/*
 * Holds a package type's integer code, name and description text.
 */
package app.entity

data class AvailablePackageTypeEntity(
    val code: Int,
    val name: String,
    val description: String
)
