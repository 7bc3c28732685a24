/*
 * Builds a Retrofit instance for the app's server. It has an OkHttp client that logs full request
 * and response bodies, a scalars converter for raw String replies and a lenient Gson converter for
 * typed ones.
 */
package network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import utils.AppUtils;

/**
 * The app's shared Retrofit client for its server, for classes that do not build their own.
 */
public class ApiClient {

    /**
     * Each call creates a new OkHttp client and Retrofit instance; nothing is cached between
     * calls.
     */
    public static Retrofit getClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs headers and complete bodies of every request and reply.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // Retrofit tries converters in the order added. Scalars comes first, so Call<String>
        // endpoints get the raw text. Other types fall through to lenient Gson, which accepts
        // loosely formed JSON.
        return new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
    }
}
