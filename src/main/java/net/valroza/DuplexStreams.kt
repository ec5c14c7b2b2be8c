/*
 * Adapts a socket, or any w0_2, into a DuplexStream. g and a return wrappers that are built once
 * from the underlying stream's g and a.
 */
package net.valroza

import java.io.IOException
import java.net.Socket
import vx0.e_2
import vx0.f_2
import vx0.i0_2
import vx0.w0_2

@Throws(IOException::class)
fun openDuplexStream(socket: Socket): DuplexStream = wrapDuplexStream(i0_2.h(socket))

fun wrapDuplexStream(stream: w0_2): DuplexStream {
  return object : DuplexStream {
    private val delegate = stream

    // Both wrappers are created once and reused on every call.
    private val source: f_2 = i0_2.c(stream.g())

    private val sink: e_2 = i0_2.b(stream.a())

    override fun g(): f_2 = source

    override fun a(): e_2 = sink

    /**
     * Cancellation goes straight to the original stream, not through the wrappers.
     */
    override fun cancel() {
      delegate.cancel()
    }
  }
}
