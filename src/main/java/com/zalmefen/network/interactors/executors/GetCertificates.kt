/*
 * Fetches a user's certificates from the API and maps each response item to a CertificateEntity,
 * or passes the network error through unchanged.
 */
package com.zalmefen.network.interactors.executors

import certificate.CertificateEntity
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import certificates.CertificatesApi
import certificatemapper.CertificateMapper

class GetCertificates(private val api: CertificatesApi) {
    sealed class Result {
        data class Success(val certificates: List<CertificateEntity>) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(userId: Long): Result {
        // The mapping keeps the order and count of the returned list, so an empty response gives
        // an empty Success list.
        return when (val result = api.getCertificates(userId).await()) {
            is CoroutineResult.Success -> Result.Success(result.value.map { CertificateMapper.toEntity(it) })
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }
}
