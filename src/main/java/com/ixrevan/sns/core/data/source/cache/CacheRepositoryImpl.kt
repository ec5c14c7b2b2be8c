/*
 * Creates and writes files in the app's cache directory, running each operation on the IO
 * dispatcher so callers suspend instead of blocking.
 */
package com.ixrevan.sns.core.data.source.cache

import android.content.Context
import logging.logTag
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CacheRepositoryImpl(
    private val context: Context,
) : CacheRepository {

    override suspend fun createNewFile(name: String): File = withContext(Dispatchers.IO) {
        File(context.cacheDir, name).apply {
            try {
                // The boolean result is ignored, so an existing file of the same name is returned
                // unchanged.
                createNewFile()
            } catch (e: Exception) {
                // Failures are only logged, so the File is still returned even when nothing was
                // created.
                logging.e(logTag(this@withContext), e.message ?: "", e)
            }
        }
    }

    override suspend fun addFileToCache(
        name: String,
        data: ByteArray,
    ): File = withContext(Dispatchers.IO) {
        File(context.cacheDir, name).apply {
            // Opening the stream replaces any existing content, and `use` closes it after the
            // flush, even when writing throws.
            FileOutputStream(this).use {
                try {
                    it.write(data)
                } finally {
                    it.flush()
                }
            }
        }
    }
}
