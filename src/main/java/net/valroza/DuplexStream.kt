package net.valroza

import vx0.e_2
import vx0.f_2
import vx0.w0_2

/** A [w0_2] whose [g] and [a] return the [f_2] and [e_2] types. */
interface DuplexStream : w0_2 {
  /**
   * Narrowed return types let callers use the stream without casting.
   */
  override fun g(): f_2

  override fun a(): e_2
}
