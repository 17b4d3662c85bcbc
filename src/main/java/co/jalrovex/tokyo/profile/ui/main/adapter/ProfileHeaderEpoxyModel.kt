/*
 * Binds a UserModel into the profile header row: name, rank and cashback text, the avatar, the
 * rank-info button and the shimmer state. Every view is set on each bind, in every branch, because
 * Epoxy reuses the row for new data and a skipped branch would keep the old user's values. unbind
 * removes the click listener that bind attaches.
 */
package co.jalrovex.tokyo.profile.ui.main.adapter

import android.view.ViewParent

import androidx.core.view.isVisible

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.presentation.models.UserModel

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * The user's name, bonus club rank (achievement) and cashback level, with shimmers while the
 * profile loads for the first time.
 */
@EpoxyModelClass
abstract class ProfileHeaderEpoxyModel : BaseEpoxyModel<ProfileHeaderHolder>(
    R.layout.list_item_profile_main_header
) {
    @EpoxyAttribute
    lateinit var user: UserModel

    /**
     * Left out of the model's equality, so a new lambda alone does not count as a change and does
     * not cause a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var onRankInfoClick: () -> Unit

    override fun bind(holder: ProfileHeaderHolder): Unit = with(holder.binding) {
        tvUserName.text = user.name
        tvRank.text = user.rank.orEmpty()
        tvCashback.text = user.cashbackLevel.orEmpty()
        // Example: a null or empty cashback level sets empty text and hides the view.
        tvCashback.isVisible = !user.cashbackLevel.isNullOrEmpty()
        // While loading, the rank row stays visible even with a null rank so its shimmer has room.
        // After loading, it shows only when a rank exists.
        rankContainer.isVisible = user.isLoading || user.rank != null

        val avatar = user.avatar
        // A null or empty avatar falls back to the local placeholder drawable.
        if (avatar.isNullOrEmpty()) {
            ivAvatar.setImageResource(R.drawable.ic_profile_avatar_placeholder)
        } else {
            ivAvatar.setImageVariations(avatar)
        }

        btnRankInfo.isVisible = user.hasNextLevelInfo
        btnRankInfo.setOnClickListener { onRankInfoClick() }

        // Set in both states, since a recycled row may still run a shimmer.
        if (user.isLoading) {
            containerShimmerName.showShimmer(true)
            containerShimmerRank.showShimmer(true)
        } else {
            containerShimmerName.hideShimmer()
            containerShimmerRank.hideShimmer()
        }
    }

    override fun unbind(holder: ProfileHeaderHolder) {
        holder.binding.btnRankInfo.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): ProfileHeaderHolder {
        return ProfileHeaderHolder(parent)
    }
}
