/*
 * Shows the disclaimer text in the shared single-text page layout and sets the host's toolbar
 * title.
 */
package app.quran.ui.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.MainActivity;

/** The disclaimer, from its string resource. */
public class DisclaimerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_page, container, false);
        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.nav_menu_disclaimer));
        ((TextView) view.findViewById(R.id.tv_page_text)).setText(R.string.disclaimer_text);
        return view;
    }
}
