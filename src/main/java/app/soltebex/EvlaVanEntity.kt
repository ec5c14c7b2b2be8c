/*
 * Mutable data record holding a name, a description and an uploading flag; equality compares all
 * three.
 */
package app.soltebex

data class EvlaVanEntity(
    var name: String,
    var description: String,
    var isUploading: Boolean
)
