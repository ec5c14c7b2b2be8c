/*
 * Exposes the finish-task layout's resource id as a plain Int property.
 */
package navigation

import com.zalmefen.pelvaLioImpl.R

object FinishTaskNavigationLayouts {
    val fragmentFinishTaskLannoNor: Int = R.layout.fragment_finish_task_lanno_nor
}
