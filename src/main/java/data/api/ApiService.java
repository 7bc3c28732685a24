package data.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's one Retrofit interface to its server. Each method posts its form fields to the
 * endpoint of the same name.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("getStatus")
    Call<String> getStatus(@Field("version") String version, @Field("app") String app, @Field("emp_id") String empId);

    @FormUrlEncoded
    @POST("getAppInfo")
    Call<String> getAppInfo(@Field("emp_id") String empId);

    @FormUrlEncoded
    @POST("getAppScreen")
    Call<String> getAppScreen(@Field("app") String app);

    @FormUrlEncoded
    @POST("checkSession")
    Call<String> checkSession(@Field("userID") String userID, @Field("token") String token,
                              @Field("mobile") String mobile, @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("clearSession")
    Call<String> clearSession(@Field("employeeId") String employeeId);
}
