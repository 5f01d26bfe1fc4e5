/*
 * The message types whose unread counts the home asks the cloud group service for. GroupManager2
 * joins them into one comma-separated query; the list starts empty.
 */
package message

object MessageTypeManager {

    private val msgTypes = ArrayList<String>()

    @JvmStatic
    fun getMsgTypes(): List<String> {
        return ArrayList(msgTypes)
    }
}
