/*
 * Turns the install referrer client's callbacks into the result of a suspended coroutine, resuming
 * it with the referrer string or null. The setup and disconnect callbacks share refFlag with the
 * caller, so whichever fires first ends the connection and resumes, and later callbacks do
 * nothing.
 */
package com.zalmefen.platform.referrer

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import android.os.RemoteException
import com.zalmefen.utils.DataStoreLogger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

internal class InstallReferrerListener(
    private val refFlag: Ref.BooleanRef,
    private val client: InstallReferrerClient,
    private val continuation: Continuation<String?>
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        DataStoreLogger.logWithTag(this, "GetInstallReferrer, onInstallSetupFinished $responseCode", "GetInstallReferrer")

        // Any other response code ends the connection and resumes with null.
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                if (refFlag.element.not()) {
                    refFlag.element = true
                    // A RemoteException while reading the referrer details gives null instead of
                    // leaving the coroutine suspended.
                    val url = try {
                        client.installReferrer.installReferrer
                    } catch (e: RemoteException) {
                        null
                    }

                    // The connection is closed only after reading, since the referrer details are
                    // fetched over it.
                    client.endConnection()

                    continuation.resume(url)
                }
            }
            // Both codes mean the referrer service can't be used here, so the coroutine gets null.
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE,
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                if (refFlag.element.not()) {
                    refFlag.element = true
                    client.endConnection()
                    continuation.resume(null)
                }
            }
            else -> {
                if (refFlag.element.not()) {
                    refFlag.element = true
                    client.endConnection()
                    continuation.resume(null)
                }
            }
        }
    }

    /**
     * A disconnect after a result was delivered is ignored because refFlag is already set;
     * otherwise null is delivered.
     */
    override fun onInstallReferrerServiceDisconnected() {
        DataStoreLogger.logWithTag(this, "GetInstallReferrer, onInstallReferrerServiceDisconnected", "GetInstallReferrer")
        if (refFlag.element.not()) {
            refFlag.element = true
            client.endConnection()
            continuation.resume(null)
        }
    }

}
