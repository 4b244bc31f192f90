package app.quran.ui.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.MainActivity;

import app.quran.core.feature.util.PreferenceHelper;

/**
 * Shares the app: the text the settings reply stores (SHARE_HADIDTH, its app_shared_text), else the
 * app's own, through the system share sheet, which opens with the screen.
 */
public class ShareFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_page, container, false);
        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.nav_menu_share));
        String text = new PreferenceHelper(requireContext()).getString("SHARE_HADIDTH");
        if (text.isEmpty()) text = getString(R.string.share_app_text);
        ((TextView) view.findViewById(R.id.tv_page_text)).setText(text);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(send, getString(R.string.main_share_app)));
        return view;
    }
}
