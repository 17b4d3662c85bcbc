/*
 * Holds the image variants, texts and color shown on one onboarding page.
 */
package co.jalrovex.tokyo.onboarding.presentation.models

import co.jalrovex.core.ui.ImageVariant

data class OnboardingItemModel(
    val id: Int,
    val image: List<ImageVariant>,
    val title: String,
    val description: String,
    val color: Int
)
