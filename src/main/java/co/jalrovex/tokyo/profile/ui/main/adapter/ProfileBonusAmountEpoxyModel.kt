/*
 * Renders the profile bonus-card row in an Epoxy list. In bind, it writes the amount from state,
 * starts or stops the shimmer from the loading flag, and wires the QR and transaction-history
 * callbacks. Unbind detaches those click handlers. All three attributes are lateinit, so they must
 * be set on the generated model before it is bound.
 */
package co.jalrovex.tokyo.profile.ui.main.adapter

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.presentation.models.BonusCardStateModel
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class ProfileBonusAmountEpoxyModel : BaseEpoxyModel<ProfileBonusAmountHolder>(
    R.layout.list_item_profile_main_bonus_amount
) {
    @EpoxyAttribute
    lateinit var state: BonusCardStateModel

    @EpoxyAttribute
    lateinit var qrClickListener: () -> Unit

    @EpoxyAttribute
    lateinit var transactionsClickListener: () -> Unit

    override fun bind(holder: ProfileBonusAmountHolder): Unit = with(holder.binding) {
        ivQrCode.setOnClickListener { qrClickListener() }
        btnTransactionHistory.setOnClickListener { transactionsClickListener() }

        tvBonusAmount.setText(state.bonusAmount)

        // Both branches are needed because a recycled holder may still show the previous row's
        // shimmer state.
        if (state.isLoading) {
            containerShimmerBonusAmount.showShimmer(true)
        } else {
            containerShimmerBonusAmount.hideShimmer()
        }
    }

    override fun unbind(holder: ProfileBonusAmountHolder): Unit = with(holder.binding) {
        ivQrCode.setOnClickListener(null)
        btnTransactionHistory.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): ProfileBonusAmountHolder {
        return ProfileBonusAmountHolder(parent)
    }
}
