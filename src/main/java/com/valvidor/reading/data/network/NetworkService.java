package com.valvidor.reading.data.network;

import io.reactivex.l_2;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Pass-through over NetworkRequests: each method sends params as given and returns the request's
 * l_2 unchanged.
 */
@Singleton
public class NetworkService {
    private final NetworkRequests requests;

    /**
     * Protected so the factory in this package can construct it.
     */
    @Inject
    protected NetworkService(NetworkRequests requests) {
        this.requests = requests;
    }

    /**
     * Same endpoint as getAudioFromUrl.
     */
    public l_2<AudioResponse> getAudioFromUrlOld(Map<String, String> params) {
        return requests.getAudioFromUrlServerOld(params);
    }

    public l_2<LookUpResponse> lookUpWord(Map<String, String> params) {
        return requests.lookUpWordAtServer(params);
    }

    public l_2<AudioResponse> getAudioFromUrl(Map<String, String> params) {
        return requests.getAudioFromUrlServer(params);
    }

    public l_2<GenericResponse> saveCloudTtsAudio(Map<String, String> params) {
        return requests.saveCloudTtsAudioToServer(params);
    }

    public l_2<GenericResponse> sendMistake(Map<String, String> params) {
        return requests.sendMistake(params);
    }

    public l_2<GenericResponse> sendSuggestion(Map<String, String> params) {
        return requests.sendSuggestion(params);
    }

    public l_2<CefrInfoResponse> getCefrInfo(Map<String, String> params) {
        return requests.getCefrInfoFromServer(params);
    }
}
