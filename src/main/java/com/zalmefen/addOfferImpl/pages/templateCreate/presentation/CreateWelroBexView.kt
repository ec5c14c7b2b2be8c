package com.zalmefen.addOfferImpl.pages.templateCreate.presentation

/**
 * Screen contract for the creation page, driven by the presenter.
 */
interface CreateWelroBexView {

    /** Показывает или скрывает индикатор загрузки. */
    fun showProgress(isVisible: Boolean)

    /** Делает доступной/недоступной кнопку готовности создания. */
    fun setReadyEnabled(isVisible: Boolean)
}
