package app.recorder.ui;

// 占位类
public class PlaceholderQ {
}
