/*
 * Wraps the generated static bind method as a one-argument Kotlin function object, so code that
 * takes a View-to-binding function can bind an already inflated upload error dialog view.
 */
package com.zalmefen.dalbeDexImpl.pages.uploadError

import android.view.View
import com.zalmefen.dalbeDexImpl.databinding.DialogDalbeDexUploadErrorBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to DialogDalbeDexUploadErrorBinding::bind, used to bind the dialog's view.
private object UploadErrorDialogBindingFunction : FunctionReferenceImpl(
    1,
    DialogDalbeDexUploadErrorBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/zalmefen/dalbeDexImpl/databinding/DialogDalbeDexUploadErrorBinding;",
    0
), Function1<View, Any?> {

    /**
     * The return type narrows the declared Any? result to the concrete binding type.
     */
    override fun invoke(view: View): DialogDalbeDexUploadErrorBinding =
        DialogDalbeDexUploadErrorBinding.bind(view)
}
