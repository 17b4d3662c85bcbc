/*
 * Describes a popup message by its type, text, optional title and skipIfDetached flag. Each
 * subclass only fixes the type, so a caller picks the kind by which class it builds.
 */
package co.jalrovex.core.ui

/**
 * As the class is sealed, these three subclasses are the only kinds. Each defaults the title to
 * null and skipIfDetached to false.
 */
sealed class PopupMessageUiEntity(
    val type: PopupMessageTypeUiEntity,
    val message: String,
    val title: String? = null,
    val skipIfDetached: Boolean
) {
    class AlertPopupMessage(
        message: String,
        title: String? = null,
        skipIfDetached: Boolean = false
    ) : PopupMessageUiEntity(
        type = PopupMessageTypeUiEntity.ALERT,
        message = message,
        title = title,
        skipIfDetached = skipIfDetached,
    )

    class DonePopupMessage(
        message: String,
        title: String? = null,
        skipIfDetached: Boolean = false
    ) : PopupMessageUiEntity(
        type = PopupMessageTypeUiEntity.DONE,
        message = message,
        title = title,
        skipIfDetached = skipIfDetached,
    )

    class ErrorPopupMessage(
        message: String,
        title: String? = null,
        skipIfDetached: Boolean = false
    ) : PopupMessageUiEntity(
        type = PopupMessageTypeUiEntity.ERROR,
        message = message,
        title = title,
        skipIfDetached = skipIfDetached,
    )
}
