/*
 * Epoxy controller of the profile list. setProfile stores the user, bonus card state and menu,
 * then asks for a rebuild. buildModels turns them into rows in a fixed order: header, bonus card,
 * social card, menu sections, logout. The four @AutoModel fields are single models whose ids Epoxy
 * assigns, so each is reused across builds. Section headers and menu rows are created fresh on
 * each build, with ids taken from their string resources. Taps go back through the constructor
 * lambdas.
 */
package co.jalrovex.tokyo.profile.ui.main.adapter

import co.jalrovex.tokyo.profile.presentation.models.BonusCardStateModel
import co.jalrovex.tokyo.profile.presentation.models.ProfileMenuItem
import co.jalrovex.tokyo.profile.presentation.models.ProfileMenuSectionModel
import co.jalrovex.tokyo.profile.presentation.models.UserModel

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.EpoxyController

/**
 * Header, bonus card, the link-social-networks card (while some network is not linked), the menu
 * sections and the logout button.
 */
class ProfileController(
    private val onRankInfoClick: () -> Unit,
    private val onQrCodeClick: () -> Unit,
    private val onTransactionsClick: () -> Unit,
    private val onSocialNetworksClick: () -> Unit,
    private val onMenuItemClick: (ProfileMenuItem) -> Unit,
    private val onLogoutClick: () -> Unit
) : EpoxyController() {

    @AutoModel
    lateinit var header: ProfileHeaderEpoxyModel_

    @AutoModel
    lateinit var logout: ProfileLogoutButtonEpoxyModel_

    @AutoModel
    lateinit var bonusAmount: ProfileBonusAmountEpoxyModel_

    @AutoModel
    lateinit var socialNetworks: ProfileSocialNetworksEpoxyModel_

    /**
     * All three are replaced together by setProfile and read only in buildModels.
     */
    private var user: UserModel? = null
    private var bonusCard: BonusCardStateModel? = null
    private var menu: List<ProfileMenuSectionModel> = emptyList()

    fun setProfile(user: UserModel, bonusCard: BonusCardStateModel, menu: List<ProfileMenuSectionModel>) {
        this.user = user
        this.bonusCard = bonusCard
        this.menu = menu
        requestModelBuild()
    }

    override fun buildModels() {
        // user starts null, so before the first setProfile the list is empty.
        val user = user ?: return

        header
            .user(user)
            .onRankInfoClick(onRankInfoClick)
            .addTo(this)

        // A null bonus card state skips the row entirely instead of drawing an empty card.
        bonusCard?.let { state ->
            bonusAmount
                .state(state)
                .qrClickListener(onQrCodeClick)
                .transactionsClickListener(onTransactionsClick)
                .addTo(this)
        }

        // addIf configures the model every time but adds it only when showSocialCard is true.
        socialNetworks
            .text(user.socialCardText)
            .clickListener(onSocialNetworksClick)
            .addIf(user.showSocialCard, this)

        // The "section" and "item" prefixes keep a header's id apart from a menu item's id even
        // when both use the same resource number. Two sections with the same title resource would
        // still share an id.
        menu.forEach { section ->
            ProfileSectionHeaderEpoxyModel_()
                .id("section", section.titleRes.toLong())
                .titleRes(section.titleRes)
                .addTo(this)
            // Each listener captures its own item, so the callback receives the tapped
            // ProfileMenuItem.
            section.items.forEach { item ->
                ProfileSectionEpoxyModel_()
                    .id("item", item.textRes.toLong())
                    .item(item)
                    .clickListener { onMenuItemClick(item) }
                    .addTo(this)
            }
        }

        // Added last on every build once a user is set, so logout always closes the list.
        logout
            .clickListener(onLogoutClick)
            .addTo(this)
    }
}
