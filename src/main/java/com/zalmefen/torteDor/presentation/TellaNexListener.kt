/*
 * Callback interface with a single argument-free dismissal event, onDismiss.
 */
package com.zalmefen.torteDor.presentation

interface TellaNexListener {

    fun onDismiss()
}
