// Stand-in for the Google-Cloud-TTS-Android library's voice selection (darren.googlecloudtts.model).
package darren.googlecloudtts.model;

public class VoiceSelectionParams {
    private final String languageCode;
    private final String name;

    public VoiceSelectionParams(String languageCode, String name) {
        this.languageCode = languageCode;
        this.name = name;
    }
}
