/*
 * Repository type for the documents check's stored ValidationParams.
 */
package validationparams

import com.zalmefen.data.repositories.Repository

interface ValidationParamsRepository : Repository<ValidationParams>
