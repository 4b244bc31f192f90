/*
 * Builds Retrofit instances for three base URLs read from Constants. All three share one static
 * OkHttpClient.Builder with fixed timeouts and decode JSON with Gson. Callers turn the returned
 * Retrofit into service proxies such as ApiInterface.
 */
package com.alverix.alquran.common.retrofit;

import com.alverix.alquran.common.utils.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {


    /**
     * The two-minute callTimeout limits a whole call, body included, while the connect, read and
     * write limits apply to each step. The builder is shared and mutable, so a change made to it
     * affects every client built after that change.
     */
    static final OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
            .callTimeout(2, TimeUnit.MINUTES)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS);


    /**
     * Each call builds a new OkHttpClient and a new Retrofit, so any reuse or caching is up to the
     * caller.
     */
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(Constants.apiBaseUrl())
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();


    }


    /**
     * Identical to getClient except that the base URL comes from Constants.prayerBaseUrl.
     */
    public static Retrofit getClientPrayer() {
        return new Retrofit.Builder()
                .baseUrl(Constants.prayerBaseUrl())
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();


    }


    /**
     * Identical to getClient except that the base URL comes from Constants.hadithBaseUrl.
     */
    public static Retrofit getClientHadit() {
        return new Retrofit.Builder()
                .baseUrl(Constants.hadithBaseUrl())
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();


    }
}
