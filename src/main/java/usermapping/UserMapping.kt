package usermapping

import api.dto2.UserDTO
import app.chat.avatar.UserEntity
import mapper.ProfileMapper

/** A user as the profile maps it (the author of a review, ...). */
fun UserDTO.toUserEntity(): UserEntity = ProfileMapper.mapUser(this)
