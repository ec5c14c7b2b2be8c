/*
 * Display operations the presenter calls to set the greetings title, avatar, name and button text,
 * and to show or hide progress, content and buttons.
 */
package com.zalmefen.dalbeDexImpl.pages.greetings.presentation

interface GreetingsView {

    fun setButtonsVisible(isVisible: Boolean)

    fun setButtonText(text: String)

    fun setProgressVisible(isVisible: Boolean)

    fun setContentVisible(isVisible: Boolean)

    fun setAvatar(urlAvatar: String?)

    fun setFirstName(firstName: String)

    fun setTitle(title: String)

}
