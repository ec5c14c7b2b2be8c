/*
 * Builds the map popup for a single task marker. getInfoWindow always returns null, and
 * getInfoContents inflates a fresh bubble layout on every call, sizes it to the screen width less
 * a margin and fills it from the item's info. While info is still null the bubble shows only its
 * loading animation. Once info is present, the card fields, badges and a row of coloured tag
 * labels are filled in.
 */
package com.zalmefen.torteDor.pages.map.android

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.BubbleTaskBinding
import com.zalmefen.utils.ResourceUtils
import com.zalmefen.utils.setInvisible
import com.zalmefen.utils.setVisible
import app.map.cluster.MarkerInfoAdapter
import app.resourceids.LayoutRes
import app.ui.field.RoundedLabelView

internal class TaskOnMapInfoWindowAdapter(private val context: Context) :
    MarkerInfoAdapter<TaskOnMapItem> {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getInfoWindow(item: TaskOnMapItem?): View? {
        return null
    }

    /**
     * Returns null for a null item. Width example: if 32dp comes to 96px, a 1080px-wide display
     * gives a 984px container.
     */
    override fun getInfoContents(item: TaskOnMapItem?): View? {
        if (item == null)
            return null

        val view = inflater.inflate(LayoutRes.taskMapBubble, null)

        val width = context.resources.displayMetrics.widthPixels -
                ResourceUtils.dpToPixels(context, 32)

        BubbleTaskBinding.bind(view).apply {
            container.layoutParams.width = width
            container.requestLayout()
            // While the task info is not loaded yet, only the animation is shown
            animation.setVisible(item.info == null)
            container.setInvisible(item.info == null)

            item.info?.let { info ->
                // The card's badges and bonuses under the binding's names (the badges are its five
                // small icons, the bonuses its label text).
                statusIcon.setVisible(info.isOffered)
                valueText.text = info.title
                titleText.text = info.address
                statusText.setTextVariants(info.textVariants)
                captionText.text = info.price
                labelText.setVisible(info.isBonusesVisible)
                labelText.text = info.bonusesText
                primaryIcon.setVisible(info.isSbr)
                secondaryIcon.setVisible(info.isRecommended)
                trailingIcon.setVisible(info.isParcelWorth)
                badgeIcon.setVisible(info.isB2b)

                flowLayout.removeAllViews()
                // Adds one RoundedLabelView per tag, in list order. Clearing first leaves the flow
                // layout holding only this item's tags.
                info.tags.forEach { tag ->
                    val text = RoundedLabelView(view.context)
                    text.setText(tag.text)
                    text.setRoundedBackgroundColor(tag.color)
                    flowLayout.addView(text)
                }
            }

        }

        return view
    }
}
