package co.jalrovex.tokyo.profile_core.domain.entities

/**
 * The notification chats: general news and order updates. Sent to the server as the name in lower
 * case.
 */
enum class ChatType {
    GENERIC,
    ORDER
}
