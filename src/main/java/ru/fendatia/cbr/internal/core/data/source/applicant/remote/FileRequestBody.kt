/*
 * Streams an InputStream as a request body of unknown length that can be written only once.
 * writeTo copies every byte to the sink and then closes the stream.
 */
package ru.fendatia.cbr.internal.core.data.source.applicant.remote

import java.io.InputStream

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class FileRequestBody(
    private val mediaType: MediaType?,
    private val stream: InputStream
) : RequestBody() {
    override fun contentLength(): Long = -1L
    override fun isOneShot(): Boolean = true
    override fun contentType(): MediaType? = mediaType
    override fun writeTo(sink: BufferedSink) {
        stream.source().use {sink.writeAll(it)}
    }
}
