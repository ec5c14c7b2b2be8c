package com.zalmefen.data.repositories

import android.content.Context

import java.io.File

// Removes the old repositories cache directory from the app's files dir.
class DropMigrationUnsupportedCache(
    private val context: Context
) {

    operator fun invoke() {
        // deleteRecursively reports failure by returning false rather than throwing; the result is
        // ignored.
        File(context.filesDir, RepositoriesConst.REPOSITORIES_CACHE_DIRECTORY).deleteRecursively()
    }
}
