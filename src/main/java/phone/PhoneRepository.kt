package phone

import com.zalmefen.data.repositories.Repository

/**
 * Keeps the wizard's [Phone] between its pages.
 */
interface PhoneRepository : Repository<Phone>
