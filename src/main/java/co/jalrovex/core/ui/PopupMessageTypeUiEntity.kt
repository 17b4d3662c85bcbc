package co.jalrovex.core.ui

/**
 * The look of a popup message; see PopupConfigUiEntity for each type's title, icon and background.
 */
enum class PopupMessageTypeUiEntity {
    ALERT,
    DONE,
    ERROR,
    INFO,
}
