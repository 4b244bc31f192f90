package app.quran.ui.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alverix.alquran.R;

public class DownloadFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_screen_shell, container, false);
        ((TextView) view.findViewById(R.id.tv_screen_name)).setText(R.string.nav_menu_download);
        return view;
    }
}
