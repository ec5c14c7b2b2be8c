package activityNavigation

import com.zalmefen.R

/** Transitions of the social sign-in screens, which show nothing of their own: none. */
object AnimRes {
    @JvmField val enter = R.anim.no_animation
    @JvmField val exit = R.anim.no_animation
}
