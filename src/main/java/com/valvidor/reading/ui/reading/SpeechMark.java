/*
 * Mutable public record of one speech mark with timing, range, type and value.
 */
package com.valvidor.reading.ui.reading;

public class SpeechMark {
    public int time;
    public String type;
    public int start;
    public int end;
    public String value;
    public boolean isLastIndex;
}
