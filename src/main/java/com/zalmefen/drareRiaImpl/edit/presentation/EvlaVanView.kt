/*
 * Two view calls the edit presenter drives: progress and Save.
 */
package com.zalmefen.drareRiaImpl.edit.presentation

interface EvlaVanView {
    fun setProgressVisible(isVisible: Boolean)
    fun setSaveEnabled(isVisible: Boolean)
}
