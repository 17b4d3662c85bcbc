/*
 * Pairs a button's displayed text with the ButtonAction it triggers.
 */
package co.jalrovex.tokyo.chat.presentation.models

data class ButtonModel(
    val text: String,
    val action: ButtonAction,
)
