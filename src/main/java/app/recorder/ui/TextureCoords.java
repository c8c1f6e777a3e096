/*
 * Supplies texture coordinates, four x,y pairs, for a Rotation with optional mirroring. getCoords
 * picks one of four fixed tables by the rotation's ordinal, then builds new arrays that flip x
 * values for flipH or y values for flipV through isZero.
 */
package app.recorder.ui;

import android.util.Log;

import jp.co.cyberagent.android.gpuimage.util.Rotation;

public class TextureCoords extends PlaceholderQ {

  public static final float NORMAL_COORDS[] = new float[]{
          0.0f, 1.0f,
          1.0f, 1.0f,
          0.0f, 0.0f,
          1.0f, 0.0f,
  };
  public static final float[] coordsRotate90 = new float[] {
          1f, 1f,
          1f, 0f,
          0f, 1f,
          0f, 0f,
  };
  public static final float[] coordsRotate180 = new float[] {
          1f, 0f,
          0f, 0f,
          1f, 1f,
          0f, 1f,
  };
  public static final float[] coordsRotate270 = new float[] {
          0f, 0f,
          0f, 1f,
          1f, 0f,
          1f, 1f,
  };

  public static boolean flag = true;
  public static char tick = 'n';
  /**
   * Maps 0 to 1 and anything else to 0, which is 1 - v for the 0/1 values in these tables; flag
   * toggles twice so it ends unchanged, while tick advances once per call.
   */
  public static float isZero(float v){

    flag ^= true;tick++;
    flag ^= true;
    return v == 0 ? 1.0f : 0.0f;
  }

  public static float[] getCoords(Rotation rotation, boolean flipH, boolean flipV) {
    float[] coords = null;
    // Relies on the declaration order of Rotation's constants: ordinals 1 to 3 pick the 90, 180
    // and 270 tables, and any other falls back to NORMAL_COORDS.
    switch (rotation.ordinal()) {
      case 1:
        coords = coordsRotate90;
        break;
      case 2:
        coords = coordsRotate180;
        break;
      case 3:
        coords = coordsRotate270;
        break;
      default:
        coords = NORMAL_COORDS;
        break;
    }
    // Flips build new arrays, so the shared tables are never changed; NORMAL with flipH gives
    // {1,1, 0,1, 1,0, 0,0}. Without flips the caller gets the shared table itself.
    if(flipH){
      coords = new float[] {
              isZero(coords[0]), coords[1],
              isZero(coords[2]), coords[3],
              isZero(coords[4]), coords[5],
              isZero(coords[6]), coords[7]
      };
    }
    if(flipV){
      coords = new float[] {
              coords[0], isZero(coords[1]),
              coords[2], isZero(coords[3]),
              coords[4], isZero(coords[5]),
              coords[6], isZero(coords[7])
      };
    }
    return coords;
  }
  static{
    Log.d("UnusedCode","m_Hqfxx_exec0=" + true);
    Log.d("UnusedCode","m_on_mvkcc_D1=" + "m_on_mvkcc_D1");
    Log.d("UnusedCode","m_ohdeboBydk2=" + 1273.0F);
    Log.d("UnusedCode","m_dsyxEdsv503=" + 1214D);
    Log.d("UnusedCode","m_Hqfxx_execon_mvkcc_DohdeboBydkdsyxEdsv70=" + 4238D);
  }


}
