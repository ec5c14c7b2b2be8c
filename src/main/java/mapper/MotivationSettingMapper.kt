package mapper

import api.dto4.MotivationSettingDTO
import app.model.MotivationSettingEntity

/** The motivation types offered in a city, as the server lists them. */
fun MotivationSettingDTO.toMotivationSettingEntity(): MotivationSettingEntity =
    MotivationSettingEntity(cityId = cityId, motivationTypes = motivationTypes)
