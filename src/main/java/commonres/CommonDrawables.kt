package commonres

import com.zalmefen.R

/** Drawables of the Compose wizard step's photo picker (wizard-ixsara). */
object CommonDrawables {
    val removeImage = R.drawable.wizard_ixsara_remove_image
}
