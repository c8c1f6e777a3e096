/*
 * Click handler for one of three tabs: it sets the selected state of three passed layouts and
 * makes exactly one of the panel's three tab views visible.
 */
package app.media;

import android.view.View;
import android.widget.LinearLayout;

import com.quanevex.screen.recorder.panel.RecorderPanel;

public class SecondTabClickListener implements View.OnClickListener {
    public final RecorderPanel recorder;
    public final LinearLayout tabOne;
    public final LinearLayout tabTwo;
    public final LinearLayout tabThree;

    public SecondTabClickListener(RecorderPanel recorder, LinearLayout tabOne, LinearLayout tabTwo,
                                  LinearLayout tabThree) {
        this.recorder = recorder;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
    }

    @Override
    public void onClick(View view) {
        // The first layout is selected while the panel's second tab view is shown; the other two
        // views become INVISIBLE, keeping their layout space so switching does not reflow the
        // container.
        tabOne.setSelected(true);
        tabTwo.setSelected(false);
        tabThree.setSelected(false);
        RecorderPanel.getTabOne(recorder).setVisibility(View.INVISIBLE);
        RecorderPanel.getTabTwo(recorder).setVisibility(View.VISIBLE);
        RecorderPanel.getTabThree(recorder).setVisibility(View.INVISIBLE);
    }
}
