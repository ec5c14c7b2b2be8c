package com.zalmefen.finishTaskImpl.finishingByCreator.android

/**
 * Controls for the action button shared by all pages of the screen, and for its loading state.
 */
interface FinishingByCreatorView {

    /**
     * Устанавливает текст для кнопки действия.
     */
    fun setButtonText(text: String)

    /**
     * Устанавливает возможность нажатия по кнопке действия.
     *
     * `True`, если нажатие возможно.
     * `False`, если нажатие недоступно.
     */
    fun setButtonEnabled(isEnabled: Boolean)

    /**
     * Изменяет видимость кнопки действия.
     *
     * `True`, если кнопка должна быть видна.
     * `False`, если кнопка должна быть скрыта.
     */
    fun setButtonVisible(isVisible: Boolean)

    /**
     * Изменяет состояние загрузки.
     *
     * `True`, если происходит загрузка контента.
     * `False`, если экран доступен для взаимодействия.
     */
    fun setLoading(isLoading: Boolean)
}
