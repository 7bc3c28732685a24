/*
 * Shows the contact screen. onCreate builds its own Retrofit client on the base URL from AppUtils,
 * with a scalars converter and a lenient Gson converter, and requests the contact details once.
 * The reply goes to ContactUsCallback together with this activity; contactText and contactNumber
 * are public, so that callback can reach them.
 */
package com.pritador.project.sg;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;
import com.pritador.game.eight.R;

import app.ui.ContactUsCallback;

import data.api.ApiService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import utils.AppUtils;

/** Contact us: asks the server for the contact number and shows it (ContactUsCallback). */
public class ContactUs extends AppCompatActivity {

    public TextView contactText;
    public String contactNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        contactText = findViewById(R.id.txt_contact);
        ApiService apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .client(new OkHttpClient()).build().create(ApiService.class);
        apiService.getContactUs("playsatta").enqueue(new ContactUsCallback(this));
    }
}
