// Stand-in for the ixrevan SNS SDK's applicant repository (com.ixrevan.sns.core.data.source.applicant.ApplicantRepository;
// missing from the vendored SDK): the phone/e-mail code requests and checks the SDK's use cases make for an applicant.
package com.ixrevan.sns.core.data.source.applicant

import com.ixrevan.sns.core.data.source.applicant.remote.ApplicantResponse
import com.ixrevan.sns.core.data.source.applicant.remote.CodeRequest

interface ApplicantRepository {
    suspend fun requestCode(applicantId: String, codeRequest: CodeRequest): ApplicantResponse

    suspend fun checkCode(applicantId: String, verificationId: String, code: String): ApplicantResponse
}
