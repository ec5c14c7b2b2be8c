/*
 * Directory name, under the app files dir, that DropMigrationUnsupportedCache deletes recursively.
 */
package com.zalmefen.data.repositories

object RepositoriesConst {
    const val REPOSITORIES_CACHE_DIRECTORY = "repositories_cache"
}
