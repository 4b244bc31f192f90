/*
 * Shows one hadith part as a PDF. It either renders a downloaded local file with the PDFView
 * library or streams the file's URL through the Google Docs viewer inside a WebView. onCreate
 * reads the part name, URL and offline flag from the launching Intent, shows one viewer and hides
 * the other, and wires a floating button that switches between portrait and a full-screen
 * landscape mode with stronger zoom. The shared loadingDialog field is created by showLoader and
 * cleared by the WebView callbacks, dismissLoader and a 20-second timeout. The options menu shows
 * its delete item only when a file named after the part exists in FileStorage's directory.
 */
package com.alverix.alquran.quran_ayat_wise.pdf_hadith_module;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import app.quran.core.feature.util.PreferenceHelper;
import app.quran.common.module.hadis.CancelListener;
import app.quran.common.module.hadis.ExitListener;
import app.quran.common.module.hadis.FileStorage;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alverix.alquran.R;

import java.io.File;

public class HadisPartDetailsActivity extends AppCompatActivity {

    public Toolbar toolbar;
    /**
     * Starts empty and is overwritten from the Intent in onCreate; onCreateOptionsMenu appends
     * ".pdf" to it to test whether the part is downloaded.
     */
    public String hadisPartName = "";

    public FloatingActionButton orientationFab;
    public AppBarLayout appBarLayout;
    public PDFView pdfView;
    public PreferenceHelper dataManager;
    public FileStorage fileStorage;
    public Menu optionsMenu;
    public MenuItem deleteMenuItem;
   public TextView toolbarTitle;
    public WebView webView;
    /**
     * Null means no loader is showing; every dismissal path sets it back to null so the null
     * checks elsewhere stay accurate.
     */
    public Dialog loadingDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fileStorage = new FileStorage(this);
        dataManager = new PreferenceHelper(getApplicationContext());
        setContentView(R.layout.activity_hadis_part_details);
        toolbar = findViewById(R.id.toolbar);
        orientationFab = findViewById(R.id.fab_orientation);
        appBarLayout = findViewById(R.id.appbar_layout);
        toolbar.setTitle("");
        toolbarTitle = toolbar.findViewById(R.id.tv_toolbar_title);
        webView = findViewById(R.id.wv_pdf_reader);
        pdfView = (com.github.barteksc.pdfviewer.PDFView) findViewById(R.id.pdfView);

        Typeface typeface = ResourcesCompat.getFont(getApplicationContext(), R.font.bn_font_family);
        toolbarTitle.setTypeface(typeface);
        toolbarTitle.setText(R.string.nav_menu_hadis);
        //get color resources
        Resources resources = getResources();
        toolbarTitle.setTextColor(resources.getColor(R.color.navigation_drawer_textcolor));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));


        Intent intent = getIntent();
        if (intent != null) {
            // The extra keys "hadisPartName", "hadisFileUrl" and "PlayOffline" must match the ones
            // the launching screen puts; a missing name leaves the field null, which
            // onCreateOptionsMenu guards against.
            String hadisPartName = intent.getStringExtra("hadisPartName");
            String hadisPartUrl = intent.getStringExtra("hadisFileUrl");
            this.hadisPartName = hadisPartName;
            boolean HadisOfflineFlag = intent.getBooleanExtra("PlayOffline",false);
            toolbarTitle.setText(hadisPartName);
            if (HadisOfflineFlag) {
                //play from pdf
                String fileName = hadisPartName + ".pdf";
                File dir = fileStorage.getStorageDir();
                File file = new File(fileStorage.getStorageDir(), fileName);
                // Stays null when the file is absent; the configurator receives the null value in
                // that case.
                File currentFileToPlay = null;
                if (file.exists()) {
                     currentFileToPlay = file;
                }
                // Configures vertical scrolling with double-tap zoom, opens at page 0, turns off
                // annotation rendering, uses no password, turns on antialiasing and leaves no gap
                // between pages; load() starts rendering.
                PDFView.Configurator configurator = pdfView.fromSource(new FileSource(currentFileToPlay));
                configurator.enableSwipe(true);
                configurator.swipeHorizontal(false);
                configurator.enableDoubletap(true);
                configurator.defaultPage(0);
                configurator.enableAnnotationRendering(false);
                configurator.password(null);
                configurator.enableAntialiasing(true);
                configurator.spacing(0);
                configurator.load();
                // Only one viewer is visible at a time, so the WebView is hidden on the offline
                // path.
                webView.setVisibility(View.GONE);
                pdfView.setVisibility(View.VISIBLE);
            } else {

                /*play form url*/
                showLoader();
                webView.setVisibility(View.VISIBLE);
                pdfView.setVisibility(View.GONE);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // With no loader up, a page start shows one; if a loader already exists,
                        // such as the one shown just before loadUrl, it is dismissed and cleared
                        // instead.
                        if (loadingDialog == null) {
                            showLoader();
                        } else {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                        }

                    }
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Goes through the static helper, which both dismisses the dialog and
                        // nulls the field.
                        dismissLoader(HadisPartDetailsActivity.this);
                    }
                });

                // Enabled before loadUrl so the loaded viewer page can run its scripts.
                webView.getSettings().setJavaScriptEnabled(true);
                // Uri.encode escapes characters such as & and ? in the file URL so they do not
                // split the viewer's own query string.
                webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(hadisPartUrl));
            }
        }

        // Dismiss the loader after a timeout
        Handler handler = new Handler(Looper.getMainLooper());
        // Fallback that runs on both paths after 20000 ms; on the offline path no loader was
        // shown, so the null check makes it do nothing.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (loadingDialog != null) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }
            }
        }, 20000);

        orientationFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getRequestedOrientation returns the requested value rather than the current
                // rotation, so any value other than LANDSCAPE, including the unspecified default,
                // sends the first tap to landscape.
                int orientation = getRequestedOrientation();
                if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    // Set the orientation to portrait
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    orientationFab.setImageDrawable(getDrawable(R.drawable.ic_ico_fullscreen));
                    appBarLayout.setVisibility(View.VISIBLE);
                    // API 30 and above hide the status bar through the insets controller; older
                    // versions use FLAG_FULLSCREEN instead.
                    if (Build.VERSION.SDK_INT >= 30) {
                        final WindowInsetsController insetsController =
                                getWindow().getInsetsController();
                        if (insetsController != null) {
                            insetsController.hide(WindowInsets.Type.statusBars());
                        }
                    } else {
                        getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                    pdfView.resetZoom();
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    orientationFab.setImageDrawable(getDrawable(R.drawable.ic_fullscreen_exit_black_24dp));
                    appBarLayout.setVisibility(View.GONE);
                    // Hide the status bar
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // The landscape zoom range is 2 to 6 with 3.5 as the double-tap level, and the
                    // view animates to 2.5x around point (1000, 1000).
                    pdfView.setMinZoom(2f);
                    pdfView.setMidZoom(3.5f);
                    pdfView.setMaxZoom(6f);
                    pdfView.zoomWithAnimation(1000, 1000, 2.5f);
                }
            }
        });

        // Applies the matching layout when the activity starts with landscape already requested;
        // note that this range, 4 to 12, differs from the button's 2 to 6.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            appBarLayout.setVisibility(View.GONE);
            // Hide the status bar
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            pdfView.setMinZoom(4f);
            pdfView.setMidZoom(7f);
            pdfView.setMaxZoom(12f);
            pdfView.zoomWithAnimation(1000, 1000, 2.5f);
        } else {
            appBarLayout.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= 30) {
                final WindowInsetsController insetsController =
                        getWindow().getInsetsController();
                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.statusBars());
                }
            } else {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            pdfView.resetZoom();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow closes the screen.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.menu_item_delete) {
            // The dialog title puts the part name in front of a Bengali question asking whether to
            // delete this hadith.
            String dialogTitleText = hadisPartName+ " এই হাদিসটি মুছে ফেলতে চান?";
            final Dialog dialog = new Dialog(HadisPartDetailsActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_hadis_delete_confrimation, null, false);

            Button cancelBtn = dialogView.findViewById(R.id.btn_cancel);
            Button exitBtn = dialogView.findViewById(R.id.btn_exit);
            TextView titleTextView = dialogView.findViewById(R.id.tv_dialog_title);
            titleTextView.setText(dialogTitleText);



            // Set up the button for the dialog.
            cancelBtn.setOnClickListener(new CancelListener(HadisPartDetailsActivity.this,dialog));
            exitBtn.setOnClickListener(new ExitListener(HadisPartDetailsActivity.this,dialog));
            // Inflate the dialog with custom view
            dialog.setContentView(dialogView);

            // The dialog window is sized to its content, given a transparent background so the
            // custom layout's shape shows, and centred on screen.
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Apply the animation attribute
            lp.windowAnimations = R.style.dialog_animation;

            // Displays the dialog.
            dialog.show();
            return super.onOptionsItemSelected(item);

        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Replaces whatever dialog the field held with a new cancelable, untitled loader.
     */
    public final void showLoader() {
        loadingDialog = new Dialog(HadisPartDetailsActivity.this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.hadis_loader_layout, null);
        loadingDialog.setContentView(view);
        loadingDialog.setCancelable(true);
        loadingDialog.show();

    }

    /**
     * Static so anonymous callbacks can pass the activity in; it does nothing when no loader is
     * showing.
     */
    public static void dismissLoader(HadisPartDetailsActivity view) {

        if ( view.loadingDialog != null) {
            view.loadingDialog.dismiss();
            view.loadingDialog = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clears the previously kept menu before inflating again, so repeated calls do not stack
        // duplicate items.
        if (optionsMenu != null) {
            optionsMenu.clear();
        }
        this.optionsMenu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_hadis_details, menu);
        deleteMenuItem = menu.findItem(R.id.menu_item_delete);
        // When the name is null or empty, the delete item keeps whatever visibility the menu XML
        // gives it.
        if(hadisPartName!=null && !hadisPartName.equals("")){
            boolean isDownloaded = hasDownloadedFile(this.hadisPartName + ".pdf");
            deleteMenuItem.setVisible(isDownloaded);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The argument must already include the ".pdf" extension, because it is used as the exact file
     * name inside the storage directory.
     */
    public boolean hasDownloadedFile(String file){
        File fileN = new File(fileStorage.getStorageDir(), file);
        if (fileN.exists()) {
            return true;
        }else {
            return false;
        }
    }
}
