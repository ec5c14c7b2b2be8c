package resources

import com.zalmefen.R

/** Drawables of the task details' map pins (task-card-pages). */
object DetailsDrawables {
    val pin = R.drawable.task_card_pages_pin
    val pinBadge = R.drawable.task_card_pages_pin_badge
}
