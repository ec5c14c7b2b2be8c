// Stand-in for the fendatia CBR SDK's face check repository (ru.fendatia.cbr.prooface.network.Liveness3dFaceRepository;
// missing from the vendored SDK): its result, the check's answer or an error.
package ru.fendatia.cbr.prooface.network

interface Liveness3dFaceRepository {
    sealed class LivenessRepositoryResult {
        /** The check's answer: its status ("passed", "failed"...). */
        data class Success(val data: LivenessData) : LivenessRepositoryResult()
        data class Error(val error: Throwable) : LivenessRepositoryResult()
    }

    data class LivenessData(val status: String)
}
