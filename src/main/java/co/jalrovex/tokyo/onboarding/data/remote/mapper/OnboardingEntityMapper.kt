/*
 * Turns a server onboarding into the domain entity. It keeps the slide order and maps each slide's
 * photo sizes through the image variant mapper.
 */
package co.jalrovex.tokyo.onboarding.data.remote.mapper

import co.jalrovex.tokyo.onboarding.data.remote.models.OnboardingNetworkModel
import co.jalrovex.tokyo.onboarding.domain.entities.OnboardingEntity
import co.jalrovex.tokyo.onboarding.domain.entities.OnboardingItemEntity
import co.jalrovex.tokyo.onboarding.domain.entities.OnboardingType
import co.jalrovex.tokyo.utils.data.remote.mapper.ImageVariantMapper

import javax.inject.Inject

class OnboardingEntityMapper @Inject constructor(
    private val imageVariantMapper: ImageVariantMapper
) {

    /**
     * The type comes from the caller, not from the server model. A server onboarding with no
     * slides gives an entity with no items, which the presenter treats as nothing to show.
     */
    fun map(onboarding: OnboardingNetworkModel, type: OnboardingType) = OnboardingEntity(
        id = onboarding.id,
        type = type,
        items = onboarding.slides.map { slide ->
            OnboardingItemEntity(
                id = slide.id,
                title = slide.title,
                description = slide.description,
                photo = slide.photo.sizes.map(imageVariantMapper::map),
                color = slide.color
            )
        }
    )
}
