/*
 * Extends the task card so a highlighted task shows its thumbnail only until a shared start time
 * plus MIN_DURATION, then hands it to a delayed transition. bind compares the time since
 * animationValueHolder.startTimeMillis with MIN_DURATION. It then either schedules
 * animateDelayedReveal or hides the thumbnail at once.
 */
package app.tellanex.holders

import android.view.ViewGroup
import com.zalmefen.torteDor.pages.list.pages.list.presentation.TaskListView.TaskListItem.Task2
import com.zalmefen.utils.visible
import i8.c_2
import i8.y_2

class AnimatedTaskHolder(
    parent: ViewGroup,
    callback: HolderCallbacks.TaskCallback,
    private val animationValueHolder: AnimationValueHolder
) : TaskItemHolder(parent, callback) {

    override fun bind(task: Task2) {
        super.bind(task)
        val elapsedTime = System.currentTimeMillis() - animationValueHolder.startTimeMillis
        if (task.isHighlighted && elapsedTime < MIN_DURATION) {
            binding.thumbnail.visible = true
            // post queues the call on the view's message queue, and the elapsed value is captured
            // now.
            binding.thumbnail.post { animateDelayedReveal(elapsedTime) }
        } else {
            binding.thumbnail.visible = false
        }
    }

    // Hides the thumbnail once MIN_DURATION has passed since the animation start
    private fun animateDelayedReveal(initialDelay: Long) {
        y_2.b(
            binding.cardRoot,
            c_2().apply {
                // Waits out the rest of MIN_DURATION: 400 ms already elapsed gives a 1100 ms
                // delay. The check in bind keeps this positive.
                setStartDelay(MIN_DURATION - initialDelay)
                setDuration(ANIMATION_DURATION)
                addTarget(binding.thumbnail)
            }
        )
        binding.thumbnail.visible = false
    }

    fun resetState() {
        // Needs a prior bind, since task is lateinit. Rebinding the same task object afterwards
        // takes the branch that hides the thumbnail.
        task.isHighlighted = false
    }

    companion object {
        private const val ANIMATION_DURATION = 350L
        private const val MIN_DURATION = 1500L
    }
}
