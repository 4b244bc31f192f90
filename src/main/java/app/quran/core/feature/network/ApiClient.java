package app.quran.core.feature.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;

import app.quran.core.feature.util.PreferenceHelper;

/**
 * A screen's client of the backend: the form of the next request (params, which the screens fill
 * and pass to ApiRequests.send) and the requests the screens make by name. Each reply goes to the
 * screen whose context made this client (see ScreenCallback).
 */
public class ApiClient {
    public static final String API_KEY = "YOUR_API_KEY";

    public Context context;
    public RequestParams params = new RequestParams();
    public PreferenceHelper preferenceHelper;

    public ApiClient(Context context) {
        this.context = context;
        this.preferenceHelper = new PreferenceHelper(context);
    }

    /** Reply: handleLoginResponse(JSONObject). */
    public void login(String email, String password, String callingFrom) {
        params = new RequestParams();
        params.put("api_key", API_KEY);
        params.put("login_email", email);
        params.put("password", password);
        params.put("calling_from", callingFrom);
        ApiRequests.send("userLogin", params, new ScreenCallback(this, "handleLoginResponse"));
    }

    /** Reply: handleRegistrationResponse(JSONObject). */
    public void register(String name, String email, String password, String callingFrom) {
        params = new RequestParams();
        params.put("api_key", API_KEY);
        params.put("name", name);
        params.put("login_email", email);
        params.put("password", password);
        params.put("calling_from", callingFrom);
        ApiRequests.send("userRegistration", params, new ScreenCallback(this, "handleRegistrationResponse"));
    }

    /** Reply: handleNoticeResponse(JSONObject). */
    public void sendVerificationCode(String email) {
        params = new RequestParams();
        params.put("api_key", API_KEY);
        params.put("login_email", email);
        ApiRequests.send("sendVerificationCode", params, new ScreenCallback(this, "handleNoticeResponse"));
    }

    /** The duas of one category. Reply: handleResponse(JSONObject). */
    public void fetchDuaDetails(String apiKey, String categoryId) {
        params = new RequestParams();
        params.put("api_key", apiKey);
        params.put("category_id", categoryId);
        ApiRequests.send("getDoyaList", params, new ScreenCallback(this, "handleResponse"));
    }

    /** The parts (topics) of one hadith book. Reply: activeInstance.populateHadithParts(JSONObject). */
    public void fetchHadithParts(int hadithId, int offset, int limit, String callingFrom, String checksum) {
        params = new RequestParams();
        params.put("api_key", API_KEY);
        params.put("hadith_id", hadithId);
        params.put("offset", offset);
        params.put("limit", limit);
        params.put("calling_from", callingFrom);
        params.put("checksum", checksum);
        ApiRequests.send("hadith/topic/list", params, new ScreenCallback(this, "activeInstance", "populateHadithParts"));
    }

    /** One page of a report's conversation. Reply: handleMessagesResponse(JSONObject). */
    public void loadConversationDetails(String messageId, int offset) {
        params = new RequestParams();
        params.put("api_key", API_KEY);
        params.put("token", preferenceHelper.preferences.getString("USER_TOKEN", ""));
        params.put("message_id", messageId);
        params.put("offset", offset);
        ApiRequests.send("getReportConversation", params, new ScreenCallback(this, "handleMessagesResponse"));
    }

    /** The device's push token and app-use sessions; the reply is the app's settings: handleSettingsResponse(String). */
    public void sendDeviceInfo(String fcmToken, String callingFrom, String token, String sessionsJson) {
        params = new RequestParams();
        params.put("api_key", API_KEY);
        params.put("fcm_token", fcmToken);
        params.put("calling_from", callingFrom);
        params.put("token", token);
        params.put("app_use_sessions", sessionsJson);
        ApiRequests.send("saveDeviceInfo", params, new ScreenCallback(this, "handleSettingsResponse"));
    }

    /** The last update date of each data set; the reply lists the newer changes: handleUpdateResponse(String). */
    public void checkForUpdates(String suraDate, String paraDate, String ayatsBnDate, String ayatsEnDate,
                                String ayatArToBnProDate, String doyaDate, String kalimaDate,
                                String bnAudioDate, String arAudioDate, String hadithDate) {
        params = new RequestParams();
        params.put("api_key", API_KEY);
        params.put("sura_update_date", suraDate);
        params.put("para_update_date", paraDate);
        params.put("ayats_bn_update_date", ayatsBnDate);
        params.put("ayats_en_update_date", ayatsEnDate);
        params.put("ayat_ar_to_bn_pro_update_date", ayatArToBnProDate);
        params.put("doya_last_update_date", doyaDate);
        params.put("kalima_update_date", kalimaDate);
        params.put("bn_audio_update_date", bnAudioDate);
        params.put("ar_audio_update_date", arAudioDate);
        params.put("hadith_update_date", hadithDate);
        ApiRequests.send("updateData", params, new ScreenCallback(this, "handleUpdateResponse"));
    }
}
