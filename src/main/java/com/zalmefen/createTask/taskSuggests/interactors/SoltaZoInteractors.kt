/*
 * Forwards each call to one of six injected use cases and returns that result unchanged, so
 * callers hold one object instead of all six. No method adds logic, ordering or state of its own.
 * Any needed call order, such as running init before loading, is left to the caller.
 */
package com.zalmefen.createTask.taskSuggests.interactors

import suggests.SearchSuggestions

class SoltaZoInteractors(
    private val getCurrentSuggests: GetCurrentSuggests,
    private val getSuggestByText: GetSuggestByText,
    private val initSoltaZo: InitSoltaZo,
    private val loadSearchSoltaZo: LoadSearchSoltaZo,
    private val updateSoltaZo: UpdateSoltaZo,
    private val uploadCreatingTask: UploadCreatingTask
) {

    suspend fun loadCurrentSuggests(): SearchSuggestions? = getCurrentSuggests.execute()

    suspend fun searchSuggestsByText(searchQuery: String): GetSuggestByText.SuggestResult =
        getSuggestByText.execute(searchQuery)

    suspend fun runInitSoltaZo() {
        initSoltaZo.execute()
    }

    /**
     * A null subcategoryId is passed through as is. Whether null means "no filter" is decided
     * inside LoadSearchSoltaZo.
     */
    suspend fun loadSearchSuggests(subcategoryId: Long?): LoadSearchSoltaZo.ExecuteResult =
        loadSearchSoltaZo.execute(subcategoryId)

    /**
     * The write is serialized through UpdateSoltaZo's lock.
     */
    suspend fun updateSearchQuery(searchQuery: String) {
        updateSoltaZo.updateSearchQuery(searchQuery)
    }

    /**
     * The arguments keep the same order as UploadCreatingTask.execute, and nullable ids are not
     * defaulted here.
     */
    suspend fun uploadCreatingTask(text: String, suggestionId: Long?, suggestionType: Int?, subcategoryId: Long?): UploadCreatingTask.UploadResult =
        uploadCreatingTask.execute(text, suggestionId, suggestionType, subcategoryId)
}
