// Stand-in for the Google-Cloud-TTS-Android library's voice list (darren.googlecloudtts.model).
package darren.googlecloudtts.model;

import java.util.ArrayList;
import java.util.List;

public class VoicesList {
    private final List<String> voiceNames = new ArrayList<>();

    public VoicesList(List<String> voiceNames) {
        this.voiceNames.addAll(voiceNames);
    }
}
