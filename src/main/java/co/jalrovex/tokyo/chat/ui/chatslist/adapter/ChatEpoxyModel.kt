/*
 * Binds one chat to a row of the chats list: name, last message and its time, an unread badge, a
 * circle-cropped image loaded by Picasso from a local or remote source, and mute and pin buttons
 * whose labels follow the chat's state. Row taps and the two buttons each pass the bound ChatModel
 * to their own callback. unbind clears all three listeners, so a recycled row keeps no reference
 * to its last chat until bind sets new ones.
 */
package co.jalrovex.tokyo.chat.ui.chatslist.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.core.ui.ImageVariant
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.chat.R
import co.jalrovex.tokyo.chat.presentation.models.ChatModel
import co.jalrovex.tokyo.utils.presentation.model.Image
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.CropCircleTransformation

@EpoxyModelClass
abstract class ChatEpoxyModel : BaseEpoxyModel<ChatHolder>(
    R.layout.list_item_chat
) {

    @EpoxyAttribute
    lateinit var chat: ChatModel

    @EpoxyAttribute
    lateinit var clickListener: (ChatModel) -> Unit

    @EpoxyAttribute
    lateinit var muteClickListener: (ChatModel) -> Unit

    @EpoxyAttribute
    lateinit var pinClickListener: (ChatModel) -> Unit

    override fun bind(holder: ChatHolder) = with(holder.binding) {
        tvChatName.text = chat.chatName
        tvLastMessageTime.text = chat.lastMessageTime
        tvLastMessageText.text = chat.lastMessageText
        // Counts below 100 show as digits, so 42 shows "42"; 100 or more, for example 150, shows
        // the fixed over-hundred string instead.
        tvUnreadMessageCount.text = if(chat.unreadMessageCount < 100) chat.unreadMessageCount.toString() else root.context.getString(
            R.string.label_chat_unread_over_hundred)
        tvUnreadMessageCount.setBackgroundResource(chat.unreadMessageCountBg)

        // chat is a mutable property, so Kotlin will not smart-cast chat.image inside the
        // branches, hence the explicit casts.
        when (chat.image) {
            is Image.Local -> {
                // A local image has no variations, so an empty list is passed and the lambda loads
                // the local image directly instead of using its argument.
                ivImage.setImageVariations(emptyList<ImageVariant>()) {
                    Picasso.get().load((chat.image as Image.Local).image).transform(CropCircleTransformation()).fit().centerCrop()
                }
            }
            is Image.Remote -> {
                ivImage.setImageVariations((chat.image as Image.Remote).image) {
                    Picasso.get().load(it?.url).transform(CropCircleTransformation()).fit().centerCrop()
                }
            }
        }

        // Both branches set the icon and the label, so a recycled row never keeps the state of a
        // previous chat.
        if (chat.isChatMuted) {
            ivMutedIcon.visible()
            btnMute.setIconResource(R.drawable.ic_unmute)
            btnMute.setText(R.string.action_chats_unmute)
        } else {
            ivMutedIcon.gone()
            btnMute.setIconResource(R.drawable.ic_mute)
            btnMute.setText(R.string.action_chats_mute)
        }

        if (chat.isChatPinned) {
            btnPin.setText(R.string.action_chats_unpin)
        } else {
            btnPin.setText(R.string.action_chats_pin)
        }

        // The unread badge wins over the pinned icon: a pinned chat with 3 unread shows only the
        // badge, and the pin icon appears only when the count is not above zero.
        if (chat.unreadMessageCount > 0) {
            tvUnreadMessageCount.visible()
            ivPinned.gone()
        } else {
            tvUnreadMessageCount.gone()
            if(chat.isChatPinned) {
                ivPinned.visible()
            }
            else {
                ivPinned.gone()
            }
        }

        containerChat.setOnClickListener {
            clickListener.invoke(chat)
        }

        btnMute.setOnClickListener {
            muteClickListener.invoke(chat)
        }

        btnPin.setOnClickListener {
            pinClickListener.invoke(chat)
        }
    }

    override fun unbind(holder: ChatHolder) = with(holder.binding) {
        containerChat.setOnClickListener(null)
        btnMute.setOnClickListener(null)
        btnPin.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): ChatHolder {
        return ChatHolder(parent)
    }
}
