package app.chat.avatar

import app.profile.CurrentProfileEntity

/** A user's avatar (its id and whether it is one of the preset pictures): the profile's avatar type. */
typealias Avatar = CurrentProfileEntity.Avatar
