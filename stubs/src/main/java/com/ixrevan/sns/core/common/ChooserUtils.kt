// Stand-in for the ixrevan SNS SDK's chooser helper (com.ixrevan.sns.core.common.ChooserUtils; missing from the vendored
// SDK): the title of the system chooser its gallery picker opens.
package com.ixrevan.sns.core.common

/** The system chooser's title. */
object ChooserUtils {
    fun fromTitle(title: String): CharSequence = title
}
