/*
 * Binds a list of local file entries to grid cells and picks each cell's look and tap action from
 * the entry's numeric type. Type 1 shows a thumbnail with a play icon and opens a video player,
 * type 2 shows a thumbnail and opens an image viewer, type 3 shows a text link that opens the main
 * activity, and type 4 shows a text that only raises a toast. onCreateViewHolder inflates one
 * shared cell layout, and onBindViewHolder turns its three views on or off through
 * ViewHolder.updateVisibilities. The image viewer gets imageFilePaths plus an index computed from
 * items, so both lists must keep the image entries in the same order.
 */
package com.mm.android.phone.kotlin.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.ids.ViewIds as IdRes2
import app.res2.LayoutResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes2

import app.resources2.DrawableRes2

import com.mm.android.phone.localfile.ImageActivity
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import com.mm.android.mobilecommon.utils.SDCardUtil
import com.mm.android.mobilecommon.widget.CornerRectImageView
import com.squareup.picasso.Picasso

import jk.FileItem

import session.AppManager2

import router.RouteNavigator

import java.io.File
import java.util.ArrayList

import org.jetbrains.anko.onClick

class MyVideoAndImageFileAdapter(
    val items: ArrayList<FileItem>,
    val context: Context,
    val hostFragment: BaseFragment,
    var imageFilePaths: ArrayList<String>
) : RecyclerView.Adapter<MyVideoAndImageFileAdapter.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A type other than 1 to 4 matches no branch, so a recycled cell keeps the views and
        // listeners from its last bind.
        when (items[position].type) {
            3 -> {
                // Every branch sets all three visibilities because a recycled holder keeps
                // whatever the previous item's type left visible.
                holder.updateVisibilities(View.GONE, View.GONE, View.VISIBLE)
                holder.itemRoot.setOnClickListener(null)
                holder.contentText.text = context.getText(StringRes2.device_mudule_dvice_filter_all_type)
                holder.contentText.onClick {
                    DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_files.toString())
                    val bundle = Bundle()
                    bundle.putBoolean("from_home_page", false)
                    val intent = Intent(context, AppManager2.getInstance().getMainActivityClass())
                    intent.putExtra("index_type", 6)
                    intent.putExtra("index_params", bundle)
                    hostFragment.goToActivity(intent)
                }
            }
            4 -> {
                holder.updateVisibilities(View.GONE, View.GONE, View.VISIBLE)
                holder.itemRoot.setOnClickListener(null)
                holder.contentText.text = context.getString(StringRes2.my_module_no_file)
                holder.contentText.onClick {
                    Toast.makeText(context, context.getString(StringRes2.my_module_no_file), Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                holder.updateVisibilities(View.VISIBLE, View.GONE, View.GONE)
                // Thumbnails load from the local file at the item's path, and RGB_565 uses two
                // bytes per pixel instead of the four of ARGB_8888, which halves bitmap memory in
                // the grid.
                Picasso.with(context).load(File(items[position].path))
                    .placeholder(DrawableRes2.localfile__default_bg)
                    .error(DrawableRes2.localfile__default_bg)
                    .fit()
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.fileImage)
                holder.itemRoot.onClick {
                    showImagePreview(position)
                }
            }
            1 -> {
                holder.updateVisibilities(View.VISIBLE, View.VISIBLE, View.GONE)
                Picasso.with(context).load(File(items[position].path))
                    .placeholder(DrawableRes2.localfile__default_bg)
                    .error(DrawableRes2.localfile__default_bg)
                    .fit()
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.fileImage)
                holder.itemRoot.onClick {
                    openFilePlayer(items[position].path)
                }
            }
        }
    }

    private fun showImagePreview(position: Int) {
        // The path must not be null, or !! throws before the viewer opens.
        val currentImageFilePath = items[position].path!!
        // position of the tapped image among the image items only
        var index = 0
        var imageIndex = 0
        val len = items.size
        // Counts only type-2 items, so for types [1,2,2,1,2] with a tap on the last entry,
        // imageIndex runs 0, 1, 2 and index ends at 2. If the path is not found, index stays 0. If
        // the path repeats, the last match wins.
        for (i in 0 until len) {
            if (items[i].type == 2) {
                if (items[i].path == currentImageFilePath) {
                    index = imageIndex
                }
                imageIndex++
            }
        }

        // to image activity
        val intent = Intent()
        intent.putExtra("index", index)
        // index points into this list only when imageFilePaths orders the images the same way
        // items does.
        intent.putExtra("paths", imageFilePaths)
        intent.setClass(hostFragment.activity!!, ImageActivity::class.java)
        hostFragment.goToActivityForResult(intent, 0)
    }

    private fun openFilePlayer(path: String?) {
        // When the SD card check fails, a toast is shown and no player is opened.
        if (!SDCardUtil.checkSDCard()) {
            Toast.makeText(context, StringRes2.common_msg_sdcard_full, Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent()
        // The path must contain a '.' after its last '/'. For example, "/sd/rec/clip.jpg" gives
        // name "clip" and videoPath "/sd/rec/clip".
        val name = path!!.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."))
        intent.putExtra("name", name)
        var videoPath = path.substring(0, path.lastIndexOf("."))
        // A ".dav" file next to the thumbnail is preferred; otherwise ".mp4" is assumed without
        // checking that it exists.
        videoPath += if (File("$videoPath.dav").exists()) {
            ".dav"
        } else {
            ".mp4"
        }
        val extras = Bundle()
        extras.putString("fileName", videoPath)
        RouteNavigator.getInstance()
            .build("/DMSSPlayModule/activity/ DMSSFilePlayActivity")
            .withString("fileName", videoPath)
            .prepare()
            .navigation()
    }

    override fun getItemCount() = items.size

    /**
     * Each view is looked up once per inflated cell and then reused on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemRoot: ConstraintLayout = itemView.findViewById(IdRes2.item_picture_video_img_root)
        val fileImage: CornerRectImageView = itemView.findViewById(IdRes2.item_file_img)
        val contentText: TextView = itemView.findViewById(IdRes2.content_tv)
        /**
         * The play icon is private, so it changes only through updateVisibilities, together with
         * the other two views.
         */
        private val videoPlayIcon: View = itemView.findViewById(IdRes2.video_play_iv)

        fun updateVisibilities(fileImageVisibility: Int, videoPlayIconVisibility: Int, contentTextVisibility: Int) {
            fileImage.visibility = fileImageVisibility
            videoPlayIcon.visibility = videoPlayIconVisibility
            contentText.visibility = contentTextVisibility
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(LayoutResourceIds.user_module_item_picture_video_img, parent, false)
        return ViewHolder(view)
    }
}
