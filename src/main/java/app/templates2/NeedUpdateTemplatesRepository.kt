package app.templates2

import com.zalmefen.data.repositories.Repository

/**
 * Must update repository: tracks whether templates data must be refreshed.
 */
interface NeedUpdateTemplatesRepository :
    Repository<NeedUpdateTemplatesEntity>
