package com.zalmefen.utils

import androidx.annotation.AnimRes
import com.zalmefen.R

/**
 * The fragment transition animations: forward slides the new screen in from the right and the old
 * one out to the left, reverse the other way; primary keeps the screen below in place.
 */
object FragmentAnimations {
    @AnimRes val primaryEnter: Int = R.anim.core_slide_in_right
    @AnimRes val primaryHold: Int = R.anim.core_hold
    @AnimRes val primaryPopExit: Int = R.anim.core_slide_out_right
    @AnimRes val forwardEnter: Int = R.anim.core_slide_in_right
    @AnimRes val forwardExit: Int = R.anim.core_slide_out_left
    @AnimRes val reverseEnter: Int = R.anim.core_slide_in_left
    @AnimRes val reverseExit: Int = R.anim.core_slide_out_right
}
