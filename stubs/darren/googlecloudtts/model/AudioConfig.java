// Stand-in for the Google-Cloud-TTS-Android library's audio settings (darren.googlecloudtts.model).
package darren.googlecloudtts.model;

public class AudioConfig {
    private final float pitch;
    private final float speakingRate;

    private AudioConfig(float pitch, float speakingRate) {
        this.pitch = pitch;
        this.speakingRate = speakingRate;
    }

    public float getSpeakingRate() {
        return speakingRate;
    }

    public static class Builder {
        private float pitch = 0f;
        private float speakingRate = 1f;

        public Builder setPitch(float pitch) {
            this.pitch = pitch;
            return this;
        }

        public Builder setSpeakingRate(float speakingRate) {
            this.speakingRate = speakingRate;
            return this;
        }

        public AudioConfig build() {
            return new AudioConfig(pitch, speakingRate);
        }
    }
}
