package res

import com.zalmefen.R

/**
 * Backgrounds of the offers counter on the task card's tabs (MainFragment): plain, or for new offers.
 */
object DrawableIds {
    @JvmField val counterBackground = R.drawable.task_card_pages_main_counter_background
    @JvmField val counterIncrementBackground = R.drawable.task_card_pages_main_counter_increment_background
}
