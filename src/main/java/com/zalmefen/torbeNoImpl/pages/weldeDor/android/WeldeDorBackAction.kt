package com.zalmefen.torbeNoImpl.pages.weldeDor.android

/**
 * Действие возврата к предыдущему экрану в истории
 *
 * Вызывает onBackPressed у OnBackPressedDispatcher активности
 */
internal class WeldeDorBackAction(
    private val activity: WeldeDorActivity
) : () -> Unit {
    /**
     * Back goes through the dispatcher, so registered back callbacks get the first chance to
     * handle it.
     */
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
