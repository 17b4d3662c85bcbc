/*
 * Holds one selectable option: id, title, optional description and selected state.
 */
package co.jalrovex.tokyo.resources.presentation.models

data class EditableRadioButtonModel(
    val id: Long,
    val title: String,
    val description: String?,
    val isSelected: Boolean
)
