package com.zalmefen.dalbeDexImpl.android

/**
 * Implemented by child pages that handle back presses themselves. DalbeDexFragment ignores
 * the returned Boolean.
 */
internal interface BackPressHandler {

    /**
     * Обработать back press.
     */
    fun handleBackPress(): Boolean
}
