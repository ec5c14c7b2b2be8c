/*
 * This is the display contract the presenter fills in. TagItem carries per-tag display data, and
 * its backgroundColor is an already-resolved colour int rather than a resource id.
 */
package com.zalmefen.pelvaLioImpl.completed.pages.score.presentation

import com.zalmefen.pelvaLioImpl.completed.types.TagType

interface EvlaViaScoreView {
    fun showRating(rating: Int)

    fun setTagsVisible(isSelected: Boolean)

    fun setSubmitEnabled(isSelected: Boolean)

    fun setTitle(title: String)

    fun showTags(items: List<TagItem>)

    data class TagItem(
        val type: TagType,
        val iconEmoji: String,
        val title: String,
        val backgroundColor: Int,
    ) {
        override fun toString(): String =
            "Tag(type=$type, iconEmoji=$iconEmoji, title=$title, backgroundColor=$backgroundColor)"
    }

}
