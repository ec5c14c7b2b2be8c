package resources

import com.zalmefen.R

/** The documents pages' enter and exit animations. */
object AnimationResources {
    @JvmField val enter = R.anim.enter
    @JvmField val exit = R.anim.exit
}
