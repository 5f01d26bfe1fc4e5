/*
 * Shows the face attributes of a face alarm message (sex, glasses, mask, beard, expression) as a
 * plain list in a dialog; an attribute the message does not carry is left out. The values are the
 * ones the message list reads: sex "man"/"woman", glasses "WearGlasses", mask and beard "2" for
 * present, and the expression names of the picture info.
 */
package com.mm.android.messagemodulephone.dialog

import android.app.Activity
import android.app.AlertDialog
import android.text.TextUtils
import com.ralrevel.add_device.StringResourceIds as StringRes
import model.FaceAttributes

object FaceInfoDialog {

    @JvmStatic
    fun show(activity: Activity?, face: FaceAttributes?) {
        // No dialog is shown for a finishing activity.
        if (activity == null || face == null || activity.isFinishing) {
            return
        }
        val lines = mutableListOf<String>()
        if (known(face.sex)) {
            // Any known value other than "man" (case ignored) reads as woman. For example,
            // "Unknown" shows the woman text.
            val sex = if ("man".equals(face.sex, true)) StringRes.face_result_sex_man else StringRes.face_result_sex_woman
            lines.add(activity.getString(StringRes.face_result_sex) + ": " + activity.getString(sex))
        }
        if (known(face.glasses)) {
            // Any known value other than "WearGlasses" shows no glasses.
            val glasses = if ("WearGlasses".equals(face.glasses, true)) StringRes.face_result_has_glasses else StringRes.face_result_no_glasses
            lines.add(activity.getString(StringRes.face_result_glasses) + ": " + activity.getString(glasses))
        }
        if (known(face.mask)) {
            // The match is exact against "2", so values such as "0" or "1" show the "no" text. The
            // beard check works the same way.
            val mask = if ("2" == face.mask) StringRes.face_result_masks_have else StringRes.face_result_masks_no
            lines.add(activity.getString(StringRes.face_result_masks) + ": " + activity.getString(mask))
        }
        if (known(face.beard)) {
            val beard = if ("2" == face.beard) StringRes.face_result_beard_have else StringRes.face_result_beard_no
            lines.add(activity.getString(StringRes.face_result_beard) + ": " + activity.getString(beard))
        }
        // emotion skips the known check; null or an unlisted name makes expression return null, so
        // the line is left out.
        expression(face.emotion)?.let {
            lines.add(activity.getString(StringRes.face_result_expression) + ": " + activity.getString(it))
        }
        // If no attribute is known, the joined text is empty and the dialog shows only the OK
        // button, which dismisses it because its listener is null.
        AlertDialog.Builder(activity)
            .setMessage(lines.joinToString("\n"))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * null, an empty string and the literal text "null" in any case all count as absent.
     */
    private fun known(value: String?): Boolean = !TextUtils.isEmpty(value) && !"null".equals(value, true)

    /**
     * Names are matched case-insensitively, and both "Calmness" and "Neutral" map to the calm
     * text.
     */
    private fun expression(emotion: String?): Int? = when {
        "Anger".equals(emotion, true) -> StringRes.face_result_expression_angry
        "Sadness".equals(emotion, true) -> StringRes.face_result_expression_sad
        "Disgust".equals(emotion, true) -> StringRes.face_result_expression_disgusted
        "Fear".equals(emotion, true) -> StringRes.face_result_expression_scared
        "Surprise".equals(emotion, true) -> StringRes.face_result_expression_surprised
        "Calmness".equals(emotion, true) || "Neutral".equals(emotion, true) -> StringRes.face_result_expression_calm
        "Happy".equals(emotion, true) -> StringRes.face_result_expression_happy
        "Confused".equals(emotion, true) -> StringRes.face_result_expression_confused
        "Smile".equals(emotion, true) -> StringRes.face_result_expression_smile
        else -> null
    }
}
