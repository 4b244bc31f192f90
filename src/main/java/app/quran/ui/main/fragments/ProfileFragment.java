/*
 * Shows the stored profile fields and links to the edit-profile and change-password screens. The
 * view is built once in onCreateView, while onResume re-reads the three stored values. That way,
 * edits saved in UpdateProfileActivity appear on return.
 */
package app.quran.ui.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.ChangePasswordActivity;
import com.alverix.alquran.quran_ayat_wise.MainActivity;
import com.alverix.alquran.quran_ayat_wise.UpdateProfileActivity;

import app.quran.core.feature.util.AppHelper;
import app.quran.core.feature.util.PreferenceHelper;

/**
 * The logged-in user (MainActivity opens it only with a USER_TOKEN): the name, email and mobile
 * LoginActivity and UpdateProfileActivity stored, with buttons to UpdateProfileActivity and
 * ChangePasswordActivity. Shown afresh on each resume, so an update made there shows on return.
 */
public class ProfileFragment extends Fragment {
    public TextView nameText, emailText, mobileText;
    public Button updateProfileButton, changePasswordButton;
    /**
     * Shared by the edit button's click handler and onResume.
     */
    public PreferenceHelper prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        prefs = new PreferenceHelper(requireContext());
        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.nav_menu_profile));
        nameText = view.findViewById(R.id.tv_profile_name);
        emailText = view.findViewById(R.id.tv_profile_email);
        mobileText = view.findViewById(R.id.tv_profile_mobile);
        // Only the name text gets the helper's typeface.
        nameText.setTypeface(new AppHelper(requireContext()).getTypeface());
        updateProfileButton = view.findViewById(R.id.btn_update_profile);
        changePasswordButton = view.findViewById(R.id.btn_change_password);

        // The stored values are read at click time, so the edit screen opens pre-filled with what
        // was last saved.
        updateProfileButton.setOnClickListener(v -> startActivity(new Intent(requireContext(), UpdateProfileActivity.class)
                .putExtra("name", prefs.getString("USER_NAME"))
                .putExtra("email", prefs.getString("USER_EMAIL"))
                .putExtra("mobile", prefs.getString("USER_MOBILE"))));
        changePasswordButton.setOnClickListener(v -> startActivity(new Intent(requireContext(), ChangePasswordActivity.class)));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fields are filled here rather than in onCreateView, so the text follows any change
        // saved while this screen was in the background.
        nameText.setText(prefs.getString("USER_NAME"));
        emailText.setText(prefs.getString("USER_EMAIL"));
        mobileText.setText(prefs.getString("USER_MOBILE"));
    }
}
