/*
 * Lets callers get a product-card dialog for a product ID without knowing its class.
 */
package co.jalrovex.tokyo.cart_core

import android.os.Bundle
import androidx.fragment.app.DialogFragment

interface ProductCardDialogProvider {
    fun createProductCardDialog(
        productId: Long,
        isEditable: Boolean = true,
        data: Bundle? = null
    ): DialogFragment

}
