/*
 * A clickable panel view that lists crop states in a horizontal, drag-reorderable recycler and
 * shows tools for the selected one in a separate container view. setItems appends states, builds
 * the item adapter and touch helper, then calls showItemDetail. That method fills the container's
 * function list and, for Effect items, a volume seek bar. Item clicks and moveItem update
 * selectedIndex and report to the OnEditListener, while a chosen function posts tasks to this
 * view's message queue and logs an analytics event. The Playable start and pause close the panel
 * through dismiss, which detaches the view, hides the container and notifies the listener. The
 * constructor needs a non-null container for the list layout to be inflated, since setItems looks
 * its recycler up among this view's children.
 */
package com.quanevex.screen.recorder.pkg0.pkg2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media2.ItemSelectTask;
import app.media2.PendingStopTask;
import app.media2.RecorderItemTouchCallback;
import app.media2.RecorderPauseTask;
import app.media2.RecorderRefreshTask;
import app.media2.RecorderRefreshTaskB;
import app.media2.RecorderRefreshTaskC;
import app.media2.RecorderSelectTask;
import app.media2.RecorderStartTask2;
import app.media2.RecorderStopTask;
import app.media2.RecorderStopTaskB;
import app.media2.ScrollToPositionTask;
import app.media2.SeekBarListener;
import app.recorder.ui.AnalyticsHelper;
import app.recorder.ui.Effect;
import app.sticker.CropState;
import app.sticker.ItemAdapter;
import app.sticker.Playable;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.pkg0.Recorder_em_FunctionAdapter;
import com.quanevex.screen.recorder.pkg0.Recorder_em_PanelView;

import java.util.ArrayList;
import java.util.List;

/**
 * The ViewConstructor lint check is suppressed because the only constructor takes a panel
 * argument, so the view is built in code rather than inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class Recorder_em_XnslqjAnjb extends FrameLayout implements Playable, ItemAdapter.ItemListener, Recorder_em_FunctionAdapter.FunctionSelectListener {

    /**
     * Holds the function list, the type selector and the seek bar; shown by the constructor and
     * hidden by dismiss. If it is null, nothing is inflated and showItemDetail returns early.
     */
    public Recorder_em_PanelView container;/*编辑管理类*/
    /**
     * Null until setItems finds the recycler; while it is null, moveItem leaves every list
     * untouched.
     */
    public ItemAdapter adapter;
    /**
     * setItems appends to this list rather than replacing it, so repeated calls accumulate states.
     */
    public List<CropState> items=new ArrayList<>();/*列表数据*/
    /**
     * Index into items. onItemClick can set it out of range, so showItemDetail checks bounds
     * before use.
     */
    public int selectedIndex;//当前选中item
    /**
     * Created by setItems; until then onStartDrag drops drag requests.
     */
    public ItemTouchHelper itemTouchHelper;
    /**
     * May be null; every call site in this class checks it first.
     */
    public OnEditListener listener;

    /*构造*/
    public Recorder_em_XnslqjAnjb(Context context, Recorder_em_PanelView container) {
        super(context);
        this.container=container;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        dummyFlag = !dummyFlag;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        /*设置可点击*/
        setClickable(true);
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        dummyFlag = !dummyFlag;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        /*显示container*/
        if(this.container!=null){
            if(this.container.getVisibility()!=VISIBLE){
                this.container.setVisibility(VISIBLE);
            }
            dummyCounter += 1;
            dummyOffset += 1;
            dummyCounter += 1;
            dummyFlag = !dummyFlag;
            dummyCounter += 1;
            dummyOffset += 1;
            dummyCounter += 1;
            // Inflating with attachToRoot true adds the layout as this view's children. This
            // happens only with a non-null container, so without one setItems later finds no
            // recycler.
            LayoutInflater.from(context).inflate(R.layout.record_em_qfdtzy_xnslqj_r, this, true);
            dummyCounter += 1;
            dummyOffset += 1;
            dummyCounter += 1;
            dummyFlag = !dummyFlag;
            dummyCounter += 1;
            dummyOffset += 1;
            dummyCounter += 1;
        }
    }

    /**
     * Replaces any earlier listener. Passing null silences the selectMedia, onItemMoved and
     * onSinglePanelClosed calls made from this class.
     */
    public void setListener(OnEditListener listener) {
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        dummyFlag = !dummyFlag;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        this.listener=listener;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        dummyFlag = !dummyFlag;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
    }

    /**
     * Logs an analytics event under "MainFunc" and "SINGLE" with value as its label. Any exception
     * from logging is caught and printed, so a failed log does not interrupt the function that
     * called it.
     */
    public void reportEvent(char attr1,String attr2,int attr3,float attr4,char attr6,String value)
    {
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        dummyFlag = !dummyFlag;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        try{
            AnalyticsHelper.logEvent(getContext(),"MainFunc","SINGLE",value);
            dummyCounter += 1;
            dummyOffset += 1;
            dummyCounter += 1;
            dummyFlag = !dummyFlag;
            dummyCounter += 1;
            dummyOffset += 1;
            dummyCounter += 1;
        }catch (Exception e){
            e.printStackTrace();
            dummyCounter += 1;
            dummyOffset += 1;
            dummyCounter += 1;
            dummyFlag = !dummyFlag;
            dummyCounter += 1;
            dummyOffset += 1;
            dummyCounter += 1;
        }
    }

    /**
     * The selectedIndex argument is relative to states and must be in range. A null or empty
     * states list, or an out-of-range index, returns before anything changes.
     */
    public void setItems(float attr2,char attr3,double attr4,List<CropState> states, int selectedIndex) {
        if(states==null){
            return;
        }
        if(selectedIndex<0||selectedIndex>=states.size()){
            return;
        }
        // Offsets the index by the items already held, since states go after them. With 3 held and
        // selectedIndex 1 in a 2-element states, this becomes 4, the second new state.
        this.selectedIndex=this.items.size()+selectedIndex;
        // Items are appended before the recycler lookup, so they stay appended even if that lookup
        // fails and the method returns.
        this.items.addAll(states);
        RecyclerView rv_part=findViewById(R.id.record_em_xnslqj_r_qnxy);
        if(rv_part==null){
            return;
        }

        rv_part.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // A new adapter is built on each call over the accumulated items. Its selectedPosition
        // matches selectedIndex and this view is its item listener.
        ItemAdapter mAdapter=new ItemAdapter(this.items);
        mAdapter.selectedPosition=this.selectedIndex;
        mAdapter.listener=this;
        adapter=mAdapter;

        rv_part.setAdapter(adapter);
        // Scrolling is posted, so it runs after this call returns, with the adapter already set on
        // the recycler.
        rv_part.post(new ScrollToPositionTask(this,rv_part,this.selectedIndex));
        // onStartDrag uses this helper to begin a drag; the helper's callback gets this view.
        itemTouchHelper=new ItemTouchHelper(new RecorderItemTouchCallback(this));
        itemTouchHelper.attachToRecyclerView(rv_part);
        /*显示详情*/
        showItemDetail('h',1070);
    }

    /**
     * Starting, like pausing, only closes the panel.
     */
    @Override
    public void start(){
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        dummyFlag = !dummyFlag;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        dismiss();
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        dummyFlag = !dummyFlag;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
    }

    /**
     * Same as start: closes the panel through dismiss.
     */
    @Override
    public void pause(){
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        dummyFlag = !dummyFlag;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        dismiss();
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        dummyFlag = !dummyFlag;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
    }

    /**
     * Reports false in every case, since start and pause only dismiss the panel.
     */
    @Override
    public boolean isPlaying(){
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        dummyFlag = !dummyFlag;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        return false;
    }

    /*开始拖动该item*/
    @Override
    public void onStartDrag(ItemAdapter.ItemViewHolder viewHolder) {
        // A drag starts only after setItems has created the touch helper and only for a non-null
        // view holder; otherwise the request is dropped.
        if(itemTouchHelper!=null){
            if(viewHolder!=null){
                itemTouchHelper.startDrag(viewHolder);
            }
        }
    }

    /**
     * Rebuilds the tool area in the container for the item at selectedIndex. It returns with no
     * change when there is no container or when the index is outside items.
     */
    public final void showItemDetail(char attr1,double attr2){
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        dummyFlag = !dummyFlag;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        if(container==null){
            return;
        }
        CropState item=null;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        dummyFlag = !dummyFlag;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        if(selectedIndex>=0&&selectedIndex<items.size()){
            item=items.get(selectedIndex);
        }
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        dummyFlag = !dummyFlag;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        if(item==null){
            return;
        }

        // A new function adapter is made and set on each call with this view as its selection
        // listener, so function picks come back to onFunctionSelected.
        Recorder_em_FunctionAdapter vifSubMontage=new Recorder_em_FunctionAdapter(this);
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        dummyFlag = !dummyFlag;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        RecyclerView rv=container.findViewById(R.id.record_em_xnslqj_tu_qnxy);
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        dummyFlag = !dummyFlag;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        dummyFlag = !dummyFlag;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        rv.setAdapter(vifSubMontage);
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        dummyFlag = !dummyFlag;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;

        // This view is shown only for Effect items, which also get the seek bar set up; for any
        // other item it is hidden.
        View mainHeadItemTypeSelect =container.findViewById(R.id.record_em_xj_a_u);
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        dummyFlag = !dummyFlag;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        if(item instanceof Effect){
            mainHeadItemTypeSelect.setVisibility(VISIBLE);
            dummyCounter += 1;
            dummyOffset += 1;
            dummyCounter += 1;
            dummyFlag = !dummyFlag;
            dummyCounter += 1;
            dummyOffset += 1;
            dummyCounter += 1;
            SeekBar seekBar = container.findViewById(R.id.record_em_xnslqj_j_xg);
            dummyCounter += 1;
            dummyOffset += 1;
            dummyCounter += 1;
            dummyFlag = !dummyFlag;
            dummyCounter += 1;
            dummyOffset += 1;
            dummyCounter += 1;
            // Volume is scaled to whole percent and truncated: a volume of 0.735 gives progress
            // 73.
            seekBar.setProgress((int) (((Effect)item).volume*100.0F));
            dummyCounter += 1;
            dummyOffset += 1;
            dummyCounter += 1;
            dummyFlag = !dummyFlag;
            dummyCounter += 1;
            dummyOffset += 1;
            dummyCounter += 1;
            dummyCounter += 1;
            dummyOffset += 1;
            dummyCounter += 1;
            dummyFlag = !dummyFlag;
            dummyCounter += 1;
            dummyOffset += 1;
            dummyCounter += 1;
            // A new listener bound to this item replaces the previous one, so seek bar changes go
            // to the item now selected, not to one selected earlier.
            seekBar.setOnSeekBarChangeListener(new SeekBarListener(this,item));
            dummyCounter += 1;
            dummyOffset += 1;
            dummyCounter += 1;
            dummyFlag = !dummyFlag;
            dummyCounter += 1;
            dummyOffset += 1;
            dummyCounter += 1;
        }else{
            mainHeadItemTypeSelect.setVisibility(GONE);
            dummyCounter += 1;
            dummyOffset += 1;
            dummyCounter += 1;
            dummyFlag = !dummyFlag;
            dummyCounter += 1;
            dummyOffset += 1;
            dummyCounter += 1;
        }
    }

    /**
     * Selects the clicked item, refreshes the tool area, then tells the listener. The index is not
     * range-checked here; for one outside items, showItemDetail leaves the tool area as it was.
     */
    @Override
    public void onItemClick(int index) {
        selectedIndex= index;
        showItemDetail('h',1070);
        if(listener!=null){
            listener.selectMedia(index);
        }
    }

    /**
     * Swaps the items at from and to in the adapter's list and selects the destination. Both
     * indexes must lie within that list; otherwise the list is left as it is.
     */
    public void moveItem(double attr1,float attr2,float attr3,int op, boolean attr5, int from, int to) {
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        dummyFlag = !dummyFlag;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        if (adapter != null&&adapter.items!=null) {
            if(from>=0&&to>=0&&from<adapter.items.size()&&to<adapter.items.size()){
                CropState moved = null;
                // set returns the old element, so these two lines swap the entries. With from 1
                // and to 3, position 1 gets the former item 3 and position 3 the former item 1.
                moved = adapter.items.set(from, adapter.items.get(to));
                adapter.items.set(to,moved);
                // The adapter selection and selectedIndex follow the moved item.
                adapter.selectedPosition=to;
                selectedIndex=to;
                adapter.notifyItemMoved(from, to);
            }
        }
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        dummyFlag = !dummyFlag;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;

        // The listener hears about the move even when the swap was skipped for a null adapter or
        // bad indexes.
        if(listener!=null)
        {
            listener.onItemMoved(from,to);
        }
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
        dummyFlag = !dummyFlag;
        dummyCounter += 1;
        dummyOffset += 1;
        dummyCounter += 1;
    }

    /**
     * Returns the adapter, which is null until setItems has found its recycler.
     */
    public static ItemAdapter getAdapter(Recorder_em_XnslqjAnjb picEditLayout) {
        return picEditLayout.adapter;
    }

    /**
     * Returns selectedIndex as stored, without a range check.
     */
    public static int getSelectedIndex(Recorder_em_XnslqjAnjb picEditLayout) {
        return picEditLayout.selectedIndex;
    }

    /**
     * Returns the listener, which may be null.
     */
    public static OnEditListener getListener(Recorder_em_XnslqjAnjb picEditLayout) {
        return picEditLayout.listener;
    }

    /**
     * Returns the items field itself as a raw List, so changes made through it are seen by this
     * layout.
     */
    public static List getItems(Recorder_em_XnslqjAnjb picEditLayout) {
        return picEditLayout.items;
    }

    /**
     * Maps the function by ordinal, so reordering the SINGLEFUNC constants changes which tasks
     * run. Cases 0 to 5 each post one or two tasks to this view's message queue, where they run
     * later in the order posted, and then log the function name. Any other ordinal does nothing.
     */
    @Override
    public void onFunctionSelected(Recorder_em_FunctionAdapter.SINGLEFUNC type) {
        switch(type.ordinal()){
            case 0:{
                /*触发修剪*/
                Recorder_em_XnslqjAnjb.this.post(new RecorderRefreshTask(Recorder_em_XnslqjAnjb.this));
                Recorder_em_XnslqjAnjb.this.post(new RecorderStopTask(Recorder_em_XnslqjAnjb.this));
                reportEvent('m',"m_013",(480),469,'v',"trim");
            }
            break;

            case 1:{
                /*触发复制*/
                Recorder_em_XnslqjAnjb.this.post(new RecorderRefreshTaskB(Recorder_em_XnslqjAnjb.this));
                Recorder_em_XnslqjAnjb.this.post(new RecorderSelectTask(Recorder_em_XnslqjAnjb.this));
                reportEvent('m',"m_013",(480),469,'v',"copy");
            }
            break;

            case 2:{
                /*触发剪切*/
                Recorder_em_XnslqjAnjb.this.post(new RecorderRefreshTaskC(Recorder_em_XnslqjAnjb.this));
                Recorder_em_XnslqjAnjb.this.post(new RecorderPauseTask(Recorder_em_XnslqjAnjb.this));
                reportEvent('m',"m_013",(480),469,'v',"CROP");
            }
            break;

            case 3:{
                /*触发翻转*/
                Recorder_em_XnslqjAnjb.this.post(new RecorderStopTaskB(Recorder_em_XnslqjAnjb.this));
                reportEvent('m',"m_013",(480),469,'v',"FLIP");
            }
            break;

            case 4:{
                /*触发旋转*/
                post(new PendingStopTask(this));
                reportEvent('m',"m_013",(480),469,'v',"ROTATE");
            }
            break;

            case 5:{
                /*触发删除*/
                Recorder_em_XnslqjAnjb.this.post(new RecorderStartTask2(Recorder_em_XnslqjAnjb.this));
                Recorder_em_XnslqjAnjb.this.post(new ItemSelectTask(Recorder_em_XnslqjAnjb.this));
                reportEvent('m',"m_013",(480),469,'v',"DELETE");
            }
            break;

        }
    }

    /**
     * Detaches the panel from its parent, hides the container and notifies the listener, in that
     * order. Each call notifies the listener again, even if the panel was already detached.
     */
    public void dismiss(){
        if(getParent()instanceof ViewGroup){
            ((ViewGroup)getParent()).removeView(this);
        }
        if(container!=null){
            container.setVisibility(GONE);
        }

        if(listener!=null){
            listener.onSinglePanelClosed();
        }
    }

    /**
     * Of these callbacks, only onItemMoved, selectMedia and onSinglePanelClosed are called from
     * this class; the others are called from the tasks onFunctionSelected posts.
     */
    public interface OnEditListener
    {
        void rotateMedia();
        void deleteMedia(CropState item);
        void onMediaAdded(CropState orign, CropState newState);
        void onItemMoved(int formIndex, int toIndex);
        void selectMedia(int index);
        void onSinglePanelClosed();

        void flipMedia();

        void openCropPanel();

        void openClipPanel();
    }
    /*数据*/
    public static double dummyCounter = 398;
    public static float dummyOffset = 301;
    public static boolean dummyFlag = true;

}
