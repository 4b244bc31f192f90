/*
 * Shows the volumes of one hadis collection as a list and keeps the rows refreshed while a
 * background worker downloads files. onCreate stores the position from the launching intent in the
 * static selectedPosition. That position picks one of four load methods, which refills the shared
 * parts list, and the list is then wrapped in a new HadisPartAdapter. Each load method clears
 * parts and appends volumes in display order, each with a name, a size string and a URL that
 * getPdfUrl looks up by exact name. A listener placed in HadisDownloadWorker's static field
 * redraws the rows on the UI thread, and onResume rebuilds the list when a preference flag is set.
 */
package com.alverix.alquran.quran_ayat_wise.pdf_hadith_module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;

import c.a.b.a.CommonUtils;

import c.k.a.f.model.HadisPart;
import app.quran.core.feature.download.DownloadListener;
import c.k.a.f.adapter.HadisPartAdapter;
import app.quran.core.feature.util.PreferenceHelper;

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.workmanager.HadisDownloadWorker;

import java.util.ArrayList;
import java.util.List;

public class PartListOfHadisActivity extends AppCompatActivity {
    public Toolbar toolbar;
    /**
     * Backing list handed to every adapter this activity creates; each load method clears it and
     * refills it, so it always holds exactly one collection's volumes.
     */
    public List<HadisPart> parts = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public HadisPartAdapter adapter;
    public Context context;
    /**
     * Static, so it is shared by every instance of this activity and keeps its value after one is
     * destroyed; onCreate overwrites it from the intent, and onResume reads it to choose which
     * collection to reload.
     */
    public static int selectedPosition;
    public TextView titleView;
    /**
     * Used only in onResume, to read the IS_HADIS_DELETED flag.
     */
    public PreferenceHelper prefManager;
    /**
     * Kept so that onDestroy can tell whether the worker's static listener is still the one this
     * instance installed.
     */
    private DownloadListener downloadListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The application context is passed rather than the activity, so the helper does not hold
        // on to this screen.
        prefManager = new PreferenceHelper(getApplicationContext());

        setContentView(R.layout.activity_part_list_of_hadis);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        // The toolbar's own title is blanked above, and the text is drawn in this custom view with
        // the bundled font instead.
        titleView=toolbar.findViewById(R.id.tv_toolbar_title);
        Typeface typeface = ResourcesCompat.getFont(context, R.font.bn_font_family);
        titleView.setTypeface(typeface);
        titleView.setText(R.string.nav_menu_hadis);
        titleView.setTextColor(getResources().getColor(R.color.navigation_drawer_textcolor));
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only after setSupportActionBar, so these two calls must
        // stay in this order; the up arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent;
        intent = getIntent();
        if (intent != null) {
            String itemName = intent.getStringExtra("hadisName");
            // With no extra the position defaults to 0, which selects the first branch below.
            selectedPosition = intent.getIntExtra("hadisClickedPosition", 0);
            // Replaces the string resource set a few lines above with the name the caller passed.
            titleView.setText(itemName);
        }
        /*
         * draw the status bar in the primary dark color
         * */
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds and
        // the status bar is not translucent, so both flag changes must come before the color is
        // set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        recyclerView = findViewById(R.id.rcv_hadis_part_list);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Positions 0 to 3 each pick one collection; any other value attaches no adapter, so
        // adapter stays null, which is why the progress callback checks it before use.
        if (selectedPosition == 0) {
            loadBukhariParts();
            adapter = new HadisPartAdapter(context, parts);
            recyclerView.setAdapter(adapter);
        } else if (selectedPosition == 1) {
            loadMuslimParts();
            adapter = new HadisPartAdapter(context, parts);
            recyclerView.setAdapter(adapter);
        } else if (selectedPosition == 2) {
            loadAbuDawudParts();
            adapter = new HadisPartAdapter(context, parts);
            recyclerView.setAdapter(adapter);
        } else if (selectedPosition == 3) {
            loadTirmiziParts();
            adapter = new HadisPartAdapter(context, parts);
            recyclerView.setAdapter(adapter);
        }
        // The listener is written both to the worker's static field and to this instance's field
        // in one assignment, so onDestroy can later compare the two and clear only its own.
        HadisDownloadWorker.progressListener = downloadListener = new DownloadListener() {
            @Override
            public void onDownloadProgress(String pdf, int progress) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The rows show the progress the worker keeps for them.
                        if (adapter != null) adapter.notifyDataSetChanged();
                        // The same service stop is also done in onBackPressed, onDestroy and
                        // onOptionsItemSelected, so a change to the condition or extras should be
                        // made in all four places.
                        if (progress == 99 || progress ==100) {
                            // LOLLIPOP_MR1 is API 22, so the service is stopped on API 22 and
                            // below and left alone on newer devices.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                Intent serviceIntent = new Intent(context, ServiceExample.class);
                                serviceIntent.putExtra("inputExtra", "InputValue");
                                context.stopService(serviceIntent);
                            }
                        }
                    }
                });
            }
        };
    }
    @Override
    public void onResume() {
        super.onResume();
        // The flag defaults to false, so the list is rebuilt on resume only after something has
        // stored true under this key. When it is rebuilt, the branches repeat those in onCreate.
        if(prefManager.preferences.getBoolean("IS_HADIS_DELETED", false)){
            if (selectedPosition == 0) {
                loadBukhariParts();
                // A new adapter is created rather than notifying the old one, so any state the old
                // adapter held is dropped with it.
                adapter = new HadisPartAdapter(context, parts);
                recyclerView.setAdapter(adapter);
            } else if (selectedPosition == 1) {
                loadMuslimParts();
                adapter = new HadisPartAdapter(context, parts);
                recyclerView.setAdapter(adapter);
            } else if (selectedPosition == 2) {
                loadAbuDawudParts();
                adapter = new HadisPartAdapter(context, parts);
                recyclerView.setAdapter(adapter);
            } else if (selectedPosition == 3) {
                loadTirmiziParts();
                adapter = new HadisPartAdapter(context, parts);
                recyclerView.setAdapter(adapter);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // The dispatcher runs first and the service stop follows, so both still happen on a back
        // press.
        getOnBackPressedDispatcher().onBackPressed();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Intent serviceIntent = new Intent(context, ServiceExample.class);
            serviceIntent.putExtra("inputExtra", "InputValue");
            context.stopService(serviceIntent);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A later instance of this activity may have replaced the static listener already;
        // clearing it only when it still matches ours keeps that newer listener working.
        if (HadisDownloadWorker.progressListener == downloadListener) {
            HadisDownloadWorker.progressListener = null;
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Intent serviceIntent = new Intent(context, ServiceExample.class);
            serviceIntent.putExtra("inputExtra", "InputValue");
            context.stopService(serviceIntent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Stops the service before finishing, matching the other exit paths.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                Intent serviceIntent = new Intent(context, ServiceExample.class);
                serviceIntent.putExtra("inputExtra", "InputValue");
                context.stopService(serviceIntent);
            }
            finish();
        }
        // The result of super is returned for every item, including home, after finish has been
        // requested.
        return super.onOptionsItemSelected(item);
    }
    // Each addAndCreateNext call adds the current part to the list and returns a fresh one
    public void loadBukhariParts() {
        // Clearing first lets this run again from onResume without doubling the rows.
        parts.clear();
        HadisPart part = new HadisPart();
        part.partName = "বুখারী শরীফ (প্রথম খন্ড)";
        part.partSize = "9.5";
        // The name passed here must match a case label in getPdfUrl character for character, or
        // the part gets no URL from that switch.
        part.pdfUrl = getPdfUrl("বুখারী শরীফ (প্রথম খন্ড)");

        part = CommonUtils.addAndCreateNext(parts, part);
        part.partName = "বুখারী শরীফ (দ্বিতীয় খন্ড)";
        part.partSize = "13.1";
        part.pdfUrl = getPdfUrl("বুখারী শরীফ (দ্বিতীয় খন্ড)");

        part = CommonUtils.addAndCreateNext(parts, part);
        part.partName = "বুখারী শরীফ (তৃতীয় খন্ড)";
        part.partSize = "10.8";
        part.pdfUrl = getPdfUrl("বুখারী শরীফ (তৃতীয় খন্ড)");

        part = CommonUtils.addAndCreateNext(parts, part);
        part.partName = "বুখারী শরীফ (চতুর্থ খন্ড)";
        part.partSize = "12.0";
        part.pdfUrl = getPdfUrl("বুখারী শরীফ (চতুর্থ খন্ড)");

        part = CommonUtils.addAndCreateNext(parts, part);
        part.partName = "বুখারী শরীফ (পঞ্চম খন্ড)";
        part.partSize = "13.0";
        part.pdfUrl = getPdfUrl("বুখারী শরীফ (পঞ্চম খন্ড)");

        part = CommonUtils.addAndCreateNext(parts, part);
        part.partName = "বুখারী শরীফ (ষষ্ঠ খন্ড)";
        part.partSize = "15.6";
        part.pdfUrl = getPdfUrl("বুখারী শরীফ (ষষ্ঠ খন্ড)");

        part = CommonUtils.addAndCreateNext(parts, part);
        part.partName = "বুখারী শরীফ (সপ্তম খন্ড)";
        part.partSize = "14.8";
        part.pdfUrl = getPdfUrl("বুখারী শরীফ (সপ্তম খন্ড)");

        part = CommonUtils.addAndCreateNext(parts, part);
        part.partName = "বুখারী শরীফ (অষ্টম খন্ড)";
        part.partSize = "17.2";
        part.pdfUrl = getPdfUrl("বুখারী শরীফ (অষ্টম খন্ড)");

        part = CommonUtils.addAndCreateNext(parts, part);
        part.partName = "বুখারী শরীফ (নবম খন্ড)";
        part.partSize = "19.6";
        part.pdfUrl = getPdfUrl("বুখারী শরীফ (নবম খন্ড)");

        part = CommonUtils.addAndCreateNext(parts, part);
        part.partName = "বুখারী শরীফ (দশম খন্ড)";
        part.partSize = "19.9";
        part.pdfUrl = getPdfUrl("বুখারী শরীফ (দশম খন্ড)");

        // The last part is added here because no further addAndCreateNext call follows it; without
        // this line the tenth volume would be missing from the list.
        parts.add(part);
    }

    /**
     * Builds the five volumes in the same way as loadBukhariParts, clearing parts first so
     * repeated calls do not duplicate rows.
     */
    public void loadMuslimParts() {
        parts.clear();
        HadisPart part = new HadisPart();
        part.partName = "সহীহ মুসলিম (প্রথম খন্ড)";
        part.partSize = "12.0";
        part.pdfUrl = getPdfUrl("সহীহ মুসলিম (প্রথম খন্ড)");

        part = CommonUtils.addAndCreateNext(parts, part);
        part.partName = "সহীহ মুসলিম (দ্বিতীয় খন্ড)";
        part.partSize = "15.6";
        part.pdfUrl = getPdfUrl("সহীহ মুসলিম (দ্বিতীয় খন্ড)");

        part = CommonUtils.addAndCreateNext(parts, part);
        part.partName = "সহীহ মুসলিম (তৃতীয় খন্ড)";
        part.partSize = "14.4";
        part.pdfUrl = getPdfUrl("সহীহ মুসলিম (তৃতীয় খন্ড)");

        part = CommonUtils.addAndCreateNext(parts, part);
        part.partName = "সহীহ মুসলিম (চতুর্থ খন্ড)";
        part.partSize = "13.5";
        part.pdfUrl = getPdfUrl("সহীহ মুসলিম (চতুর্থ খন্ড)");

        part = CommonUtils.addAndCreateNext(parts, part);
        part.partName = "সহীহ মুসলিম (পঞ্চম খন্ড)";
        part.partSize = "13.0";
        part.pdfUrl = getPdfUrl("সহীহ মুসলিম (পঞ্চম খন্ড)");

        // Appends the fifth volume, which no addAndCreateNext call has added.
        parts.add(part);
    }

    /**
     * Builds four volumes in the same way, and the explicit add at the end supplies the fourth.
     */
    public void loadAbuDawudParts() {
        parts.clear();
        HadisPart part = new HadisPart();
        part.partName = "আবু দাঊদ শরীফ (প্রথম খন্ড)";
        part.partSize = "17.0";
        part.pdfUrl = getPdfUrl("আবু দাঊদ শরীফ (প্রথম খন্ড)");

        part = CommonUtils.addAndCreateNext(parts, part);
        part.partName = "আবু দাঊদ শরীফ (দ্বিতীয় খন্ড)";
        part.partSize = "17.3";
        part.pdfUrl = getPdfUrl("আবু দাঊদ শরীফ (দ্বিতীয় খন্ড)");

        part = CommonUtils.addAndCreateNext(parts, part);
        part.partName = "আবু দাঊদ শরীফ (তৃতীয় খন্ড)";
        part.partSize = "16.8";
        part.pdfUrl = getPdfUrl("আবু দাঊদ শরীফ (তৃতীয় খন্ড)");

        part = CommonUtils.addAndCreateNext(parts, part);
        part.partName = "আবু দাঊদ শরীফ (চতুর্থ খন্ড)";
        part.partSize = "19.5";
        part.pdfUrl = getPdfUrl("আবু দাঊদ শরীফ (চতুর্থ খন্ড)");

        parts.add(part);
    }

    /**
     * Builds six volumes in the same way, with the sixth appended by the closing add.
     */
    public void loadTirmiziParts() {
        parts.clear();
        HadisPart part = new HadisPart();
        part.partName = "তিরমিযী শরীফ (প্রথম খন্ড)";
        // Sizes are stored as text and are not parsed in this file.
        part.partSize = "7.4";
        part.pdfUrl = getPdfUrl("তিরমিযী শরীফ (প্রথম খন্ড)");

        part = CommonUtils.addAndCreateNext(parts, part);
        part.partName = "তিরমিযী শরীফ (দ্বিতীয় খন্ড)";
        part.partSize = "8.0";
        part.pdfUrl = getPdfUrl("তিরমিযী শরীফ (দ্বিতীয় খন্ড)");

        part = CommonUtils.addAndCreateNext(parts, part);
        part.partName = "তিরমিযী শরীফ (তৃতীয় খন্ড)";
        part.partSize = "15.3";
        part.pdfUrl = getPdfUrl("তিরমিযী শরীফ (তৃতীয় খন্ড)");

        part = CommonUtils.addAndCreateNext(parts, part);
        part.partName = "তিরমিযী শরীফ (চতুর্থ খন্ড)";
        part.partSize = "20.9";
        part.pdfUrl = getPdfUrl("তিরমিযী শরীফ (চতুর্থ খন্ড)");

        part = CommonUtils.addAndCreateNext(parts, part);
        part.partName = "তিরমিযী শরীফ (পঞ্চম খন্ড)";
        part.partSize = "18.8";
        part.pdfUrl = getPdfUrl("তিরমিযী শরীফ (পঞ্চম খন্ড)");

        part = CommonUtils.addAndCreateNext(parts, part);
        part.partName = "তিরমিযী শরীফ (ষষ্ঠ খন্ড)";
        part.partSize = "20.0";
        part.pdfUrl = getPdfUrl("তিরমিযী শরীফ (ষষ্ঠ খন্ড)");

        parts.add(part);
    }

    /**
     * Maps a display name to its download URL by an exact string switch. Names used by the load
     * methods each have a case, and a name outside these cases leaves url at its initial value.
     */
    public String getPdfUrl(String pdfName) {
        String url = "";
        // A switch on a String matches with equals, so spacing, spelling and the Bengali
        // characters must be identical to the names written in the load methods.
        switch (pdfName) {
            case "বুখারী শরীফ (প্রথম খন্ড)":
                url = "https://files.example/assets/media/hadis/bukhari_sharif/bukhari_sharif_1.pdf";
                break;
            case "বুখারী শরীফ (দ্বিতীয় খন্ড)":
                url = "https://files.example/assets/media/hadis/bukhari_sharif/bukhari_sharif_2.pdf";
                break;
            case "বুখারী শরীফ (তৃতীয় খন্ড)":
                url = "https://files.example/assets/media/hadis/bukhari_sharif/bukhari_sharif_3.pdf";
                break;
            case "বুখারী শরীফ (চতুর্থ খন্ড)":
                url = "https://files.example/assets/media/hadis/bukhari_sharif/bukhari_sharif_4.pdf";
                break;
            case "বুখারী শরীফ (পঞ্চম খন্ড)":
                url = "https://files.example/assets/media/hadis/bukhari_sharif/bukhari_sharif_5.pdf";
                break;
            case "বুখারী শরীফ (ষষ্ঠ খন্ড)":
                url = "https://files.example/assets/media/hadis/bukhari_sharif/bukhari_sharif_6.pdf";
                break;
            case "বুখারী শরীফ (সপ্তম খন্ড)":
                url = "https://files.example/assets/media/hadis/bukhari_sharif/bukhari_sharif_7.pdf";
                break;
            case "বুখারী শরীফ (অষ্টম খন্ড)":
                url = "https://files.example/assets/media/hadis/bukhari_sharif/bukhari_sharif_8.pdf";
                break;
            case "বুখারী শরীফ (নবম খন্ড)":
                url = "https://files.example/assets/media/hadis/bukhari_sharif/bukhari_sharif_9.pdf";
                break;
            case "বুখারী শরীফ (দশম খন্ড)":
                url = "https://files.example/assets/media/hadis/bukhari_sharif/bukhari_sharif_10.pdf";
                break;
            case "সহীহ মুসলিম (প্রথম খন্ড)":
                url = "https://files.example/assets/media/hadis/muslim_sharif/muslim_sharif_1.pdf";
                break;
            case "সহীহ মুসলিম (দ্বিতীয় খন্ড)":
                url = "https://files.example/assets/media/hadis/muslim_sharif/muslim_sharif_2.pdf";
                break;
            case "সহীহ মুসলিম (তৃতীয় খন্ড)":
                url = "https://files.example/assets/media/hadis/muslim_sharif/muslim_sharif_3.pdf";
                break;
            case "সহীহ মুসলিম (চতুর্থ খন্ড)":
                url = "https://files.example/assets/media/hadis/muslim_sharif/muslim_sharif_4.pdf";
                break;
            case "সহীহ মুসলিম (পঞ্চম খন্ড)":
                url = "https://files.example/assets/media/hadis/muslim_sharif/muslim_sharif_5.pdf";
                break;
            case "আবু দাঊদ শরীফ (প্রথম খন্ড)":
                url = "https://files.example/assets/media/hadis/dawud%20_sharif/abu_daud_1.pdf";
                break;
            case "আবু দাঊদ শরীফ (দ্বিতীয় খন্ড)":
                url = "https://files.example/assets/media/hadis/dawud%20_sharif/abu_daud_2.pdf";
                break;
            case "আবু দাঊদ শরীফ (তৃতীয় খন্ড)":
                url = "https://files.example/assets/media/hadis/dawud%20_sharif/abu_daud_3.pdf";
                break;
            case "আবু দাঊদ শরীফ (চতুর্থ খন্ড)":
                url = "https://files.example/assets/media/hadis/dawud%20_sharif/abu_daud_4.pdf";
                break;
            case "তিরমিযী শরীফ (প্রথম খন্ড)":
                url = "https://files.example/assets/media/hadis/tirmiji_sharif/tirmiji_1.pdf";
                break;
            case "তিরমিযী শরীফ (দ্বিতীয় খন্ড)":
                url = "https://files.example/assets/media/hadis/tirmiji_sharif/tirmiji_2.pdf";
                break;
            case "তিরমিযী শরীফ (তৃতীয় খন্ড)":
                url = "https://files.example/assets/media/hadis/tirmiji_sharif/tirmiji_3.pdf";
                break;
            case "তিরমিযী শরীফ (চতুর্থ খন্ড)":
                url = "https://files.example/assets/media/hadis/tirmiji_sharif/tirmiji_4.pdf";
                break;
            case "তিরমিযী শরীফ (পঞ্চম খন্ড)":
                url = "https://files.example/assets/media/hadis/tirmiji_sharif/tirmiji_5.pdf";
                break;
            case "তিরমিযী শরীফ (ষষ্ঠ খন্ড)":
                url = "https://files.example/assets/media/hadis/tirmiji_sharif/tirmiji_6.pdf";
                break;
        }

        // The same value is returned for any name, matched or not; callers store it directly in
        // pdfUrl without checking it.
        return url;
    }
}
