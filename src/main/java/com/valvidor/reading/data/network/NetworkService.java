/*
 * Delegates each call straight to the injected Retrofit interface and keeps no state besides that
 * one reference, so the singleton can be shared across callers.
 */
package com.valvidor.reading.data.network;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Pass-through over NetworkRequests: each method sends params as given and returns the request's
 * Observable unchanged.
 */
@Singleton
public class NetworkService {
    private final NetworkRequests requests;

    /**
     * Protected: classes outside this package, unless they are subclasses, must obtain it through
     * injection, while NetworkServiceFactory calls it from inside the package.
     */
    @Inject
    protected NetworkService(NetworkRequests requests) {
        this.requests = requests;
    }

    /**
     * The old and new audio methods reach the same endpoint, so they differ only in which
     * interface method is called.
     */
    public Observable<AudioResponse> getAudioFromUrlOld(Map<String, String> params) {
        return requests.getAudioFromUrlServerOld(params);
    }

    public Observable<LookUpResponse> lookUpWord(Map<String, String> params) {
        return requests.lookUpWordAtServer(params);
    }

    public Observable<AudioResponse> getAudioFromUrl(Map<String, String> params) {
        return requests.getAudioFromUrlServer(params);
    }

    public Observable<GenericResponse> saveCloudTtsAudio(Map<String, String> params) {
        return requests.saveCloudTtsAudioToServer(params);
    }

    public Observable<GenericResponse> sendMistake(Map<String, String> params) {
        return requests.sendMistake(params);
    }

    public Observable<GenericResponse> sendSuggestion(Map<String, String> params) {
        return requests.sendSuggestion(params);
    }

    public Observable<CefrInfoResponse> getCefrInfo(Map<String, String> params) {
        return requests.getCefrInfoFromServer(params);
    }
}
