// Stand-in for Groupie's SwipeTouchCallback (not served): an ItemTouchHelper callback that lets each
// row be swiped in the directions its Item gives (Item.getSwipeDirs) and never dragged.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeTouchCallback extends ItemTouchHelper.Callback {
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int swipeDirs = viewHolder instanceof GroupieViewHolder && ((GroupieViewHolder) viewHolder).getItem() != null
                ? ((GroupieViewHolder) viewHolder).getItem().getSwipeDirs()
                : 0;
        return makeMovementFlags(0, swipeDirs);
    }
}
