/*
 * A filled circle in the given metro color, inset on every side by the spacer dimension from
 * ResourceProvider, so the dot draws smaller than the drawable's bounds.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.android

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import app.di.registrar.SpacerIds
import app.resources.ResourceProvider

class MetroIconDrawable(
    metroColor: Int,
    resourcesManager: ResourceProvider
) : InsetDrawable(
    GradientDrawable().apply {
        setColor(metroColor)
        shape = GradientDrawable.OVAL
    },
    resourcesManager.getDimensionPixelSize3(SpacerIds.spacerId)
)
