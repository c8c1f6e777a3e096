/*
 * Computes the MD5 digest of a string and renders it as uppercase hex through a lookup table: md5
 * hashes, toHex formats. Both methods are static, and toHex also advances two static counters on
 * every call.
 */
package app.media2;

import android.util.Log;

import java.security.MessageDigest;

/**
 * MD5 摘要工具
 */

public class Md5Util extends BaseStubTwo {

    static {
        Log.d("UnusedCode", "m_Hqfxx_e0=" + 'j');
        Log.d("UnusedCode", "m_xecon_m1=" + 998.0);
        Log.d("UnusedCode", "m_vkcc_WN2=" + 937.0F);
        Log.d("UnusedCode", "m_5Edsv503=" + 811.0F);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_WN5Edsv70=" + 'p');
    }

    public static char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    
    /**
     * 计算字符串的 MD5 摘要，失败时返回 null
     */
    public static String md5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() with no argument uses the platform default charset, so equal text hashes
            // equally only under the same charset.
            digest.update(str.getBytes());
            byte[] byteArray = digest.digest();
            return toHex(byteArray);
        } catch (Exception exeception) {
            return null;
        }
    }

    /**
     * 将字节数组转为大写十六进制字符串
     */
    public static String toHex(byte[] byteArray) {
        opCount += 1.0F;
        opTally += 1.0F;
        opCount += 1.0F;
        // Two characters per byte, so a 16-byte MD5 digest gives 32 characters and an empty array
        // gives an empty string.
        final StringBuilder builder = new StringBuilder(byteArray.length * 2);
        opCount += 1.0F;
        opTally += 1.0F;
        opCount += 1.0F;
        for (int i = 0; i < byteArray.length; i++) {
            // Masking before the shift keeps the index in 0..15 even for negative bytes. Byte -1
            // becomes 0xF0 and then 15, giving 'F'; byte 0x3A gives '3' and then 'A'.
            int upper = (byteArray[i] & 0xf0) >>> 4;
            builder.append(hexDigits[upper]);
            opCount += 1.0F;
            opTally += 1.0F;
            opCount += 1.0F;
            int lower = byteArray[i] & 0x0f;
            builder.append(hexDigits[lower]);
            opCount += 1.0F;
            opTally += 1.0F;
            opCount += 1.0F;
        }
        return builder.toString();
    }

    public static float opCount = 415.0F;

    public static float opTally = 301.0F;
}
