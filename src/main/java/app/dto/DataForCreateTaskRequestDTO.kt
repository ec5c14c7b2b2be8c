package app.dto

import dh.c_2

/**
 * Unlike most classes here, the annotation strings are lowercase. Only text is required.
 */
data class DataForCreateTaskRequestDTO(
    @c_2("text")
    val text: String,
    @c_2("suggestionId")
    val suggestionId: Long?,
    @c_2("suggestionType")
    val suggestionType: Int?,
    @c_2("subcategoryId")
    val subcategoryId: Long?,
)
