/*
 * Lets the user pick one picture without the storage permission: it opens the system's picture
 * chooser (the photo picker from Android 13 on) and returns the chosen picture's Uri as the
 * result data, or RESULT_CANCELED.
 */
package com.mm.android.mobilecommon.permission

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore

class ImagePickActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Intent(MediaStore.ACTION_PICK_IMAGES)
            } else {
                Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
            }
            startActivityForResult(intent, REQUEST_PICK)
        }
    }

    @Deprecated("Activity result of the picture chooser")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICK) {
            if (resultCode == RESULT_OK && data?.data != null) {
                setResult(RESULT_OK, Intent().setData(data.data))
            } else {
                setResult(RESULT_CANCELED)
            }
            finish()
        }
    }

    private companion object {
        const val REQUEST_PICK = 1
    }
}
