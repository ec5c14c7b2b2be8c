// Stand-in for the ixrevan SNS SDK's one-off event (com.ixrevan.sns.core.common.Event; missing from the vendored SDK): a
// value a screen handles once (getContentIfNotHandled), or reads without handling (peekContent).
package com.ixrevan.sns.core.common

class Event<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }

    fun peekContent(): T = content
}
