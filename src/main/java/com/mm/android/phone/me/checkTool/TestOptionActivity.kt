/*
 * Provides a test-options screen where switches read and write boolean flags in PreferencesHelper,
 * and two export rows bundle files for sharing. Each export row first asks for storage permission
 * and runs its export only if permission is granted. The export copies a source folder into a
 * timestamped folder on an IO coroutine and zips that folder beside it. It then switches to the
 * main thread to close the progress dialog, share the zip through a FileProvider content URI, and
 * show the export folder path under the row. Each switch handler saves and redraws the same value,
 * so the stored flag and the visible switch stay in step.
 */
package com.mm.android.phone.me.checkTool

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.ralbera.AppResourceHelper
import app.resources2.DrawableRes2 as DrawableRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import app.ids.ViewIds
import com.mm.android.direct.gdmssphone.databinding.ActivityTestOptionBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.ext.requestStoragePermission
import com.mm.android.mobilecommon.utils.FileUtils
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.PreferencesHelper
import com.mm.android.mobilecommon.utils.SDCardUtil
import com.mm.android.mobilecommon.widget.CommonItemView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TestOptionActivity : BaseActivity() {

    /**
     * Set in onCreate before any listener can fire; every switch handler and both export results
     * write to the rows it holds.
     */
    private lateinit var binding: ActivityTestOptionBinding

    /**
     * Built on first use and then reused by both exports; the pattern gives the stamp to the
     * second, so it names both the export folder and its zip.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
    }


    /**
     * Shows the storage rationale with the app name filled in, then runs the PCM export only on a
     * granted result.
     */
    private fun requestStoragePermissionForPcm() {
        requestStoragePermission(
            this,
            getString(StringRes.permission_storage_tips).format(AppResourceHelper.getAppName(this@TestOptionActivity))
        ) { success ->
            if (success) {
                exportPcmFile()
            } else {
                showToast(StringRes.permission_refused_tips, 0)
            }
        }
    }

    /**
     * Same flow as the PCM request, but a granted result starts the log export instead.
     */
    private fun requestStoragePermissionForLog() {
        requestStoragePermission(
            this,
            getString(StringRes.permission_storage_tips).format(AppResourceHelper.getAppName(this@TestOptionActivity))
        ) { success ->
            if (success) {
                exportLogcatLog()
            } else {
                showToast(StringRes.permission_refused_tips, 0)
            }
        }
    }


    /**
     * Blocks the screen with the progress dialog, which is closed in the main-thread block after
     * the zip is built, or on the main thread when the export fails.
     */
    private fun exportLogcatLog() {
        showProgressDialog(StringRes.loading, true)
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                val sourceLogcathPath = LogUtil.SAVE_LOGS_FILE_PATH
                val currentDate = getDateFormat().format(Date())
                // The trailing slash makes exportPath a directory, such as EXPORT_LOGS_FILE_PATH +
                // stamp + "/", while the zip below drops the slash and becomes a sibling file
                // named stamp + ".zip".
                val currentDateFormat = currentDate + "/"
                val exportPath =
                    LogUtil.EXPORT_LOGS_FILE_PATH + currentDateFormat
                // Tombstone files from the app's private filesDir go into the same folder, so one
                // zip holds both kinds of log.
                FileUtils.copyFolder(sourceLogcathPath, exportPath)
                //也拷贝当前tombstones日志
                FileUtils.copyFolder("$filesDir/tombstones", exportPath)
                //再生成zip包
                val zipPath = LogUtil.EXPORT_LOGS_FILE_PATH + currentDate + ".zip"
                val zipFile = File(zipPath)
                // Two exports in the same second produce the same stamp. Removing an old zip first
                // means zipFolder always writes a fresh archive instead of meeting a leftover
                // file.
                if (zipFile.exists()) {
                    zipFile.delete()
                }
                FileUtils.zipFolder(exportPath, zipPath)
                // Closing the dialog, starting the chooser and updating the row are view and
                // activity calls, so they run on the main thread after the IO work.
                withContext(Dispatchers.Main) {
                    hideProgressDialogFragment()
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    // getUriForFile throws if no FileProvider with this authority covers the zip's
                    // location, so the authority string and the provider's configured paths must
                    // match the export directory.
                    intent.putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            this@TestOptionActivity,
                            "com.mm.android.DMSS.fileprovider",
                            zipFile
                        )
                    )
                    // Without this flag, the app chosen in the chooser could not open the content
                    // URI it receives.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.type = "application/x-zip-compressed"
                    startActivity(Intent.createChooser(intent, "分享到..."))
                    // Shows the unzipped export folder rather than the zip path, so the user can
                    // find the copied files.
                    binding.exportLog.showSubTitle(exportPath)
                }
            }.onSuccess {
                LogHelper.i("日志分享", "分享成功", null)
            }.onFailure {
                withContext(Dispatchers.Main) {
                    hideProgressDialogFragment()
                }
                LogHelper.i("日志分享", "分享失败:${it.localizedMessage}", null)
            }
        }
    }

    /**
     * Mirrors exportLogcatLog, except it has a different source folder and export root and copies
     * no tombstones.
     */
    private fun exportPcmFile() {
        showProgressDialog(StringRes.loading, true)
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                val sourceLogcathPath = SDCardUtil.getAudioConfigFilePath()
                val currentDate = getDateFormat().format(Date())
                val currentDateFormat = currentDate + "/"
                val exportPath =
                    LogUtil.EXPORT_AUDIO_PCM_FILE_PATH + currentDateFormat
                FileUtils.copyFolder(sourceLogcathPath, exportPath)
                //再生成zip包
                val zipPath =
                    LogUtil.EXPORT_AUDIO_PCM_FILE_PATH + currentDate + "-audio-pcm" + ".zip"
                val zipFile = File(zipPath)
                if (zipFile.exists()) {
                    zipFile.delete()
                }
                FileUtils.zipFolder(exportPath, zipPath)
                withContext(Dispatchers.Main) {
                    hideProgressDialogFragment()
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            this@TestOptionActivity,
                            "com.mm.android.DMSS.fileprovider",
                            zipFile
                        )
                    )
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.type = "application/x-zip-compressed"
                    startActivity(Intent.createChooser(intent, "分享到..."))
                    // Updates the PCM row, not the log row, with its own export folder.
                    binding.exportAudioPcm.showSubTitle(exportPath)
                }
            }.onSuccess {
                LogHelper.i("日志分享", "分享成功", null)
            }.onFailure {
                withContext(Dispatchers.Main) {
                    hideProgressDialogFragment()
                }
                LogHelper.i("日志分享", "分享失败:${it.localizedMessage}", null)
            }
        }
    }

    @JvmName("dateFormatStamp")
    private fun getDateFormat(): SimpleDateFormat {
        return dateFormat
    }

    /**
     * The binding must be inflated and set as content before any row is configured, because every
     * listener below reaches rows through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestOptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (findViewById(ViewIds.title_center) as TextView).text = "测试选项"
        (findViewById(ViewIds.title_left_image) as ImageView).setBackgroundResource(
            DrawableRes.title_btn_back
        )

        (findViewById(ViewIds.title_left_image) as ImageView).setOnClickListener { v ->
            finish()
        }

        //退后台继续播放
        binding.playwheninvisibleSwitch.showSwitch(
            true,
            PreferencesHelper.getInstance(this)
                .getBoolean("Play_when_invisible", true)
        )
        // Both the saved flag and the redraw use !isOpen, so they always agree. For example, a
        // call with isOpen = true stores false and shows the switch off.
        binding.playwheninvisibleSwitch.setOnCommonItemClickListener(object :
            CommonItemView.OnCommonItemClickListener {
            override fun onSwitchClick(isOpen: Boolean) {
                // Key strings are repeated between the read above and this write, so renaming one
                // without the other splits the flag into two keys.
                PreferencesHelper.getInstance(this@TestOptionActivity)
                    .set("Play_when_invisible", !isOpen)
                binding.playwheninvisibleSwitch.showSwitch(true, !isOpen)
            }

        })
        //快速预览
        binding.fastpreviewSwitch.showSwitch(
            true,
            PreferencesHelper.getInstance(this).getBoolean("Fast_preview", true)
        )
        // Follows the same pattern, saving !isOpen under "Fast_preview", whose default when unset
        // is true.
        binding.fastpreviewSwitch.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
            override fun onSwitchClick(isOpen: Boolean) {
                PreferencesHelper.getInstance(this@TestOptionActivity)
                    .set("Fast_preview", !isOpen)
                binding.fastpreviewSwitch.showSwitch(true, !isOpen)
            }

        })
        //码流切换更换背景图
        binding.streamChangeSwitch.showSwitch(
            true,
            PreferencesHelper.getInstance(this).getBoolean("Stream_Change_BG", true)
        )
        // Saves !isOpen under "Stream_Change_BG", whose default when unset is true.
        binding.streamChangeSwitch.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
            override fun onSwitchClick(isOpen: Boolean) {
                PreferencesHelper.getInstance(this@TestOptionActivity)
                    .set("Stream_Change_BG", !isOpen)
                binding.streamChangeSwitch.showSwitch(true, !isOpen)
            }

        })

        //多窗口播放调试
        binding.multiWindowPlaySwitch.showSwitch(
            true,
            PreferencesHelper.getInstance(this)
                .getBoolean("Multi_Window_Play_Debug", false)
        )
        // Unlike the switches above, this flag defaults to false when no value has been saved.
        binding.multiWindowPlaySwitch.setOnCommonItemClickListener(object :
            CommonItemView.OnCommonItemClickListener {
            override fun onSwitchClick(isOpen: Boolean) {
                PreferencesHelper.getInstance(this@TestOptionActivity)
                    .set("Multi_Window_Play_Debug", !isOpen)
                binding.multiWindowPlaySwitch.showSwitch(true, !isOpen)
            }
        })

        // Defaults to false when unset, like the multi-window flag.
        binding.homePreloadAnchorViewSwitch.showSwitch(
            true,
            PreferencesHelper.getInstance(this)
                .getBoolean("Home_Preload_Anchor_View", false)
        )

        binding.homePreloadAnchorViewSwitch.setOnCommonItemClickListener(object :
            CommonItemView.OnCommonItemClickListener {
            override fun onSwitchClick(isOpen: Boolean) {
                PreferencesHelper.getInstance(this@TestOptionActivity)
                    .set("Home_Preload_Anchor_View", !isOpen)
                binding.homePreloadAnchorViewSwitch.showSwitch(true, !isOpen)
            }
        })

        // Opens BaseInfoActivity directly and needs no permission.
        binding.baseInfo.setOnClickListener {
            startActivity(Intent(this@TestOptionActivity, BaseInfoActivity::class.java))
        }

        // Asks for permission every time the row is tapped; the export itself runs only from the
        // granted callback.
        binding.exportLog.setOnClickListener {
            requestStoragePermissionForLog()
        }

        // This row's title is set in code instead of coming from the layout.
        binding.exportAudioPcm.showTitle("导出PCM数据")
        binding.exportAudioPcm.setOnClickListener {
            requestStoragePermissionForPcm()
        }

        // Defaults to true when unset. Its handler below follows the same save-and-redraw pattern
        // as the other switches.
        binding.homeH5Fast.showSwitch(
            true,
            PreferencesHelper.getInstance(this).getBoolean("Home_H5_Fast", true)
        )
        binding.homeH5Fast.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
            override fun onSwitchClick(isOpen: Boolean) {
                PreferencesHelper.getInstance(this@TestOptionActivity)
                    .set("Home_H5_Fast", !isOpen)
                binding.homeH5Fast.showSwitch(true, !isOpen)
            }

        })
    }

}
