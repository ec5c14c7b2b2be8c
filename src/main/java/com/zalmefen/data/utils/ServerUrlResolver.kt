/*
 * Builds the absolute web, static-file, avatar, content and upload URLs the app uses from one
 * server configuration. ServerConfig.create() runs once, on the first call that needs a host, and
 * its ServerConfigInfo is then reused by every builder. Most builders hard-code the https scheme.
 * categoryPinUrl and uploadUrl take the scheme from the configured API URL instead, so they follow
 * whatever scheme apiUrl names. advAgreementUrl is fixed and does not read the configuration.
 */
package com.zalmefen.data.utils

import com.zalmefen.types.AvatarSize
import serverConfig.ServerConfig
import serverConfig.ServerConfigInfo

object ServerUrlResolver {

    fun baseUrl(): String {
        return "https://${getHost()}"
    }

    fun advAgreementUrl(): String {
        return "https://marketplace.example/files/c2c/adv_agreement.pdf"
    }

    fun apiUrl(): String {
        return getConfig().apiUrl
    }

    /**
     * Preset avatars get no URL and yield null, in both branches. Otherwise the URL asks for the
     * H180W180 size, or for ORIGINAL through originalAvatarUrl when isOriginal is set.
     */
    fun avatarUrl(avatarId: Long, isPreset: Boolean, isOriginal: Boolean = false): String? {
        return if (isOriginal) {
            originalAvatarUrl(avatarId, isPreset)
        } else {
            if (isPreset) {
                null
            } else {
                "https://avatar.${getHost()}/get.userAvatar?AvatarId=$avatarId&AvatarType=${AvatarSize.H180W180.sizeName}&IsPreset=$isPreset"
            }
        }
    }

    fun badgeUrl(code: String): String {
        return "https://${getStaticHost()}/badges/$code.png"
    }

    fun categoryIconUrl(id: Long): String {
        return "https://${getStaticHost()}/category_icon/$id.png"
    }

    fun certOriginalUrl(code: String): String {
        return "https://${getStaticHost()}/cert_${code}_original.jpg"
    }

    fun certPreviewUrl(code: String): String {
        return "https://${getStaticHost()}/cert_${code}_preview.jpg"
    }

    fun flexFormIconUrl(icon: String): String {
        return "https://${getStaticHost()}/flex_form_icons/$icon.png"
    }

    /**
     * The content subdomain is chosen by the last decimal digit of the id. For example, id 1234
     * with no size gives content4.<host>/get.content?ContentId=1234&size=Max1600. A negative id
     * would give a negative shard number.
     */
    fun contentUrl(id: Long, size: ImageSize? = null): String {
        return String.format(
            "https://content%d.%s/get.content?ContentId=%d&size=%s",
            id % 10, getHost(), id, size?.sizeName ?: ImageSize.MAX1600.sizeName
        )
    }

    fun moderationUserUrl(userId: Long): String =
        "https://${getHost()}/moderation/users?Search.UserId=$userId"

    fun originalAvatarUrl(avatarId: Long, isPreset: Boolean): String? {
        return if (isPreset) {
            null
        } else {
            "https://avatar.${getHost()}/get.userAvatar?AvatarId=$avatarId&AvatarType=${AvatarSize.ORIGINAL.sizeName}&IsPreset=$isPreset"
        }
    }

    fun personalDataUrl(): String {
        return "https://${getHost()}/personal-data-processing-conditions"
    }

    fun termsUrl(): String {
        return "https://${getHost()}/terms"
    }

    fun categoryPinUrl(): String {
        return "${getScheme()}://${getStaticHost()}/category_pin.zip"
    }

    fun taskUrl(taskId: Long): String {
        return "https://${getHost()}/t$taskId"
    }

    fun userUrl(userId: Long): String {
        return "https://${getHost()}/u$userId"
    }

    fun walletUrl(): String {
        return "https://${getHost()}/profile/wallet"
    }

    fun defaultRoundedIconUrl(): String {
        return "https://${getStaticHost()}/category_icon_rounded/default.png"
    }

    fun categoryIconRoundedUrl(id: Long): String {
        return "https://${getStaticHost()}/category_icon_rounded/$id.png"
    }

    fun securityUrl(): String {
        return "https://${getHost()}/security"
    }

    fun galleryUrl(userId: Long, albumId: Long): String {
        return "https://${getHost()}/u$userId/galleries/$albumId"
    }

    fun smallBadgeUrl(code: String): String {
        return "https://${getStaticHost()}/badges_small/$code.png"
    }

    fun supportChatUrl(): String =
        "https://${getHost()}/supportchat"

    fun uploadUrl(): String =
        "${getScheme()}://${getConfig().uploadHost}/content.apiupload"

    /** The scheme of the server the settings name (https, or http for a server on this machine). */
    private fun getScheme(): String = getConfig().apiUrl.substringBefore("://")

    private fun getStaticHost(): String {
        return getConfig().staticHost
    }

    private fun getHost(): String {
        return getConfig().host
    }

    private fun getConfig(): ServerConfigInfo {
        return configLazy.value
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first callers still create the
     * configuration only once.
     */
    private val configLazy = lazy { createConfig() }

    private fun createConfig(): ServerConfigInfo {
        return ServerConfig.create()
    }

    /**
     * sizeName is the literal value sent as the size query parameter in contentUrl.
     */
    enum class ImageSize(val sizeName: String) {
        MAX1600("Max1600"),
        ORIGINAL("Original"),
        MAX340("Max340"),
        MAX256("Max256"),
        MAX384("Max384"),
        H362W620("MaxH362MaxW620")
    }
}
