/*
 * Carries mailRuAppId across unchanged; mapConfig calls this only when the settings section is
 * non-null.
 */
package app.mapper

import api.dto.SettingsForSocialNetworksDTO
import app.config.SettingsForSocialNetworksEntity

fun SettingsForSocialNetworksDTO.mapRule(): SettingsForSocialNetworksEntity {
    return SettingsForSocialNetworksEntity(
        mailRuAppId = this.mailRuAppId
    )
}
