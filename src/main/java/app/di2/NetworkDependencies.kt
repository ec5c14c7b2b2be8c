/*
 * Exposes Retrofit, a second Gson named gson2, the socket event source, and the dispatcher that
 * AppComponent returns from cachedThreadPoolDispatcher().
 */
package app.di2

import com.google.gson.Gson
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.socketIo.SocketEventSource
import retrofit2.Retrofit

interface NetworkDependencies {
    val retrofit: Retrofit
    val gson2: Gson
    val socketClient: SocketEventSource
    val osInfo: CachedThreadPoolDispatcher
}
