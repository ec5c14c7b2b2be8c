/*
 * Holds the editor's search text and the set of selected ids.
 */
package syvalin

data class SyvaLinSelectionsEditorEntity(
    val searchQuery: String,
    val selectedIdSet: Set<Long>
)
