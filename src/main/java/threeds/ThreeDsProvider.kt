package threeds

import com.zalmefen.data.repositories.Repository

/** The stored 3-D Secure state the tariffs' 3-D Secure page reads and writes. */
interface ThreeDsProvider : Repository<ThreeDsData>
