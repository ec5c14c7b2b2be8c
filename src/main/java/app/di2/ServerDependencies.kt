/*
 * Exposes a cluster details formatter, a date formatter and the ServerUrlResolver, which
 * AppComponent also returns from serverUrlResolver().
 */
package app.di2

import com.zalmefen.data.utils.ServerUrlResolver
import formatting.ClusterDetailsFormatter
import formatting.DateFormatter

interface ServerDependencies {
    val localUrls: ClusterDetailsFormatter
    val urlSettings: DateFormatter
    val serverUrlResolver: ServerUrlResolver
}
