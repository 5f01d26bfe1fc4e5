/*
 * The home search history of one user, newest first, stored as JSON under the user's key.
 */
package search

data class DeviceSearchHistoryBean(
    val items: ArrayList<String>?
)
