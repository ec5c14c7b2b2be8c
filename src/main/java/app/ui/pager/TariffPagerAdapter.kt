/*
 * Fixed two-page pager adapter: each page inflates the same layout and fills icon, subtitle and
 * title by position. The page key returned from instantiateItem is the view itself, so
 * isViewFromObject compares it directly and destroyItem removes it from the container.
 */
package app.ui.pager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.binding.ScrollTextImageBinding
import app.resourceids.R
import com.zalmefen.utils.inflate2

class TariffPagerAdapter : PagerAdapter() {
override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
container.removeView(obj as View)
}
override fun getCount(): Int = 2
/**
 * Positions outside 0..1 throw IllegalStateException; getCount returning 2 keeps the pager from
 * requesting them.
 */
override fun instantiateItem(container: ViewGroup, position: Int): Any {
val view = container.inflate2(R.layout.scroll_text_image, false)
val binding = ScrollTextImageBinding.bind(view)
container.addView(view)
binding.iconImage.setImageResource(
when(position) {
0 -> R.color.selector_orange_blue
1 -> R.color.selector_blue_orange
else -> throw IllegalStateException()
}
)
binding.subtitleText.setText(view.resources.getText(
when(position) {
0 -> R.string.tariff_start_small_orders_tariff_small_orders_title
1 -> R.string.tariff_start_small_orders_tariff_small_respond_title
else -> throw IllegalStateException()
}
))
binding.titleText.setText(view.resources.getText(
when(position) {
0 -> R.string.tariff_start_small_orders_tariff_small_orders_desc
1 -> R.string.tariff_start_small_orders_tariff_small_respond_desc
else -> throw IllegalStateException()
}
))
return view
}
override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
}
