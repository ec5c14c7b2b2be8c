/*
 * Receives feedback text to display from the presenter.
 */
package com.zalmefen.ralvoNiaImpl.pages.aldeTo.presentation

public interface AldeToView {
    public fun showFeedback(text: String)
}
