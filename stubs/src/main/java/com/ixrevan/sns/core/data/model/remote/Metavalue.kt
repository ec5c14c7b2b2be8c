// Stand-in for the ixrevan SNS SDK's metadata entry (com.ixrevan.sns.core.data.model.remote.Metavalue; missing from the
// vendored SDK): an element of the applicant metadata's list (Metadata.metadata); no file reads its members.
package com.ixrevan.sns.core.data.model.remote

class Metavalue
