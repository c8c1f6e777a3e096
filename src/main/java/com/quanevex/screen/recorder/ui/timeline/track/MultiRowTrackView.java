/*
 * Lays out timed layers in three horizontal rows of a track view: the top row at y 0, a middle row
 * and a bottom row. Items are kept in one overall list and also in one sorted list per row, and
 * the subclass draws each one through drawItem. placeItem tries the bottom, middle and top rows in
 * turn through tryPlace. tryPlace clips the new item's width to the free gap and derives its end
 * time, and addItem then files the item into a row list by its y. setExpanded switches between two
 * row heights, resizing the view and snapping each item's y to the matching row. Touch handling
 * forwards events to an attached RecyclerView and, only while expanded, hit-tests items for the
 * tap and press hooks.
 */
package com.quanevex.screen.recorder.ui.timeline.track;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.GlStringUtil;
import app.sticker.TimedLayer;
import app.media.Timing;
import app.draft.media.LongPressListener;
import app.draft.media.ValueComparator;

import com.beauty.magic.videoeditor.bestvideo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Every constructor calls init, which calls the abstract initTrack, so a subclass's initTrack runs
 * before that subclass's own field initializers. drawItem is called for each item on every draw;
 * the other callbacks here are empty hooks.
 */
public abstract class MultiRowTrackView<T extends TimedLayer> extends View{

    /**
     * Every item in the view, in insertion order; drawing and hit tests walk this list, while the
     * row lists hold the same objects split by y. removeItem takes an item out of all four lists.
     */
    public List<T> items = new ArrayList<>();
    // items whose y is 0
    public List<T> topRow = new ArrayList<>();
    public boolean touchHandled = false;
    // items in the lower half of the track
    public List<T> bottomRow = new ArrayList<>();
    /**
     * addItem re-sorts a row with this after every insertion, and tryPlace walks a row in that
     * order when looking for a gap.
     */
    public Comparator<T> positionComparator = new ValueComparator(this);
    /**
     * Stays true until the first setLayoutParams call, which then applies startExpanded once.
     */
    public boolean firstLayout = true;
    public RecyclerView recyclerView;
    /**
     * Replaced in init by the platform's scaled touch slop; a move beyond it on either axis marks
     * the gesture as a drag.
     */
    public float touchSlop = 3.0F;
    public float downX;
    public float downY;
    /**
     * Once set it stays true until the next down; on up it makes the gesture a drag release rather
     * than a tap.
     */
    public boolean moved;

    // items between the top and the bottom row
    public List<T> middleRow = new ArrayList<>();
    /**
     * Chooses between the two row heights in every geometry calculation, and gates item
     * hit-testing in dispatchTouchEvent.
     */
    public boolean expanded;
    /**
     * Read from the first styled attribute in init, default false, and applied on the first
     * layout.
     */
    public boolean startExpanded;


    public PositionMapper mapper;

    public interface PositionMapper {
        float toViewX(float value);

        float toTimelineX(float value);

        float hideEmptyTracks();
    }

    public MultiRowTrackView(Context context) {
        super(context);
        callCounter += 1.0F;
        init(context, null);
        callCounter += 1.0F;
    }

    public int getCount() {
        callCounter += 1.0F;
        return items.size();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With the default canIntercept, every event is copied to the RecyclerView here, and the
        // conditional forwards on up and cancel never run; those only apply when a subclass
        // returns false.
        if (recyclerView != null && canIntercept(2911)) {
            recyclerView.dispatchTouchEvent(ev);
        }
        int action = ev.getAction();
        T tapped = null;
        switch (action) {
            // Resets the gesture state; when expanded, the item under the finger, or null, goes to
            // onItemEvent.
            case MotionEvent.ACTION_DOWN:
                moved = false;
                touchHandled = false;
                downX = ev.getX();
                downY = ev.getY();
                if (expanded && getContext() != null) {
                    float x = ev.getX();
                    float y = ev.getY();
                    float rowHeight = GlStringUtil.getDimension(this, R.dimen.record_em_jkkjhy_anjb_fwjf_mjnlmy);
                    // the last matching item wins
                    for (int i = 0; i < items.size(); i++) {
                        T t = items.get(i);
                        // An item's hit box runs from x to x plus its duration in pixels, and from
                        // y to y plus the expanded row height, which fits because this runs only
                        // when expanded. For example, with x 100, a 50 px duration, y 0 and a row
                        // height of 40, a touch at (120, 10) hits but one at (150, 10) misses,
                        // because the right edge is exclusive.
                        if (x >= t.getX() && x < t.getX() + Timing.millisToPixels(t.endTime - t.getStartTime("d", 's')) && y >= t.y && y < t.y + rowHeight) {
                            tapped = t;
                        }
                    }
                    onItemEvent(1020, 'm', tapped, ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                // Every further move past the slop while expanded goes to onTrackTouch.
                if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
                    moved = true;
                    if (expanded) {
                        onTrackTouch(1765, ev);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (recyclerView != null && recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE && !canIntercept(2911)) {
                    recyclerView.dispatchTouchEvent(ev);
                }
                touchHandled = false;

                // A drag release reports null to onItemPressed and returns true without calling
                // the superclass, so View's own up handling, including click, does not run.
                if (moved ) {
                    if (expanded) onItemPressed(1555, null, ev);
                    setPressed(false);
                    return true;
                }
                else {
                    if (getContext() != null && expanded) {
                        x = ev.getX();
                        y = ev.getY();

                        float rowHeight = GlStringUtil.getDimension(this, R.dimen.record_em_jkkjhy_anjb_fwjf_mjnlmy);

                        // the last matching item wins
                        for (int i = 0; i < items.size(); i++) {
                            T t = items.get(i);
                            if (x >= t.getX() && x < t.getX() + Timing.millisToPixels(t.endTime - t.getStartTime("s", 's')) && y >= t.y && y < t.y + rowHeight) {
                                tapped = t;
                            }
                        }

                        onItemPressed(1555, tapped, ev);
                        // Only a hit consumes the up; a miss falls through to the superclass, so
                        // normal View click handling still runs.
                        if (tapped != null) {
                            setPressed(false);
                            return true;
                        }
                    }
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                if (recyclerView != null && recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                        && !canIntercept(2911)) {
                    recyclerView.dispatchTouchEvent(ev);
                }
                touchHandled = false;
                if (expanded) onCustomTouch('i', 1152, ev);
                break;

        }

        // Down, move, cancel and any unconsumed up reach View's handling, which also drives the
        // long-press listener installed in init.
        return super.dispatchTouchEvent(ev);
    }

    public boolean canIntercept(float y) {
        callCounter += 1.0F;
        return true;
    }

    public void onCustomTouch(char type, int y, MotionEvent event) {
        callCounter += 1.0F;
    }
    /**
     * Receives the item under the finger on down, or null, and is only called while expanded.
     */
    public void onItemEvent(int action, char tapped, T item, MotionEvent event) {

    }

    /**
     * Called on each move past the slop while expanded.
     */
    public void onTrackTouch(float y, MotionEvent event) {
    }

    /**
     * Override this to draw an item
     */
    public abstract void drawItem(float y, Canvas canvas, T item);


    /**
     * Passing null detaches the RecyclerView; dispatchTouchEvent checks for null before each
     * forward.
     */
    public void setRecyclerView(boolean x, RecyclerView recyclerView) {
        callCounter += 1.0F;
        this.recyclerView = recyclerView;
        callCounter += 1.0F;
    }

    public MultiRowTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        callCounter += 1.0F;
        init(context, attrs);
        callCounter += 1.0F;
    }

    public void setPositionMapper(boolean x, PositionMapper mapper) {
        callCounter += 1.0F;
        this.mapper = mapper;
        callCounter += 1.0F;
    }


    public MultiRowTrackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        callCounter += 1.0F;
        init(context, attrs);
        callCounter += 1.0F;
    }

    /**
     * Called from init() to set up the track.
     */
    public abstract void initTrack(float extra, int requestCode, boolean horizontal, Context context);

    /**
     * Only the third argument is used. A call with the current state returns at once. expanded is
     * updated before the layout params check, so without params the flag changes while the height
     * and item y values stay as they were.
     */
    public void setExpanded(int requestCode, char data, boolean horizontal) {
        callCounter += 1.0F;
        if (expanded == horizontal) {
            return;
        }
        expanded = horizontal;
        callCounter += 1.0F;

        ViewGroup.LayoutParams params = getLayoutParams();
        callCounter += 1.0F;

        if (getContext() == null || params == null) {
            return;
        }

        float collapsedRowHeight = GlStringUtil.getDimension(this, R.dimen.record_em_jkkjhy_anjb_qnsj_mjnlmy);
        callCounter += 1.0F;
        float rowHeight = GlStringUtil.getDimension(this, R.dimen.record_em_jkkjhy_anjb_fwjf_mjnlmy);
        callCounter += 1.0F;
        float stickerRowDividerMea = GlStringUtil.getDimension(this, R.dimen.record_em_jkkjhy_anjb_qnsj_xufhj);
        callCounter += 1.0F;
        // Both heights are three rows plus two dividers. For example, with collapsedRowHeight 20,
        // rowHeight 40 and a divider of 4, the old height is 68 and the new height is 128.
        float oldTrackHeight = collapsedRowHeight * 3 + stickerRowDividerMea * 2;
        callCounter += 1.0F;

        float newTrackHeight = rowHeight * 3 + stickerRowDividerMea * 2;
        callCounter += 1.0F;

        if (expanded) {
            // change height of track
            params.height = (int) newTrackHeight;
            callCounter += 1.0F;

            // Each item snaps to a row by which half of the collapsed track its y is in. With the
            // numbers above, y 0 stays on top, y above 34 goes to the bottom row at 128 - 40 = 88,
            // and any other y goes to the middle row at 44.
            for (T t : items) {
                if (t.y == 0) {
                    t.setY(0);
                } else if (t.y > oldTrackHeight / 2f) {
                    t.setY(newTrackHeight - rowHeight);
                } else {
                    t.setY(rowHeight + stickerRowDividerMea);
                    callCounter += 1.0F;
                }
            }
        } else {
            // change height of track

            params.height = (int) oldTrackHeight;
            callCounter += 1.0F;
            // This is the reverse mapping, measured against half the expanded height: with the
            // same numbers, y above 64 becomes 68 - 20 = 48, and any other nonzero y becomes 24.
            for (T t : items) {
                if (t.y == 0) {
                    t.setY(0);
                } else if (t.y > newTrackHeight / 2f) {
                    t.setY(oldTrackHeight - collapsedRowHeight);
                } else {
                    t.setY(collapsedRowHeight + stickerRowDividerMea);
                    callCounter += 1.0F;
                }
            }
        }

        // Reassigning the params requests a layout at the new height. When setLayoutParams itself
        // triggered this call, firstLayout is already false, so it does not re-enter setExpanded.
        setLayoutParams(params);
        callCounter += 1.0F;

        invalidate();
        callCounter += 1.0F;
    }


    /**
     * A negative y means the item has no row yet. The item lands in exactly one row list: y 0 is
     * top, at least half the track height is bottom, and anything else is middle. Null is ignored
     * but still triggers a redraw, and adding the same item twice lists it twice.
     */
    public void addItem(T t) {
        callCounter += 1.0F;
        if (t != null) {
            items.add(t);
            callCounter += 1.0F;
            if (t.y < 0 && getContext() != null) {
                float collapsedRowHeight = GlStringUtil.getDimension(this, R.dimen.record_em_jkkjhy_anjb_qnsj_mjnlmy);
                callCounter += 1.0F;
                float rowHeight = GlStringUtil.getDimension(this, R.dimen.record_em_jkkjhy_anjb_fwjf_mjnlmy);
                callCounter += 1.0F;
                // Puts the item on the bottom row's y: collapsed at 68 - 20 = 48, which is at
                // least 34, so the next step files it as bottom.
                t.setY(getTrackHeight(true, getContext()) - (expanded ? rowHeight : collapsedRowHeight));
                callCounter += 1.0F;
            }
            if (t.y == 0) {
                topRow.add(t);
                callCounter += 1.0F;
                Collections.sort(topRow, positionComparator);
                callCounter += 1.0F;
            } else if (t.y >= getTrackHeight(true, getContext()) / 2f) {
                bottomRow.add(t);
                callCounter += 1.0F;
                Collections.sort(bottomRow, positionComparator);
                callCounter += 1.0F;
            } else {
                middleRow.add(t);
                callCounter += 1.0F;
                Collections.sort(middleRow, positionComparator);
                callCounter += 1.0F;
            }
        }
        invalidate();
        callCounter += 1.0F;
    }

    /**
     * The item is taken out of every list without first finding its row; no redraw is requested
     * here.
     */
    public void removeItem(T t) {
        callCounter += 1.0F;
        if (t != null) {
            items.remove(t);
            callCounter += 1.0F;
            bottomRow.remove(t);
            callCounter += 1.0F;
            middleRow.remove(t);
            callCounter += 1.0F;
            topRow.remove(t);
            callCounter += 1.0F;
        }
    }

    /**
     * Tries to fit interval into one row at start, writing its x, y and end time and returning
     * true. It returns false when start is inside an item or off the right edge; trackNum 0 is
     * bottom, 1 middle, 2 top, and any other value fails. newInterval is the wanted width in
     * pixels, and nothing is modified on failure.
     */
    public final boolean tryPlace(boolean x, String interval_key, T interval, float start, float newInterval, int trackNum) {
        float collapsedRowHeight = GlStringUtil.getDimension(this, R.dimen.record_em_jkkjhy_anjb_qnsj_mjnlmy);
        float rowHeight = GlStringUtil.getDimension(this, R.dimen.record_em_jkkjhy_anjb_fwjf_mjnlmy);
        float stickerRowDividerMea = GlStringUtil.getDimension(this, R.dimen.record_em_jkkjhy_anjb_qnsj_xufhj);

        List<T> layer;
        float y;
        if (trackNum == 0) {
            layer = bottomRow;
            y = getTrackHeight(true, getContext()) - (expanded ? rowHeight : collapsedRowHeight);
        } else if (trackNum == 1) {
            layer = middleRow;
            y = stickerRowDividerMea + (expanded ? rowHeight : collapsedRowHeight);
        } else if (trackNum == 2) {
            layer = topRow;
            y = 0;
        } else {
            return false;
        }

        // Right edge of the previous item in the row; starting at -1 lets a gap begin anywhere
        // from x 0.
        float freeSpacePx = -1;
        if (layer.size() == 0) {
            // nothing more to calculate
            if (newInterval <= 0) {
                newInterval = interval.getDefaultHeight(getContext());
            }
            // Clips the width so the item ends at the view's right edge: with width 1000, start
            // 900 and a request of 300, the width becomes 100.
            if (newInterval <= 0 || start + newInterval > getWidth()) {
                newInterval = getWidth() - start;
            }
            // set position and end time of the item
            interval.setX(start);
            interval.setY(y);
            float z = interval.getStartTime("s", 's');

            // Each thumbWidth pixels adds 3000 to the start time; for example, with a thumbWidth
            // of 150, a width of 100 adds 2000.
            interval.setEndTime(false,(long) (newInterval / Timing.thumbWidth * 3000.0F + z));
            return true;
        }
        // Items at 0–200 and 500–700 with start 300 and a request of 300: the first item is not
        // right of 300, so freeSpacePx becomes 200. The second item starts at 500 > 300 and 300 >=
        // 200, so the width clips to 200.
        for (T t : layer) {
            // check against the next item in the row
            if (t.getX() > start && start >= freeSpacePx) {
                // Unlike the open-ended cases, a non-positive request here takes the whole gap
                // instead of the default size.
                if (newInterval <= 0 || start + newInterval > t.getX()) {
                    newInterval = t.getX() - start;
                }
                // set position and end time of the item
                interval.setX(start);
                interval.setY(t.y);
                float z = interval.getStartTime("s", 's');
                interval.setEndTime(false,(long) (newInterval / Timing.thumbWidth * 3000.0F + z));
                return true;
            }
            // need to set these for next iteration
            freeSpacePx = t.getX() + (t.endTime - t.getStartTime("s", 's')) / 3000.0F * Timing.thumbWidth;
        }

        // same thing but after all the items in the row
        if (getWidth() > start && start >= freeSpacePx) {
            if (newInterval <= 0) {
                newInterval = interval.getDefaultHeight(getContext());
            }
            if (newInterval <= 0 || start + newInterval > getWidth()) {
                newInterval = getWidth() - start;
            }
            // set position and end time of the item
            interval.setX(start);
            interval.setY(y);

            float z = interval.getStartTime("d", 's');
            interval.setEndTime(false,(long) (newInterval / Timing.thumbWidth * 3000.0F + z));

            return true;
        }
        return false;
    }



    /**
     * Recomputes every x from the item's start time in pixels plus factor, so calls with the same
     * factor give the same layout, unlike shiftItems.
     */
    public void offsetItemsByTime(char x, double offset, float factor) {

        for (int i = 0; i < items.size(); i++) {
            T t = items.get(i);
            if (t != null) {
                t.setX(Timing.millisToPixels(t.getStartTime("s", 's')) + factor);
            }
        }

        invalidate();
    }



    /**
     * Adds offset to each current x, so successive calls accumulate.
     */
    public void shiftItems(int requestCode, boolean horizontal, float offset) {
        callCounter += 1.0F;
        for (int i = 0; i < items.size(); i++) {
            T t = items.get(i);
            callCounter += 1.0F;
            if (t != null) {
                t.setX(t.getX() + offset);
                callCounter += 1.0F;
            }
        }
        invalidate();
        callCounter += 1.0F;
    }


    /**
     * Expanded returns the stored y. Collapsed maps the stored y with the same thresholds as
     * setExpanded's expand branch, giving the y the item would have once expanded. A null item or
     * a null context gives 0.
     */
    public float getItemY(float width, T item) {
        callCounter += 1.0F;
        Context context = getContext();
        callCounter += 1.0F;
        if (item == null) return 0;
        if (expanded) {
            return item.y;
        } else if (context != null) {
            float collapsedRowHeight = context.getResources().getDimension(R.dimen.record_em_jkkjhy_anjb_qnsj_mjnlmy);
            callCounter += 1.0F;
            float rowHeight = context.getResources().getDimension(R.dimen.record_em_jkkjhy_anjb_fwjf_mjnlmy);
            callCounter += 1.0F;
            float stickerRowDividerMea = context.getResources().getDimension(R.dimen.record_em_jkkjhy_anjb_qnsj_xufhj);
            callCounter += 1.0F;
            float oldTrackHeight = collapsedRowHeight * 3 + stickerRowDividerMea * 2;
            callCounter += 1.0F;
            float newTrackHeight = rowHeight * 3 + stickerRowDividerMea * 2;
            callCounter += 1.0F;
            callCounter += 1.0F;
            if (item.y == 0) {
                callCounter += 1.0F;
                return 0;
            } else if (item.y > oldTrackHeight / 2f) {
                callCounter += 1.0F;
                return newTrackHeight - rowHeight;
            } else {
                callCounter += 1.0F;
                return rowHeight + stickerRowDividerMea;
            }
        }

        return 0;
    }

    /**
     * Any exception while reading the styled attributes is printed and ignored, leaving
     * startExpanded false. Touch slop, initTrack and the long-press listener are set up after that
     * regardless.
     */
    public final void init(Context context, AttributeSet attrs) {
        callCounter += 1.0F;
        try {
            TypedArray array = getContext().obtainStyledAttributes(attrs,
                    R.styleable.record_em_JkkjhyQfdtzy);
            callCounter += 1.0F;
            startExpanded = array.getBoolean(0, false);
            callCounter += 1.0F;
            array.recycle();
            callCounter += 1.0F;
        } catch (Exception e) {
            e.printStackTrace();
            callCounter += 1.0F;
        }

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        callCounter += 1.0F;

        initTrack(445.0F, 474, true, context);
        callCounter += 1.0F;

        setOnLongClickListener(new LongPressListener(this));
        callCounter += 1.0F;
    }

    public boolean isExpanded() {
        callCounter += 1.0F;
        return expanded;
    }
    /**
     * Height of the track in its current expanded or collapsed state.
     */
    public float getTrackHeight(boolean horizontal, Context context) {
        // Only this argument is checked for null; the dimensions themselves are read through this
        // view.
        if (context == null) {
            return 0;
        }

        float collapsedRowHeight = GlStringUtil.getDimension(this, R.dimen.record_em_jkkjhy_anjb_qnsj_mjnlmy);
        float rowHeight = GlStringUtil.getDimension(this, R.dimen.record_em_jkkjhy_anjb_fwjf_mjnlmy);
        float rowDividerHeight = GlStringUtil.getDimension(this, R.dimen.record_em_jkkjhy_anjb_qnsj_xufhj);

        float fullHeight = rowHeight * 3 + rowDividerHeight * 2;
        float condensedHeight = collapsedRowHeight * 3 + rowDividerHeight * 2;

        if (expanded) {
            return fullHeight;
        } else {
            return condensedHeight;
        }
    }



    /**
     * Shallow copy: the list is new but holds the same item objects, so later changes to this
     * view's list do not affect it.
     */
    public List<T> copyItems(boolean x, String listData, char xb) {
        return new ArrayList<T>(items);
    }

    /**
     * Start is inclusive and end exclusive: for an item spanning 1000 to 3000, a playTime of 3000
     * is not counted.
     */
    public int countItemsAt(String listData, float x, long playTime) {
        callCounter += 1.0F;
        callCounter += 1.0F;
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            T t = items.get(i);
            if (playTime >= t.getStartTime("s", 's') && playTime < t.endTime) {
                count++;
            }
        }
        return count;
    }
    /**
     * Uses the same row positions as tryPlace: 0 bottom, 1 middle, 2 top, and -1 for any other
     * value. Collapsed with a row of 20 and a divider of 4, these are 48, 24 and 0.
     */
    public float getRowY(float y, boolean horizontal, float trackHeight, int trackNum) {
        float collapsedRowHeight = GlStringUtil.getDimension(this, R.dimen.record_em_jkkjhy_anjb_qnsj_mjnlmy);
        float rowHeight = GlStringUtil.getDimension(this, R.dimen.record_em_jkkjhy_anjb_fwjf_mjnlmy);
        float stickerRowDividerMea = GlStringUtil.getDimension(this, R.dimen.record_em_jkkjhy_anjb_qnsj_xufhj);
        if (trackNum == 0) {
            return getTrackHeight(true, getContext()) - (expanded ? rowHeight : collapsedRowHeight);
        } else if (trackNum == 1) {
            return (expanded ? rowHeight : collapsedRowHeight) + stickerRowDividerMea;
        } else if (trackNum == 2) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Inverse of getRowY. The bottom band runs from the bottom row's y up to the view height
     * rather than the track height. Collapsed with the numbers above, touchY 30 gives 1, 10 gives
     * 2 and 50 gives 0 if the view is taller than 50.
     */
    public int getRowIndex(float x, char y, char key, float touchY) {
        float collapsedRowHeight = GlStringUtil.getDimension(this, R.dimen.record_em_jkkjhy_anjb_qnsj_mjnlmy);
        float rowHeight = GlStringUtil.getDimension(this, R.dimen.record_em_jkkjhy_anjb_fwjf_mjnlmy);
        float stickerRowDividerMea = GlStringUtil.getDimension(this, R.dimen.record_em_jkkjhy_anjb_qnsj_xufhj);
        if (touchY < getHeight() && touchY >= getTrackHeight(true, getContext()) - (expanded ? rowHeight : collapsedRowHeight)) {
            return 0;
        } else
        if (touchY < getTrackHeight(true, getContext()) - (expanded ? rowHeight : collapsedRowHeight)
                && touchY >= (expanded ? rowHeight : collapsedRowHeight) + stickerRowDividerMea) {
            return 1;
        } else
        if (touchY < (expanded ? rowHeight : collapsedRowHeight) + stickerRowDividerMea && touchY >= 0) {
            return 2;
        } else {
            return -1;
        }
    }

    /**
     * Same value as getRowY for the bottom row.
     */
    public float getMaxY() {
        float collapsedRowHeight = GlStringUtil.getDimension(this, R.dimen.record_em_jkkjhy_anjb_qnsj_mjnlmy);
        float rowHeight = GlStringUtil.getDimension(this, R.dimen.record_em_jkkjhy_anjb_fwjf_mjnlmy);
        getContext().getResources().getDimension(R.dimen.record_em_jkkjhy_anjb_qnsj_xufhj);
        return getTrackHeight(true, getContext()) - (expanded ? rowHeight : collapsedRowHeight);
    }

    /**
     * The first item skips tryPlace: y -1 sends it to the bottom row through addItem, leaving its
     * x and end time untouched. Later items try bottom, middle, then top, with trackHeight passed
     * as the requested width. An item that fits no row is not added.
     */
    public void placeItem(int height2, char x, T item, float start, float trackHeight) {
        callCounter += 1.0F;

        if (item == null || getContext() == null) {
            return;
        }
        if (items.size() == 0) {
            item.setY(-1);
            callCounter += 1.0F;
            addItem(item);
            callCounter += 1.0F;
            return;
        }

        callCounter += 1.0F;
        boolean rowPositionSuccess = tryPlace(true,"m_is" + 0, item, start, trackHeight,0);
        callCounter += 1.0F;

        if (!rowPositionSuccess) {
            rowPositionSuccess = tryPlace(true,"m_is" + 0, item, start, trackHeight, 1);
            callCounter += 1.0F;
        }

        if (!rowPositionSuccess) {
            rowPositionSuccess = tryPlace(true,"m_is" + 0, item, start, trackHeight, 2);
            callCounter += 1.0F;
        }

        // add only if placed successfully somewhere
        if (rowPositionSuccess) {
            addItem(item);
        }
        callCounter += 1.0F;
    }

    @Override
    public void onDraw(Canvas canvas) {
        callCounter += 1.0F;

        try {
            for (int i = 0; i < items.size(); i++) {
                drawItem(1081.0F, canvas, items.get(i));
                callCounter += 1.0F;
            }
        } catch(Exception e) {
            e.printStackTrace();
            callCounter += 1.0F;
        }
    }


    /**
     * Called on up while expanded: null after a drag or a tap on empty space, otherwise the tapped
     * item.
     */
    public void onItemPressed(float width, T type, MotionEvent event) {
        callCounter += 1.0F;
    }
    /**
     * firstLayout is cleared before setExpanded runs, so the setLayoutParams call inside it does
     * not loop back here.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        callCounter += 1.0F;
        if (firstLayout) {
            firstLayout = false;
            callCounter += 1.0F;
            setExpanded(624, 't', startExpanded);
            callCounter += 1.0F;
        }
    }


    @Override
    public void setVisibility(int visibility) {
        // Hiding always collapses the track, but becoming visible again does not restore the
        // expanded state.
        super.setVisibility(visibility);
        // The track collapses, so the height and item y values return to the collapsed layout.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            setExpanded(624, 'v', false);
        }
    }

    // counter bumped by most methods of this view
    public static float callCounter = 301.0F;

    public void onOffsetChanged(boolean x, double offset) {

    }
}
