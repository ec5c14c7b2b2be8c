package supportchatmapping

import api.dto4.SupportChatSettingsDTO
import app.model.SupportChatSettingsEntity

/** The support chat's settings as the server sends them, as the app keeps them. */
object SupportChatSettingsMapper {

    fun map(dto: SupportChatSettingsDTO): SupportChatSettingsEntity =
        SupportChatSettingsEntity(userToken = dto.userToken)
}
