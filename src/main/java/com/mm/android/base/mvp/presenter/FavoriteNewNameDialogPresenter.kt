/*
 * Runs the dialog's add-to-favorites request off the main thread. Each call shows a progress
 * dialog and lets the model add the list elements to the group on the IO dispatcher. It then hides
 * the progress dialog and passes any non-null result back to the view.
 */
package com.mm.android.base.mvp.presenter

import com.mm.android.base.mvp.constract.FavoriteNewNameContract
import com.mm.android.base.mvp.model.FavoriteNewNameDialogModel
import contract.NewNameDialogModel
import com.mm.android.mobilecommon.entity.ListElement
import com.mm.android.mobilecommon.mm.db.Group
import com.mm.android.mobilecommon.mvp.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoriteNewNameDialogPresenter<T : FavoriteNewNameContract.DialogView, F : NewNameDialogModel>(view: T) : BasePresenter<T>(view), FavoriteNewNameContract.DialogPresenter {
    /**
     * The model is built from the view's contextInfo when the presenter is constructed, so the
     * view must still be reachable then, or the !! throws.
     */
    var model: F? = FavoriteNewNameDialogModel(mView.get()!!.contextInfo) as F
        private set
    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines started on this
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun addFavoriteFile(mDatas: List<ListElement>, group: Group) {
        scope.launch {
            mView.get()?.showProgressDialog()
            val result = withContext(Dispatchers.IO) {
                    model?.addGroup(mDatas, group)
            }
            mView.get()?.hideProgressDialog()
            // A null result, such as when model is null, sends no callback to the view.
            if (result != null){
                (mView.get() as? FavoriteNewNameContract.DialogView)?.onLocalFilesDeleted(result)
            }
        }
    }

}
