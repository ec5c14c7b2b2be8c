/*
 * Exposes the task finishing screens' link and tag colour resource ids under short names.
 */
package pelvaLio.navigation

import com.zalmefen.pelvaLioImpl.R

object ColorRes {
    val link: Int = R.color.finish_task_link
    val tag_background: Int = R.color.finish_task_tag_background
    val tag_background_selected: Int = R.color.finish_task_tag_background_selected
}
