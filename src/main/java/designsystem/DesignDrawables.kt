package designsystem

import com.zalmefen.R

/** Drawables of the Compose wizard step's photo picker (wizard-ixsara). */
object DesignDrawables {
    val addImage = R.drawable.wizard_ixsara_add_image
    val addImageButton = R.drawable.wizard_ixsara_add_image_button
}
