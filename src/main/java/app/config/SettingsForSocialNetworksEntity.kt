/*
 * Wraps one nullable app identifier; the whole wrapper is also optional in ConfigEntity.
 */
package app.config

data class SettingsForSocialNetworksEntity(val mailRuAppId: String?)
