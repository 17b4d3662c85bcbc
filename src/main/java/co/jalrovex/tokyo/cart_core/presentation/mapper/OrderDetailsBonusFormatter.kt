/*
 * Turns earned and spent bonus amounts into one line of localized parts, joined by a comma and a
 * space.
 */
package co.jalrovex.tokyo.cart_core.presentation.mapper

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.ui.formatCurrency
import co.jalrovex.tokyo.cart_core.R

import javax.inject.Inject

class OrderDetailsBonusFormatter @Inject constructor(
    private val resourceManager: ResourceManager
) {

    /**
     * "+50 earned, −20 spent"; a part that is 0 is left out.
     */
    fun format(earned: Double, spent: Double): String {
        // When both amounts are 0, the list is empty and the result is an empty string.
        return listOfNotNull(
            earned.takeIf { it != 0.0 }
                ?.let { resourceManager.getString(R.string.label_order_details_bonus_earned, it.formatCurrency()) },
            spent.takeIf { it != 0.0 }
                ?.let { resourceManager.getString(R.string.label_order_details_bonus_spent, it.formatCurrency()) }
        ).joinToString(", ")
    }
}
