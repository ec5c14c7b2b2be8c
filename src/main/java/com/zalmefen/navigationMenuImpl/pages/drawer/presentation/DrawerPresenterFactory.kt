package com.zalmefen.navigationMenuImpl.pages.drawer.presentation

import com.zalmefen.navigationMenuImpl.pages.drawer.android.DrawerFragment

/** Фабрика по созданию [DrawerPresenter] */
internal interface DrawerPresenterFactory {

    /** Метод создания презентера
     * @param fragment родительский фрагмент
     * @return [DrawerPresenter]
     */
    fun create(fragment: DrawerFragment): DrawerPresenter
}
