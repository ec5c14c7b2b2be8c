package app.dto

import dh.c_2

/**
 * taskGuid may be null; category, subcategory and name are always present.
 */
data class DataForCreateTaskTaskDTO(
    @c_2("TaskGuid")
    val taskGuid: String?,
    @c_2("CategoryCode")
    val categoryCode: Long,
    @c_2("SubcategoryId")
    val subcategoryId: Long,
    @c_2("Name")
    val name: String,
)
