/*
 * Stores one TaskVariant as JSON in a private SharedPreferences file, reading and writing it
 * through a delegated string property and wiping the whole file on clear.
 */
package com.zalmefen.torteDor.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.zalmefen.torteDor.types.TaskVariant
import prefs.Clearable
import prefs.PreferenceProperty

internal class TaskVariantPreferences(
    context: Context,
    private val gson: Gson
) : Clearable {

    private val preferences: SharedPreferences = context.getSharedPreferences(
        "task_list_variant_preferences",
        Context.MODE_PRIVATE
    )

    private var currentPageAsString: String? by PreferenceProperty<String?>(
        preferences,
        "current_page",
        CurrentPageDefault,
        null,
        String::class
    )

    /**
     * Returns null when nothing is stored; otherwise Gson parses the saved JSON back into a
     * TaskVariant.
     */
    fun loadVariant(): TaskVariant? = currentPageAsString
        ?.run { gson.fromJson(this, TaskVariant::class.java) }

    fun saveVariant(value: TaskVariant) {
        currentPageAsString = gson.toJson(value)
    }

    override fun clear() {
        // Removes every key in this file, not only the current page, and apply writes the change
        // asynchronously.
        preferences.edit().clear().apply()
    }

    companion object

}
