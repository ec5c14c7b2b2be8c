package net.valroza

import dx0.r_2
import java.io.IOException
import jx0.g_2
import okhttp3.Response

internal object ProceedInterceptor : r_2 {
  // Proceeds with a copy of the chain that carries what its call prepares for it.
  @Throws(IOException::class)
  override fun intercept(chain: r_2.a_2): Response {
    // The cast assumes a g_2 chain; any other chain throws ClassCastException.
    val realChain = chain as g_2
    val copiedChain = realChain.d(exchange = realChain.e().r(realChain))
    return copiedChain.a(realChain.i())
  }
}
