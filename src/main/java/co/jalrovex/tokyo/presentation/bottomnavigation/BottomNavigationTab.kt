package co.jalrovex.tokyo.presentation.bottomnavigation

/**
 * The tabs of the main screen, in their order on the bar.
 */
enum class BottomNavigationTab {
    MENU,
    PROMOTIONS,
    RESTAURANTS,
    CHATS,
    PROFILE
}
