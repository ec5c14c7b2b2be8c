/*
 * Lets a page say whether it handled a back press itself.
 */
package com.zalmefen.authImpl.webSmsAuth.main.android

interface BackNavigable {
    fun canGoBack(): Boolean
}
