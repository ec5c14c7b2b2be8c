/*
 * Navigation request carrying certificates, each an image URL and description, plus the index to
 * open first. Certificate is Serializable so that the list can travel with the request.
 */
package com.zalmefen.certificatesPager

import com.zalmefen.navigation.requests.ActivityRequest
import java.io.Serializable

data class AllCertificatesRequest(
    val certificates: List<Certificate>,
    val initialIndex: Int
) : ActivityRequest {

  data class Certificate(
      val imageUrl: String,
      val descriptionText: String
  ) : Serializable

}
