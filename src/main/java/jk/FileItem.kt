/*
 * One entry of the recent-files row: its type (1 video, 2 image, 3 "all files" link, 4 no files)
 * and the file path (null for types 3 and 4).
 */
package jk

data class FileItem(val type: Int, val path: String?)
