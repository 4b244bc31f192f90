/*
 * Declares the Retrofit endpoints as methods that return an unexecuted Call, which the caller must
 * execute or enqueue. Most are form-encoded POSTs that send each map entry as a body field and
 * return the raw JSON as a JsonElement, so parsing is left to the caller. The paths are relative
 * and resolve against the base URL of whichever Retrofit built the proxy, and ApiClient offers
 * three of these. Two GETs send their map as query parameters, and one streaming GET fetches any
 * URL with a Range header.
 */
package com.alverix.alquran.common.retrofit;

import com.google.gson.JsonElement;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("alQuranSearchV2")
    Call<JsonElement> alQuranSearchV2(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("appTourVideo")
    Call<JsonElement> appTourVideo(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("changePassword")
    Call<JsonElement> changePassword(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("forgotPassword")
    Call<JsonElement> forgotPassword(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("getAllKalima")
    Call<JsonElement> getAllKalima(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("getAudioBaseUrl")
    Call<JsonElement> getAudioBaseUrl(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("getBukhariHadithByIdV2")
    Call<JsonElement> getBukhariHadithByIdV2(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("getBukhariHadithChapterV2")
    Call<JsonElement> getBukhariHadithChapterV2(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("getCityCount_v2")
    Call<JsonElement> getCityCount_v2(@FieldMap Map<String, String> param);

    /**
     * The annotation value, not the method name, picks the endpoint, and several names here differ
     * from their paths. For example, getCityListByStateId_v2 posts to getStateCities_v2,
     * getCountryList_v2 posts to getCountries_v2, and getStateListByCountryId_v2 posts to
     * getCountryStates_v2.
     */
    @FormUrlEncoded
    @POST("getStateCities_v2")
    Call<JsonElement> getCityListByStateId_v2(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("getCountries_v2")
    Call<JsonElement> getCountryList_v2(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("getDistricts")
    Call<JsonElement> getDistricts(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("getDoyaCategory")
    Call<JsonElement> getDoyaCategory(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("getDoyaList")
    Call<JsonElement> getDoyaList(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("getMuslimHadithByIdV2")
    Call<JsonElement> getMuslimHadithByIdV2(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("getMuslimHadithChapterV2")
    Call<JsonElement> getMuslimHadithChapterV2(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("getNotice")
    Call<JsonElement> getNotice(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("getQariList")
    Call<JsonElement> getQariList(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("getRamadanSchedule")
    Call<JsonElement> getRamadanSchedule(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("getReportConversation")
    Call<JsonElement> getReportConversation(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("getReportList")
    Call<JsonElement> getReportList(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("getSettingsOfUser")
    Call<JsonElement> getSettingsOfUser(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("getStateAreas_v2")
    Call<JsonElement> getStateAreas_v2(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("getCountryStates_v2")
    Call<JsonElement> getStateListByCountryId_v2(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("getUserProfile")
    Call<JsonElement> getUserProfile(@FieldMap Map<String, String> param);

    /**
     * This path has no leading slash, so it is added to the base URL's own path. Given a base
     * ending in "/api/", it resolves to "/api/hadith/hadith/list". A leading slash would instead
     * replace the base path.
     */
    @FormUrlEncoded
    @POST("hadith/hadith/list")
    Call<JsonElement> hadith(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("hadith/topic/details")
    Call<JsonElement> hadithDetails(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("postReport")
    Call<JsonElement> postReport(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("pushNotification")
    Call<JsonElement> pushNotification(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("replyReport")
    Call<JsonElement> replyReport(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("resetPassword")
    Call<JsonElement> resetPassword(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("saveDeviceInfo")
    Call<JsonElement> saveDeviceInfo(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("saveSettingsOfUser")
    Call<JsonElement> saveSettingsOfUser(@FieldMap Map<String, String> param);

    /**
     * This goes to hadith/search, which is a separate path from the alQuranSearchV2 endpoint
     * declared above.
     */
    @FormUrlEncoded
    @POST("hadith/search")
    Call<JsonElement> search(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("sendVerificationCode")
    Call<JsonElement> sendVerificationCode(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("syncBookmark")
    Call<JsonElement> syncBookmark(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("tafsirAuthorDetails")
    Call<JsonElement> tafsirAuthorDetails(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("tafsirDetails")
    Call<JsonElement> tafsirDetails(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("tafsirIndex")
    Call<JsonElement> tafsirIndex(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("updateData")
    Call<JsonElement> updateData(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("updatePushCount")
    Call<JsonElement> updatePushCount(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("updateUserProfile")
    Call<JsonElement> updateUserProfile(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("userLogin")
    Call<JsonElement> userLogin(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("userRegistration")
    Call<JsonElement> userRegistration(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("verifyUserEmail")
    Call<JsonElement> verifyUserEmail(@FieldMap Map<String, String> param);

    @Streaming
    @GET
    Call<ResponseBody> downloadFileStreaming(@Header("Range") String range, @Url String fileUrl);

    /**
     * This is a GET with no body. Each QueryMap entry is URL-encoded and added as a query
     * parameter, and a null key or value makes Retrofit throw.
     */
    @GET(value = "calendar?")
    Call<JsonElement> getTimings(@QueryMap Map<String, String> param);

    /**
     * Works the same way as getTimings but requests the calendarByCity path.
     */
    @GET(value = "calendarByCity?")
    Call<JsonElement> calendarByCity(@QueryMap Map<String, String> param);

    /**
     * Takes form fields like the other POSTs and uses the same relative path resolution as the
     * other hadith paths.
     */
    @FormUrlEncoded
    @POST("hadith/topic/list")
    Call<JsonElement> getHadithList(@FieldMap Map<String, String> param);


}
