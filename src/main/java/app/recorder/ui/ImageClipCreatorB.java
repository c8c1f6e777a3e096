/*
 * Creator used as ImageClip.CREATOR: it rebuilds clips through the Parcel constructor and returns
 * typed ImageClip arrays of the requested size.
 */
package app.recorder.ui;

import android.os.Parcel;

// 类Parcelable接口的Creator实现
public final class ImageClipCreatorB implements android.os.Parcelable.Creator {

    @Override
    // 重写方法
    public Object createFromParcel(Parcel in) {
        // 利用图像状态对象将序列容器中的数据恢复并返回
        return new ImageClip(in);
    }

    @Override
    // 重写方法
    public Object[] newArray(int size) {
        // 利用图像状态对象创建指定大小的样式数组
        return new ImageClip[size];
    }
}
