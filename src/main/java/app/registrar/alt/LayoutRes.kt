/*
 * @JvmField makes each layout id a plain static field for Java callers. Some fields use camel
 * case, while others copy the resource name as is.
 */
package app.registrar.alt

import com.zalmefen.tariffsImpl.R

/** The tariffs pages' layouts (resource ids). */
object LayoutRes {
    @JvmField val fragmentLimitedPackage: Int = R.layout.fragment_limited_package
    @JvmField val fragment_buy_limited_package: Int = R.layout.fragment_buy_limited_package
    @JvmField val fragment_tariff_choice: Int = R.layout.fragment_tariff_choice
    @JvmField val itemCategory: Int = R.layout.item_category
    /**
     * Field itemCheckBoxComment maps to check_box_comment, a resource without the item_ prefix its
     * name suggests.
     */
    @JvmField val itemCheckBoxComment: Int = R.layout.check_box_comment
    @JvmField val item_limited_package: Int = R.layout.item_limited_package
}
