// Stand-in for the ixrevan SNS SDK's uploaded document image (com.ixrevan.sns.core.data.model.remote.RemoteIdDoc; missing
// from the vendored SDK): the server's answer to an image sent: the image's id, its document type, country and side.
package com.ixrevan.sns.core.data.model.remote

data class RemoteIdDoc(val imageId: String, val idDocType: String, val country: String, val side: String?)
