/*
 * Holds one category id with the ids of its checked subcategories.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain

data class TasksSubcategoriesEntity(val categoryId: Long,
                                    val checkedSubcategoriesIds: Set<Long>)
