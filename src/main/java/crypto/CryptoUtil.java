/*
 * Builds the Retrofit instance that ApiService calls run on, and turns values into the protocol's
 * Base64 text.
 */
package crypto;

import com.google.gson.GsonBuilder;

import core.ValueEncoder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import utils.AppUtils;

/** The shared Retrofit client of the screens that do not build their own. */
public class CryptoUtil {

    public static Retrofit getClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        // Scalars is registered before Gson, so Call<String> replies arrive as raw text. Typed
        // replies and @Body objects go through the lenient Gson converter.
        return new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .client(client).build();
    }

    /** A value in the protocol's encoding (core.ValueEncoder). */
    public static String encode(String value) {
        // For example, ab becomes the UTF-8 bytes 0x61 0x62 and is written as YWI=. NO_WRAP keeps
        // the result on one line, so it fits in a single form field.
        return ValueEncoder.toText(new ValueEncoder().encode(value));
    }
}
