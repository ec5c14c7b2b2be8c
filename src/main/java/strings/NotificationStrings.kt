package strings

import androidx.annotation.StringRes
import com.zalmefen.R

/**
 * Default titles of the pushes that come without one: type 3 (a new task) and type 5 (a chat
 * message).
 */
object NotificationStrings {
    @StringRes
    val newTaskTitle: Int = R.string.notifications_new_task_title

    @StringRes
    val chatTitle: Int = R.string.notifications_chat_title
}
