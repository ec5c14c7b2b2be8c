// Stand-in for RuStore core's errors (ru.rustore.sdk.core.exception; the RuStore SDK is not served).
package ru.rustore.sdk.core.exception

/** A RuStore SDK call that failed. */
open class RuStoreException(message: String) : RuntimeException(message)

/** The RuStore app is not on the device. */
class RuStoreNotInstalledException : RuStoreException("RuStore is not installed")

/** The RuStore app on the device is too old for the call. */
class RuStoreOutdatedException : RuStoreException("RuStore is outdated")
