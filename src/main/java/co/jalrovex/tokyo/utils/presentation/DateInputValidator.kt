/*
 * Cleans up a day.month.year string while it is still being typed. Each block is clamped to a
 * valid range. A single digit is kept only if it can still grow into a valid value. A complete
 * date is capped at today and reformatted. Blocks are handled in order (day, then month, then
 * year), and the method returns early at the first block that is incomplete or rejected, so any
 * later blocks are dropped.
 */
package co.jalrovex.tokyo.utils.presentation

import android.content.Context

import co.jalrovex.tokyo.utils.R

import javax.inject.Inject

import org.joda.time.LocalDate

class DateInputValidator @Inject constructor(private val context: Context) {

    /**
     * Not read by validate; it is exposed for callers.
     */
    val dateMask = "[00]{.}[00]{.}[9900]"

    /**
     * Returns the cleaned prefix of the input. For example, "45.13" gives "31.12", and "5" gives
     * "" because no day starts with 5.
     */
    fun validate(dateString: String): String {
        val splitString = dateString.split(".").filter(String::isNotBlank)
        // Input made only of dots or blanks comes back unchanged.
        if (splitString.isEmpty()) return dateString

        var day = ""
        var month = ""
        var year = ""
        var result = ""

        val firstBlock = splitString.getOrNull(0)
        if (firstBlock != null) {
            // A lone first digit is returned as it is, so the user can type the second digit.
            if (firstBlock.length == 1) {
                if (!(firstBlock[0] == '0'
                            || firstBlock[0] == '1'
                            || firstBlock[0] == '2'
                            || firstBlock[0] == '3'
                            )
                ) {
                    return ""
                }
                return firstBlock
            } else {
                // A day of two or more digits is clamped to 1..31 and zero-padded. The trailing
                // dot is kept only when a month block follows.
                day = "%02d".format(firstBlock.toInt().coerceAtLeast(1).coerceAtMost(31))
                result = day
                if (splitString.size > 1) {
                    result += "."
                }
            }
        }

        val secondBlock = splitString.getOrNull(1)
        if (secondBlock != null) {
            // A single month digit stays only if it is 0 or 1. Otherwise only the day and its dot
            // are returned.
            if (secondBlock.length == 1) {
                if (!(secondBlock[0] == '0'
                            || secondBlock[0] == '1')
                ) {
                    return result
                }
                return result + secondBlock
            } else {
                month = "%02d".format(secondBlock.toInt().coerceAtLeast(1)
                    .coerceAtMost(12))
                // For 30-day months and February, the day is re-clamped and result is rebuilt from
                // it. For example, "31.04" becomes "30.04".
                if (month == "04" || month == "06" || month == "09" || month == "11") {
                    day = "%02d".format(
                        day.toInt()
                            .coerceAtLeast(1)
                            .coerceAtMost(30)
                    )
                    result = day + "."
                } else if (month == "02") {
                    day = "%02d".format(
                        day.toInt()
                            .coerceAtLeast(1)
                            .coerceAtMost(29)
                    )
                    result = day + "."
                }
                result += month
                if (splitString.size > 2) {
                    result += "."
                }
            }
        }

        val thirdBlock = splitString.getOrNull(2)
        if (thirdBlock != null) {
            var counter = 0
            for (index in 0.until(thirdBlock.length)) {
                val c = thirdBlock[index]
                // The year has to start with "19" or with "2" followed by a digit not past the current year's
                when {
                    counter == 0 -> {
                        if (c != '1' && c != '2') {
                            return result
                        }
                    }
                    counter == 1 -> {
                        // If the second digit is rejected, only the first year digit is kept after
                        // the day and month.
                        if (thirdBlock[0] == '1' && c != '9'
                            || thirdBlock[0] == '2' && c > "${LocalDate.now().year}"[1]
                        ) {
                            return result + year
                        }
                    }
                }
                year += c
                counter++
            }
            // A year shorter than four digits is returned as typed, so typing can continue.
            if (year.length < 4) {
                return result + year
            } else {
                result += year
            }
        }

        val resultBlocks = result.split(".").filter(String::isNotBlank)

        // Only a full day.month.year result goes on to the calendar checks below.
        if (resultBlocks.size != 3) {
            return result
        }

        // The year is capped at the current year. The month is capped at the current month only
        // within the current year, and the day at today only within the current month, so the
        // result is never a future date.
        val newDate = LocalDate.now()
            .withYear(resultBlocks[2].toInt()
                .coerceAtMost(LocalDate.now().year)
            )
            .let {
                if (it.year == LocalDate.now().year) {
                    it.withMonthOfYear(resultBlocks[1].toInt()
                        .coerceAtMost(LocalDate.now().monthOfYear)
                    )
                } else {
                    it.withMonthOfYear(resultBlocks[1].toInt())
                }
            }
            .let {
                if (it.year == LocalDate.now().year
                    && it.monthOfYear == LocalDate.now().monthOfYear
                ) {
                    it.withDayOfMonth(resultBlocks[0].toInt()
                        .coerceAtMost(LocalDate.now().dayOfMonth)
                    )
                } else {
                    // Otherwise the day is capped at the month's length, which covers February 29
                    // in non-leap years. For example, "29.02.1990" becomes 28 February 1990.
                    it.withDayOfMonth(resultBlocks[0].toInt()
                        .coerceAtMost(it.dayOfMonth().withMaximumValue().dayOfMonth)
                    )
                }
            }

        // The output pattern comes from a string resource, so it may differ from the dotted input
        // format.
        return newDate.toString(context.getString(R.string.label_birthday_format))
    }
}
