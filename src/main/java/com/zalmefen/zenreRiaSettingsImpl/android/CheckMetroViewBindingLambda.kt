/*
 * A function object that yields CheckMetroBinding, and view must be assigned before invoke or the
 * lateinit read throws.
 */
package com.zalmefen.zenreRiaSettingsImpl.android

import databinding.CheckMetroBinding

// Binds the view's first child.
private class CheckMetroViewBindingLambda: () -> CheckMetroBinding {

    lateinit var view: CheckMetroView

    override fun invoke(): CheckMetroBinding {
        return CheckMetroBinding.bind(view.getChildAt(0))
    }
}
