/*
 * Builds a WebSmsAuthStore for a given WebSmsAuthFragment.
 */
package com.zalmefen.authImpl.webSmsAuth.main.presentation

import com.zalmefen.authImpl.webSmsAuth.main.android.WebSmsAuthFragment

interface WebSmsAuthStoreFactory {
    fun create(fragment: WebSmsAuthFragment): WebSmsAuthStore
}
