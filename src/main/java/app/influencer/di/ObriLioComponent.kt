/*
 * Dependency graph for the ObriLio screen: its Factory builds it from the request, a coroutine
 * context and the app component. Once built, it injects the fragment and supplies an
 * ObriLioFactory.
 */
package app.influencer.di

import app.di2.AppComponent
import com.zalmefen.obriLio.ObriLioRequest
import com.zalmefen.obriLioImpl.android.ObriLioFragment
import influencer.webview.ObriLioFactory
import kotlin.coroutines.CoroutineContext

public interface ObriLioComponent {

    public fun inject(fragment: ObriLioFragment)

    public fun getController(): ObriLioFactory

    public interface Factory {
        public fun create(
            request: ObriLioRequest,
            coroutineContext: CoroutineContext,
            appDependencies: AppComponent,
        ): ObriLioComponent
    }
}
