/*
 * Supplies one TextView per tag from the list given to setTags, showing the tag's name and
 * selected state.
 */
package co.jalrovex.tokyo.catalog.ui.feedback.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.presentation.model.FeedbackTagModel

/**
 * The feedback tags as chips for the form's FeipFlow: a tap reports the tag, and a selected tag's
 * chip is shown selected.
 */
class TagsFlowAdapter(
    private val onTagClick: (FeedbackTagModel) -> Unit
) : BaseAdapter() {

    private var tags: List<FeedbackTagModel> = emptyList()

    fun setTags(list: List<FeedbackTagModel>) {
        // List equality compares element by element, so an equal list passed again skips
        // notifyDataSetChanged.
        if (list == tags) return
        tags = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int = tags.size

    override fun getItem(position: Int): FeedbackTagModel = tags[position]

    override fun getItemId(position: Int): Long = tags[position].tag.id

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled TextView is reused; otherwise item_feedback_tag is inflated, and its root
        // must be a TextView for the cast.
        val view = (convertView as? TextView)
            ?: LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_tag, parent, false) as TextView
        val tag = tags[position]
        view.text = tag.tag.name
        view.isSelected = tag.isSelected
        // Set again on every call so a reused view reports its new tag.
        view.setOnClickListener { onTagClick(tag) }
        return view
    }
}
