/*
 * Mutable data holder for a name, a description and an uploading flag.
 */
package evlaVan

data class EvlaVanEntity(
    var name: String,
    var description: String,
    var isUploading: Boolean
)
