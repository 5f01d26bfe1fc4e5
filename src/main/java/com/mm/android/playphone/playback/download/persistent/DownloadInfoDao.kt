/*
 * Stores the record download tasks in the app's own database file (record_download.db, table
 * download_task), one row per task index, each tagged with the user name and account id of the
 * account that started it. DownloadCache is its only caller and runs it off the main thread.
 * initTasks runs once per start: no download survives the process, so tasks left downloading or
 * waiting are stored as paused and wait for the user to resume them.
 */
package com.mm.android.playphone.playback.download.persistent

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import session.AppManager2
import com.mm.android.playphone.playback.download.State
import com.mm.android.playphone.playback.download.bean.RecordDownloadInfo

/**
 * The constructor is private, so the only instance is the one the companion's instance builds;
 * every method works on that one database file.
 */
class DownloadInfoDao private constructor(context: Context) :
    SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    /**
     * The task_index primary key allows one row per index, which is why insertTask's
     * CONFLICT_REPLACE overwrites an existing row with the same index. Booleans are stored as
     * INTEGER 0 or 1.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS $TABLE (" +
                "task_index INTEGER PRIMARY KEY, user_name TEXT, account_id TEXT, " +
                "start_time INTEGER, end_time INTEGER, file_name TEXT, file_path TEXT, " +
                "thumbnail_path TEXT, device_sn TEXT, db_channel_id INTEGER, state INTEGER, " +
                "progress REAL, cloud INTEGER, download_param TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /**
     * The task is stored under the account that is signed in now.
     */
    fun insertTask(info: RecordDownloadInfo) {
        // toValues never sets the owner columns, so they are added here. A missing user name or
        // account id is stored as "", and a later query with "" matches those rows.
        val values = toValues(info)
        values.put("user_name", AppManager2.userService().getUserName() ?: "")
        values.put("account_id", AppManager2.accountService().getAccountId() ?: "")
        // When a row with the same task index exists, it is replaced whole, including its owner
        // tags, instead of the insert failing.
        writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun queryTask(taskIndex: Int): RecordDownloadInfo? {
        // This is not filtered by account. Because task_index is the key, the list has at most one
        // row, and the result is null when none matches.
        return query("task_index = ?", arrayOf(taskIndex.toString())).firstOrNull()
    }

    fun queryAllTasks(userName: String, accountId: String): List<RecordDownloadInfo> {
        // This returns rows of every state, including finished ones.
        return query("user_name = ? AND account_id = ?", arrayOf(userName, accountId))
    }

    /**
     * The account's tasks that have not finished.
     */
    fun queryTasks(userName: String, accountId: String): List<RecordDownloadInfo> {
        // For example, rows in the DOWNLOADING, PENDING and PAUSE states are returned, and only
        // rows whose state equals SUCCESS are left out.
        return query(
            "user_name = ? AND account_id = ? AND state != ?",
            arrayOf(userName, accountId, State.SUCCESS.value.toString())
        )
    }

    /**
     * Only DOWNLOADING and PENDING rows become PAUSE. Their progress column is kept, so a paused
     * task still shows how far it got.
     */
    fun initTasks(userName: String, accountId: String) {
        val values = ContentValues()
        values.put("state", State.PAUSE.value)
        writableDatabase.update(
            TABLE, values, "user_name = ? AND account_id = ? AND (state = ? OR state = ?)",
            arrayOf(userName, accountId, State.DOWNLOADING.value.toString(), State.PENDING.value.toString())
        )
    }

    fun deleteTask(taskIndex: Int): Int {
        // The result is the number of rows removed: 0 when the index is not stored, and otherwise
        // 1.
        return writableDatabase.delete(TABLE, "task_index = ?", arrayOf(taskIndex.toString()))
    }

    fun updateTask(info: RecordDownloadInfo): Int {
        // The row is found by task index alone. Its owner columns stay as insertTask wrote them,
        // because toValues leaves them out. A result of 0 means nothing was stored under that
        // index, and no row is inserted.
        return writableDatabase.update(TABLE, toValues(info), "task_index = ?", arrayOf(info.taskIndex.toString()))
    }

    fun updateTaskProgress(userName: String, accountId: String, taskIndex: Int, progress: Float): Int {
        val values = ContentValues()
        values.put("progress", progress)
        // The owner filter means a task index stored under another account is left as it is, and
        // the call returns 0.
        return writableDatabase.update(
            TABLE, values, "user_name = ? AND account_id = ? AND task_index = ?",
            arrayOf(userName, accountId, taskIndex.toString())
        )
    }

    fun updateTaskState(userName: String, accountId: String, taskIndex: Int, state: Int): Int {
        val values = ContentValues()
        values.put("state", state)
        return writableDatabase.update(
            TABLE, values, "user_name = ? AND account_id = ? AND task_index = ?",
            arrayOf(userName, accountId, taskIndex.toString())
        )
    }

    private fun query(selection: String, args: Array<String>): List<RecordDownloadInfo> {
        val list = mutableListOf<RecordDownloadInfo>()
        // The rows come back ordered by task index, ascending. The use block closes the cursor
        // even when fromCursor throws.
        readableDatabase.query(TABLE, null, selection, args, null, null, "task_index").use { cursor ->
            while (cursor.moveToNext()) {
                list.add(fromCursor(cursor))
            }
        }
        return list
    }

    private fun toValues(info: RecordDownloadInfo): ContentValues {
        val values = ContentValues()
        values.put("task_index", info.taskIndex)
        values.put("start_time", info.startTime)
        values.put("end_time", info.endTime)
        values.put("file_name", info.fileName)
        values.put("file_path", info.filePath)
        values.put("thumbnail_path", info.thumbnailPath)
        values.put("device_sn", info.deviceSN)
        values.put("db_channel_id", info.dbChannelId)
        values.put("state", info.state)
        values.put("progress", info.progress)
        // The flag is written as 1 or 0 to match the INTEGER column that fromCursor compares with
        // 1.
        values.put("cloud", if (info.isCloud) 1 else 0)
        values.put("download_param", info.downloadParam)
        return values
    }

    private fun fromCursor(cursor: Cursor): RecordDownloadInfo {
        // The thumbnail flag has no column, so every task read back has it false.
        return RecordDownloadInfo().apply {
            // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a column,
            // so a schema without one of these columns fails on read.
            taskIndex = cursor.getInt(cursor.getColumnIndexOrThrow("task_index"))
            startTime = cursor.getLong(cursor.getColumnIndexOrThrow("start_time"))
            endTime = cursor.getLong(cursor.getColumnIndexOrThrow("end_time"))
            fileName = cursor.getString(cursor.getColumnIndexOrThrow("file_name"))
            filePath = cursor.getString(cursor.getColumnIndexOrThrow("file_path"))
            thumbnailPath = cursor.getString(cursor.getColumnIndexOrThrow("thumbnail_path"))
            deviceSN = cursor.getString(cursor.getColumnIndexOrThrow("device_sn"))
            dbChannelId = cursor.getInt(cursor.getColumnIndexOrThrow("db_channel_id"))
            state = cursor.getInt(cursor.getColumnIndexOrThrow("state"))
            progress = cursor.getFloat(cursor.getColumnIndexOrThrow("progress"))
            isCloud = cursor.getInt(cursor.getColumnIndexOrThrow("cloud")) == 1
            downloadParam = cursor.getString(cursor.getColumnIndexOrThrow("download_param"))
        }
    }

    companion object {
        private const val DB_NAME = "record_download.db"
        private const val DB_VERSION = 1
        private const val TABLE = "download_task"

        /**
         * The helper is built on first access. Kotlin's lazy synchronizes this by default. It is
         * given the application context, so it does not keep an activity alive.
         */
        val instance: DownloadInfoDao by lazy {
            DownloadInfoDao(AppManager2.getAppProvider().getAppContext().applicationContext)
        }
    }
}
