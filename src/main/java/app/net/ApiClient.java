/*
 * Lazily creates one Retrofit-backed ApiService on the first getInstance call. The OkHttpClient
 * allows 15 s to connect and 30 s each for reads and writes. String-typed endpoints get the raw
 * body text and all other types are parsed by Gson.
 */
package app.net;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one ApiService of the app. The backend base URL comes from the system property
 * {@code hlga.server}; without it requests go to a placeholder host that never resolves.
 */
public class ApiClient {
    public static final String SERVER_PROPERTY = "hlga.server";
    public static final String PLACEHOLDER_HOST = "http://backend.invalid/";

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built client to
     * other threads.
     */
    private static volatile ApiClient instance;
    private final ApiService apiService;

    private ApiClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // Converter order matters because Retrofit asks factories in the order they were added.
        // GsonConverterFactory accepts any type, so placing it first would make it claim String
        // responses too.
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Read only while the single instance is built, so changing the property later does not
     * redirect requests. Surrounding spaces are trimmed, and a value without a trailing slash gets
     * one appended, which Retrofit requires of a base URL.
     */
    public static String baseUrl() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return PLACEHOLDER_HOST;
        }
        server = server.trim();
        return server.endsWith("/") ? server : server + "/";
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both saw null from building two clients.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * build, getApi, getApiService and getService all return the same ApiService.
     */
    public ApiService build() {
        return apiService;
    }

    public ApiService getApi() {
        return apiService;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public ApiService getService() {
        return apiService;
    }

    /** Hands a String-typed answer over as the raw body text (the callers parse it themselves). */
    private static class StringConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Returning null for any other type tells Retrofit to try the next factory.
            // ResponseBody::string reads the whole body into memory.
            return type == String.class ? (Converter<ResponseBody, String>) ResponseBody::string : null;
        }
    }
}
