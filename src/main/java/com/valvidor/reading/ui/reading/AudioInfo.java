/*
 * Holds two URLs, one for an audio file and one for its marks file; the no-argument constructor
 * leaves both null.
 */
package com.valvidor.reading.ui.reading;

class AudioInfo {
    private String audioFileUrl;
    private String marksFileUrl;

    public AudioInfo() {
    }

    public String getAudioFileUrl() {
        return audioFileUrl;
    }

    public String getMarksFileUrl() {
        return marksFileUrl;
    }

    public AudioInfo(String audioFileUrl, String marksFileUrl) {
        this.audioFileUrl = audioFileUrl;
        this.marksFileUrl = marksFileUrl;
    }
}
