/*
 * Shows tag items in a RecyclerView, one row per item, and hands every row the same callback so
 * that taps on any row reach the owner through one listener.
 */
package belsarel.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.pelvaLioImpl.completed.pages.score.presentation.EvlaViaScoreView.TagItem

class ScoreAdapter(
    private val callback: ScoreAdapterCallback,
) : RecyclerView.Adapter<ScoreViewHolder>() {

    var items: List<TagItem> = emptyList()
        set(value) {
            field = value
            // Every assignment, even of an equal list, rebinds all visible rows.
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: ScoreViewHolder, position: Int) = holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreViewHolder {
        return ScoreViewHolder(parent, callback)
    }

    override fun getItemCount() = items.size

    interface ScoreAdapterCallback : ScoreViewHolder.ScoreTagClickListener
}
