/*
 * Gson-mapped settings payload whose JSON keys come from the SerializedName annotations, with the
 * bonus percentages nested as a pickup/courier object.
 */
package co.jalrovex.tokyo.settings.data.model

import com.google.gson.annotations.SerializedName

data class SettingsNetworkModel(
  @SerializedName("call_to_confirm_default_value") val callToConfirmDefaultValue: Boolean,
  @SerializedName("available_bonus_points_percent") val availableBonusPointsPercent: AvailableBonusPointsNetworkModel,
  @SerializedName("max_number_of_persons") val maxNumberOfPersons: Int,
  @SerializedName("show_advent_calendar_promo") val showAdventCalendarPromo: Boolean
)
