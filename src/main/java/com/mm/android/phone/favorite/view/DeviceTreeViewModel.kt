/*
 * Holds a device/channel tree screen where the user picks favourite channels, then saves them. The
 * init block loads the tree and the full element list on the IO dispatcher, marks existing
 * favourites and derives each parent's tri-state selection. select() runs on its own single-thread
 * dispatcher and recomputes child and parent states plus the favourite list. expand and collapse
 * run on a separate single-thread dispatcher and splice direct children into or out of the visible
 * list. Results are always published to LiveData back on the calling coroutine's context, and
 * save() persists whatever selectedLiveData holds at that moment.
 */
package com.mm.android.phone.favorite.view

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mm.android.base.mvp.model.FavoriteTreeModel
import com.mm.android.mobilecommon.base.IEvent
import com.mm.android.mobilecommon.base.LifecycleEvent
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.entity.ListElement
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity
import com.mm.android.mobilecommon.entity.isDualEye
import session.AppManager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors

class DeviceTreeViewModel(intent: Intent) : ViewModel() {
    /**
     * Visible rows of the tree; expand, collapse and select replace this with a new list rather
     * than mutating it.
     */
    private val _elements = MutableLiveData<List<ListElement>>()
    val elements: LiveData<List<ListElement>> = _elements

    /**
     * True when the current favourite set differs from the one loaded at startup.
     */
    private val _dirty = MutableLiveData(false)
    val dirty: LiveData<Boolean> = _dirty

    /**
     * Every element of the tree, expanded or not; all state lookups and child searches scan this
     * list, and it is loaded once on first access.
     */
    private val allList: List<ListElement> by lazy {
        favoriteModel.loadAllElements()
    }

    private val favoriteModel: FavoriteTreeModel by lazy {
        FavoriteTreeModel(AppManager2.getAppProvider().getAppContext())
    }

    /**
     * Snapshot of the favourites found during init, used only as the baseline for the dirty
     * comparison.
     */
    private val selectedSet = mutableSetOf<ListElement>()
    private val selectedLiveData = MutableLiveData<List<ListElement>>(emptyList())
    private val selectedElements: LiveData<List<ListElement>> = selectedLiveData

    /**
     * One-shot events to the view: GroupItem when the selection limit is hit, AddItem after
     * saving.
     */
    private val lifecycleEvent = LifecycleEvent<FavoriteListItem>()
    val events: IEvent<FavoriteListItem> = lifecycleEvent

    /**
     * Single-thread dispatchers keep expand/collapse work, and selection work, each strictly
     * ordered so two taps cannot interleave on the shared elements.
     */
    private val expandDispatcher: ExecutorCoroutineDispatcher by lazy {
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

    private val selectDispatcher: ExecutorCoroutineDispatcher by lazy {
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

    override fun onCleared() {
        super.onCleared()
        expandDispatcher.close()
        selectDispatcher.close()
    }

    // 在init块中去获取初始数据
    init {
        viewModelScope.launch {
            val deviceTreeList = withContext(Dispatchers.IO) {
                try {
                    val list = favoriteModel.loadDeviceTree(intent)
                    val counter: MutableMap<Int, SelectionCounter> = mutableMapOf()
                    // First pass marks stored favourites and, for each child, counts its siblings
                    // and how many are fully selected, keyed by parent id.
                    for (e in allList) {
                        if (e.isFavorite == 1) {
                            applySelection(e, true)
                        }
                        if (e.isMhasParent) {
                            counter.getOrPut(e.parent) {
                                SelectionCounter()
                            }.also { c ->
                                c.incrementTotal()
                                if (e.isAllSelected()) {
                                    c.incrementSelected()
                                }
                            }
                        }
                    }
                    // Second pass gives each parent the state its counter derives; parents with no
                    // counted children keep their state.
                    if (counter.isNotEmpty()) {
                        for (e in allList) {
                            if (e.isMhasChild) {
                                counter[e.id]?.let { c ->
                                    e.selectState = c.getSelectState()
                                }
                            }
                        }
                    }
                    // Leaf favourites become both the dirty baseline and the initial selection.
                    val selectedList = collectFavorites()
                    selectedSet.clear()
                    selectedSet.addAll(selectedList)
                    selectedLiveData.postValue(selectedList)
                    list
                } catch (e: Exception) {
                    // Any load failure yields an empty tree; selection marks already applied
                    // before the failure stay on the elements.
                    emptyList()
                }
            }
            _elements.value = deviceTreeList
        }
    }

    fun select(element: ListElement) {
        viewModelScope.launch {
            val pair = withContext(selectDispatcher) {
                // Copy of the current selection, used only to test the limit and, when a group is
                // selected, to count added entries.
                val selectList = ArrayList(selectedLiveData.value ?: emptyList())
                // A fully selected row is always cleared, with its parent or its children
                // following; a cleared or half-selected row is selected only while the limit
                // allows.
                if (element.selectState == ListElement.SELECT_STATE.ALL_SELECTED) {
                    applySelection(element, false)
                    if (element.isMhasParent) {
                        updateParentSelection(element, false)
                    } else if (element.isMhasChild) {
                        selectChildrenState(element, false, selectList)
                    }
                } else if (element.selectState == ListElement.SELECT_STATE.NO_SELECTED || element.selectState == ListElement.SELECT_STATE.HALF_SELECTED) {
                    if (hasCapacity(selectList)) {
                        if (element.isMhasParent) {
                            applySelection(element, true)
                            updateParentSelection(element, true)
                        } else if (element.isMhasChild) {
                            // A group may end HALF_SELECTED if the limit is reached partway
                            // through its children.
                            val state = selectChildrenState(element, true, selectList)
                            element.selectState = state
                        } else {
                            applySelection(element, true)
                        }
                    } else {
                        // Limit already reached, so nothing changes and the view is told.
                        lifecycleEvent.post(FavoriteListItem.GroupItem)
                    }
                }
                val fullSelected = collectFavorites()
                // Dirty is true when the favourites differ as a set from the startup baseline, so
                // reselecting everything that was removed clears it again.
                Pair(fullSelected, selectedSet != fullSelected.toSet())
            }
            selectedLiveData.value = pair.first
            // Rows were changed in place, so a fresh list instance is posted to make observers
            // redraw them.
            _elements.value = ArrayList(_elements.value!!)
            _dirty.value = pair.second
        }
    }

    fun toggleExpand(element: ListElement) {
        if (element.isExpanded) {
            collapse(element)
        } else {
            expand(element)
        }
    }

    fun save() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Reads the value on the IO thread; whatever select last published is saved.
                val list = selectedLiveData.value ?: emptyList()
                favoriteModel.saveFavorites(list)
            }
            lifecycleEvent.post(FavoriteListItem.AddItem)
        }
    }

    /**
     * 根据子元素的选择状态更新其父元素的选择状态
     */
    private fun updateParentSelection(element: ListElement, isSelected: Boolean) {
        // Only a direct parent that is itself a group is updated; top-level elements return here.
        val parent = allList.firstOrNull { it.isMhasChild && it.id == element.parent } ?: return
        var total = 0
        var count = 0
        allList.also { ele ->
            for (el in ele) {
                if (el.parent == parent.id) {
                    total++
                    if (isSelected == el.isAllSelected()) {
                        count ++
                    }
                }
            }
        }
        if (total == count) {
            applySelection(parent, isSelected)
        } else if (count == 0) {
            applySelection(parent, !isSelected)
        } else {
            // A dual-eye parent is shown fully selected even when only some of its children are.
            if (parent.isDualEyeDevice) {
                parent.selectState = ListElement.SELECT_STATE.ALL_SELECTED
            } else {
                parent.selectState = ListElement.SELECT_STATE.HALF_SELECTED
            }
        }
    }

    /**
     * 获取已选择的元素
     */
    private fun collectFavorites(): List<ListElement> {
        val list = ArrayList<ListElement>();
        for (e in allList) {
            // Only leaves count as favourites, and each one found is also flagged isFavorite as a
            // side effect.
            if (!e.isMhasChild && e.isAllSelected()) {
                e.isFavorite = 1
                list.add(e)
            }
        }
        return list
    }

    private fun ListElement.isAllSelected(): Boolean {
        return selectState == ListElement.SELECT_STATE.ALL_SELECTED
    }

    private fun applySelection(e: ListElement, state: Boolean) {
        e.selectState =
            if (state) ListElement.SELECT_STATE.ALL_SELECTED else ListElement.SELECT_STATE.NO_SELECTED
    }


    /**
     * Sets every direct child of group to the given state and returns the state the group should
     * take.
     */
    private fun selectChildrenState(
        group: ListElement,
        state: Boolean,
        selectedList: ArrayList<ListElement>
    ): ListElement.SELECT_STATE {

        var retState = if (state) {
            ListElement.SELECT_STATE.ALL_SELECTED
        } else {
            ListElement.SELECT_STATE.NO_SELECTED
        }

        var markOverflow = false
        // The capacity test runs on every element, child or not, so once the list reaches the
        // limit the next child not yet selected stops the loop.
        for (element in allList) {
            val capacity = hasCapacity(selectedList)
            if (state && !capacity) {
                markOverflow = true
            }
            if (element.parent != group.id) {
                continue
            }
            val wasSelected = element.isAllSelected()
            // Children reached after the limit is hit are left unchanged and the group is reported
            // half-selected.
            if (markOverflow && !wasSelected) {
                retState = ListElement.SELECT_STATE.HALF_SELECTED
                break
            }
            applySelection(element, state)
            if (!wasSelected) {
                selectedList.add(group)
            }
        }
        if (retState == ListElement.SELECT_STATE.HALF_SELECTED) {
            lifecycleEvent.post(FavoriteListItem.GroupItem)
        }
        return retState
    }

    private fun hasCapacity(selectList: List<ListElement>): Boolean {
        // With MAX_SELECTED_COUNT 256, a list of 255 still has room and one of 256 does not.
        return selectList.size < MAX_SELECTED_COUNT
    }

    /**
     * 收起列表
     */
    private fun collapse(element: ListElement) {
        element.isExpanded = false;
        viewModelScope.launch {
            var collapseList = withContext(expandDispatcher) {
                // Only direct children are removed; deeper rows that were visible stay in the
                // list.
                val increments = allList.filter { e ->
                    element.id == e.parent
                }
                ArrayList<ListElement>().apply {
                    addAll(_elements.value!!)
                    removeAll(increments)
                }
            }
            _elements.value = collapseList
        }
    }

    /**
     * 展开列表
     */
    private fun expand(element: ListElement) {
        element.isExpanded = true
        viewModelScope.launch {
            var expandList = withContext(expandDispatcher) {
                val increments = allList.filter { e ->
                    element.id == e.parent
                }
                // A dual-eye device's two children may be reduced to one before insertion.
                val expanded = filterDualEyeElements(increments)
                val elementsList = _elements.value!!
                // Children are inserted right after the tapped row; if it is not found, index is
                // -1 and they go to the front.
                val index = elementsList.indexOf(element)
                insertIncrement(index, elementsList, expanded)
            }
            _elements.value = expandList
        }
    }

    private fun insertIncrement(
        index: Int,
        elementList: List<ListElement>,
        increments: List<ListElement>
    ): List<ListElement> {
        val tempList = ArrayList<ListElement>()
        // Example: index 2 in a 5-row list with 2 increments gives rows 0..2, the increments, then
        // rows 3..4.
        tempList.addAll(elementList.subList(0, index + 1))
        tempList.addAll(increments)
        tempList.addAll(elementList.subList(index + 1, elementList.size))
        return tempList
    }

    private fun filterDualEyeElements(increments: List<ListElement>?): List<ListElement> {
        return mutableListOf<ListElement>().apply {
            // Only a parent with exactly two children is checked; any other count returns the
            // children unchanged.
            if (increments?.size == 2) {
                val firstEle = increments[0]
                val deviceDao = DeviceDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3))
                var oddElement: ListElement
                // Tree ids at or above ID_OFFSET carry a database id plus the offset, e.g. parent
                // 1000005 is looked up as device 5.
                if (firstEle.parent >= ID_OFFSET) {
                    var result = deviceDao.getDeviceById(firstEle.parent - ID_OFFSET)
                    if (result?.isDualEye() == true) {
                        val channelDao = ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3))
                        val channelEntity = channelDao.getChannelEntityById(firstEle.id - ID_OFFSET)
                        if (channelEntity != null) {
                            // Keeps the first child when its channel num equals
                            // MULTI_FLAG_FIX_CAMERA_NUM, otherwise keeps the second.
                            oddElement = if (channelEntity.num == ChannelEntity.MULTI_FLAG_FIX_CAMERA_NUM) {
                                firstEle
                            } else {
                                increments.get(1)
                            }
                            add(oddElement)
                            return this
                        }
                    }
                }
            }
            // Reached when the device is not dual-eye, or when the lookups find no device or
            // channel.
            increments?.let {
                addAll(it)
            }
        }
    }

    companion object {
        /**
         * Upper bound on selected entries checked before each selection.
         */
        private const val MAX_SELECTED_COUNT = 256

        // 设备与通道在树中的 id 偏移量
        private const val ID_OFFSET = 1000000
    }
}
