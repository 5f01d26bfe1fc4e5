/*
 * Loads favorite groups and adds channels to them for a view. Each request runs its model call on
 * the IO dispatcher from a main-thread coroutine scope. The call is bracketed by
 * showProgressDialog and hideProgressDialog, and the outcome is then reported back through the
 * view. Construction builds the model from the view's contextInfo and wraps the view reference in
 * a ViewHandler.
 */
package com.mm.android.base.mvp.presenter

import android.os.Message
import com.mm.android.base.mvp.constract.FavoriteNewNameContract
import com.mm.android.base.mvp.model.FavoriteNewNameModel
import contract.NewNameModel
import com.mm.android.mobilecommon.base.handler.DHBaseHandler
import com.mm.android.mobilecommon.entity.ListElement
import com.mm.android.mobilecommon.mm.db.Group
import com.mm.android.mobilecommon.mvp.BasePresenter
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoriteNewNamePresenter<T : FavoriteNewNameContract.View, F : NewNameModel>(view: T) : BasePresenter<T>(view), FavoriteNewNameContract.Presenter {
    protected var model: F? = null
        private set
    private var handler: DHBaseHandler<*>? = null
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * initModel must run before any request, because both request methods reach the model through
     * the model property.
     */
    init {
        initModel()
        initHandler()
    }

    protected fun initHandler() {
        handler = ViewHandler(mView)
    }

    protected fun initModel() {
        // The view is dereferenced with !!, so it has to be reachable while the presenter is being
        // constructed.
        model = FavoriteNewNameModel(mView.get()!!.contextInfo) as F
    }

    override fun addChannel2FavoriteFile(groupId: Int, data: MutableList<ListElement>) {
        scope.launch {
            mView.get()?.showProgressDialog()
            val result = withContext(Dispatchers.IO){
                    model?.updateGroupChannels(groupId, data)
            }
            mView.get()?.hideProgressDialog()
            if (result != null){
                mView.get()?.onChannelResult(result)
            }else{
                mView.get()?.onChannelResult(false)
            }
        }
    }

    override fun getFavoriteList(devType: Int) {
        scope.launch {
            mView.get()?.showProgressDialog()
            val list =  withContext(Dispatchers.IO){
                val groupList = model?.loadAllGroups()
                // keep only the groups of the requested device type
                val filterList: ArrayList<Group> = ArrayList()
                // For example, groups with devType 1, 2 and 1 and a requested devType of 1 give a
                // two-element list that keeps the original order.
                for (i in 0 until groupList!!.size) {
                    if (groupList[i].devType == devType) {
                        filterList.add(groupList[i])
                    }
                }
                filterList
            }
            mView.get()?.hideProgressDialog()
            // The filtered list is shown even when no group matches.
            mView.get()?.onGroupsLoaded(list)
        }
    }

    /**
     * handleBusiness ignores every message, so this handler only holds the view reference passed
     * to DHBaseHandler.
     */
    class ViewHandler(reference: WeakReference<*>?) : DHBaseHandler<Any?>(reference) {
        override fun handleBusiness(msg: Message) {}
    }
}
