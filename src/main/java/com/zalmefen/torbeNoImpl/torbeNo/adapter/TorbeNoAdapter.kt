/*
 * Shows example rows from a list that submit replaces wholesale, redrawing all rows without a
 * diff. Each bind fills the title, routes web links in the description to onLinkClick and rebuilds
 * the photo strip. It sends edit, remove, share and photo taps to Listener with the example's id.
 * One inflater made from the given context serves both rows and photos.
 */
package com.zalmefen.torbeNoImpl.torbeNo.adapter

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.toSpannable
import androidx.recyclerview.widget.RecyclerView
import app.imageLoading.ImageLoaderHolder
import com.zalmefen.torbeNoImpl.R
import com.zalmefen.torbeNoImpl.torbeNo.presentation.TorbeNoView
import com.zalmefen.utils.setVisible

/**
 * The work examples' rows: title, description (its links go to [onLinkClick]), the photos, and
 * the edit, remove and share actions where the row may be edited.
 */
internal class TorbeNoAdapter(
    private val listener: Listener,
    context: Context,
    private val onLinkClick: (String) -> Unit,
) : RecyclerView.Adapter<TorbeNoAdapter.Holder>() {

    interface Listener {
        fun onRemove(id: Long)
        fun onEdit(id: Long)
        fun onShare(id: Long)
        fun onPhotoClick(id: Long, photo: Int)
    }

    private val inflater = LayoutInflater.from(context)
    private var items: List<TorbeNoView.Example> = emptyList()

    fun submit(examples: List<TorbeNoView.Example>) {
        items = examples
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflater.inflate(R.layout.item_work_example, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(items[position])

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.titleView)
        private val description: TextView = view.findViewById(R.id.descriptionView)
        private val photos: LinearLayout = view.findViewById(R.id.photosView)
        private val edit: View = view.findViewById(R.id.editButton)
        private val remove: View = view.findViewById(R.id.removeButton)
        private val share: View = view.findViewById(R.id.shareButton)

        fun bind(example: TorbeNoView.Example) {
            title.text = example.title
            description.text = linked(example.description)
            // Without LinkMovementMethod the TextView does not pass clicks to its URLSpans, so the
            // links would show but do nothing.
            description.movementMethod = LinkMovementMethod.getInstance()
            // Holders are recycled, so photo views left from a previous example are cleared before
            // this example's photos are added.
            photos.removeAllViews()
            example.photoUrls.forEachIndexed { index, url ->
                val image = inflater.inflate(R.layout.item_work_example_photo, photos, false) as ImageView
                ImageLoaderHolder.loadImageOrPlaceholder(image, url)
                // index is the photo's position in photoUrls, for example 0 for the first, so the
                // listener can tell which photo was tapped.
                image.setOnClickListener { listener.onPhotoClick(example.id, index) }
                photos.addView(image)
            }
            // Visibility is set both ways on every bind, because a recycled row may last have
            // shown an editable example.
            listOf(edit, remove, share).forEach { it.setVisible(example.canEdit) }
            edit.setOnClickListener { listener.onEdit(example.id) }
            remove.setOnClickListener { listener.onRemove(example.id) }
            share.setOnClickListener { listener.onShare(example.id) }
        }

        // Web links in the description open through onLinkClick instead of the default handler.
        private fun linked(text: String): CharSequence {
            val spannable = text.toSpannable()
            Linkify.addLinks(spannable, Linkify.WEB_URLS)
            // getSpans returns an array taken up front, so removing and adding spans inside the
            // loop leaves the iteration unchanged.
            spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                spannable.removeSpan(span)
                spannable.setSpan(object : URLSpan(span.url) {
                    override fun onClick(widget: View) = onLinkClick(url)
                }, start, end, 0)
            }
            return spannable
        }
    }
}
