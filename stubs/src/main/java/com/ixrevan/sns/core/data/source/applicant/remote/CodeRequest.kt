// Stand-in for the ixrevan SNS SDK's code request (com.ixrevan.sns.core.data.source.applicant.remote.CodeRequest; missing
// from the vendored SDK): whose identifier ("applicant") of which type (phone, email) gets a code.
package com.ixrevan.sns.core.data.source.applicant.remote

data class CodeRequest(val subject: String, val identifierType: String, val identifier: String)
