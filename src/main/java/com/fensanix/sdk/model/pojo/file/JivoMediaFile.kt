/*
 * Holds a media file's name, type, extension, MIME type, URI, size and optional input stream.
 */
package com.fensanix.sdk.model.pojo.file

import java.io.InputStream

data class JivoMediaFile (
    val name: String,
    val type: String,
    val extension: String,
    val mimeType: String,
    val inputStream: InputStream? = null,
    val uri: String,
    val size: Long
)
