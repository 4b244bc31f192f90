/*
 * Drives the hadith screens under Robolectric against one BackendProcess, which is created before
 * the first test and stopped after the last. openMuslimPartTwo walks from the drawer to the book
 * list, then the part list, then one chapter's hadiths. It hands the part-list controller back
 * through a one-slot array so the caller can check it and destroy it. openBukhariHadith opens the
 * detail screen straight from intent extras. The tests read the static
 * HadisDetailsFragment.instance for what the detail page shows. row forces a layout so view
 * holders exist before they are read, and page builds JSON responses for the paging test.
 */
package com.alverix.alquran.quran_ayat_wise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alverix.alquran.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.quran.core.feature.network.BackendProcess;
import app.quran.main.ui.fragment.HadisDetailsFragment;
import app.quran.ui.main.fragments.HadithSearchFragment;
import app.quran.ui.main.fragments.HadithShahihFragment;

/** The text hadith books, their parts, a part's hadiths, a hadith, and hadith search. */
@RunWith(RobolectricTestRunner.class)
public class HadithScreensTest {
    private static BackendProcess backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendProcess();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    /**
     * RecyclerView binds view holders only during layout, so the list is measured and laid out in
     * a fixed 1080x1920 box first. A position that gets no holder makes
     * findViewHolderForAdapterPosition return null, and the dereference then throws.
     */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Drawer, Hadith: the books the stand-in holds; a book's parts; a part's hadiths. */
    static ActivityController<ExpandableChapterDetailsActivity> openMuslimPartTwo(ActivityController<MainActivity> main,
            ActivityController<NewPartListOfHadisActivity>[] partList) throws Exception {
        MainActivity activity = DuaScreensTest.openDrawerItem(main, R.id.nav_menu_hadis_shahih);
        assertTrue(activity.currentFragment instanceof HadithShahihFragment);
        RecyclerView books = ((HadithShahihFragment) activity.currentFragment).recyclerView;
        // The book adapter fills only after the server answers, so this polls until both books are
        // listed; row 1 is the second book.
        DuaScreensTest.waitFor(() -> books.getAdapter().getItemCount() == 2);
        assertEquals("সহীহ মুসলিম", text(row(books, 1), R.id.tv_book_name));
        row(books, 1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPartListOfHadisActivity.class.getName(), opened.getComponent().getClassName());

        // Java returns one value, so the part-list controller goes out through slot 0 while the
        // chapter controller is the return value.
        partList[0] = Robolectric.buildActivity(NewPartListOfHadisActivity.class, opened).setup();
        NewPartListOfHadisActivity parts = partList[0].get();
        // Here the adapter itself is set only once the response arrives, so the wait is for a
        // non-null adapter before its size is read.
        DuaScreensTest.waitFor(() -> parts.recyclerView.getAdapter() != null);
        assertEquals(2, parts.recyclerView.getAdapter().getItemCount());
        assertEquals("পবিত্রতা অধ্যায়", text(row(parts.recyclerView, 1), R.id.tv_part_title));
        row(parts.recyclerView, 1).performClick();
        Intent chapter = shadowOf(parts).getNextStartedActivity();
        assertEquals(ExpandableChapterDetailsActivity.class.getName(), chapter.getComponent().getClassName());
        // the part's book, not "Bukhari" for every book
        assertEquals("Muslim", chapter.getStringExtra("rootHadisName"));

        // The controller is returned still alive, and the caller must destroy it.
        ActivityController<ExpandableChapterDetailsActivity> hadiths =
                Robolectric.buildActivity(ExpandableChapterDetailsActivity.class, chapter).setup();
        RecyclerView list = hadiths.get().recyclerView;
        DuaScreensTest.waitFor(() -> list.getAdapter().getItemCount() == 1);
        return hadiths;
    }

    @Test
    public void bookPartChapterShowTheServersHadithsAndBackReturnsToThePartList() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        // Java forbids creating a generic array, so a raw array is created and the unchecked
        // warning is suppressed.
        @SuppressWarnings("unchecked")
        ActivityController<NewPartListOfHadisActivity>[] parts = new ActivityController[1];
        ActivityController<ExpandableChapterDetailsActivity> chapter = openMuslimPartTwo(main, parts);
        // Row 0 is the one hadith openMuslimPartTwo waited for.
        View first = row(chapter.get().recyclerView, 0);
        // stubs/backend/data/hadiths.tsv: Muslim, topic 2
        assertEquals("223", text(first, R.id.tv_hadis_number));
        assertEquals("পবিত্রতা ঈমানের অর্ধেক।", text(first, R.id.tv_bangla));

        // a hadith of the list opens on its own screen
        first.performClick();
        // The shadow records the started intent instead of launching it, so the test builds the
        // next activity from that intent itself.
        Intent opened = shadowOf(chapter.get()).getNextStartedActivity();
        ActivityController<NewHadisDetailsActivity> details = Robolectric.buildActivity(NewHadisDetailsActivity.class, opened).setup();
        // instance is static, so the wait needs both the fragment to exist and its Bangla text to
        // be filled.
        DuaScreensTest.waitFor(() -> HadisDetailsFragment.instance != null
                && HadisDetailsFragment.instance.banglaView.getText().length() > 0);
        assertEquals("পবিত্রতা ঈমানের অর্ধেক।", HadisDetailsFragment.instance.banglaView.getText().toString());
        assertEquals("الطُّهُورُ شَطْرُ الإِيمَانِ", HadisDetailsFragment.instance.arabicView.getText().toString());
        assertEquals("পবিত্রতা ঈমানের অর্ধেক", details.get().toolbarTitle.getText().toString());
        details.destroy();

        // Runs tasks still posted to the main looper, so the back press sees a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        chapter.get().onBackPressed();
        assertTrue(chapter.get().isFinishing());
        // Only the chapter screen finishes, so back returns one level to the part list.
        assertFalse(parts[0].get().isFinishing());
        chapter.destroy();
        parts[0].destroy();
        main.destroy();
    }

    /**
     * The extras mirror a launch from a chapter list: hadith_ids is a JSON array string of two
     * ids, and number picks which hadith is shown first.
     */
    static ActivityController<NewHadisDetailsActivity> openBukhariHadith(String number) throws Exception {
        Intent intent = new Intent().putExtra("callingFrom", "ChapterDetails").putExtra("rootHadisName", "Bukhari")
                .putExtra("hadisId", "1").putExtra("hadith_no", number).putExtra("hadith_ids", "[\"1\",\"2\"]");
        ActivityController<NewHadisDetailsActivity> details = Robolectric.buildActivity(NewHadisDetailsActivity.class, intent).setup();
        DuaScreensTest.waitFor(() -> HadisDetailsFragment.instance != null
                && HadisDetailsFragment.instance.banglaView.getText().length() > 0);
        return details;
    }

    @Test
    public void nextShowsTheFollowingHadithAndBackLeavesWithoutLoadingThePreviousOne() throws Exception {
        ActivityController<NewHadisDetailsActivity> details = openBukhariHadith("1");
        assertEquals("সকল কাজ নিয়তের উপর নির্ভরশীল।", HadisDetailsFragment.instance.banglaView.getText().toString());
        // The next button moves from hadith 1 to the following one, 2, whose Bangla text starts
        // with the awaited prefix.
        details.get().nextButton.performClick();
        DuaScreensTest.waitFor(() -> HadisDetailsFragment.instance.banglaView.getText().toString().startsWith("ওহী"));
        assertEquals("ওহী কখনো ঘণ্টাধ্বনির মত আসত।", HadisDetailsFragment.instance.banglaView.getText().toString());
        assertEquals("2", HadisDetailsFragment.instance.hadithNumber);

        // hadithNumber still reads 2 after back, so leaving does not load hadith 1 again.
        details.get().onBackPressed();
        assertTrue(details.get().isFinishing());
        assertEquals("2", HadisDetailsFragment.instance.hadithNumber);
        details.destroy();
    }

    @Test
    public void aPickedArabicFontReachesThePageSwipedToAfterIt() throws Exception {
        ActivityController<NewHadisDetailsActivity> details = openBukhariHadith("1");
        // Opens the Arabic font dialog from the speed dial; checking rbMukadima in that dialog
        // picks the font.
        DuaScreensTest.tapDialItem(details.get().speedDialView, R.id.fab_arabic_font);
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rbMukadima)).setChecked(true);

        // The false argument jumps to index 2 without a scroll animation.
        details.get().pager.setCurrentItem(2, false); // swipe on: page 2 is made now
        DuaScreensTest.waitFor(() -> "2".equals(HadisDetailsFragment.instance.hadithNumber)
                && HadisDetailsFragment.instance.banglaView.getText().toString().startsWith("ওহী"));
        Typeface mukadimah = ResourcesCompat.getFont(details.get(), R.font.ar_font_family_mukadimah);
        // Every page fragment, including any built after the pick, must carry the picked typeface.
        // The size check makes sure more than the first page is tested. The cast fails if the
        // manager holds any other kind of fragment.
        List<Fragment> pages = details.get().getSupportFragmentManager().getFragments();
        assertTrue(pages.size() > 1);
        for (Fragment page : pages) {
            assertEquals(mukadimah, ((HadisDetailsFragment) page).arabicView.getTypeface());
        }
        details.destroy();
    }

    @Test
    public void backInFullscreenBringsTheStatusBarBack() throws Exception {
        ActivityController<NewHadisDetailsActivity> details = openBukhariHadith("8");
        NewHadisDetailsActivity screen = details.get();
        // Both the window flag and the static fullscreen field are set by hand, putting the screen
        // in the state the back handler checks.
        screen.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        NewHadisDetailsActivity.fullscreen = true;

        screen.onBackPressed();
        // In fullscreen, back leaves fullscreen instead of closing the screen.
        assertFalse(screen.isFinishing());
        // Masking the flags with FLAG_FULLSCREEN gives 0 only when the flag was cleared.
        assertEquals(0, screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        details.destroy();
    }

    @Test
    public void aSearchListsTheHadithsHoldingTheWordAndOpensOne() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        MainActivity activity = DuaScreensTest.openDrawerItem(main, R.id.nav_menu_hadith_universal_search);
        HadithSearchFragment search = (HadithSearchFragment) activity.currentFragment;
        // an empty field searches nothing
        search.searchField.setText("  ");
        search.searchButton.performClick();
        // A null intent means the blank query started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        search.searchField.setText("ঈমান");
        search.searchButton.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(HadisSearchResultActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<HadisSearchResultActivity> results = Robolectric.buildActivity(HadisSearchResultActivity.class, opened).setup();
        RecyclerView hits = results.get().recyclerView;
        DuaScreensTest.waitFor(() -> hits.getAdapter() != null);
        // stubs/backend/data/hadiths.tsv: Bukhari 9, Muslim 1 and 223 hold the word
        assertEquals(3, hits.getAdapter().getItemCount());
        // Hits come in the order the comment above lists them: row 0 is Bukhari 9 and row 2 is
        // Muslim 223.
        assertEquals("9", text(row(hits, 0), R.id.tv_hadis_number));
        assertEquals("পবিত্রতা ঈমানের অর্ধেক।", text(row(hits, 2), R.id.tv_bangla));
        // a search leaves the Bukhari part list's checksum alone
        assertFalse(activity.getSharedPreferences("quran", Context.MODE_PRIVATE).contains("CHECKSUM_HADITH_BUKHARI"));

        // Row 2 is Muslim 223, so the detail screen's title must name that book and number.
        row(hits, 2).performClick();
        Intent hadith = shadowOf(results.get()).getNextStartedActivity();
        ActivityController<NewHadisDetailsActivity> details = Robolectric.buildActivity(NewHadisDetailsActivity.class, hadith).setup();
        DuaScreensTest.waitFor(() -> HadisDetailsFragment.instance != null
                && HadisDetailsFragment.instance.banglaView.getText().length() > 0);
        assertEquals("পবিত্রতা ঈমানের অর্ধেক।", HadisDetailsFragment.instance.banglaView.getText().toString());
        assertEquals("মুসলিম ২২৩", details.get().toolbarTitle.getText().toString());
        details.destroy();
        results.destroy();
        main.destroy();
    }

    @Test
    public void aSearchHitOpensThatHitNotAnotherBooksHadithWithItsNumber() throws Exception {
        // Bukhari 1 and Muslim 1 share a number, so opening row 1 checks that the book, and not
        // just the number, reaches the detail screen.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), HadisSearchResultActivity.class).putExtra("searchText", "ed");
        ActivityController<HadisSearchResultActivity> results = Robolectric.buildActivity(HadisSearchResultActivity.class, search).setup();
        RecyclerView hits = results.get().recyclerView;
        DuaScreensTest.waitFor(() -> hits.getAdapter() != null);
        // stubs/backend/data/hadiths.tsv: Bukhari 1, then Muslim 1
        row(hits, 1).performClick();
        ActivityController<NewHadisDetailsActivity> details = Robolectric.buildActivity(NewHadisDetailsActivity.class,
                shadowOf(results.get()).getNextStartedActivity()).setup();
        DuaScreensTest.waitFor(() -> HadisDetailsFragment.instance != null
                && HadisDetailsFragment.instance.banglaView.getText().length() > 0);
        assertEquals("মুসলিম ১", details.get().toolbarTitle.getText().toString());
        details.destroy();
        results.destroy();
    }

    @Test
    public void chapterPagesAppendToTheList() throws Exception {
        // The empty hadisId leaves the test to feed pages itself through handleResponse.
        Intent intent = new Intent().putExtra("rootHadisName", "Bukhari").putExtra("hadisId", "");
        ActivityController<ExpandableChapterDetailsActivity> controller =
                Robolectric.buildActivity(ExpandableChapterDetailsActivity.class, intent).setup();
        ExpandableChapterDetailsActivity screen = controller.get();
        screen.handleResponse(page(1));
        // pageOffset is static and is set before the second page. With it, the second page's 20
        // hadiths are appended after the first 20: 20 + 20 = 40, and index 20 holds hadith 21.
        ExpandableChapterDetailsActivity.pageOffset = 21;
        screen.handleResponse(page(21));
        assertEquals(40, screen.adapter.getItemCount());
        assertEquals("21", screen.hadisList.get(20).hadithNo);
        controller.destroy();
    }

    /**
     * Builds a success response of 20 hadiths numbered from first on, so page(21) holds numbers 21
     * to 40, each with hadith_id and topic_id 1.
     */
    static JSONObject page(int first) throws Exception {
        JSONArray data = new JSONArray();
        for (int no = first; no < first + 20; no++) {
            data.put(new JSONObject().put("hadith_id", "1").put("topic_id", "1").put("hadith_no", String.valueOf(no)));
        }
        return new JSONObject().put("type", "success").put("data", data);
    }
}
