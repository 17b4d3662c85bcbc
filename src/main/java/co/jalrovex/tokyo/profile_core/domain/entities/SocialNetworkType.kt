package co.jalrovex.tokyo.profile_core.domain.entities

/**
 * The social networks an account can be linked to; sent to the server as the name in lower case.
 */
enum class SocialNetworkType {
    INSTAGRAM,
    FACEBOOK,
    VKONTAKTE
}
