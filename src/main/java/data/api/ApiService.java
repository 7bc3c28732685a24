/*
 * Declares the app's server calls as Retrofit methods; a Retrofit instance, such as the one from
 * CryptoUtil.getClient, turns each into a POST to its path under the base URL. Most send
 * @FormUrlEncoded fields, a few send one object as a JSON body or as multipart parts, and methods
 * without parameters post an empty body. Five methods return a POJO that Gson fills; all the
 * others return Call<String>, the raw reply text that callbacks such as BalanceCallback parse
 * themselves. Nothing is sent until the caller runs execute or enqueue, and a Call runs only once,
 * so a retry needs clone().
 */
package data.api;

import com.pritador.project.ls.OtpVerify;
import com.pritador.project.ls.ResendCode;
import com.pritador.project.ls.datamodel.Root;
import com.pritador.project.sg.pojo.ImageClass;
import com.pritador.project.sg.pojo.LoginResponse;
import com.pritador.project.sg.pojo.SaveData;
import com.pritador.project.sg.pojo.UserBid;
import com.pritador.project.sg.pojo.UserBidKing;
import com.pritador.project.sg.pojo.UserBidStarLine;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.POST;

/**
 * The app's one Retrofit interface to its server. Each method posts its form fields to the
 * endpoint of the same name.
 */
public interface ApiService {

    /**
     * A null argument drops its field from the form body rather than sending an empty value, so a
     * missing emp_id reaches the server as an absent key.
     */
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

    /**
     * Typed reply: Gson maps the JSON onto LoginResponse, and a body it cannot convert ends in
     * onFailure instead of reaching the caller as text. forceLogin is sent as a string, not a
     * boolean.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> login(@Field("email") String email, @Field("password") String password,
                              @Field("version") String version, @Field("app") String app,
                              @Field("deviceIP") String deviceIP, @Field("forceLogin") String forceLogin,
                              @Field("androidId") String androidId, @Field("deviceID") String deviceID);

    /**
     * There are seventeen positional parameters, fifteen of them Strings, so swapped arguments
     * still compile. latitude and longitude are doubles written with Double.toString: 19.0 is sent
     * as 19.0 and an unset 0.0 as 0.0, never omitted the way a null String is.
     */
    @FormUrlEncoded
    @POST("registerUser")
    Call<SaveData> registerUser(@Field("txtname") String txtname, @Field("txtlastname") String txtlastname,
                                @Field("txtmail") String txtmail, @Field("txtpassword") String txtpassword,
                                @Field("txtmobile") String txtmobile, @Field("app") String app,
                                @Field("deviceID") String deviceID, @Field("version") String version,
                                @Field("state") String state, @Field("city") String city,
                                @Field("txtreferralcode") String txtreferralcode, @Field("deviceIP") String deviceIP,
                                @Field("androidId") String androidId, @Field("latitude") double latitude,
                                @Field("longitude") double longitude, @Field("txtAddress") String txtAddress,
                                @Field("txtpincode") String txtpincode);

    @POST("getTermsCondition")
    Call<String> getTermsCondition();

    @POST("getStateList")
    Call<String> getStateList();

    @POST("getLatitudeLongitude")
    Call<String> getLatitudeLongitude();

    @FormUrlEncoded
    @POST("getDistricts")
    Call<String> getDistricts(@Field("state_code") String state_code);

    @FormUrlEncoded
    @POST("blockMobile")
    Call<String> blockMobile(@Field("txtmobile") String txtmobile);

    @FormUrlEncoded
    @POST("verifyDevice")
    Call<String> verifyDevice(@Field("deviceId") String deviceId);

    /**
     * Typed reply OtpVerify. resendCode below posts the same phone and app keys in reverse
     * parameter order; the order inside a form body does not change which key each value lands
     * under.
     */
    @FormUrlEncoded
    @POST("verifyOtp")
    Call<OtpVerify> verifyOtp(@Field("phone") String phone, @Field("otp") String otp, @Field("app") String app);

    @FormUrlEncoded
    @POST("resendCode")
    Call<ResendCode> resendCode(@Field("app") String app, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("requestOtp")
    Call<String> requestOtp(@Field("phone") String phone, @Field("app") String app);

    @FormUrlEncoded
    @POST("resetPassword")
    Call<String> resetPassword(@Field("encodedId") String encodedId, @Field("encodedPassword") String encodedPassword);

    @FormUrlEncoded
    @POST("sendToken")
    Call<String> sendToken(@Field("dpId") String dpId, @Field("token") String token);

    /**
     * iframe is an int sent as its decimal text, so 1 goes out as 1. getBettingHistory,
     * getGameHistory and getIdDetails post the same id, type and iframe keys;
     * getInstantWarliHistory uses userId in place of id.
     */
    @FormUrlEncoded
    @POST("getBetHistory")
    Call<String> getBetHistory(@Field("id") String id, @Field("type") String type, @Field("iframe") int iframe);

    @FormUrlEncoded
    @POST("getBettingHistory")
    Call<String> getBettingHistory(@Field("id") String id, @Field("type") String type, @Field("iframe") int iframe);

    /**
     * Posts empId plus type, the same pair as getLotteryHistory and the two casino history calls
     * further down; only the path tells them apart.
     */
    @FormUrlEncoded
    @POST("getExchangeHistory")
    Call<String> getExchangeHistory(@Field("empId") String empId, @Field("type") String type);

    @FormUrlEncoded
    @POST("getLotteryHistory")
    Call<String> getLotteryHistory(@Field("empId") String empId, @Field("type") String type);

    /**
     * Keyed by us_id, as walletWithdraw is. Other wallet calls send the user id as id, empId or
     * employee_id, so the key is fixed per method and not shared across calls.
     */
    @FormUrlEncoded
    @POST("getWalletBalance")
    Call<String> getWalletBalance(@Field("us_id") String us_id);

    @FormUrlEncoded
    @POST("walletWithdraw")
    Call<String> walletWithdraw(@Field("us_id") String us_id);

    @FormUrlEncoded
    @POST("cancelWithdraw")
    Call<String> cancelWithdraw(@Field("empId") String empId, @Field("id") String id);

    @POST("getHistoryShowHide")
    Call<String> getHistoryShowHide();

    @FormUrlEncoded
    @POST("getAppDownload")
    Call<String> getAppDownload(@Field("app") String app);

    /**
     * Posts the user id under id, while clearSession above uses employeeId and checkLogout below
     * uses empId.
     */
    @FormUrlEncoded
    @POST("logout")
    Call<String> logout(@Field("id") String id);

    /**
     * Posts only app, as do getContactUs, getPlaySatta, getSattaStatus, getMarquee, getBanner,
     * getSatta, getNotice, getBhav and getLiveResult below; they differ by path alone.
     */
    @FormUrlEncoded
    @POST("getHowToPlay")
    Call<String> getHowToPlay(@Field("app") String app);

    @FormUrlEncoded
    @POST("getContactUs")
    Call<String> getContactUs(@Field("app") String app);

    @FormUrlEncoded
    @POST("getPlaySatta")
    Call<String> getPlaySatta(@Field("app") String app);

    /**
     * Parameterless, like getJackpot and getResults beside it. It sends an empty POST and returns
     * reply text for the caller to parse.
     */
    @POST("getDashboard")
    Call<String> getDashboard();

    @POST("getJackpot")
    Call<String> getJackpot();

    @FormUrlEncoded
    @POST("getSattaStatus")
    Call<String> getSattaStatus(@Field("app") String app);

    @FormUrlEncoded
    @POST("getMarquee")
    Call<String> getMarquee(@Field("app") String app);

    /**
     * This parameterless getResults and the two-field overload near the end share one path. Java
     * picks the form by its arguments, so the server receives either no fields or bazarName and
     * bazarType.
     */
    @POST("getResults")
    Call<String> getResults();

    @FormUrlEncoded
    @POST("getBanner")
    Call<String> getBanner(@Field("app") String app);

    @FormUrlEncoded
    @POST("getEmployee")
    Call<String> getEmployee(@Field("currentUser") String currentUser);

    @FormUrlEncoded
    @POST("getSatta")
    Call<String> getSatta(@Field("app") String app);

    @FormUrlEncoded
    @POST("getNotice")
    Call<String> getNotice(@Field("app") String app);

    @FormUrlEncoded
    @POST("getBhav")
    Call<String> getBhav(@Field("app") String app);

    /**
     * The starline and king rate lists take no field, while getBhav above needs app.
     */
    @POST("getStarlineBhav")
    Call<String> getStarlineBhav();

    @POST("getKingBhav")
    Call<String> getKingBhav();

    /**
     * On the wire, the second and third fields are named string and string2.
     */
    @FormUrlEncoded
    @POST("getReports")
    Call<String> getReports(@Field("dpId") String dpId, @Field("string") String string, @Field("string2") String string2);

    @FormUrlEncoded
    @POST("getLiveResult")
    Call<String> getLiveResult(@Field("app") String app);

    /**
     * The key is empID with a capital ID, while getFundRequests next sends empId; these are
     * different key strings and not interchangeable.
     */
    @FormUrlEncoded
    @POST("getWalletHistory")
    Call<String> getWalletHistory(@Field("empID") String empID);

    @FormUrlEncoded
    @POST("getFundRequests")
    Call<String> getFundRequests(@Field("empId") String empId);

    @FormUrlEncoded
    @POST("fetchFeedback")
    Call<String> fetchFeedback(@Field("encoded") String encoded);

    /**
     * The Java names differ from the wire names: empId goes out as param1, target as s and app as
     * s2, while encoded keeps its own name. Only the annotation strings reach the server.
     */
    @FormUrlEncoded
    @POST("submitFeedback")
    Call<String> submitFeedback(@Field("param1") String empId, @Field("s") String target, @Field("s2") String app,
                                @Field("encoded") String encoded);

    /**
     * The param1 key carries the user id here, as it does in submitFeedback.
     */
    @FormUrlEncoded
    @POST("fetchWallet")
    Call<String> fetchWallet(@Field("param1") String empId);

    @FormUrlEncoded
    @POST("getCustomerAccountDetails")
    Call<String> getCustomerAccountDetails(@Field("employeeId") String employeeId);

    @Multipart
    @POST("saveKycDocument")
    Call<String> saveKycDocument(@Part("empId") RequestBody empId, @Part("bankHolderName") RequestBody bankHolderName,
                                 @Part("accountNo") RequestBody accountNo, @Part("ifscCode") RequestBody ifscCode,
                                 @Part("bankName") RequestBody bankName, @Part MultipartBody.Part imagePart);

    /**
     * Overloaded: this checkPan posts aadhar_number and accountNo, and the one below posts only
     * sessionId, both to the same path. Java picks between them by argument count.
     */
    @FormUrlEncoded
    @POST("checkPan")
    Call<String> checkPan(@Field("aadhar_number") String aadhar_number, @Field("accountNo") String accountNo);

    @FormUrlEncoded
    @POST("checkKyc")
    Call<String> checkKyc(@Field("empId") String empId);

    /**
     * getAutomaticBankName below posts its code under bankIfscText instead of ifscCode, to a
     * different path.
     */
    @FormUrlEncoded
    @POST("getBankName")
    Call<String> getBankName(@Field("ifscCode") String ifscCode);

    /**
     * Five Strings in a fixed order, matched to keys by position. Swapping accountNo and ifscCode
     * compiles and sends each value under the other's key.
     */
    @FormUrlEncoded
    @POST("updateBankDetails")
    Call<String> updateBankDetails(@Field("employeeId") String employeeId, @Field("name") String name,
                                   @Field("accountNo") String accountNo, @Field("ifscCode") String ifscCode,
                                   @Field("bankName") String bankName);

    @FormUrlEncoded
    @POST("checkLogout")
    Call<String> checkLogout(@Field("empId") String empId);

    @POST("getManualPayOptions")
    Call<String> getManualPayOptions();

    @POST("getManualBankDetails")
    Call<String> getManualBankDetails();

    @FormUrlEncoded
    @POST("getRuppePayDepositAccount")
    Call<String> getRuppePayDepositAccount(@Field("employeeId") String employeeId);

    /**
     * Nine String fields. Passing null for an unused one, such as upiId, leaves that key out of
     * the form.
     */
    @FormUrlEncoded
    @POST("rushPayManual")
    Call<String> rushPayManual(@Field("employeeId") String employeeId, @Field("amount") String amount, @Field("bankName") String bankName,
                               @Field("accountName") String accountName, @Field("accountNumber") String accountNumber, @Field("ifscCode") String ifscCode,
                               @Field("upiId") String upiId, @Field("rpPayId") String rpPayId, @Field("paytmId") String paytmId);

    /**
     * amount and utr are sent exactly as given, so any rounding, such as CommonUtils.roundAmount's
     * two decimals, must be done by the caller.
     */
    @FormUrlEncoded
    @POST("submitManualPayment")
    Call<String> submitManualPayment(@Field("gameId") String gameId, @Field("amount") String amount, @Field("utr") String utr,
                                     @Field("userName") String userName, @Field("name") String name, @Field("contact") String contact,
                                     @Field("paymentMode") String paymentMode);

    @FormUrlEncoded
    @POST("checkState")
    Call<String> checkState(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("changeDecimal")
    Call<String> changeDecimal(@Field("token") String token);

    @FormUrlEncoded
    @POST("getAutomaticBankName")
    Call<String> getAutomaticBankName(@Field("bankIfscText") String bankIfscText);

    /**
     * The sessionId-only form of checkPan, on the same path as the two-field overload above.
     */
    @FormUrlEncoded
    @POST("checkPan")
    Call<String> checkPan(@Field("sessionId") String sessionId);

    /**
     * Seven Strings, with amount sent as text. sessionId and sessionToken travel in the form body,
     * not as headers.
     */
    @FormUrlEncoded
    @POST("bankWithdrawal")
    Call<String> bankWithdrawal(@Field("acHolderName") String acHolderName, @Field("acNumber") String acNumber,
                                @Field("ifsc") String ifsc, @Field("bankType") String bankType,
                                @Field("amount") String amount, @Field("sessionId") String sessionId,
                                @Field("sessionToken") String sessionToken);

    /**
     * One named text part plus the caller's image part. The image's form-data name comes from how
     * the MultipartBody.Part was built.
     */
    @Multipart
    @POST("savePanCards")
    Call<String> savePanCards(@Part("sessionId") RequestBody sessionId, @Part MultipartBody.Part image);

    @FormUrlEncoded
    @POST("getBankDetails")
    Call<String> getBankDetails(@Field("empId") String empId);

    @FormUrlEncoded
    @POST("submitBankChangeRequest")
    Call<String> submitBankChangeRequest(@Field("empId") String empId, @Field("name") String name,
                                         @Field("acNo") String acNo, @Field("ifsc") String ifsc,
                                         @Field("bankName") String bankName, @Field("upiId") String upiId,
                                         @Field("aadhaarNo") String aadhaarNo);

    @FormUrlEncoded
    @POST("getSportsBookUrl")
    Call<String> getSportsBookUrl(@Field("empId") String empId);

    @FormUrlEncoded
    @POST("getLottery")
    Call<String> getLottery(@Field("mobile") String mobile);

    /**
     * gameId and gameType are both sent as text. getGameUrl below identifies its game by gameType,
     * gaeName and gameMenuName.
     */
    @FormUrlEncoded
    @POST("getProviders")
    Call<String> getProviders(@Field("gameId") String gameId, @Field("gameType") String gameType);

    @FormUrlEncoded
    @POST("getBalance")
    Call<String> getBalance(@Field("id") String id);

    /**
     * The wire names are gameType, gaeName, gameMenuName and userId exactly as annotated, and the
     * server matches on these strings.
     */
    @FormUrlEncoded
    @POST("getGameUrl")
    Call<String> getGameUrl(@Field("gameType") String gameType, @Field("gaeName") String gaeName,
                            @Field("gameMenuName") String gameMenuName, @Field("userId") String userId);

    @FormUrlEncoded
    @POST("getCasinoHistory")
    Call<String> getCasinoHistory(@Field("empId") String empId, @Field("type") String type);

    @FormUrlEncoded
    @POST("getWacCasinoHistory")
    Call<String> getWacCasinoHistory(@Field("empId") String empId, @Field("type") String type);

    /**
     * Same three keys as getBetHistory, with userId in place of id.
     */
    @FormUrlEncoded
    @POST("getInstantWarliHistory")
    Call<String> getInstantWarliHistory(@Field("userId") String userId, @Field("type") String type, @Field("iframe") int iframe);

    @FormUrlEncoded
    @POST("getGameHistory")
    Call<String> getGameHistory(@Field("id") String id, @Field("type") String type, @Field("iframe") int iframe);

    @FormUrlEncoded
    @POST("getIdDetails")
    Call<String> getIdDetails(@Field("id") String id, @Field("type") String type, @Field("iframe") int iframe);

    @FormUrlEncoded
    @POST("getHistory")
    Call<String> getHistory(@Field("userId") String userId);

    @POST("getUpiDetails")
    Call<String> getUpiDetails();

    /**
     * Nine Strings with deviceId last. As elsewhere, arguments are matched to keys by position
     * only.
     */
    @FormUrlEncoded
    @POST("submitRushpayDeposit")
    Call<String> submitRushpayDeposit(@Field("userId") String userId, @Field("amount") String amount, @Field("userName") String userName, @Field("mobileNumber") String mobileNumber, @Field("email") String email, @Field("gateway") String gateway, @Field("paymentMethod") String paymentMethod, @Field("remark") String remark, @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("getVideoLink")
    Call<String> getVideoLink(@Field("type") String type);

    // The other version's deposit page (ls.PaymentDepositOptions) and its UPI screens (ls.OurUpiActivity).
    @POST("getTermsContent")
    Call<String> getTermsContent();

    @FormUrlEncoded
    @POST("getCompanies")
    Call<String> getCompanies(@Field("app") String app);

    /** A manual deposit request (PaymentDepositOptions.deposit). */
    @FormUrlEncoded
    @POST("submitDeposit")
    Call<String> submitDeposit(@Field("depost_note") String depostNote, @Field("company") String company, @Field("type") String type, @Field("employee_id") String employeeId, @Field("employee_contact") String employeeContact, @Field("request_id") String requestId, @Field("depost_amount") String depostAmount);

    /**
     * getEmployeeDetails and getEmployeeBalance both post the snake-case employee_id key that this
     * group of deposit calls shares.
     */
    @FormUrlEncoded
    @POST("getEmployeeDetails")
    Call<String> getEmployeeDetails(@Field("employee_id") String employeeId);

    @FormUrlEncoded
    @POST("getEmployeeBalance")
    Call<String> getEmployeeBalance(@Field("employee_id") String employeeId);

    /**
     * The order id is supplied by the caller, not generated by the server. pay_amount and currency
     * are sent as plain text.
     */
    @FormUrlEncoded
    @POST("createOrder")
    Call<String> createOrder(@Field("order_id") String orderId, @Field("pay_amount") String payAmount, @Field("currency") String currency);

    /**
     * Same six keys as saveUpiPayment; only the path differs, so which endpoint records a result
     * depends on the method the caller picks. A null cf_id leaves that key out.
     */
    @FormUrlEncoded
    @POST("saveOnlinePayment")
    Call<String> saveOnlinePayment(@Field("employee_id") String employeeId, @Field("request_id") String requestId, @Field("depost_amount") String depostAmount, @Field("depost_note") String depostNote, @Field("transaction_status") String transactionStatus, @Field("cf_id") String cfId);

    @FormUrlEncoded
    @POST("saveUpiPayment")
    Call<String> saveUpiPayment(@Field("employee_id") String employeeId, @Field("request_id") String requestId, @Field("depost_amount") String depostAmount, @Field("depost_note") String depostNote, @Field("transaction_status") String transactionStatus, @Field("cf_id") String cfId);

    @POST("getUpiAccounts")
    Call<String> getUpiAccounts();

    /** The UPI deposit of OurUpiActivity: every value in the protocol encoding; the reply carries the transaction id. */
    @FormUrlEncoded
    @POST("submitDeposit")
    Call<String> submitDeposit(@Field("employee_id") String employeeId, @Field("amount") String amount, @Field("address") String address, @Field("city") String city, @Field("postcode") String postcode, @Field("firstname") String firstname, @Field("lastname") String lastname, @Field("email") String email, @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("refreshProfile")
    Call<String> refreshProfile(@Field("employee_id") String employeeId);

    /**
     * Only status is posted; no phone number or user id is sent with it.
     */
    @FormUrlEncoded
    @POST("sendOtp")
    Call<String> sendOtp(@Field("status") String status);

    /**
     * transaction_ref_id and transaction_id are adjacent String keys, so passing the two in the
     * wrong order compiles and posts each under the other's name.
     */
    @FormUrlEncoded
    @POST("updatePaymentStatus")
    Call<String> updatePaymentStatus(@Field("status") String status, @Field("amount") String amount, @Field("transaction_ref_id") String transactionRefId, @Field("transaction_id") String transactionId, @Field("currency") String currency, @Field("employee_id") String employeeId);

    /**
     * fetchProfile and refreshProfile above post the same employee_id key to different paths.
     */
    @FormUrlEncoded
    @POST("fetchProfile")
    Call<String> fetchProfile(@Field("employee_id") String employeeId);
    @POST("getInstantPayUrls")
    Call<String> getInstantPayUrls();

    /**
     * Twelve positional Strings, with the same keys in the same order as the next four
     * instant-payment methods, which differ only in path. Arguments match keys by position alone,
     * so swapping city and address compiles and sends each under the other's key. latitude and
     * longitude are Strings here, unlike registerUser's doubles.
     */
    @FormUrlEncoded
    @POST("paygpayInstantPayment")
    Call<String> paygpayInstantPayment(@Field("employeeId") String employeeId, @Field("amount") String amount, @Field("name") String name, @Field("mobile") String mobile, @Field("email") String email, @Field("address") String address, @Field("city") String city, @Field("ifsc") String ifsc, @Field("accountNumber") String accountNumber, @Field("upiId") String upiId, @Field("latitude") String latitude, @Field("longitude") String longitude);

    @FormUrlEncoded
    @POST("rushPayInstantPayment")
    Call<String> rushPayInstantPayment(@Field("employeeId") String employeeId, @Field("amount") String amount, @Field("name") String name, @Field("mobile") String mobile, @Field("email") String email, @Field("address") String address, @Field("city") String city, @Field("ifsc") String ifsc, @Field("accountNumber") String accountNumber, @Field("upiId") String upiId, @Field("latitude") String latitude, @Field("longitude") String longitude);

    @FormUrlEncoded
    @POST("zaakpayInstantPayment")
    Call<String> zaakpayInstantPayment(@Field("employeeId") String employeeId, @Field("amount") String amount, @Field("name") String name, @Field("mobile") String mobile, @Field("email") String email, @Field("address") String address, @Field("city") String city, @Field("ifsc") String ifsc, @Field("accountNumber") String accountNumber, @Field("upiId") String upiId, @Field("latitude") String latitude, @Field("longitude") String longitude);

    @FormUrlEncoded
    @POST("zenpayUpiPayment")
    Call<String> zenpayUpiPayment(@Field("employeeId") String employeeId, @Field("amount") String amount, @Field("name") String name, @Field("mobile") String mobile, @Field("email") String email, @Field("address") String address, @Field("city") String city, @Field("ifsc") String ifsc, @Field("accountNumber") String accountNumber, @Field("upiId") String upiId, @Field("latitude") String latitude, @Field("longitude") String longitude);

    @FormUrlEncoded
    @POST("ruppeCod")
    Call<String> ruppeCod(@Field("employeeId") String employeeId, @Field("amount") String amount, @Field("name") String name, @Field("mobile") String mobile, @Field("email") String email, @Field("address") String address, @Field("city") String city, @Field("ifsc") String ifsc, @Field("accountNumber") String accountNumber, @Field("upiId") String upiId, @Field("latitude") String latitude, @Field("longitude") String longitude);

    /**
     * Keyed by employeeId in camel case, unlike the employee_id used by the deposit group above.
     */
    @FormUrlEncoded
    @POST("getDepositAccount")
    Call<String> getDepositAccount(@Field("employeeId") String employeeId);
    @POST("getPaymentShowHide")
    Call<String> getPaymentShowHide();

    /**
     * Typed reply: Gson maps the JSON onto ImageClass, and a body that does not convert ends in
     * onFailure.
     */
    @FormUrlEncoded
    @POST("submitFundRequest")
    Call<ImageClass> submitFundRequest(@Field("note") String note, @Field("remark") String remark, @Field("type") String type, @Field("empId") String empId, @Field("mobile") String mobile, @Field("dateTime") String dateTime, @Field("amount") String amount);

    /**
     * Same six keys, empId through orderId, as the next method; only the path differs.
     */
    @FormUrlEncoded
    @POST("submitUpiRequest")
    Call<String> submitUpiRequest(@Field("empId") String empId, @Field("dateTime") String dateTime, @Field("amount") String amount, @Field("remark") String remark, @Field("status") String status, @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("submitCashfreeRequest")
    Call<String> submitCashfreeRequest(@Field("empId") String empId, @Field("dateTime") String dateTime, @Field("amount") String amount, @Field("remark") String remark, @Field("status") String status, @Field("orderId") String orderId);

    @POST("getUpiList")
    Call<String> getUpiList();

    /**
     * Only utr is posted; no user id is sent with it.
     */
    @FormUrlEncoded
    @POST("requestDeposit")
    Call<String> requestDeposit(@Field("utr") String utr);

    @FormUrlEncoded
    @POST("getTestViewProfile")
    Call<String> getTestViewProfile(@Field("employeeId") String employeeId);

    /**
     * Shares ten keys with requestRedirectUrl below and adds currency at the end.
     */
    @FormUrlEncoded
    @POST("submitPayment")
    Call<String> submitPayment(@Field("firstname") String firstname, @Field("lastname") String lastname, @Field("email") String email, @Field("amount") String amount, @Field("type") String type, @Field("mobile") String mobile, @Field("address") String address, @Field("city") String city, @Field("postcode") String postcode, @Field("accountId") String accountId, @Field("currency") String currency);

    @FormUrlEncoded
    @POST("requestRedirectUrl")
    Call<String> requestRedirectUrl(@Field("firstname") String firstname, @Field("lastname") String lastname, @Field("email") String email, @Field("amount") String amount, @Field("type") String type, @Field("mobile") String mobile, @Field("address") String address, @Field("city") String city, @Field("postcode") String postcode, @Field("accountId") String accountId);
    /**
     * Three parameterless calls, each returning raw reply text.
     */
    @POST("getGateways")
    Call<String> getGateways();

    @POST("getBankList")
    Call<String> getBankList();

    @POST("getWalletList")
    Call<String> getWalletList();

    /**
     * payNetBanking, payUpi and payWallet share nine keys in the same order and each adds one:
     * bank_code here, upi in payUpi and wallet_code in payWallet.
     */
    @FormUrlEncoded
    @POST("payNetBanking")
    Call<String> payNetBanking(@Field("empId") String empId, @Field("amount") String amount, @Field("address") String address, @Field("city") String city, @Field("postcode") String postcode, @Field("firstname") String firstname, @Field("lastname") String lastname, @Field("email") String email, @Field("mobile") String mobile, @Field("bank_code") String bank_code);

    @FormUrlEncoded
    @POST("payUpi")
    Call<String> payUpi(@Field("empId") String empId, @Field("amount") String amount, @Field("address") String address, @Field("city") String city, @Field("postcode") String postcode, @Field("firstname") String firstname, @Field("lastname") String lastname, @Field("email") String email, @Field("mobile") String mobile, @Field("upi") String upi);

    @FormUrlEncoded
    @POST("payWallet")
    Call<String> payWallet(@Field("empId") String empId, @Field("amount") String amount, @Field("address") String address, @Field("city") String city, @Field("postcode") String postcode, @Field("firstname") String firstname, @Field("lastname") String lastname, @Field("email") String email, @Field("mobile") String mobile, @Field("wallet_code") String wallet_code);

    /**
     * loadProfile and loadUserDetails both post a single userId key.
     */
    @FormUrlEncoded
    @POST("loadProfile")
    Call<String> loadProfile(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("loadUserDetails")
    Call<String> loadUserDetails(@Field("userId") String userId);

    /**
     * This method and the UPI variant after it put city before address, while the initiate methods
     * below put address third and city later. Because matching is positional, reusing a call from
     * one for another needs the arguments reordered.
     */
    @FormUrlEncoded
    @POST("initiateSabpaisaNetBanking")
    Call<String> initiateSabpaisaNetBanking(@Field("userId") String userId, @Field("amount") String amount, @Field("city") String city, @Field("address") String address, @Field("firstname") String firstname, @Field("lastname") String lastname, @Field("email") String email, @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("initiateSabpaisaUpi")
    Call<String> initiateSabpaisaUpi(@Field("userId") String userId, @Field("amount") String amount, @Field("city") String city, @Field("address") String address, @Field("firstname") String firstname, @Field("lastname") String lastname, @Field("email") String email, @Field("mobile") String mobile, @Field("postcode") String postcode, @Field("upiId") String upiId);

    /**
     * Its first nine keys match the plain nine-key initiate form below position for position, and
     * gateway is added tenth, after postcode.
     */
    @FormUrlEncoded
    @POST("initiateJnet")
    Call<String> initiateJnet(@Field("userId") String userId, @Field("amount") String amount, @Field("address") String address, @Field("firstname") String firstname, @Field("lastname") String lastname, @Field("email") String email, @Field("mobile") String mobile, @Field("city") String city, @Field("postcode") String postcode, @Field("gateway") String gateway);

    /**
     * The nine-key initiate form; four of the methods below repeat it unchanged and differ only in
     * path.
     */
    @FormUrlEncoded
    @POST("initiateInstamojo")
    Call<String> initiateInstamojo(@Field("userId") String userId, @Field("amount") String amount, @Field("address") String address, @Field("firstname") String firstname, @Field("lastname") String lastname, @Field("email") String email, @Field("mobile") String mobile, @Field("city") String city, @Field("postcode") String postcode);

    @FormUrlEncoded
    @POST("initiatePay5")
    Call<String> initiatePay5(@Field("userId") String userId, @Field("amount") String amount, @Field("address") String address, @Field("firstname") String firstname, @Field("lastname") String lastname, @Field("email") String email, @Field("mobile") String mobile, @Field("city") String city, @Field("postcode") String postcode);

    /**
     * Thirteen keys, the most of any initiate method: the nine-key form plus paymentType,
     * latitude, longitude and brand, all Strings.
     */
    @FormUrlEncoded
    @POST("initiateJtPayment")
    Call<String> initiateJtPayment(@Field("userId") String userId, @Field("amount") String amount, @Field("address") String address, @Field("firstname") String firstname, @Field("lastname") String lastname, @Field("email") String email, @Field("mobile") String mobile, @Field("city") String city, @Field("postcode") String postcode, @Field("paymentType") String paymentType, @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("brand") String brand);

    @FormUrlEncoded
    @POST("initiateZaakpay")
    Call<String> initiateZaakpay(@Field("userId") String userId, @Field("amount") String amount, @Field("address") String address, @Field("firstname") String firstname, @Field("lastname") String lastname, @Field("email") String email, @Field("mobile") String mobile, @Field("city") String city, @Field("postcode") String postcode);

    @FormUrlEncoded
    @POST("initiateAtompay")
    Call<String> initiateAtompay(@Field("userId") String userId, @Field("amount") String amount, @Field("address") String address, @Field("firstname") String firstname, @Field("lastname") String lastname, @Field("email") String email, @Field("mobile") String mobile, @Field("city") String city, @Field("postcode") String postcode);

    /**
     * The nine-key form plus referenceId, which the caller supplies.
     */
    @FormUrlEncoded
    @POST("initiateGrezpay")
    Call<String> initiateGrezpay(@Field("userId") String userId, @Field("amount") String amount, @Field("address") String address, @Field("firstname") String firstname, @Field("lastname") String lastname, @Field("email") String email, @Field("mobile") String mobile, @Field("city") String city, @Field("postcode") String postcode, @Field("referenceId") String referenceId);

    @FormUrlEncoded
    @POST("initiateZenpayNetBanking")
    Call<String> initiateZenpayNetBanking(@Field("userId") String userId, @Field("amount") String amount, @Field("address") String address, @Field("firstname") String firstname, @Field("lastname") String lastname, @Field("email") String email, @Field("mobile") String mobile, @Field("city") String city, @Field("postcode") String postcode);

    /**
     * Eight keys: the nine-key form without postcode.
     */
    @FormUrlEncoded
    @POST("initiateRushpay")
    Call<String> initiateRushpay(@Field("userId") String userId, @Field("amount") String amount, @Field("address") String address, @Field("firstname") String firstname, @Field("lastname") String lastname, @Field("email") String email, @Field("mobile") String mobile, @Field("city") String city);

    /**
     * The UPI value goes under upi here and in payUpi, but under upiId in the other methods that
     * carry one.
     */
    @FormUrlEncoded
    @POST("startPayment")
    Call<String> startPayment(@Field("userId") String userId, @Field("amount") String amount, @Field("address") String address, @Field("firstname") String firstname, @Field("lastname") String lastname, @Field("email") String email, @Field("mobile") String mobile, @Field("city") String city, @Field("postcode") String postcode, @Field("upi") String upi);

    @FormUrlEncoded
    @POST("getPaymentStatus")
    Call<String> getPaymentStatus(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("getContactNumber")
    Call<String> getContactNumber(@Field("app") String app);

    /**
     * getGateway and eight of the methods after it post nothing but type. They differ by path
     * alone, so the path string decides what the server returns.
     */
    @FormUrlEncoded
    @POST("getGateway")
    Call<String> getGateway(@Field("type") String type);

    @FormUrlEncoded
    @POST("getGatewayDetails")
    Call<String> getGatewayDetails(@Field("type") String type);

    @FormUrlEncoded
    @POST("getPaymentVideoLinks")
    Call<String> getPaymentVideoLinks(@Field("type") String type);

    @FormUrlEncoded
    @POST("getYoutubeLink")
    Call<String> getYoutubeLink(@Field("type") String type);

    /**
     * Parameterless, unlike getPaymentGateway further down, which adds type.
     */
    @POST("getPaymentGateways")
    Call<String> getPaymentGateways();

    @FormUrlEncoded
    @POST("createPayLink")
    Call<String> createPayLink(@Field("type") String type);

    @FormUrlEncoded
    @POST("fetchRk")
    Call<String> fetchRk(@Field("type") String type);

    /**
     * The path is the bare word request, resolved under the base URL like every other path.
     */
    @FormUrlEncoded
    @POST("request")
    Call<String> request(@Field("type") String type);

    @FormUrlEncoded
    @POST("getPaymentGateway")
    Call<String> getPaymentGateway(@Field("type") String type);

    @FormUrlEncoded
    @POST("getDepositLink")
    Call<String> getDepositLink(@Field("type") String type);

    // The game screens: wallet, a bazar's dates and sessions, the patti lists, bids (a JSON body).
    @FormUrlEncoded
    @POST("getWallet")
    Call<String> getWallet(@Field("id") String id);

    /**
     * getBazarDate sends the bazar under name, while getDates below uses bazarName; both are
     * one-field forms.
     */
    @FormUrlEncoded
    @POST("getBazarDate")
    Call<String> getBazarDate(@Field("name") String name);

    /**
     * getDates is overloaded: this form posts only bazarName, and the one near the end adds date,
     * both to the same path.
     */
    @FormUrlEncoded
    @POST("getDates")
    Call<String> getDates(@Field("bazarName") String bazarName);

    @FormUrlEncoded
    @POST("getJodiDate")
    Call<String> getJodiDate(@Field("bidValue") String bidValue);

    /**
     * gameName is the only key, and the reply comes back as raw text.
     */
    @FormUrlEncoded
    @POST("getGamesPatti")
    Call<String> getGamesPatti(@Field("gameName") String gameName);

    @POST("placeUserBet")
    Call<String> placeUserBet(@Body UserBid userBid);

    /**
     * Posts the same UserBid body as placeUserBet, to a different path.
     */
    @POST("placeBid")
    Call<String> placeBid(@Body UserBid userBid);

    /**
     * The body is a UserBidKing, serialized the same way from its own fields.
     */
    @POST("placeKingBazarBet")
    Call<String> placeKingBazarBet(@Body UserBidKing userBid);

    /**
     * With CryptoUtil.getClient's Gson, UserBidStarLine goes out with the keys dp_id, app,
     * bazar_name, time, date, game_name and list_game, read directly from the fields, so renaming
     * a field renames its key. Gson omits null fields by default, so a bid built without setDp_id
     * has no dp_id key at all.
     */
    @POST("placeStarlineBet")
    Call<String> placeStarlineBet(@Body UserBidStarLine userBid);
    @FormUrlEncoded
    @POST("getGameList")
    Call<String> getGameList(@Field("providerId") String providerId, @Field("providerName") String providerName);

    /**
     * The reply arrives as raw text. Any decoding, such as ValueEncoder.decode, is left to the
     * caller.
     */
    @FormUrlEncoded
    @POST("getEncodedBalance")
    Call<String> getEncodedBalance(@Field("id") String id);

    /** The SSG registration: the caller builds a Root object, sent as the JSON body. */
    @POST("register")
    Call<String> register(@Body Root root);
    /**
     * Overloaded: this getBazars posts app, and the parameterless one below calls the same path
     * with an empty body.
     */
    @FormUrlEncoded
    @POST("getBazars")
    Call<String> getBazars(@Field("app") String app);

    /**
     * The king and starline bazar lists take no field, unlike getBazars with app.
     */
    @POST("getKingBazars")
    Call<String> getKingBazars();

    @POST("getStarlineBazars")
    Call<String> getStarlineBazars();

    /**
     * The two-field getResults, which shares its path with the parameterless overload earlier.
     */
    @FormUrlEncoded
    @POST("getResults")
    Call<String> getResults(@Field("bazarName") String bazarName, @Field("bazarType") String bazarType);

    @POST("getHighestWinners")
    Call<String> getHighestWinners();

    @POST("getTutorials")
    Call<String> getTutorials();

    /**
     * getProfile and updateEmail identify the user by id; updateEmail adds email.
     */
    @FormUrlEncoded
    @POST("getProfile")
    Call<String> getProfile(@Field("id") String id);

    @FormUrlEncoded
    @POST("updateEmail")
    Call<String> updateEmail(@Field("id") String id, @Field("email") String email);

    // The sangam screens: the panas that begin with the digits typed so far.
    @FormUrlEncoded
    @POST("getFullSangam")
    Call<String> getFullSangam(@Field("digits") String digits);

    // The regular games: the jodi lists the server builds from a digit, and a game's details.
    @FormUrlEncoded
    @POST("getGameDetails")
    Call<String> getGameDetails(@Field("bid") String bid);

    /**
     * getDigitJodis and fetchDigitJodi post the same digit key to different paths;
     * getDigitBasedJodi adds type.
     */
    @FormUrlEncoded
    @POST("getDigitJodis")
    Call<String> getDigitJodis(@Field("digit") String digit);

    @FormUrlEncoded
    @POST("fetchDigitJodi")
    Call<String> fetchDigitJodi(@Field("digit") String digit);

    @FormUrlEncoded
    @POST("getDigitBasedJodi")
    Call<String> getDigitBasedJodi(@Field("type") String type, @Field("digit") String digit);

    // The pana games (Choice Pana, Two Digit Panel, Pana Family, Pana Difference, Even Odd Pana).
    @FormUrlEncoded
    @POST("getBazarDates")
    Call<String> getBazarDates(@Field("bazarName") String bazarName);

    /**
     * Four String keys: game plus the left, middle and right digits. A null digit leaves its key
     * out of the form.
     */
    @FormUrlEncoded
    @POST("getChoicePannaPatti")
    Call<String> getChoicePannaPatti(@Field("game") String game, @Field("leftDigit") String leftDigit,
            @Field("middleDigit") String middleDigit, @Field("rightDigit") String rightDigit);

    @FormUrlEncoded
    @POST("getOddEven")
    Call<String> getOddEven(@Field("type") String type);

    /**
     * getTwoDigitPanel, getPannaFamily and getPannaDifference post the same digits key, as
     * getFullSangam does; the path alone selects the list.
     */
    @FormUrlEncoded
    @POST("getTwoDigitPanel")
    Call<String> getTwoDigitPanel(@Field("digits") String digits);

    @FormUrlEncoded
    @POST("getPannaFamily")
    Call<String> getPannaFamily(@Field("digits") String digits);

    @FormUrlEncoded
    @POST("getPannaDifference")
    Call<String> getPannaDifference(@Field("digits") String digits);

    /**
     * The parameterless overload of getBazars(app), on the same path with an empty body.
     */
    @POST("getBazars")
    Call<String> getBazars();

    /**
     * The two-field getDates, sending bazarName plus date to the same path as the one-field form.
     */
    @FormUrlEncoded
    @POST("getDates")
    Call<String> getDates(@Field("bazarName") String bazarName, @Field("date") String date);

    /**
     * getStarlineTimeList and getStarLineTimes both send snake-case bazar_name with date, unlike
     * the camelCase bazarName used by the other bazar calls.
     */
    @FormUrlEncoded
    @POST("getStarlineTimeList")
    Call<String> getStarlineTimeList(@Field("bazar_name") String bazar_name, @Field("date") String date);

    @FormUrlEncoded
    @POST("getStarLineTimes")
    Call<String> getStarLineTimes(@Field("bazar_name") String bazar_name, @Field("date") String date);

    /**
     * Same body type as placeStarlineBet. Retrofit sends paths exactly as written, so
     * placeStarLineBid and placeStarlineBet are distinct paths that differ only in the case of one
     * letter.
     */
    @POST("placeStarLineBid")
    Call<String> placeStarLineBid(@Body UserBidStarLine userBid);

    /**
     * getStarlineGames sends only bazarName; getStarLineResults adds date.
     */
    @FormUrlEncoded
    @POST("getStarlineGames")
    Call<String> getStarlineGames(@Field("bazarName") String bazarName);

    @FormUrlEncoded
    @POST("getStarLineResults")
    Call<String> getStarLineResults(@Field("bazarName") String bazarName, @Field("date") String date);

    /**
     * Keyed by app, like getBazars; the two calls after it are keyed by bazarName.
     */
    @FormUrlEncoded
    @POST("getBazarList")
    Call<String> getBazarList(@Field("app") String app);

    @FormUrlEncoded
    @POST("getBazarGames")
    Call<String> getBazarGames(@Field("bazarName") String bazarName);

    /**
     * Posts the same single bazarName key as getBazarGames; only the path differs, and the caller
     * parses the reply text.
     */
    @FormUrlEncoded
    @POST("getBazarDetails")
    Call<String> getBazarDetails(@Field("bazarName") String bazarName);
}
