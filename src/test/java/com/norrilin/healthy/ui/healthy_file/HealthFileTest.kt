/*
 * Shared driver for the health-file form, used by both health-file screen tests. It reads and
 * ticks the five multiple-choice RecyclerViews, types into fields, and works the gender, wheel and
 * date pickers through the latest popup or dialog. Each picker action ends by idling the main
 * looper so the next read sees its result. fillForm gives every checked field a valid value,
 * checkTheInputChecks walks the save checks in order, and checkTheNoneRule tests a list's
 * exclusive first option.
 */
package com.norrilin.healthy.ui.healthy_file

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.norrilin.healthy.AppTest
import com.norrilin.healthy.R
import com.norrilin.healthy.widget.CustomWheelPickerView
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** The health file form as the user fills it in; both health file screens share its view ids. */
abstract class HealthFileTest : AppTest() {

    /** The five multiple-choice lists. */
    val lists = listOf(
        R.id.rv_past_medical_history, R.id.rv_family_medical_history, R.id.rv_drug_allergy,
        R.id.rv_food_contact_allergies, R.id.rv_personal_habit
    )

    /** The names of the ticked options in the list [listId]. */
    fun ticked(activity: Activity, listId: Int): List<String> {
        // Reads only the rows attached as children, so options scrolled out of the list are not
        // counted.
        val list = activity.findViewById<RecyclerView>(listId)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.iv_checkbox).isSelected }
            .map { it.findViewById<TextView>(R.id.tv_name).text.toString() }
    }

    /** Clicks the option at [position] in the list [listId]. */
    fun tick(activity: Activity, listId: Int, position: Int) {
        // The position is a child index, which matches the option's position only while the list
        // is not scrolled.
        activity.findViewById<RecyclerView>(listId).getChildAt(position).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** The popup shown last. */
    fun popup(): View = shadowOf(context()).latestPopupWindow.contentView

    /** Opens the popup behind [rowId], turns its wheel to [index] and confirms. */
    fun choose(activity: Activity, rowId: Int, index: Int) {
        click(activity, rowId)
        // The wheel has no id here, so it is found by type inside the popup's content view.
        val wheel = find(popup(), CustomWheelPickerView::class.java)!!
        wheel.getItemView(index)!!.performClick()
        // popup() is read again, so the confirm button is looked up in whatever popup is latest
        // after the item click.
        popup().findViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun chooseGender(activity: Activity, optionId: Int) {
        click(activity, R.id.ll_gender)
        popup().findViewById<View>(optionId).performClick()
        popup().findViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun chooseBirthday(activity: Activity, year: Int, month: Int, day: Int) {
        click(activity, R.id.ll_birthday)
        val picker = latestDialog() as DatePicker
        // Sets the wheels straight to the date instead of scrolling them, then confirms with the
        // ok view; 1995, 6, 15 later shows as "1995-6-15".
        picker.wheelLayout.setDefaultValue(DateEntity.target(year, month, day))
        picker.okView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Fills in every field the save checks, with valid values. */
    fun fillForm(activity: Activity) {
        type(activity, R.id.edt_name, "赵磊")
        choose(activity, R.id.ll_type_of_certificate, 1)
        type(activity, R.id.edt_id_number, "E12345678")
        chooseGender(activity, R.id.tv_female)
        chooseBirthday(activity, 1995, 6, 15)
        type(activity, R.id.edt_height, "181")
        type(activity, R.id.edt_weight, "72.5")
        choose(activity, R.id.ll_high_blood_pressure_history, 0)
        choose(activity, R.id.ll_diabetes_history, 2)
    }

    /** Saves an empty form field by field: each check in turn stops the save with its message. */
    fun checkTheInputChecks(activity: Activity) {
        // Each expect presses save and compares the latest toast, so each step fills in exactly
        // the field whose message was just seen.
        fun expect(message: Int) {
            click(activity, R.id.btn_submit)
            assertEquals(activity.getString(message), latestToast())
        }
        expect(R.string.hint_input_username)
        type(activity, R.id.edt_name, "赵磊")
        expect(R.string.please_choose_type_of_certificate)
        choose(activity, R.id.ll_type_of_certificate, 0)
        expect(R.string.hint_input_id_number)
        type(activity, R.id.edt_id_number, "110101199506150011")
        expect(R.string.please_choose_gender)
        chooseGender(activity, R.id.tv_male)
        expect(R.string.please_choose_birthday)
        chooseBirthday(activity, 1995, 6, 15)
        expect(R.string.hint_input_height)
        // A lone decimal point is no number: the range message, not a crash.
        type(activity, R.id.edt_height, ".")
        expect(R.string.hint_height_not_in_range)
        // 49.5 is refused and 50 is accepted, so 50 is the lowest height that passes.
        type(activity, R.id.edt_height, "49.5")
        expect(R.string.hint_height_not_in_range)
        type(activity, R.id.edt_height, "50")
        expect(R.string.hint_input_weight)
        // 300.5 is refused and 300 is accepted, so 300 is the highest weight that passes.
        type(activity, R.id.edt_weight, "300.5")
        expect(R.string.hint_weight_not_in_range)
        type(activity, R.id.edt_weight, "300")
        expect(R.string.please_choose_hypertension_history)
        choose(activity, R.id.ll_high_blood_pressure_history, 1)
        expect(R.string.please_choose_diabetes_history)
        // The form is left one field short of valid, so callers can assert that nothing was saved.
        settle()
    }

    /** In the list [listId], whose first option is "none" (ticked). */
    fun checkTheNoneRule(activity: Activity, listId: Int) {
        // Names are read by position before any tick: 0 is none, and 1 and 2 are ordinary options.
        val names = (0..2).map { name(activity, listId, it) }
        // Ticking an ordinary option removes the none tick, and further ticks add up.
        tick(activity, listId, 1)
        assertEquals(listOf(names[1]), ticked(activity, listId))
        tick(activity, listId, 2)
        assertEquals(listOf(names[1], names[2]), ticked(activity, listId))
        // Ticking none clears every other tick.
        tick(activity, listId, 0)
        assertEquals(listOf(names[0]), ticked(activity, listId))
        // Ticking and then unticking one option leaves no other tick, and none comes back by
        // itself.
        tick(activity, listId, 1)
        tick(activity, listId, 1)
        assertEquals(listOf(names[0]), ticked(activity, listId))
    }

    private fun name(activity: Activity, listId: Int, position: Int) =
        activity.findViewById<RecyclerView>(listId).getChildAt(position).findViewById<TextView>(R.id.tv_name).text.toString()

    /**
     * Depth-first search: returns the view itself if it matches, otherwise the first match among
     * its children in child order, or null.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}
