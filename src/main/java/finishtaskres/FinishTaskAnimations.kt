package finishtaskres

import com.zalmefen.pelvaLioImpl.R

/** The finish-task screens' enter and exit animations. */
object FinishTaskAnimations {
    val enter: Int = R.anim.activity_enter
    val exit: Int = R.anim.activity_exit
}
