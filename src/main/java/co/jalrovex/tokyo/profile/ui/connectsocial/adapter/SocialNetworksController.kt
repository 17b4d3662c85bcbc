/*
 * Builds the connect-social-networks list from state set by showLoading, showSocialNetworks and
 * showError. Each setter ends with requestModelBuild, after which buildModels decides what to
 * draw. A full-screen loader or error with retry appears only while no networks are held, so a
 * reload or failed refresh over existing rows keeps showing those rows. Otherwise it draws an
 * optional bonus header and one row per network, and sends row taps and retry back through the
 * constructor callbacks.
 */
package co.jalrovex.tokyo.profile.ui.connectsocial.adapter

import co.jalrovex.tokyo.profile.presentation.models.SocialNetworkModel
import co.jalrovex.tokyo.profile_core.domain.entities.SocialNetworkType
import co.jalrovex.tokyo.resources.ui.adapter.EmptyErrorEpoxyModel_
import co.jalrovex.tokyo.resources.ui.adapter.EmptyProgressEpoxyModel_

import com.airbnb.epoxy.EpoxyController

/**
 * The bonus header (while something is left to link) and one row per network.
 */
internal class SocialNetworksController(
    private val onSocialNetworkClicked: (SocialNetworkType) -> Unit,
    private val onRetryClicked: () -> Unit
) : EpoxyController() {

    /**
     * Survives showLoading and showError, so the last list received stays on screen while a reload
     * runs or after it fails.
     */
    private var networks: List<SocialNetworkModel> = emptyList()
    private var bonusText: String? = null
    private var isLoading = false
    private var error: String? = null

    fun showLoading() {
        isLoading = true
        error = null
        requestModelBuild()
    }

    fun showSocialNetworks(networks: List<SocialNetworkModel>, bonusText: String?) {
        this.networks = networks
        this.bonusText = bonusText
        isLoading = false
        error = null
        requestModelBuild()
    }

    /**
     * Leaves networks and bonusText untouched, so with rows already held buildModels falls through
     * to the rows and the message is not drawn.
     */
    fun showError(message: String) {
        isLoading = false
        error = message
        requestModelBuild()
    }

    override fun buildModels() {
        // Local copy of the mutable property, so the null check in the when smart-casts it for
        // errorText.
        val error = error
        when {
            // Example: showLoading called while two networks are held gives isLoading true but a
            // non-empty list, so this branch is skipped and the rows are drawn.
            isLoading && networks.isEmpty() ->
                EmptyProgressEpoxyModel_()
                    .id("loader")
                    .addTo(this)
            error != null && networks.isEmpty() ->
                EmptyErrorEpoxyModel_()
                    .id("error")
                    .errorText(error)
                    .retryClickListener(onRetryClicked)
                    .addTo(this)
            else -> {
                // A null bonusText draws no header at all, so the header model's lateinit text is
                // only ever read after being set.
                bonusText?.let { text ->
                    SocialNetworksHeaderEpoxyModel_()
                        .id("header")
                        .text(text)
                        .addTo(this)
                }
                // The id is the type's enum name, so each network type must appear at most once in
                // the list or two rows would share an id.
                networks.forEach { network ->
                    SocialNetworkEpoxyModel_()
                        .id(network.type.name)
                        .model(network)
                        .clickListener(onSocialNetworkClicked)
                        .addTo(this)
                }
            }
        }
    }
}
