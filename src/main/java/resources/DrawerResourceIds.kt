package resources

import com.zalmefen.R

// first screens: the resource ids the navigation drawer's presenter names.

/** Strings of the drawer's header and trial countdown. */
object StringResourcesIds {
    @JvmField val trial_remain_template = R.string.trial_remain_template
    @JvmField val balance = R.string.drawer_balance
    @JvmField val business_balance = R.string.drawer_business_balance
}

/** Plurals of the drawer's header. */
object PluralResourcesIds {
    @JvmField val bonuses_balance = R.plurals.drawer_bonuses_balance
}

/** Border colours of the drawer's trial countdown, by the time left. */
object ColorResourcesIds {
    @JvmField val trial_remain_border_less_than_3_hours = R.color.trial_remain_border_less_than_3_hours
    @JvmField val trial_remain_border_less_than_6_hours = R.color.trial_remain_border_less_than_6_hours
    @JvmField val trial_remain_border_default = R.color.trial_remain_border_default
}

/** Text styles of the drawer's trial countdown, by the time left. */
object StyleResourcesIds {
    @JvmField val trial_remain_less_than_3_hours = R.style.TrialRemain_LessThan3Hours
    @JvmField val trial_remain_less_than_6_hours = R.style.TrialRemain_LessThan6Hours
    @JvmField val trial_remain_default = R.style.TrialRemain
}
