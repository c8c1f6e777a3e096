/*
 * Gives each sticker subclass a visibility flag and x and y offsets, with every new instance
 * starting visible; loading the class also writes a fixed set of debug log lines under the tag
 * UnusedCode.
 */
package app.sticker;

import android.util.Log;

public abstract class AbstractSticker extends SpareHolder {
   public boolean visible;
   public float offsetY;
   public float offsetX;

   public AbstractSticker() {
      // Only the flag is set here; offsetX and offsetY keep the float default of 0 until a caller
      // moves the sticker.
      this.visible = true;
   }

   static {
      Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mvkcc_WfLkcoBoxnobklvo50=").append('a').toString());
      Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mvkcc0=").append(2143.00000F).toString());
      Log.d("UnusedCode", new StringBuilder().append("m__WfLkcoBoxnobklvo61=").append("m__WfLkcoBoxnobklvo61").toString());
      Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon0=").append("m_Hqfxx_execon0").toString());
      Log.d("UnusedCode", new StringBuilder().append("m__mvkcc_WfLkc1=").append(1446).toString());
      Log.d("UnusedCode", new StringBuilder().append("m_oBoxnobklvo72=").append("m_oBoxnobklvo72").toString());
   }
}
