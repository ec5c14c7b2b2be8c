// Stand-in for the ixrevan SNS SDK's document side (com.ixrevan.sns.core.data.model.IdentitySide; missing from the vendored
// SDK): the side of a document a photo shows, by its API name.
package com.ixrevan.sns.core.data.model

enum class IdentitySide(val value: String) { Front("FRONT_SIDE"), Back("BACK_SIDE") }
