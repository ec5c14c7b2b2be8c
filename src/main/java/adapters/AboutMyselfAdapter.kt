/*
 * Shows about-me examples, one plain TextView per item, replacing the whole list on each
 * submitItems call.
 */
package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.presentation.IxtaRoView

/**
 * The about-me examples, one card each: the example's title over its text.
 */
class AboutMyselfAdapter : RecyclerView.Adapter<AboutMyselfAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var items: List<IxtaRoView.Item> = emptyList()

    fun submitItems(items: List<IxtaRoView.Item>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The TextView is built in code, and no layout params are set on it here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Joins title and text with a newline, so title "A" and text "B" show as two lines.
        holder.text.text = "${items[position].title}\n${items[position].text}"
    }
}
