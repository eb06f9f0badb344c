// Stand-in for the Google-Cloud-TTS-Android library (darren.googlecloudtts), which the registry
// does not serve: only the factory method the app calls.
package darren.googlecloudtts;

public class GoogleCloudTTSFactory {

    public static GoogleCloudTTS create(String apiKey) {
        return new GoogleCloudTTS(apiKey);
    }
}
