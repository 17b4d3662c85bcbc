/*
 * Holds a serving measure with its unit, plus nutrition values given per 100 grams.
 */
package co.jalrovex.tokyo.utils.domain.entities

data class EnergyValuesEntity(
    val measure: Int,
    val measureUnit: String,
    val proteinsPer100Grams: Double,
    val fatsPer100Grams: Double,
    val carbohydratesPer100Grams: Double,
    val energyPer100Grams: Double,
)
