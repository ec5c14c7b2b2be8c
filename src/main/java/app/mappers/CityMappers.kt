/*
 * Builds a DataJsonEntity from a CityDto, copying only its code.
 */
package app.mappers

import app.notifications.model.DataJsonEntity
import notificationdto.CityDto

fun CityDto.toCityModel(): DataJsonEntity = DataJsonEntity(
    code = this.code
)
