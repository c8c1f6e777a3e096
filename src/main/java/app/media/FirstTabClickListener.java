/*
 * Click handler for one of three tabs: it sets the selected state of three passed layouts and
 * makes exactly one of the panel's three tab views visible.
 */
package app.media;

import android.view.View;
import android.widget.LinearLayout;

import com.quanevex.screen.recorder.panel.RecorderPanel;

public class FirstTabClickListener implements View.OnClickListener {
    public final RecorderPanel recorder;
    public final LinearLayout tabOne;
    public final LinearLayout tabTwo;
    public final LinearLayout tabThree;

    public FirstTabClickListener(RecorderPanel recorder, LinearLayout tabOne, LinearLayout tabTwo,
                                 LinearLayout tabThree) {
        this.recorder = recorder;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
    }

    @Override
    public void onClick(View view) {
        // The third layout is selected here while the panel's first tab view is shown; the sibling
        // listeners pair layout one with tab two and layout two with tab three.
        tabOne.setSelected(false);
        tabTwo.setSelected(false);
        tabThree.setSelected(true);
        RecorderPanel.getTabOne(recorder).setVisibility(View.VISIBLE);
        // INVISIBLE keeps the hidden views' layout space, unlike GONE, so switching tabs does not
        // reflow the container.
        RecorderPanel.getTabTwo(recorder).setVisibility(View.INVISIBLE);
        RecorderPanel.getTabThree(recorder).setVisibility(View.INVISIBLE);
    }
}
