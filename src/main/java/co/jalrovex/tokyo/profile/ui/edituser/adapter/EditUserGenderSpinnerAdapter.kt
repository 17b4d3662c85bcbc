/*
 * Supplies the gender picker's rows straight from the Gender enum rather than from a backing list,
 * so count, item lookup and position all index Gender.values(). The collapsed spinner and the open
 * dropdown inflate different layouts, and both label each row through formatGender.
 */
package co.jalrovex.tokyo.profile.ui.edituser.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile_core.domain.entities.Gender

internal class EditUserGenderSpinnerAdapter(context: Context) : ArrayAdapter<Gender>(
    context,
    R.layout.list_item_spinner_selected
) {

    /**
     * Always the enum size, which is three, because the exhaustive when in formatGender names
     * EMPTY, MALE and FEMALE with no else branch.
     */
    override fun getCount(): Int {
        return Gender.values().size
    }

    /**
     * An out-of-range position yields null instead of throwing, and the view methods then leave a
     * reused row's old text in place.
     */
    override fun getItem(position: Int): Gender? {
        return Gender.values().getOrNull(position)
    }

    /**
     * A null or unknown item gives -1, as indexOf does.
     */
    override fun getPosition(item: Gender?): Int {
        return Gender.values().indexOf(item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (convertView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_spinner_selected, parent, false))
            .also { view ->
                getItem(position)?.let { gender ->
                    view.findViewById<TextView>(R.id.tvText).text = formatGender(gender)
                }
            }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (convertView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_spinner_dropdown, parent, false))
            .also { view ->
                getItem(position)?.let { gender ->
                    view.findViewById<TextView>(R.id.tvGender).text = formatGender(gender)
                }
            }
    }

    /**
     * Maps each constant to a string resource, so EMPTY shows the unknown label. A new enum
     * constant will not compile until it gets a branch here.
     */
    private fun formatGender(gender: Gender): String {
        val label = when (gender) {
            Gender.EMPTY -> R.string.label_profile_gender_unknown
            Gender.MALE -> R.string.label_profile_gender_male
            Gender.FEMALE -> R.string.label_profile_gender_female
        }
        return context.getString(label)
    }
}
