/*
 * Exposes declare-styleable arrays and attribute indexes for CheckFieldView, CloudMessageView and
 * BadgesMenuItemView as static fields.
 */
package resources

import com.zalmefen.R

/** Resource ids of the design-system views (styleable). */
object Styleables {
    @JvmField val CheckFieldView = R.styleable.CheckFieldView
    @JvmField val CheckFieldView_icon = R.styleable.CheckFieldView_icon
    @JvmField val CheckFieldView_title = R.styleable.CheckFieldView_title
    @JvmField val CloudMessageView = R.styleable.CloudMessageView
    @JvmField val CloudMessageView_message = R.styleable.CloudMessageView_message

    // first screens: the navigation drawer's menu item
    @JvmField val BadgesMenuItemView = R.styleable.BadgesMenuItemView
    /**
     * The android_ in these R names marks framework attributes, such as android:text, declared in
     * the styleable. They are read with the same kind of index as custom ones, and the Kotlin
     * names drop that prefix.
     */
    @JvmField val BadgesMenuItemView_text = R.styleable.BadgesMenuItemView_android_text
    @JvmField val BadgesMenuItemView_textColor = R.styleable.BadgesMenuItemView_android_textColor
    @JvmField val BadgesMenuItemView_textStyle = R.styleable.BadgesMenuItemView_android_textStyle
}
