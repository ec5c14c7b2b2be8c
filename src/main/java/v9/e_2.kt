/*
 * Parses any string into a Uri and keeps b_2's default a, which accepts everything.
 */
package v9

import android.net.Uri

class e_2 : b_2<String, Uri> {

    override fun b(data: String): Uri = Uri.parse(data)
}
