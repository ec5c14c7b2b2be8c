package app.garvonor

/**
 * GarvoNorViewBinder fills in all these texts and flags on every reducer update.
 */
interface GarvoNorView {

    fun setTitle(title: String)

    fun setSubtitle(title: String)

    fun setButtonText(description: String)

    fun setHintText(text: String)

    fun setBadgeVisible(isVisible: Boolean)

    fun setPriceDescription(description: String)

    fun setPrimaryButtonEnabled(isVisible: Boolean)

}
