/*
 * Keeps a StickerEditText's content in step with its state flags each time the text changes. When
 * the view is neither editable nor selectable, the first change marks it editable and strips the
 * prefix recorded by setMode, leaving only the newly typed part. While the view is editable, each
 * change moves the cursor to the end and forwards the text to setContentText. A rewrite made by
 * clear or setText, if it notifies this watcher again, is finished by that second pass through the
 * editable branch. A single newly typed U+4EBA also clears the ConfigStore map and hands the code
 * stored for it to putValue.
 */
package app.media2;

import android.text.Editable;
import android.text.TextWatcher;

import app.media.ConfigStore;

import com.quanevex.screen.recorder.ui.text.StickerEditText;

import java.util.Map;

/**
 * Watches a StickerEditText and handles each change in afterTextChanged only. The other two
 * callbacks are empty. Branches depend on the recorder's editable and selectable flags and on the
 * length saved with setMode.
 */
public class TextInputWatcher implements TextWatcher {
    /**
     * View whose editable, selectable and stored-length state picks the branch, and which receives
     * the rewritten text.
     */
    public final StickerEditText recorder;

    public TextInputWatcher(StickerEditText recorder){
        this.recorder = recorder;
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The outer test skips a change only when the view is not editable and the text is empty, so
     * emptying a non-editable field does nothing.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        StickerEditText.anchorD += 1.0F;
        StickerEditText.anchorE += 1.0F;
        StickerEditText.anchorD += 1.0F;
        StickerEditText.passThrough(null);
        StickerEditText.anchorD += 1.0F;
        StickerEditText.anchorE += 1.0F;
        StickerEditText.anchorD += 1.0F;
        if(StickerEditText.isEditable(recorder) || text.length() > 0){
            if (!StickerEditText.isEditable(recorder)) {
                // Selectable but not editable: the change only drops the selectable flag and
                // records the current length as the prefix to strip next time, leaving the text as
                // it is; text "Hello" stores 5.
                if(StickerEditText.isSelectable(recorder)){
                    StickerEditText.setSelectable(recorder, false);
                    StickerEditText.anchorD += 1.0F;
                    StickerEditText.anchorE += 1.0F;
                    StickerEditText.anchorD += 1.0F;
                    StickerEditText.passThrough(null);
                    StickerEditText.anchorD += 1.0F;
                    StickerEditText.anchorE += 1.0F;
                    StickerEditText.anchorD += 1.0F;
                    StickerEditText.setMode(recorder, text.length());
                    StickerEditText.anchorD += 1.0F;
                    StickerEditText.anchorE += 1.0F;
                    StickerEditText.anchorD += 1.0F;
                    StickerEditText.passThrough(null);
                    StickerEditText.anchorD += 1.0F;
                    StickerEditText.anchorE += 1.0F;
                    StickerEditText.anchorD += 1.0F;
                }
                else {
                    // Editable is set before any rewrite, so a callback re-entered by clear or
                    // setText below takes the editable branch instead of stripping the prefix
                    // again.
                    StickerEditText.setEditable(recorder, true);
                    StickerEditText.anchorD += 1.0F;
                    StickerEditText.anchorE += 1.0F;
                    StickerEditText.anchorD += 1.0F;
                    StickerEditText.passThrough(null);
                    StickerEditText.anchorD += 1.0F;
                    StickerEditText.anchorE += 1.0F;
                    StickerEditText.anchorD += 1.0F;
                    // Text shorter than the recorded prefix means part of it was deleted. The
                    // prefix resets to 0 and the whole field is cleared, so prefix 5 and text
                    // "Hel" leave an empty field.
                    if (text.length() < StickerEditText.getMode(recorder)){
                        StickerEditText.setMode(recorder, 0);
                        StickerEditText.anchorD += 1.0F;
                        StickerEditText.anchorE += 1.0F;
                        StickerEditText.anchorD += 1.0F;
                        StickerEditText.passThrough(null);
                        StickerEditText.anchorD += 1.0F;
                        StickerEditText.anchorE += 1.0F;
                        StickerEditText.anchorD += 1.0F;
                        s.clear();
                        StickerEditText.anchorD += 1.0F;
                        StickerEditText.anchorE += 1.0F;
                        StickerEditText.anchorD += 1.0F;
                        StickerEditText.passThrough(null);
                        StickerEditText.anchorD += 1.0F;
                        StickerEditText.anchorE += 1.0F;
                        StickerEditText.anchorD += 1.0F;
                    }
                    else {
                        try {
                            // Keeps only the characters typed after the prefix, so prefix 5 and
                            // text "HelloX" yield "X". Any exception in this block is swallowed
                            // and leaves the text as typed.
                            String newIn = text.substring(StickerEditText.getMode(recorder),text.length());
                            StickerEditText.anchorD += 1.0F;
                            StickerEditText.anchorE += 1.0F;
                            StickerEditText.anchorD += 1.0F;
                            StickerEditText.passThrough(null);
                            StickerEditText.anchorD += 1.0F;
                            StickerEditText.anchorE += 1.0F;
                            StickerEditText.anchorD += 1.0F;
                            //新输入单个“人”字时的特殊处理
                            if(newIn.length()== 1 && newIn.compareTo("\u4eba") == 0){
                                Map<Integer,Integer> map = ConfigStore.getInstance().values;
                                StickerEditText.anchorD += 1.0F;
                                StickerEditText.anchorE += 1.0F;
                                StickerEditText.anchorD += 1.0F;
                                StickerEditText.passThrough(null);
                                StickerEditText.anchorD += 1.0F;
                                StickerEditText.anchorE += 1.0F;
                                StickerEditText.anchorD += 1.0F;
                                // With newIn one character long, text.length()-1 equals the
                                // recorded prefix, so the lookup key is that length. The code is
                                // read before clear() empties the map.
                                if(map != null && map.containsKey(text.length()-1)){
                                    int code = map.get(text.length()-1).intValue();
                                    StickerEditText.anchorD += 1.0F;
                                    StickerEditText.anchorE += 1.0F;
                                    StickerEditText.anchorD += 1.0F;
                                    StickerEditText.passThrough(null);
                                    StickerEditText.anchorD += 1.0F;
                                    StickerEditText.anchorE += 1.0F;
                                    StickerEditText.anchorD += 1.0F;
                                    map.clear();
                                    StickerEditText.anchorD += 1.0F;
                                    StickerEditText.anchorE += 1.0F;
                                    StickerEditText.anchorD += 1.0F;
                                    StickerEditText.passThrough(null);
                                    StickerEditText.anchorD += 1.0F;
                                    StickerEditText.anchorE += 1.0F;
                                    StickerEditText.anchorD += 1.0F;
                                    ConfigStore.getInstance().putValue(true,0,code);
                                    StickerEditText.anchorD += 1.0F;
                                    StickerEditText.anchorE += 1.0F;
                                    StickerEditText.anchorD += 1.0F;
                                    StickerEditText.passThrough(null);
                                    StickerEditText.anchorD += 1.0F;
                                    StickerEditText.anchorE += 1.0F;
                                    StickerEditText.anchorD += 1.0F;
                                }
                            }

                            // If setText notifies this watcher, as an EditText does, that pass
                            // sees editable set and places the cursor after newIn before
                            // forwarding it to setContentText.
                            recorder.setText(newIn);
                            StickerEditText.anchorD += 1.0F;
                            StickerEditText.anchorE += 1.0F;
                            StickerEditText.anchorD += 1.0F;
                            StickerEditText.passThrough(null);
                            StickerEditText.anchorD += 1.0F;
                            StickerEditText.anchorE += 1.0F;
                            StickerEditText.anchorD += 1.0F;
                        }catch (Exception e){
                        }
                    }
                }
            } else {
                // Editable branch: with non-empty text the cursor goes after the last character,
                // so length 4 gives selection 4. The text, even when empty, is then passed to
                // setContentText, and exceptions from either call are swallowed.
                try {
                    if(text.length()>0){
                        //光标移到末尾
                        recorder.setSelection(text.length());
                        StickerEditText.anchorD += 1.0F;
                        StickerEditText.anchorE += 1.0F;
                        StickerEditText.anchorD += 1.0F;
                        StickerEditText.passThrough(null);
                        StickerEditText.anchorD += 1.0F;
                        StickerEditText.anchorE += 1.0F;
                        StickerEditText.anchorD += 1.0F;
                    }
                    recorder.setContentText(text);
                    StickerEditText.anchorD += 1.0F;
                    StickerEditText.anchorE += 1.0F;
                    StickerEditText.anchorD += 1.0F;
                    StickerEditText.passThrough(null);
                    StickerEditText.anchorD += 1.0F;
                    StickerEditText.anchorE += 1.0F;
                    StickerEditText.anchorD += 1.0F;
                }catch (Exception e){
                }
            }
        }
    }
}
