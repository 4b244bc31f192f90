/*
 * Keeps the reader's font choice and two font sizes in preferences and, for a logged-in user,
 * mirrors them to the server. onCreateView fills the views from preferences through showSettings
 * before it attaches listeners, then fetches the server copy. Each font pick or finished size drag
 * writes preferences and calls saveToServer. Server settings that arrive through SettingsReply or
 * onLoginResponse go through applyUserSettings into preferences and then back into the views. The
 * showing flag and the null fontGroup after onDestroyView keep a view refresh from uploading and
 * from touching a destroyed view.
 */
package app.quran.ui.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.LoginActivity;
import com.alverix.alquran.quran_ayat_wise.MainActivity;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import app.quran.core.feature.network.ApiClient;
import app.quran.core.feature.network.ApiRequests;
import app.quran.core.feature.util.PreferenceHelper;
import cz.msebera.android.httpclient.Header;

/**
 * The reader's settings: the Arabic font (FontName) and the Arabic and Bangla font sizes
 * (Ar_Font_Size, Bn_Font_Size), the keys SplashActivity defaults and the detail screens read. With a
 * login (USER_TOKEN) they are the user's settings on the server: fetched when the screen opens
 * (getSettingsOfUser) and saved on each change (saveSettingsOfUser); LoginActivity hands its reply to
 * onLoginResponse.
 */
public class SettingsFragment extends Fragment {
    /**
     * Set while a view exists. onDestroyView clears it only if it still points at this fragment,
     * so a newer fragment that replaced it keeps its place.
     */
    public static SettingsFragment instance;

    /**
     * The name at index i belongs to the radio button at index i of FONT_BUTTONS, so both arrays
     * must keep the same order and length.
     */
    static final String[] FONT_NAMES = {"Qalam Majeed Bold", "Qalam Majeed", "Mukadimah", "Maddina", "Uthman Serif", "Monserat"};
    static final int[] FONT_BUTTONS = {R.id.rbQalamMajeedBold, R.id.rbQalamMajeed, R.id.rbMukadima, R.id.rbMaddina, R.id.rbUthman, R.id.rbMonsera};

    public PreferenceHelper prefs;
    public RadioGroup fontGroup;
    public SeekBar arabicSize, banglaSize;
    public TextView arabicSizeText, banglaSizeText;
    public Button loginButton;
    /** True while the views are set from the stored values, so that doing so saves nothing. */
    boolean showing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        instance = this;
        prefs = new PreferenceHelper(requireContext());
        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.nav_menu_settings));
        fontGroup = view.findViewById(R.id.rg_arabic_font);
        arabicSize = view.findViewById(R.id.sb_arabic_font_size);
        banglaSize = view.findViewById(R.id.sb_bangla_font_size);
        arabicSizeText = view.findViewById(R.id.tv_arabic_font_size);
        banglaSizeText = view.findViewById(R.id.tv_bangla_font_size);
        loginButton = view.findViewById(R.id.btn_login_to_sync);
        // The views are filled before the listeners below exist, so this first fill writes
        // nothing.
        showSettings();

        fontGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < FONT_BUTTONS.length; i++) {
                // A checked id that matches none of the buttons stores no font name.
                if (FONT_BUTTONS[i] == checkedId) prefs.putString("FontName", FONT_NAMES[i]);
            }
            // saveToServer itself returns early while showing is set or when there is no login.
            saveToServer();
        });
        SeekBar.OnSeekBarChangeListener sizeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is ignored, so the sizes stored here are always 1 or more.
                if (progress < 1) return;
                // One listener serves both bars, and the bar that fired picks the key.
                prefs.putInt(seekBar == arabicSize ? "Ar_Font_Size" : "Bn_Font_Size", progress);
                showSizes();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Uploads once per drag, when the finger lifts, rather than on each step of
                // progress.
                saveToServer();
            }
        };
        arabicSize.setOnSeekBarChangeListener(sizeListener);
        banglaSize.setOnSeekBarChangeListener(sizeListener);
        loginButton.setOnClickListener(v -> startActivity(new Intent(requireContext(), LoginActivity.class)
                .putExtra("callingFrom", "settings")));

        if (isLoggedIn()) {
            RequestParams params = userParams();
            ApiRequests.send("getSettingsOfUser", params, new SettingsReply());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (instance == this) instance = null;
        // With fontGroup null, later showSettings calls return at once, for example when a server
        // reply arrives after the view is gone.
        fontGroup = null;
    }

    /** LoginActivity's reply: the logged-in user's stored settings apply here; a user with none gets this device's. */
    public void onLoginResponse(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (data == null) return;
        // When the reply has no usable server settings (empty text, {} or text that does not
        // parse), the device's current ones are uploaded instead. Either way the views are then
        // refreshed.
        if (!applyUserSettings(data.optString("app_settings"))) saveToServer();
        showSettings();
    }

    boolean isLoggedIn() {
        // Any non-empty token counts as logged in; a missing token reads as empty.
        return !prefs.preferences.getString("USER_TOKEN", "").isEmpty();
    }

    RequestParams userParams() {
        RequestParams params = new RequestParams();
        params.put("api_key", ApiClient.API_KEY);
        params.put("token", prefs.preferences.getString("USER_TOKEN", ""));
        return params;
    }

    /**
     * Builds the three keys into one JSON text, keeps it locally as USER_SETTINGS and sends it
     * with the token. The reply is not examined.
     */
    void saveToServer() {
        if (showing || !isLoggedIn()) return;
        JSONObject settings = new JSONObject();
        try {
            settings.put("FontName", prefs.preferences.getString("FontName", ""));
            settings.put("Ar_Font_Size", prefs.getInt("Ar_Font_Size"));
            settings.put("Bn_Font_Size", prefs.getInt("Bn_Font_Size"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs.putString("USER_SETTINGS", settings.toString());
        RequestParams params = userParams();
        params.put("app_settings", settings.toString());
        ApiRequests.send("saveSettingsOfUser", params, new JsonHttpResponseHandler());
    }

    /** Stores the user's settings (the JSON text the server keeps); false where there are none. */
    boolean applyUserSettings(String json) {
        // Null, empty text, an empty object or text that does not parse returns false before
        // anything is stored. A valid object stores its raw text and only the keys it has, so
        // {"Ar_Font_Size":20} leaves FontName and Bn_Font_Size as they were.
        if (json == null || json.isEmpty()) return false;
        try {
            JSONObject settings = new JSONObject(json);
            if (settings.length() == 0) return false;
            prefs.putString("USER_SETTINGS", json);
            if (settings.has("FontName")) prefs.putString("FontName", settings.getString("FontName"));
            if (settings.has("Ar_Font_Size")) prefs.putInt("Ar_Font_Size", settings.getInt("Ar_Font_Size"));
            if (settings.has("Bn_Font_Size")) prefs.putInt("Bn_Font_Size", settings.getInt("Bn_Font_Size"));
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    void showSettings() {
        if (fontGroup == null) return;
        // Raised so that the check and progress changes made below don't upload anything. It is
        // lowered again at the end.
        showing = true;
        String fontName = prefs.preferences.getString("FontName", "");
        // Checks only the button whose name equals the stored one; an unknown or missing name
        // leaves every button unchecked.
        for (int i = 0; i < FONT_NAMES.length; i++) {
            ((RadioButton) fontGroup.findViewById(FONT_BUTTONS[i])).setChecked(FONT_NAMES[i].equals(fontName));
        }
        arabicSize.setProgress(prefs.getInt("Ar_Font_Size"));
        banglaSize.setProgress(prefs.getInt("Bn_Font_Size"));
        showSizes();
        // The login button hides once a token exists.
        loginButton.setVisibility(isLoggedIn() ? View.GONE : View.VISIBLE);
        showing = false;
    }

    void showSizes() {
        arabicSizeText.setText(getString(R.string.settings_arabic_font_size, prefs.getInt("Ar_Font_Size")));
        banglaSizeText.setText(getString(R.string.settings_bangla_font_size, prefs.getInt("Bn_Font_Size")));
    }

    /** The getSettingsOfUser reply: the user's settings on the server replace this device's. */
    class SettingsReply extends JsonHttpResponseHandler {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            JSONObject data = response.optJSONObject("data");
            // The views refresh only when the server really had settings; otherwise the device's
            // values stay as they are, unlike onLoginResponse, which uploads them.
            if ("success".equals(response.optString("type")) && data != null
                    && applyUserSettings(data.optString("app_settings"))) {
                showSettings();
            }
        }
    }
}
