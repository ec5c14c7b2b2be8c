/*
 * Copies the attach response's commission percent and optional rouble minimum into the domain
 * entity unchanged, so a null minimum stays null.
 */
package promocodemapping

import app.promocode.AttachPromocodeResultEntity
import promocodeapi.AttachPromocodeResultDTO

object AttachPromocodeMapper {

    fun map(dto: AttachPromocodeResultDTO): AttachPromocodeResultEntity = AttachPromocodeResultEntity(
        commissionPercent = dto.commissionPercent,
        commissionMinRub = dto.commissionMinRub
    )
}
