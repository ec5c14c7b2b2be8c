package model

/** A badge the badge views show: its image and the label drawn over it (none when null). */
data class Badge(
    val imageUrl: String,
    val text: String?
)
