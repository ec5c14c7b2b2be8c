package app.mapper.network

import app.dto.EscrowTermsDTO
import app.task.entity.EscrowTermsEntity
import app.task.entity.EscrowTermsUrlEntity

object NodeMapper {

    /** The escrow terms of a task: the template and its links, in the server's order. */
    fun toNode(dto: EscrowTermsDTO): EscrowTermsEntity {
        return EscrowTermsEntity(
            termsTemplate = dto.termsTemplate,
            escrowTermsUrls = dto.escrowTermsUrls?.map { EscrowTermsUrlEntity(it.tag, it.title, it.url) }
        )
    }
}
