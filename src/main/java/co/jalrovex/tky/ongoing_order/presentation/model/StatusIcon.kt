/*
 * Drawable pair for one progress step, shown as passed or not passed.
 */
package co.jalrovex.tky.ongoing_order.presentation.model

import androidx.annotation.DrawableRes

data class StatusIcon(
    @DrawableRes val passed: Int,
    @DrawableRes val notPassed: Int,
)
