// Stand-in for the ixrevan SNS SDK's answer to a chip data upload (missing from the vendored SDK): the server's status,
// 1 when it took the data.
package com.ixrevan.sns.core.data.source.applicant.remote

class MrtdUploadResponse(val status: Int)
