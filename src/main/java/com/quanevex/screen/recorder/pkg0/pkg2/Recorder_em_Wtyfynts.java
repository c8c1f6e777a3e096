/*
 * Four enum constants with an empty constructor; they carry no data of their own.
 */
package com.quanevex.screen.recorder.pkg0.pkg2;

public enum Recorder_em_Wtyfynts {

    attr_em_STWRFQ,
    attr_em_WTYFYNTS_45,
    attr_em_WTYFYNTS_635,
    attr_em_WTYFYNTS_725;

    Recorder_em_Wtyfynts()
    {

    }
}
