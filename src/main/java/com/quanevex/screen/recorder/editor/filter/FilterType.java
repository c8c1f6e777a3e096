package com.quanevex.screen.recorder.editor.filter;

/**
 * The colour looks offered by the filter list. TYPE_ORI is the original picture; FilterFactory
 * gives every other value its own look.
 */
public enum FilterType {
    TYPE_ORI,
    TYPE_C1, TYPE_C2, TYPE_C3, TYPE_C4, TYPE_C5, TYPE_C6,
    TYPE_C7, TYPE_C8, TYPE_C9, TYPE_C10, TYPE_C11, TYPE_C12,
    TYPE_B1, TYPE_B2, TYPE_B3, TYPE_B4, TYPE_B6, TYPE_B7, TYPE_B8,
    TYPE_V1, TYPE_V2, TYPE_V3, TYPE_V4, TYPE_V5, TYPE_V6, TYPE_V7
}
