/*
 * Binds one tag item to a title and subtitle row: the emoji goes in the title on a tinted
 * background, and the item's title goes in the subtitle. A tap reports the bound item's type to
 * the listener.
 */
package belsarel.list

import android.view.View
import android.view.ViewGroup
import app.ui.binding2.TitleSubtitleBinding
import common.viewholder.BaseViewHolder
import com.zalmefen.pelvaLioImpl.completed.pages.score.presentation.EvlaViaScoreView.TagItem
import com.zalmefen.pelvaLioImpl.completed.types.TagType
import pelvaLio.navigation.ScoreLayouts

class ScoreViewHolder(parent: ViewGroup, private val callback: ScoreTagClickListener) :
    BaseViewHolder(parent, ScoreLayouts.scoreTag) {

    private var item: TagItem? = null

    private val binding: TitleSubtitleBinding = TitleSubtitleBinding.bind(itemView)

    init {
        itemView.setOnClickListener(::onItemClick)
    }

    private fun onItemClick(view: View) {
        // Reports the item most recently passed to bind. Holders are reused, so this follows
        // whichever position the row shows now.
        callback.onTagClick(item!!.type)
    }

    fun bind(item: TagItem) {
        this.item = item
        binding.titleView.text = item.iconEmoji
        binding.titleView.background.setTint(item.backgroundColor)
        binding.subtitleView.text = item.title
    }

    interface ScoreTagClickListener {
        fun onTagClick(type: TagType)
    }
}
