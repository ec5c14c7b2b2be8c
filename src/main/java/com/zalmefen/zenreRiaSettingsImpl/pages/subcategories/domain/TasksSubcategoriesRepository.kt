package com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain

import com.zalmefen.data.repositories.Repository

/**
 * Репозиторий для хранения данных об узкоспециализированных направлениях.
 * Используется на странице настроек узкоспециализированных направлений.
 */
interface TasksSubcategoriesRepository: Repository<TasksSubcategoriesEntity>
