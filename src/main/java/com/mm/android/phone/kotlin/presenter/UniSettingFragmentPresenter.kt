/*
 * Backs a settings screen by collecting locally saved media paths and alarm gateway entries off
 * the main thread and handing them to the view. showRecentFiles scans fixed folders under the app
 * storage path on the IO dispatcher, sorts the image and video path lists in place, merges both
 * into one typed list and passes all three to the view. loadAlarmOperationGateways reads the
 * device table and passes matching entries to the view. Both run in one scope, which onDestroy
 * cancels, so no view call follows it.
 */
package com.mm.android.phone.kotlin.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import session.AppManager2
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeAlarmOperationGateway
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.SDCardUtil
import jk.FileItem
import kk.SettingPresenterApi
import kk.UniSettingView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Subscription
import java.io.File
import java.io.FileFilter
import java.util.Collections
import java.util.Comparator
import java.util.Locale

class UniSettingFragmentPresenter(val view: UniSettingView, private val context: Context) : SettingPresenterApi {
    /**
     * The Main dispatcher makes view calls run on the UI thread, and SupervisorJob stops one
     * failed launch from cancelling the other launches in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val SD_PATH = SDCardUtil.getAppSDCardPath()

    /**
     * SD_PATH is declared above these arrays, so it is already set when they are built at
     * construction.
     */
    val videoDirs = arrayOf("$SD_PATH/KabeView/video/", "$SD_PATH/KabeView/door/video/", "$SD_PATH/KabeView/alarmbox/video/")
    val imageDirs = arrayOf("$SD_PATH/KabeView/", "$SD_PATH/KabeView/door/", "$SD_PATH/KabeView/alarmbox/")

    override fun onResume() {

    }

    override fun dispatchIntentData(intent: Intent?) {
    }


    override fun dispatchBundleData(data: Bundle?) {
    }

    override fun addRxSubscription(subscription: Subscription?) {

    }

    override fun onDestroy() {
        // Cancels any scan or device query still running, so its result never reaches a destroyed
        // view.
        scope.cancel()
    }


override fun showRecentFiles(num: Int) {
    scope.launch {
        // The two scans run one after the other, not in parallel, and each starts from a new list.
        val videoFileNames = withContext(Dispatchers.IO){ listVideoFiles(videoDirs) }
        val imageFileNames = withContext(Dispatchers.IO){ listImageFiles(imageDirs )}
        // Arguments evaluate left to right, and sortFileNames sorts in place and returns the same
        // list, so mergeRecentFiles gets both lists already sorted and the view gets those same
        // list objects.
        view.showMediaFiles(sortFileNames(imageFileNames),
            sortFileNames(videoFileNames), mergeRecentFiles(videoFileNames,imageFileNames))
    }
}


fun listVideoFiles(path: Array<String>): ArrayList<String> {

    val filePaths = ArrayList<String>()
    return obtainAllVideo(path, filePaths)
}

fun listImageFiles(path: Array<String>): ArrayList<String> {
    val filePaths = ArrayList<String>()
    return obtainAllImages(path, filePaths)
}


private fun obtainAllVideo(dirPath: Array<String>, filePathList: ArrayList<String>): ArrayList<String>{
    var files: Array<File>?
    var first = true
    for (str in dirPath) {
        files = File(str).listFiles(FileFilter { file: File -> isJpgFile(file) })
        if (files != null) {
            for (open in files) {
                if (open.isDirectory) {
                    obtainAllVideo(arrayOf(open.path), filePathList)
                } else {
                    // the list is reset once the first matching file is found
                    if (first) {
                        filePathList.clear()
                        first = false
                    }
                    filePathList.add(open.path)
                }
            }
        }

    }
    return filePathList
}

/**
 * Lists each directory in dirPath, adds the path of every accepted file to the shared
 * filePathList, and recurses into accepted directories with that same list.
 */
private fun obtainAllImages(dirPath: Array<String>, filePathList: ArrayList<String>): ArrayList<String> {

    var isFirst = true
    var imageFiles: Array<File>?
    for (str in dirPath) {
        imageFiles = File(str).listFiles(FileFilter { file1 -> isJpgFile(file1) })
        if (imageFiles != null) {
            for (file in imageFiles) {
                if (file.isDirectory) {
                    obtainAllImages(arrayOf(file.path), filePathList)
                } else {
                    // the list is reset once the first matching file is found
                    if (isFirst) {
                        filePathList.clear()
                        isFirst = false
                    }
                    filePathList.add(file.path)
                }

            }
        }
    }
    return filePathList
}

override fun loadAlarmOperationGateways() {
    scope.launch {
        val homeAlarmOperationEntities = withContext(Dispatchers.IO) {
            val homeAlarmOperationEntities = ArrayList<HomeAlarmOperationGateway>()
            try {
                // Runs on the IO dispatcher because it reads every stored device row for the
                // account.
                val deviceEntities = DeviceDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3)).getALLDeviceList()
                for (entry in deviceEntities) {
                    // Keeps only entries whose isShared is not 1 and whose deviceType is 11,
                    // copying just the serial number and name.
                    if (entry.isShared != 1 && entry.deviceType == 11) {
                        val homeAlarmOperationEntity = HomeAlarmOperationGateway()
                        homeAlarmOperationEntity.setDeviceSn(entry.getSN())
                        homeAlarmOperationEntity.setDeviceName(entry.getDeviceName())
                        homeAlarmOperationEntities.add(homeAlarmOperationEntity)
                    }
                }
            } catch (e: BusinessException) {
                // keep the gateways collected so far
            }
            // If BusinessException is thrown, this still returns the entries added before it,
            // possibly none; other exception types are not caught here.
            homeAlarmOperationEntities
        }
        view.showGatewayAlarmOperation(homeAlarmOperationEntities)
    }
}

private class FileNameComparator : Comparator<String> {
    /**
     * Sorts in descending order by the text between the last "/" and the last ".": for
     * "a/b1.jpg" and "a/b2.jpg" the keys are "b1" and "b2", and "b2".compareTo("b1") is positive,
     * so "a/b2.jpg" comes first.
     */
    override fun compare(fst: String, sec: String) = sec
        .substring(sec.lastIndexOf("/") + 1, sec.lastIndexOf("."))
        .compareTo(fst.substring(fst.lastIndexOf("/") + 1, fst.lastIndexOf(".")))
}

private class RecentFileComparator : Comparator<FileItem> {
    /**
     * Uses the same descending key as FileNameComparator but reads it from FileItem.path, which
     * must be non-null or !! throws.
     */
    private val byName = FileNameComparator()

    override fun compare(fst: FileItem, sec: FileItem) = byName.compare(fst.path!!, sec.path!!)
}

/**
 * Matches case-insensitively, so "A.JPG" and "a.jpg" both pass, and Locale.US keeps lowercasing
 * the same under every device locale.
 */
private fun isJpgFile(file: File) = file.name.lowercase(Locale.US).endsWith(".jpg")

private fun sortFileNames(filePaths: ArrayList<String>): ArrayList<String> {
    Collections.sort(filePaths, FileNameComparator())
    return filePaths
}

private fun mergeRecentFiles(videos: ArrayList<String>, images: ArrayList<String>): ArrayList<FileItem> {
    val recentFiles = ArrayList<FileItem>()
    // file type 1: video, 2: image
    val videoFiles = videos.toMediaItems(1)
    val  imageFiles = images.toMediaItems(2)
    recentFiles.addAll(videoFiles)
    recentFiles.addAll(imageFiles)
    // Sorting after both lists are added interleaves videos and images into one descending order
    // by that key.
    recentFiles.sortWith(RecentFileComparator())
    return recentFiles
}

/**
 * Wraps each path in a FileItem with the given type, keeping the list order.
 */
private fun ArrayList<String>.toMediaItems(type: Int): ArrayList<FileItem> {
    val fileItems = ArrayList<FileItem>()
    for( fileName in this ) {
        fileItems.add(FileItem(type, fileName))
    }
    return fileItems
}

}
