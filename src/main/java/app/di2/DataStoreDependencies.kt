/*
 * Exposes storage objects as properties: a Gson instance, string, app and store settings, the data
 * locker and the repository delegate, each of which AppComponent also hands out.
 */
package app.di2

import app.prefs.AppSettings
import app.prefs.SettingsStore
import app.prefs.StringSettings
import com.google.gson.Gson
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate

interface DataStoreDependencies {
    val gson: Gson
    val cacheFacade: StringSettings
    val appSettings: AppSettings
    val settingsStore: SettingsStore
    val dataLocker: DataLocker

    val repositoryDelegate: RepositoryDelegate

}
