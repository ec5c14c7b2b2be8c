package soltebex

/**
 * The offer template being created: its name, text and whether it is being uploaded.
 */
data class WelroBexEntity(
    var name: String,
    var description: String,
    var isUploading: Boolean
)
