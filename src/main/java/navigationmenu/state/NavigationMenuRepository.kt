/*
 * Binds the generic Repository contract to the navigation menu state entity.
 */
package navigationmenu.state

import com.zalmefen.data.repositories.Repository

interface NavigationMenuRepository: Repository<NavigationMenuEntity>
