/*
 * Maps a string to a gender with valueOf on its upper-cased form, so "male" gives MALE and any
 * unmatched text gives EMPTY.
 */
package co.jalrovex.tokyo.profile_core.domain.entities

enum class Gender {
    EMPTY,
    MALE,
    FEMALE;

    companion object {
        fun fromString(gender: String): Gender {
            return try {
                Gender.valueOf(gender.uppercase())
            } catch (e: IllegalArgumentException) {
                EMPTY
            }
        }
    }
}
