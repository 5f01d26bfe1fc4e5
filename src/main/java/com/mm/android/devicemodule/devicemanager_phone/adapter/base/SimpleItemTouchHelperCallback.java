/*
 * ItemTouchHelper callback for reordering by drag: a long press starts the drag and swiping is
 * off. Grids can drag in four directions, while other layouts drag only left and right. Moves
 * reach the ItemTouchAdapter only between items of the same view type. During a drag the item
 * fades and its handle is enlarged, and clearView undoes this and refreshes known menu adapters.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter.base;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.devicemodule.devicemanager_phone.adapter.HomeMenuAdapter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.HomeMenuNewAdapter;

import app.ids.ViewIds;

import recycler.ItemTouchAdapter;
import recycler.ItemTouchViewHolder;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchAdapter adapter;

    public SimpleItemTouchHelperCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // A swipe flag of 0 gives no swipe directions in either layout.
            return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN, 0);
        } else {
            return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning false leaves the item where it is, so items never cross into another view
        // type.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // Positions are read before the move, and the adapter is expected to move its own data.
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper reports the idle state with a null holder, so selection callbacks fire
        // only when a drag starts.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemTouchViewHolder) {
                ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // A full refresh after the drop makes these two adapter types rebind in the new order;
        // other adapters are not refreshed here.
        if (adapter instanceof HomeMenuNewAdapter) {
            ((HomeMenuNewAdapter) adapter).notifyDataSetChanged();
        } else if (adapter instanceof HomeMenuAdapter) {
            ((HomeMenuAdapter) adapter).notifyDataSetChanged();
        }
        // Undoes the alpha and handle scale set in onChildDraw; every item view must contain a
        // view with the handle id.
        viewHolder.itemView.setAlpha(1f);
        viewHolder.itemView.findViewById(ViewIds.handle).setScaleX(1f);
        viewHolder.itemView.findViewById(ViewIds.handle).setScaleY(1f);
        if (viewHolder instanceof ItemTouchViewHolder) {
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // While dragging, fade the item with its horizontal offset and enlarge the handle
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // Alpha falls with horizontal offset and is floored at 0.7: with a width of 1000, dX
            // 200 gives 0.8, while dX 600 gives 0.4, which is raised to 0.7.
            float floatAlpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
            if (floatAlpha < 0.7f) {
                floatAlpha = 0.7f;
            }
            viewHolder.itemView.setAlpha(floatAlpha);
            viewHolder.itemView.findViewById(ViewIds.handle).setScaleX(1.5f);
            viewHolder.itemView.findViewById(ViewIds.handle).setScaleY(1.5f);
            // While dragging, super is bypassed, so the view is moved by setting translationX and
            // translationY directly.
            viewHolder.itemView.setTranslationX(dX);
            viewHolder.itemView.setTranslationY(dY);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
