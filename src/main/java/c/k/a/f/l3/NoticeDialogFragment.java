package c.k.a.f.l3;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.quran.core.feature.util.PreferenceHelper;

import com.alverix.alquran.R;

/**
 * The notice overlay. Screens add it over android.R.id.content on the back stack after storing a
 * server notice under NOTICE_ID, NOTICE_TITLE, NOTICE_HTML_CONTENT, NOTICE_AUTO_CLOSE and
 * NOTICE_DO_NOT_SHOW_AGAIN. It shows the title and the HTML content; with NOTICE_AUTO_CLOSE it
 * closes itself after AUTO_CLOSE_DELAY_MS. When NOTICE_DO_NOT_SHOW_AGAIN allows it, a "don't show
 * again" button stores NOTICE_DO_NOT_SHOW_AGAIN_CLICKED and the notice's id under
 * NOTICE_DO_NOT_SHOW_NOTICE_ID, which the screens check before showing a notice again.
 */
public class NoticeDialogFragment extends DialogFragment {
    public static final long AUTO_CLOSE_DELAY_MS = 10000L;

    public PreferenceHelper preferenceHelper;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoClose = new Runnable() {
        @Override
        public void run() {
            close();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice, container, false);
        preferenceHelper = new PreferenceHelper(requireContext());

        TextView title = view.findViewById(R.id.tv_notice_title);
        WebView content = view.findViewById(R.id.wv_notice_content);
        Button doNotShowAgain = view.findViewById(R.id.btn_notice_do_not_show_again);
        Button close = view.findViewById(R.id.btn_notice_close);

        title.setText(preferenceHelper.getString("NOTICE_TITLE"));
        content.loadDataWithBaseURL(null, preferenceHelper.getString("NOTICE_HTML_CONTENT"), "text/html", "UTF-8", null);

        doNotShowAgain.setVisibility(preferenceHelper.getBoolean("NOTICE_DO_NOT_SHOW_AGAIN") ? View.VISIBLE : View.GONE);
        doNotShowAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferenceHelper.putBoolean("NOTICE_DO_NOT_SHOW_AGAIN_CLICKED", true);
                preferenceHelper.putString("NOTICE_DO_NOT_SHOW_NOTICE_ID", preferenceHelper.getString("NOTICE_ID"));
                close();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        if (preferenceHelper.getBoolean("NOTICE_AUTO_CLOSE")) {
            handler.postDelayed(autoClose, AUTO_CLOSE_DELAY_MS);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(autoClose);
        super.onDestroyView();
    }

    /** Takes the overlay off: pops the back-stack entry that added it (after a saved state, removes it). */
    public void close() {
        handler.removeCallbacks(autoClose);
        if (!isAdded()) {
            return;
        }
        FragmentManager fragmentManager = getParentFragmentManager();
        if (!fragmentManager.isStateSaved() && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            dismissAllowingStateLoss();
        }
    }
}
