/*
 * Exposes one accessor returning the GetCertificates interactor from the executors package.
 */
package app.api

import com.zalmefen.network.interactors.executors.GetCertificates

interface ExecutorInteractors {
    fun getCertificates(): GetCertificates
}
