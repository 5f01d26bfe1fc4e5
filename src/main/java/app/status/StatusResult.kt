/*
 * Holds one recorded status outcome. Its fields are private, so only toString and the generated
 * members read them.
 */
package app.status

data class StatusResult(
    private val status: String,
    private val success: Boolean,
    private val ext: String?
) {
    override fun toString(): String {
        return "StatusResult(status='$status', success=$success, ext=$ext)"
    }
}
