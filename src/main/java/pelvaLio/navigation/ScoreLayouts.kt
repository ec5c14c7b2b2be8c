/*
 * Exposes the score tag's layout resource id under a short name.
 */
package pelvaLio.navigation

import com.zalmefen.pelvaLioImpl.R

object ScoreLayouts {
    val scoreTag: Int = R.layout.finish_task_score_tag
}
