package com.zalmefen.tariffsImpl.android

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

/**
 * Управление контейнером тарифов: тулбар, меню и показ вложенных экранов.
 */
interface TariffsView {

    /**
     * Устанавливает обработчик нажатия на пункт меню тулбара.
     */
    fun setBackPressedListener(backPressedListener: () -> Unit)

    /**
     * Устанавливает иконку слева тулбара.
     */
    fun setNavigationIcon(@DrawableRes iconResId: Int)

    /**
     * Показывает фрагмент [fragment] c тегом [tag].
     */
    fun showFragment(fragment: Fragment, tag: String)

    /**
     * Убирает иконку с левой стороны тулбара.
     */
    fun clearNavigationIcon()

    /**
     * Показывает или скрывает пункт меню тулбара.
     */
    fun setMenuItemVisible(isVisible: Boolean)

    /**
     * Скрывает баннер.
     */
    fun hideBanner()

    /**
     * Устанавливает текст тулбара
     */
    fun setTitle(title: String)
}
