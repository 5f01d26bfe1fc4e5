/*
 * Contract for showing and hiding a loading indicator and setting its animation path.
 */
package app.loading

interface LoadingView {
    fun showLoading()



    fun hideLoading()

    fun setLottiePath(path: String)
}
