/*
 * Reads the data files from an NFC chip on an IsoDep tag and uploads them for an applicant.
 * readMrtd decodes the seed and builds an NfcReader with a config from parseDataFiles. It runs the
 * read on the IO dispatcher, reports progress through the callback and Base64-encodes each file it
 * gets back. It then uploads the encoded files and turns every outcome, including thrown
 * exceptions, into a returned ReadMrtdResult instead of throwing.
 */
package com.ixrevan.sns.domain

import android.nfc.tech.IsoDep
import android.util.Base64
import com.ixrevan.nfc.NfcLogger
import com.ixrevan.nfc.NfcReader
import com.ixrevan.nfc.NfcReaderConfig
import com.ixrevan.nfc.NfcResult
import com.ixrevan.sns.core.common.SeedDecoder
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.base.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.e

class ReadMRTDUseCase(
    private val applicantRepository: ApplicantRepository,
    private val commonRepository: CommonRepository,
) {

    /**
     * Callers branch on this type: a single success object, or Error wrapping the exception that
     * describes the failure.
     */
    sealed class ReadMrtdResult {
        object ReadMrtdSuccess: ReadMrtdResult()
        data class Error(val e: Exception): ReadMrtdResult()
    }

    /**
     * Returned inside Error, never thrown, whenever reader.read yields anything other than
     * NfcResult.Success.
     */
    class MrtdAuthFailedException : Exception()

    // Falls back to the default reader config when the server value is missing, empty or unparsable
    private fun parseDataFiles(mrtdDataFilesToRead: String?): NfcReaderConfig {
        return try {
            // A null server value skips parsing and gives an empty list, so the default
            // NfcReaderConfig is used.
            val dataFiles = mrtdDataFilesToRead?.let { NfcReader.parseDataFiles(it) } ?: emptyList()
            if (dataFiles.isNotEmpty()) {
                NfcReaderConfig(mrtdDataFilesToRead = dataFiles)
            } else {
                NfcReaderConfig()
            }
        } catch (e: Exception) {
            NfcLogger.logError(TAG, "Failed to parse server config", e)
            NfcReaderConfig()
        }
    }

    suspend fun readMrtd(applicantId: String, country: String, idDocType: String,  tag: IsoDep, seed: String, mrtdDataFilesToRead: String?, imageId: String, progressCallback: (progress: Int) -> Unit): ReadMrtdResult {
        return withContext(Dispatchers.IO) {
            try {
                // If seed decoding or reader setup throws, the outer catch logs the exception and
                // maps it through ErrorMapper.
                val reader = NfcReader(tag, SeedDecoder.decode(seed), parseDataFiles(mrtdDataFilesToRead))
                val readResult = reader.read(progressCallback)
                if (readResult is NfcResult.Success) {
                    // NO_WRAP keeps each encoded file on one line with no inserted line breaks,
                    // preserving the order of dataFiles.
                    val encodedResult = readResult.dataFiles.map { b -> Base64.encodeToString(b, Base64.NO_WRAP) }
                    val res = applicantRepository.uploadMrtdData(applicantId, imageId, country, idDocType, encodedResult)
                    // Only status 1 counts as a successful upload; any other status becomes
                    // SNSException.Unknown.
                    if (res.status == 1) {
                        return@withContext ReadMrtdResult.ReadMrtdSuccess
                    } else {
                        return@withContext ReadMrtdResult.Error(SNSException.Unknown())
                    }
                } else {
                    return@withContext ReadMrtdResult.Error(MrtdAuthFailedException())
                }
            } catch (ex: Exception) {
                // An exception without a message is logged with an empty string rather than null.
                e(TAG, ex.message ?: "", ex)
                return@withContext ReadMrtdResult.Error(ErrorMapper.map(commonRepository, ex))
            }

        }
    }

    private companion object {
        private const val TAG = "ReadMRTDUseCase"
    }
}
