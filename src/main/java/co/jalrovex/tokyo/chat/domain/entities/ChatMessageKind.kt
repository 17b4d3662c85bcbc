package co.jalrovex.tokyo.chat.domain.entities

/**
 * What a chat message shows: text, an image, the courier on a map, a vacancy or a row of buttons.
 */
enum class ChatMessageKind {
    TEXT,
    IMAGE,
    MAP,
    VACANCY,
    BUTTONS,
}
