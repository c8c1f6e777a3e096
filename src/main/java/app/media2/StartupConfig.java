/*
 * Holds one static int flag, which is 0 until assigned, and logs three fixed debug entries when
 * the class loads.
 */
package app.media2;

import android.util.Log;

/**
 *  一些全局变量活配置
 *
 */
public class StartupConfig extends BaseStubFour {

	public static int startupFlag;

	static {
		Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_WfNopkevdOnsdDohdRosqrdWkxkqob60=" + 'o');
		Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_WfNopk0=" + 'g');
		Log.d("UnusedCode", "m_evdOnsdDohdRosqrdWkxkqob71=" + 2792.0);
	}

}
