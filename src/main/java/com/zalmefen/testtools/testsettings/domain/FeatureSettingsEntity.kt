package com.zalmefen.testtools.testsettings.domain

import com.zalmefen.featuring.FeatureType

/**
 * Этот сетнгс, где обходятся все фичи) . Отсюда можно управлять фичами под тулзами
 * Включить/выключить, не включить (фича будет использована как обычно)
 * */
data class FeatureSettingsEntity(val features: Map<FeatureType, FeatureTestOption>) {
    /**
     * DEFAULT holds no entries, so no feature carries a test option.
     */
    companion object {
        @JvmStatic
        val DEFAULT = FeatureSettingsEntity(mapOf())
    }
}
