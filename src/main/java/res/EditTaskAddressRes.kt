/*
 * Groups the address editor's resource ids into five objects by kind, each exposed as static
 * fields.
 */
package res

import com.zalmefen.R

/**
 * Resources of the address editor (EditTaskAddressActivity).
 */
object EditTaskAddressAnimations {
    /**
     * The same animation ids as res.Anim's enter and exit.
     */
    @JvmField val enter = R.anim.activity_enter
    @JvmField val exit = R.anim.activity_exit
}

object EditTaskAddressDrawables {
    @JvmField val navigationIcon = R.drawable.design_system_nav_back
}

object EditTaskAddressIds {
    /**
     * The same id that res.Id.fragmentContainer holds.
     */
    @JvmField val fragmentContainer = R.id.fragmentContainer
}

object EditTaskAddressLayouts {
    @JvmField val editTaskAddress = R.layout.edit_task_address_activity
}

object EditTaskAddressStrings {
    @JvmField val title = R.string.edit_task_address_title
    @JvmField val noAddressesFound = R.string.edit_task_address_no_addresses_found
}
