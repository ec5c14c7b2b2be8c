/*
 * Creates a presenter bound to a given web view fragment.
 */
package influencer.webview

import com.zalmefen.obriLioImpl.android.ObriLioFragment

interface ObriLioFactory {
    fun create(fragment: ObriLioFragment): ObriLioPresenter
}
