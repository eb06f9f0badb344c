// Stand-in for the Google-Cloud-TTS-Android library's client (darren.googlecloudtts), an outside
// cloud service the registry does not serve. No request leaves the device: start(text) makes a
// short valid MP3 clip (silent frames, longer for longer text), keeps it for
// getAudioDataAsBase64String() and plays it. close() is safe when nothing was played.
package darren.googlecloudtts;

import android.media.MediaPlayer;
import android.util.Base64;

import darren.googlecloudtts.model.AudioConfig;
import darren.googlecloudtts.model.VoiceSelectionParams;
import darren.googlecloudtts.model.VoicesList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class GoogleCloudTTS {
    /** MPEG-1 Layer III, 128 kbit/s, 44.1 kHz, mono: 417 bytes per frame of 1152 samples. */
    private static final int FRAME_SIZE = 417;
    private static final byte[] FRAME_HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0xC4};

    private final String apiKey;
    private VoiceSelectionParams voiceSelectionParams;
    private AudioConfig audioConfig = new AudioConfig.Builder().build();
    private String audioData;
    private MediaPlayer mediaPlayer;

    GoogleCloudTTS(String apiKey) {
        this.apiKey = apiKey;
    }

    public GoogleCloudTTS setVoiceSelectionParams(VoiceSelectionParams voiceSelectionParams) {
        this.voiceSelectionParams = voiceSelectionParams;
        return this;
    }

    public GoogleCloudTTS setAudioConfig(AudioConfig audioConfig) {
        this.audioConfig = audioConfig;
        return this;
    }

    public VoicesList load() {
        return new VoicesList(Arrays.asList("en-US-Standard-C", "en-US-Wavenet-C"));
    }

    public void start(String text) throws IOException {
        byte[] clip = synthesize(text);
        audioData = Base64.encodeToString(clip, Base64.NO_WRAP);
        File file = File.createTempFile("cloud_tts", ".mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(clip);
        }
        close();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(file.getAbsolutePath());
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.prepareAsync();
    }

    /** Base64 of the last clip made by start, or null before the first one. */
    public String getAudioDataAsBase64String() {
        return audioData;
    }

    public void close() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** About 60 ms per character at normal rate, at least a quarter second. */
    private byte[] synthesize(String text) {
        int length = text == null ? 0 : text.length();
        int millis = Math.max(250, (int) (length * 60 / Math.max(0.25f, audioConfig.getSpeakingRate())));
        int frames = millis * 44100 / 1152 / 1000 + 1;
        byte[] clip = new byte[frames * FRAME_SIZE];
        for (int i = 0; i < frames; i++) {
            System.arraycopy(FRAME_HEADER, 0, clip, i * FRAME_SIZE, FRAME_HEADER.length);
        }
        return clip;
    }
}
