/*
 * Retrofit interface declaring the app's HTTP calls; server endpoints are relative paths under the
 * base URL and take form-encoded field maps, while the external translation calls use absolute
 * URLs that replace the base URL. Each method returns an RxJava Observable, and the request is
 * sent only when that Observable is subscribed.
 */
package com.valvidor.reading.data.network;

import com.google.gson.JsonArray;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NetworkRequests {
    /**
     * Each FieldMap entry becomes one form field; Retrofit rejects a null map, a null key or a
     * null value with an IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("api/v1/get_audio_reading_power")
    Observable<AudioResponse> getAudioFromUrlServerOld(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("api/v1/send_mistake_reading_power")
    Observable<GenericResponse> sendMistake(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("api/v1/send_feedback_reading_power")
    Observable<GenericResponse> sendSuggestion(
            @FieldMap Map<String, String> params
    );

    /**
     * The text parameter is appended after the URL's fixed query string, and the result stays
     * untyped.
     */
    @GET("https://dictionary.yandex.net/api/v1/dicservice.json/lookup?key=YOUR_YANDEX_DICTIONARY_KEY&lang=en-tr")
    Observable<Object> translateTextWithYandexTranslateApi(@Query("text") String word);

    @GET("https://www.googleapis.com/language/translate/v2?key=YOUR_GOOGLE_API_KEY&source=en&target=tr")
    Observable<Object> translateTextWithGoogleTranslateApi(@Query("q") String word);

    @FormUrlEncoded
    @POST("api/v1/look_up_word")
    Observable<LookUpResponse> lookUpWordAtServer(
            @FieldMap Map<String, String> params
    );

    /**
     * Posts to the same path as getAudioFromUrlServerOld, so both return the same AudioResponse
     * shape.
     */
    @FormUrlEncoded
    @POST("api/v1/get_audio_reading_power")
    Observable<AudioResponse> getAudioFromUrlServer(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("api/v1/save_cloud_tts_audio_to_server")
    Observable<GenericResponse> saveCloudTtsAudioToServer(
            @FieldMap Map<String, String> params
    );

    /**
     * The JsonArray body is sent as JSON with the fixed headers, and the reply is kept as an
     * untyped list.
     */
    @Headers({"Ocp-Apim-Subscription-Key:YOUR_TRANSLATOR_SUBSCRIPTION_KEY", "Content-Type:application/json"})
    @POST("https://api.cognitive.microsofttranslator.com/translate?api-version=3.0&from=en&to=tr")
    Observable<List<Object>> translateTextWithBingTranslateApi(@Body JsonArray word);

    @FormUrlEncoded
    @POST("api/v1/get_cefr_and_oxford_info")
    Observable<CefrInfoResponse> getCefrInfoFromServer(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("api/v1/set_invitation_completed")
    Observable<GenericResponse> setInvitationCompletedWithSuccess(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("api/v1/save_invitation_id")
    Observable<GenericResponse> sendInvitationsIdToServer(
            @FieldMap Map<String, String> params
    );
}
