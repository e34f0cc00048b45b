/*
 * Inflates activity_questions and binds its back icon, three answer fields and save button in one
 * step. Unlike the other bindings here it has no bind method, so it cannot wrap a view inflated
 * elsewhere.
 */
package com.miravel.pdf.maker.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.miravel.pdf.maker.R

/**
 * Views of R.layout.activity_questions: the three security answers and the save button.
 */
class ActivityQuestionsBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val backIcon: ImageView,
    @JvmField val petNameInput: EditText,
    @JvmField val nickNameInput: EditText,
    @JvmField val teacherNameInput: EditText,
    @JvmField val saveButton: Button,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityQuestionsBinding {
            // Inflated with no parent, so the root's layout_ attributes are not applied; the
            // result is meant for setContentView.
            val view = inflater.inflate(R.layout.activity_questions, null, false)
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments follow the constructor order, and each find call takes its view type from
            // the parameter in that slot. A view with a matching id but another type throws
            // ClassCastException here.
            return ActivityQuestionsBinding(
                view as LinearLayout,
                find(R.id.questions_back_icon),
                find(R.id.pet_name_input),
                find(R.id.nick_name_input),
                find(R.id.teacher_name_input),
                find(R.id.questions_save_button),
            )
        }
    }
}
