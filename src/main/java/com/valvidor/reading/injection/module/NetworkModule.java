/*
 * Builds the app's networking objects for injection: a Gson with snake_case field names and
 * lenient integer parsing, and a 10 MB disk cache. It also builds an OkHttp client with an
 * Authorization header and a progress interceptor, and a Retrofit instance over the given base URL
 * that creates the NetworkRequests API. The providers chain together: the cache feeds the client,
 * and Gson, the client and the RxJava2 call adapter feed Retrofit. On Android 7.1 and below, the
 * client is also given an SSL socket factory built from the platform's default trust manager.
 */
package com.valvidor.reading.injection.module;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.valvidor.reading.data.network.NetworkRequests;

import app.prefs.AppPreferences;
import app.prefs.AppPreferencesImpl;
import app.rx.ProgressPublisher;
import app.util.ProgressInterceptor;

import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    private String baseUrl;

    private AppPreferences preferences;

    @Inject
    public NetworkModule(String baseUrl, Context context) {
        this.baseUrl = baseUrl;
        preferences = new AppPreferencesImpl(context, "yds_readers_pref");
    }

    /**
     * Copies each request and sets one fixed Authorization header, replacing any existing header
     * of that name. The method and body are kept unchanged.
     */
    private static Response authInterceptor(Interceptor.Chain chain) throws IOException {
        Request r = chain.request();
        Request.Builder builder = r.newBuilder()
                .header("Authorization", "xxx")
                .method(r.method(), r.body());
        return chain.proceed(builder.build());
    }

    @Singleton
    Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Maps a field such as examCountInYear to exam_count_in_year, except where @SerializedName
        // sets the name explicitly.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        // Registers the lenient adapter for both primitive int and boxed Integer fields, so the
        // two read the same way.
        gsonBuilder.registerTypeAdapter(int.class, new LenientIntegerAdapter()).
                registerTypeAdapter(Integer.class, new LenientIntegerAdapter()).create();

        return gsonBuilder.create();
    }

    @Singleton
    okhttp3.Cache provideCache(Application application) {
        // 10 * 1024 * 1024 gives a response cache of 10,485,760 bytes under the app's cache
        // directory.
        return new okhttp3.Cache(application.getCacheDir(),
                10 * 1024 * 1024);
    }

    @Singleton
    NetworkRequests provideNetworkRequests(Retrofit retrofit) {
        return retrofit.create(NetworkRequests.class);
    }

    @Singleton
    Retrofit provideRetrofit(Gson gson,
                             okhttp3.OkHttpClient okHttpClient,
                             RxJava2CallAdapterFactory rxAdapter) {

        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(rxAdapter)
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build();
    }

    @Singleton
    RxJava2CallAdapterFactory provideRxJava2CallAdapterFactory() {
        // createAsync makes Retrofit run calls asynchronously on OkHttp's dispatcher, so the
        // subscribing thread is not blocked.
        return RxJava2CallAdapterFactory.createAsync();
    }

    @Singleton
    @Keep
    okhttp3.OkHttpClient provideOkhttpClient(okhttp3.Cache cache
    ) {

        ProgressPublisher publisher = new ProgressPublisher();

        ProgressInterceptor progressInterceptor = new ProgressInterceptor(publisher);

        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        // Uses five-minute connect, read and write timeouts and retries on connection failure. The
        // client returned is built from this same builder at the end of the method.
        builder.cache(cache).retryOnConnectionFailure(true)
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .build();
        // Add interceptors
        builder.addInterceptor(NetworkModule::authInterceptor);
        // Application interceptors run in the order they were added, so the Authorization header
        // is already set when the progress interceptor sees the request.
        builder.addInterceptor(progressInterceptor);

        // Applies only on API 25 (Android 7.1) and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            try {
                final TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                X509TrustManager x509TrustManager = null;
                // Takes the first X509TrustManager from the default factory. If there is none, an
                // IllegalStateException is thrown, and the catch below wraps it in a
                // RuntimeException.
                for (TrustManager trustManager : trustManagers) {
                    if (trustManager instanceof X509TrustManager) {
                        x509TrustManager = (X509TrustManager) trustManager;
                        break;
                    }
                }
                if (x509TrustManager == null) {
                    throw new IllegalStateException("No X509TrustManager available");
                }

                // The context is initialised with only that default trust manager, so certificates
                // are checked against the platform's default store.
                final SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, new TrustManager[]{x509TrustManager}, new SecureRandom());
                final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                builder.sslSocketFactory(sslSocketFactory, x509TrustManager);
            } catch (Exception e) {
                // Any failure while building the SSL setup aborts client creation with a
                // RuntimeException.
                throw new RuntimeException(e);
            }
        }
        return builder.build();
    }


    /**
     * Reads JSON null or an empty string as null, and any other value through nextString and
     * Integer.parseInt. So both 5 and "5" read as 5, while 5.0 or a value beyond int range becomes
     * a JsonSyntaxException.
     */
    public class LenientIntegerAdapter extends TypeAdapter<Number> {

        @Override
        public Number read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                // Consumes the null token so the reader stays on the next value.
                in.nextNull();
                return null;
            }

            try {
                String stringValue = in.nextString();
                if ("".equals(stringValue)) {
                    return null;
                }
                return Integer.parseInt(stringValue);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            // Writes the number as it is, and a null value is written as JSON null.
            out.value(value);
        }
    }
}
