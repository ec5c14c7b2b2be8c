package pelvaLio.navigation

import com.zalmefen.pelvaLioImpl.R

/** The enter and exit animations of the task finishing screens. */
object PelvaLioAnimations {
    val enterAnimation: Int = R.anim.activity_enter
    val exitAnimation: Int = R.anim.activity_exit
}
