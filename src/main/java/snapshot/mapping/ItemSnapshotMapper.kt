/*
 * Turns an ItemSource into an AddressSuggestion that carries only its address.
 */
package snapshot.mapping

import app.address.AddressSuggestion
import app.geo.ItemSource

fun ItemSource.map() = AddressSuggestion(address)
