/*
 * Turns a domain slide into the model the screen shows, converting its colour string into an
 * Android colour int.
 */
package co.jalrovex.tokyo.onboarding.presentation.mapper

import android.graphics.Color

import co.jalrovex.tokyo.onboarding.domain.entities.OnboardingItemEntity
import co.jalrovex.tokyo.onboarding.presentation.models.OnboardingItemModel

import javax.inject.Inject

class OnboardingItemModelMapper @Inject constructor() {

    /**
     * The colour comes as "#RRGGBB"; an unreadable one gives white.
     */
    fun map(item: OnboardingItemEntity) = OnboardingItemModel(
        id = item.id,
        image = item.photo,
        title = item.title,
        description = item.description,
        color = try {
            // For example, "#FF8800" gives the opaque int 0xFFFF8800. parseColor throws
            // IllegalArgumentException on text it can't read.
            Color.parseColor(item.color)
        } catch (e: IllegalArgumentException) {
            Color.WHITE
        }
    )
}
