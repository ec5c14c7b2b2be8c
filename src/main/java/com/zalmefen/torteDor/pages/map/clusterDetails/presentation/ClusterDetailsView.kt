/*
 * Contract for a screen that lists a cluster's tasks: it toggles a progress indicator and an ad,
 * and receives a mixed list of task rows and ad rows.
 */
package com.zalmefen.torteDor.pages.map.clusterDetails.presentation

import com.yandex.mobile.ads.nativeads.NativeAd

interface ClusterDetailsView {
    fun setProgressVisible(isVisible: Boolean)
    fun setItems(items: List<ListItem>)
    fun setAdVisible(isVisible: Boolean)

    sealed class ListItem {
        // Display-ready row: price and bonus text arrive as strings, and each tag carries a color
        // already resolved to an int.
        data class TaskItem(
            val id: Long,
            val categoryId: Long,
            val title: String,
            val address: String,
            val textVariants: List<String>,
            val price: String,
            val bonusesText: String?,
            val isBonusesVisible: Boolean,
            val isSbr: Boolean,
            val isRecommended: Boolean,
            val hasParcelWorth: Boolean,
            val isB2b: Boolean,
            val tags: List<TagItem>,
            val isOffered: Boolean
        ) : ListItem() {
            data class TagItem(
                val text: String,
                val color: Int
            )
        }

        // The ad is never assigned here, so it stays null
        class AdItem protected constructor() : ListItem() {
            var nativeAd: NativeAd? = null
                private set

            /**
             * Equality rests only on the held ad, so any two AdItem instances with no ad compare
             * equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AdItem) return false
                return nativeAd == other.nativeAd
            }

            /**
             * Matches equals: a null ad hashes to 0, so equal items always give equal hashes.
             */
            override fun hashCode(): Int = nativeAd?.hashCode() ?: 0

            override fun toString(): String = "Ad(nativeAd=$nativeAd)"
        }
    }
}
