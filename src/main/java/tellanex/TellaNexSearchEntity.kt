/*
 * Holds search text and a mutable set of history items, where items with equal requests collapse
 * into one entry.
 */
package tellanex

data class TellaNexSearchEntity(
   var searchText: String,
   var historyItems: MutableSet<SearchHistoryItem>
) {

   data class SearchHistoryItem(
      val searchRequest: String
   )

   override fun toString(): String =
      "TellaNexSearhEntity(searchText=$searchText, historyItems=$historyItems)"
}
