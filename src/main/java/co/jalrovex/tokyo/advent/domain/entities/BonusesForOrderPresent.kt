/*
 * Present carrying points and a promocode, whose conditions may be null.
 */
package co.jalrovex.tokyo.advent.domain.entities

data class BonusesForOrderPresent(
    val points: Long,
    val promocode: String,
    override val giftName: String,
    override val conditions: String?
) : PresentDetailsEntity(giftName, conditions)
