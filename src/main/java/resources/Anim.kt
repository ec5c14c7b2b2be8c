package resources

import com.zalmefen.R

/** Resource ids of the design-system views (anim). */
object Anim {
    @JvmField val balloonAnimation = R.style.DesignSystem_Animation_PopupWithArrow
}
