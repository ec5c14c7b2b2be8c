package com.zalmefen.testtools.testsettings.domain

/**
 * Этот сетнгс, где обходятся все экспы) . Отсюда можно управлять экспериментами в тулзах
 * Включен/выключен эксп, a/b групп и тд
 * */
class ExperimentalSettingsEntity(val experiments: Map<String, ExperimentTestOption>) {
    /**
     * An empty map, so every lookup falls back to the control option.
     */
    companion object {
        @JvmStatic
        val DEFAULT = ExperimentalSettingsEntity(mapOf())
    }
}
