package finishtask

/** The views of the task finishing screens, by the names the screens use. */
object ViewIds {
    val container: Int = R.id.container
    @JvmField val headerText: Int = R.id.headerText
    @JvmField val leadingImage: Int = R.id.leadingImage
    @JvmField val trailingImage: Int = R.id.trailingImage
    @JvmField val captionText: Int = R.id.captionText
    @JvmField val firstShapeImage: Int = R.id.firstShapeImage
    @JvmField val centerImage: Int = R.id.centerImage
    @JvmField val animationView: Int = R.id.animationView
    @JvmField val secondShapeImage: Int = R.id.secondShapeImage
}
