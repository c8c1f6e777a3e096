/*
 * Gives each RecyclerView item a left gap of itemSpacing, except that the first item gets
 * startOffset instead and the last also gets endOffset on its right; vertical offsets stay zero.
 */
package app.recorder.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 左右边距的装饰器类
 */
public class GridItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public int startOffset;
    public int endOffset;
    /**
     * With startOffset 20, endOffset 30, spacing 10 and three items, the left gaps are 20, 10, 10
     * and the last item also gets 30 on its right; a single item gets only 20.
     */
    public int itemSpacing;

    /**
     * 设置边距
     *
     * @param startOffset 列表最左侧偏移
     * @param endOffset   列表最右侧偏移
     * @param itemSpacing 列表项之间间距
     */
    public GridItemSpacingDecoration(int startOffset, int endOffset, int itemSpacing) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.itemSpacing = itemSpacing;
    }

    // 重写方法
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 获取位置角标
        int itemPosition = parent.getChildAdapterPosition(view);
        // Views without an adapter position leave outRect untouched.
        if (itemPosition == RecyclerView.NO_POSITION) return;
        // 矩形偏移区域
        if (itemPosition == 0) {
            // 第一个子项（最左）
            outRect.set(startOffset, 0, 0, 0);
        } else if (itemPosition == parent.getAdapter().getItemCount() - 1) {
            // 最后一个子项（最右）
            outRect.set(itemSpacing, 0, endOffset, 0);
        } else {
            // 除了头尾之外的中间项
            outRect.set(itemSpacing, 0, 0, 0);
        }
    }
}
