/*
 * Persists one TaskVariant as a JSON string in a private shared-preferences file and parses it
 * again on every read of currentVariant, which is null while nothing is stored. onRefresh clears
 * every key in that file, not only the variant.
 */
package app.tellanex.cache

import android.content.Context
import app.prefs.PrefsDelegate
import app.prefs.RefreshListener
import com.google.gson.Gson
import com.zalmefen.torteDor.types.TaskVariant

class TaskVariantPreferences(context: Context, private val gson: Gson) : RefreshListener {
    private val preferences = context.getSharedPreferences("task_list_variant_preferences", Context.MODE_PRIVATE)
    private var currentPageAsString: String? by PrefsDelegate(preferences, "current_page", { null }, null, String::class)
    val currentVariant: TaskVariant?
        get() = currentPageAsString?.let { gson.fromJson(it, TaskVariant::class.java) }

    fun setCurrentVariant(value: TaskVariant) {
        currentPageAsString = gson.toJson(value)
    }

    override fun onRefresh() {
        preferences.edit().clear().apply()
    }

    companion object
}
