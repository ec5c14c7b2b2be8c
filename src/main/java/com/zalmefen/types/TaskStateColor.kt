/*
 * Bundles, for each task state color, a color resource and big and small icons, each in a normal
 * and a pressed variant.
 */
package com.zalmefen.types

enum class TaskStateColor(
    val stateColorId: Int,
    val bigIcon: Int,
    val bigIconPressed: Int,
    val smallIcon: Int,
    val smallIconPressed: Int
) {
    /**
     * NONE holds 0 for every resource, which is not a valid Android resource id.
     */
    NONE        (0, 0, 0, 0, 0),
    /**
     * Arguments are positional: color, big icon, big pressed icon, small icon, small pressed icon.
     */
    GREEN       (R.color.green, R.drawable.green_big_icon, R.drawable.green_big_icon_pressed, R.drawable.green_small_icon, R.drawable.green_small_icon_pressed),
    ORANGE      (R.color.orange, R.drawable.orange_big_icon, R.drawable.orange_big_icon_pressed, R.drawable.orange_small_icon, R.drawable.orange_small_icon_pressed),
    RED         (R.color.red,  R.drawable.red_big_icon,   R.drawable.red_big_icon_pressed,    R.drawable.red_small_icon, R.drawable.red_small_icon_pressed)
}
