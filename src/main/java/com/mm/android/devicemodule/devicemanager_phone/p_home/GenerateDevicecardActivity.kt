/*
 * Makes a device card: a QR code holding the devices given ("devices" extra, or the JSON the "my
 * service" page leaves in WeakDataHolder under "devicesJson"), in the form the scan page imports
 * (DeviceImporter): the JSON array of the devices' login records, zlib-compressed and Base64
 * encoded. With a password the card reads "Kabe View:<MD5 of the password>:<data>", and the
 * importing phone must type the same password.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.util.Base64
import android.util.TypedValue
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.cache.WeakDataHolder
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.utils.JsonUtil
import com.mm.android.mobilecommon.utils.MD5Utility
import com.ralrevel.add_device.StringResourceIds as StringRes2
import org.json.JSONArray
import org.json.JSONObject
import qrcode.QrBitmapEncoder
import java.io.ByteArrayOutputStream
import java.util.zip.Deflater

class GenerateDevicecardActivity : BaseActivity() {

    /**
     * Read once in onCreate; an empty list when neither source yields devices, and the card then
     * holds an empty array.
     */
    private lateinit var devices: List<Device>
    private lateinit var passwordInput: EditText
    private lateinit var cardImage: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        devices = readDevices()
        val padding = dp(16)
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(this).apply {
            setText(StringRes2.dev_create_device_card)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        })
        root.addView(TextView(this).apply { setText(StringRes2.my_module_create_device_card_tip) })
        passwordInput = EditText(this).apply {
            setHint(StringRes2.device_export_input_pwd_tip)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        root.addView(passwordInput)
        root.addView(Button(this).apply {
            setText(StringRes2.device_export_directly_save)
            // This button makes a card with no password prefix, whatever has been typed into the
            // field.
            setOnClickListener { showCard(null) }
        })
        root.addView(Button(this).apply {
            setText(StringRes2.device_export_encrypt_save)
            setOnClickListener {
                val password = passwordInput.text.toString()
                // An encrypted card needs a password, so an empty field only shows a toast and
                // leaves any earlier card in place.
                if (password.isEmpty()) {
                    toast(StringRes2.device_module_device_card_input_pwd_tip)
                } else {
                    showCard(password)
                }
            }
        })
        cardImage = ImageView(this)
        root.addView(cardImage, LinearLayout.LayoutParams(dp(280), dp(280)))
        setContentView(root)
    }

    @Suppress("UNCHECKED_CAST")
    private fun readDevices(): List<Device> {
        (intent.getSerializableExtra("devices") as? ArrayList<Device>)?.let { return it }
        val json = WeakDataHolder.getInstance().getData("devicesJson") as? String ?: return emptyList()
        // A missing or non-string "devicesJson" entry, or JSON that parses to null, gives an empty
        // list rather than an error.
        return JsonUtil.formJson(json, Array<Device>::class.java)?.toList() ?: emptyList()
    }

    private fun showCard(password: String?) {
        // One record per device, in the order of the list, each with the same eight keys.
        val records = JSONArray()
        for (device in devices) {
            records.put(JSONObject().apply {
                put("id", device.id)
                put("name", device.deviceName)
                put("ip", device.ip)
                put("port", device.port)
                put("username", device.userName)
                put("password", device.passWord)
                put("type", device.type)
                put("deviceType", device.deviceType)
            })
        }
        // The record array goes to UTF-8 bytes, then through compress, then to Base64 with NO_WRAP
        // so the card text has no line breaks.
        val data = Base64.encodeToString(compress(records.toString().toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        // Only the MD5 of the password is placed in the card, never the password itself; the data
        // part is the same with or without a password.
        val card = if (password == null) data else "Kabe View:" + MD5Utility.getMD5(password) + ":" + data
        // The bitmap is encoded at the same 280 dp size as the ImageView that shows it.
        cardImage.setImageBitmap(QrBitmapEncoder().encode(card, dp(280), Color.BLACK, Color.WHITE))
    }

    private fun compress(bytes: ByteArray): ByteArray {
        // A Deflater built with no arguments uses the default level and writes the zlib header and
        // checksum, not raw deflate.
        val deflater = Deflater()
        deflater.setInput(bytes)
        deflater.finish()
        val out = ByteArrayOutputStream(bytes.size)
        val buffer = ByteArray(4096)
        // finish() was called first, so deflate keeps giving output until everything is written;
        // each pass fills at most 4096 bytes and only the count it returns is copied. end() then
        // frees the compressor's native memory.
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer))
        }
        deflater.end()
        return out.toByteArray()
    }

    /**
     * Converts dp to pixels by the screen density and truncates; for example, at density 2.0
     * dp(280) gives 560 px, and at 1.5 dp(16) gives 24.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
