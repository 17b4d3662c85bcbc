/*
 * Builds the bonus card state from a loading wrapper around the user, producing the formatted
 * balance text and a loading flag.
 */
package co.jalrovex.tokyo.profile.presentation.mapper

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.ui.formatCurrency
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.presentation.models.BonusCardStateModel
import co.jalrovex.tokyo.profile_core.domain.entities.UserEntity
import co.jalrovex.tokyo.utils.domain.entities.Data

import javax.inject.Inject

class BonusCardStateModelMapper @Inject constructor(
    private val resourceManager: ResourceManager
) {

    /**
     * The loading flag is set only while nothing has arrived yet: once a user value or an error
     * exists, isLoading is false. With no user, the amount text is empty.
     */
    fun map(data: Data<UserEntity>): BonusCardStateModel {
        return BonusCardStateModel(
            bonusAmount = data.value?.let {
                resourceManager.getString(
                    R.string.label_profile_bonus_amount,
                    it.bonusBalance.formatCurrency()
                )
            } ?: "",
            isLoading = data.isLoading && data.value == null && data.error == null
        )
    }

}
