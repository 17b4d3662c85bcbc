package co.jalrovex.tokyo.utils.domain

import android.util.Patterns

import javax.inject.Inject

class EmailValidator @Inject constructor() {

    /**
     * A null or blank email is not valid.
     */
    fun isValidEmail(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}
