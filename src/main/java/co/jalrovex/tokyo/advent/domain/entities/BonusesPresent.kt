/*
 * Present carrying only points; giftName and conditions go to PresentDetailsEntity.
 */
package co.jalrovex.tokyo.advent.domain.entities

data class BonusesPresent(
    val points: Long,
    override val giftName: String,
    override val conditions: String?
) : PresentDetailsEntity(giftName, conditions)
