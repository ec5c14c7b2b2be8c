// Stand-in for the fendatia CBR SDK's applicant as its server sends it (ru.fendatia.cbr.internal.core.data.source.applicant
// .remote.ApplicantRemoteData; missing from the vendored SDK): kept by the e-KYC code page; nothing reads its fields.
package ru.fendatia.cbr.internal.core.data.source.applicant.remote

class ApplicantRemoteData
