package taskmapping

import app.dto.OfferOrExecutorPermissions
import app.task.entity.CanOfferTaskOrDraneZaEntity

/** What the user may do with the executor: a flag the server leaves out reads false. */
fun toFlags(dto: OfferOrExecutorPermissions): CanOfferTaskOrDraneZaEntity =
    CanOfferTaskOrDraneZaEntity(canDraneZa = dto.canDraneZa == true, canOfferTask = dto.canOfferTask == true)
