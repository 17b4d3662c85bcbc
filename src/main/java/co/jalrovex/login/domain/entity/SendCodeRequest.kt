package co.jalrovex.login.domain.entity

/**
 * Asks for a code to be sent to [phone], as the user typed it (e.g. "+7 (912) 345-67-89").
 */
open class SendCodeRequest(val phone: String)
