/*
 * Applies no configuration to the given Koin application, since invoke only delegates to an empty
 * configure.
 */
package org.koin.test

import org.koin.core.KoinApplication

internal object KoinTestRuleConfigure : (KoinApplication) -> Unit {
  private fun configure(application: KoinApplication) =
    application.run {
  }

  override fun invoke(application: KoinApplication) {
    configure(application)
  }
}
