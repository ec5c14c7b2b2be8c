package app

import com.zalmefen.R

/** Resource ids of the field views (styleable): the text style that FieldTitleView reads its font from. */
object StyleableRes {
    @JvmField val text_appearance = R.styleable.TextStyle
    @JvmField val text_appearance_font = R.styleable.TextStyle_android_fontFamily
}
