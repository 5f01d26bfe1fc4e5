/*
 * Shows a full-screen dialog that pages through a list of local image files and can save the
 * current one to the device gallery. Callers must call setPreviewData before the view is created,
 * because initView reads pathList and position only once, when it builds the pager. The nested
 * adapter inflates one zoomable PhotoView per page and registers it with the JazzyViewPager by
 * index, then unregisters it in destroyItem. A page-change callback keeps position and the
 * "n/total" title in step, and the download button copies the file at position on a worker thread
 * once storage permission is granted.
 */
package com.mm.android.messagemodulephone.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.resources.LayoutResources
import com.ralrevel.add_device.StringResourceIds as StringRes
import com.mm.android.messagemodule.databinding.MessageModuleDialogImagePreviewBinding
import com.mm.android.mobilecommon.base.BaseDialogFragment
import com.mm.android.mobilecommon.base.ThreadPool
import com.mm.android.mobilecommon.ext.requestStoragePermission
import com.mm.android.mobilecommon.utils.BaseImageLoader
import com.mm.android.mobilecommon.utils.FileUtils
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.jazzyviewpager.JazzyViewPager
import com.mm.android.mobilecommon.widget.jazzyviewpager.OutlineContainer
import com.mm.android.mobilecommon.widget.photoview.PhotoView
import com.mm.android.mobilecommon.widget.photoview.PhotoViewAttacher
import com.mm.android.mobilecommon.widget.photoview.TwoTipDoubleTapListener
import com.nostra13.universalimageloader.core.DisplayImageOptions
import java.io.File

class ImagePreviewDialog : BaseDialogFragment() {

    private var pathList = arrayListOf<String>()
    private var pagerAdapter: ImagePreviewPagerAdapter?= null
    private lateinit var binding: MessageModuleDialogImagePreviewBinding

    /**
     * Zero-based index of the shown page; setPreviewData and the scroll callback write it, and the
     * download handler reads it.
     */
    var position = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MessageModuleDialogImagePreviewBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = this.dialog
        if (dialog != null) {
            // The back key closes the dialog, but a touch outside it does not.
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
        }
        this.dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.BLACK))
            setGravity(Gravity.CENTER)
            // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the full
            // width and wraps its content in height.
            setLayout(-1, -2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView(){
        // If the fragment is not attached, this returns before the adapter exists, and the pager
        // stays empty.
        context?: return
        pagerAdapter = ImagePreviewPagerAdapter(context,pathList,binding.viewPager)
        binding.viewPager.run {
            setTransitionEffect(JazzyViewPager.TransitionEffect.Standard)
            pageMargin = 60
            setAdapter(pagerAdapter)
            // This is set after setAdapter, so the page at position exists when the pager jumps to
            // it.
            currentItem = position
            setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                @SuppressLint("SetTextI18n")
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    this@ImagePreviewDialog.position = position
                    // ViewPager reports the page at the left edge here, so a drag toward the next
                    // page keeps the old index until the swipe settles. At index 2 in a list of 5,
                    // the title reads "3/5".
                    binding.tvTitleCenter.text = "${position + 1}/${pathList.size}"
                }

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageSelected(position: Int) {}
            })
        }
        pagerAdapter?.setTapListener{

        }
        binding.run {
            ivTitleLeft.setOnClickListener { dismissAllowingStateLoss() }
            ivDownload.setOnClickListener {
                requestStoragePermission(requireActivity(),
                    String.format(getString(StringRes.permission_storage_tips), UIUtils.getAppName(context))
                ) {
                    if (it) {
                        val file = File(pathList[position])
                        // If the file is missing, the tap does nothing and shows no message.
                        if (file.exists()) {
                            // The copy runs off the main thread, and the toast is posted back with
                            // runOnUiThread. If the activity is already gone, no toast appears.
                            ThreadPool.submit {
                                FileUtils.copyImageToGallery(activity, file.absolutePath)
                                activity?.runOnUiThread {
                                    Toast.makeText(
                                        activity,
                                        StringRes.emap_save_success,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                    } else {
                        Toast.makeText(
                            activity, StringRes.permission_refused_tips, Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

        }

    }

    fun setPreviewData(position: Int, filePathList: ArrayList<String>?):ImagePreviewDialog{
        // A null list becomes an empty one. The caller's list is stored by reference, not copied.
        this.pathList = filePathList?: arrayListOf<String>()
        this.position = position
        // Returns this so the call can be chained with showing the dialog.
        return this
    }

    class ImagePreviewPagerAdapter(private val context: Context?, private val pathList: ArrayList<String>, private val viewPager: JazzyViewPager)
        : PagerAdapter() {

        /**
         * RGB_565 stores 2 bytes per pixel instead of 4, which halves bitmap memory for full-size
         * photos. resetViewBeforeLoading clears the recycled image before the new one loads.
         */
        private val displayOptions: DisplayImageOptions = DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .resetViewBeforeLoading().build()

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // The page view is looked up through the pager's own index map, not through obj.
            // Clearing that entry keeps transition effects from reusing a removed view.
            val view = viewPager.findViewFromObject(position)
            if (null != view) {
                container.removeView(view)
                viewPager.setObjectForPosition(null, position)
            }
        }

        /**
         * All pages share this listener, so replacing it affects pages that are already created.
         */
        private var tapListener:(()->Unit)?= null

        fun setTapListener(onViewTapListener: ()->Unit){
            this.tapListener = onViewTapListener
        }

        override fun getCount(): Int {
            return pathList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val photoView = LayoutInflater.from(context)
                .inflate(LayoutResources.message_module_localfile_ui_photoview, container, false) as PhotoView

            BaseImageLoader.display(photoView, pathList[position], displayOptions)
            container.addView(photoView)

            val photoViewAttacher = photoView.getIPhotoViewImplementation() as PhotoViewAttacher
            photoView.setOnDoubleTapListener(TwoTipDoubleTapListener(photoViewAttacher))
            // Taps on the photo and taps on the empty area around it both fire the same listener.
            photoView.setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener { view, x, y ->
                LogUtil.i("blue","setOnPhotoTapListener x = $x, y = $y")
                tapListener?.invoke()
            })
            photoView.setOnViewTapListener(PhotoViewAttacher.OnViewTapListener { view, x, y ->
                LogUtil.i("blue","setOnViewTapListener x = $x, y = $y")
                tapListener?.invoke()
            })

            // Registering the page by index lets JazzyViewPager find it for transition effects.
            // Each registration here is paired with the removal in destroyItem.
            viewPager.setObjectForPosition(photoView, position)
            return photoView
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // JazzyViewPager may wrap each page in an OutlineContainer, so the wrapper's first
            // child is compared with the page object.
            return if (view is OutlineContainer) {
                view.getChildAt(0) === obj
            } else {
                view === obj
            }
        }
    }
}
