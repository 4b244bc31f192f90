/*
 * Shows a web page inside the app: the fragment inflates a WebView as its whole layout, sets
 * MainActivity's toolbar title and loads the URL passed in its arguments.
 */
package app.quran.ui.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.MainActivity;

/** The about-us page: the URL that MainActivity passes as AboutUsUrl (from the settings reply). */
public class AboutUsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = (WebView) inflater.inflate(R.layout.fragment_web_page, container, false);
        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.nav_about_us));
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(requireArguments().getString("AboutUsUrl", ""));
        return webView;
    }
}
