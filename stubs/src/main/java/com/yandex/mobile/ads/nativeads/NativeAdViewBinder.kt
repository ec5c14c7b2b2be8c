// Stand-in for Yandex Mobile Ads' view binder (com.yandex.mobile.ads.nativeads.NativeAdViewBinder): which view shows which part of an ad.
package com.yandex.mobile.ads.nativeads

import android.view.View

class NativeAdViewBinder private constructor(
    val nativeAdView: NativeAdView,
    val views: Map<String, View>,
    val mediaView: MediaView?,
) {
    class Builder(private val nativeAdView: NativeAdView) {
        private val views = LinkedHashMap<String, View>()
        private var mediaView: MediaView? = null

        /**
         * Each setter here accepts any View, whereas the Yandex Mobile Ads builder takes typed
         * views, such as TextView for text assets and ImageView for the icon.
         */
        fun setAgeView(view: View?): Builder = put("age", view)
        fun setBodyView(view: View?): Builder = put("body", view)
        fun setCallToActionView(view: View?): Builder = put("call_to_action", view)
        fun setDomainView(view: View?): Builder = put("domain", view)
        fun setFaviconView(view: View?): Builder = put("favicon", view)
        fun setFeedbackView(view: View?): Builder = put("feedback", view)
        fun setIconView(view: View?): Builder = put("icon", view)
        fun setMediaView(view: MediaView?): Builder = apply { mediaView = view }
        fun setPriceView(view: View?): Builder = put("price", view)
        fun setReviewCountView(view: View?): Builder = put("review_count", view)
        fun setSponsoredView(view: View?): Builder = put("sponsored", view)
        fun setTitleView(view: View?): Builder = put("title", view)
        fun setWarningView(view: View?): Builder = put("warning", view)

        private fun put(asset: String, view: View?): Builder = apply {
            if (view != null) views[asset] = view else views.remove(asset)
        }

        fun build(): NativeAdViewBinder = NativeAdViewBinder(nativeAdView, views.toMap(), mediaView)
    }
}
