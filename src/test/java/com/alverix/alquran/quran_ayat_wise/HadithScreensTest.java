package com.alverix.alquran.quran_ayat_wise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;

import app.quran.core.feature.network.BackendProcess;
import app.quran.ui.main.fragments.HadithShahihFragment;

/** Issue 11: the text hadith books, their parts, a part's hadiths, a hadith, and hadith search. */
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

    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Drawer, Hadith: the books the stand-in holds; a book's parts; a part's hadiths. */
    static ActivityController<ExpandableChapterDetailsActivity> openMuslimPartTwo(ActivityController<MainActivity> main,
            ActivityController<NewPartListOfHadisActivity>[] partList) throws Exception {
        MainActivity activity = DuaScreensTest.openDrawerItem(main, R.id.nav_menu_hadis_shahih);
        assertTrue(activity.currentFragment instanceof HadithShahihFragment);
        RecyclerView books = ((HadithShahihFragment) activity.currentFragment).recyclerView;
        DuaScreensTest.waitFor(() -> books.getAdapter().getItemCount() == 2);
        assertEquals("সহীহ মুসলিম", text(row(books, 1), R.id.tv_book_name));
        row(books, 1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPartListOfHadisActivity.class.getName(), opened.getComponent().getClassName());

        partList[0] = Robolectric.buildActivity(NewPartListOfHadisActivity.class, opened).setup();
        NewPartListOfHadisActivity parts = partList[0].get();
        DuaScreensTest.waitFor(() -> parts.recyclerView.getAdapter() != null);
        assertEquals(2, parts.recyclerView.getAdapter().getItemCount());
        assertEquals("পবিত্রতা অধ্যায়", text(row(parts.recyclerView, 1), R.id.tv_part_title));
        row(parts.recyclerView, 1).performClick();
        Intent chapter = shadowOf(parts).getNextStartedActivity();
        assertEquals(ExpandableChapterDetailsActivity.class.getName(), chapter.getComponent().getClassName());
        // the part's book, not "Bukhari" for every book
        assertEquals("Muslim", chapter.getStringExtra("rootHadisName"));

        ActivityController<ExpandableChapterDetailsActivity> hadiths =
                Robolectric.buildActivity(ExpandableChapterDetailsActivity.class, chapter).setup();
        RecyclerView list = hadiths.get().recyclerView;
        DuaScreensTest.waitFor(() -> list.getAdapter().getItemCount() == 1);
        return hadiths;
    }

    @Test
    public void bookPartChapterShowTheServersHadithsAndBackReturnsToThePartList() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        @SuppressWarnings("unchecked")
        ActivityController<NewPartListOfHadisActivity>[] parts = new ActivityController[1];
        ActivityController<ExpandableChapterDetailsActivity> chapter = openMuslimPartTwo(main, parts);
        View first = row(chapter.get().recyclerView, 0);
        // stubs/backend/data/hadiths.tsv: Muslim, topic 2
        assertEquals("223", text(first, R.id.tv_hadis_number));
        assertEquals("পবিত্রতা ঈমানের অর্ধেক।", text(first, R.id.tv_bangla));

        shadowOf(Looper.getMainLooper()).idle();
        chapter.get().onBackPressed();
        assertTrue(chapter.get().isFinishing());
        assertFalse(parts[0].get().isFinishing());
        chapter.destroy();
        parts[0].destroy();
        main.destroy();
    }

    @Test
    public void chapterPagesAppendToTheList() throws Exception {
        Intent intent = new Intent().putExtra("rootHadisName", "Bukhari").putExtra("hadisId", "");
        ActivityController<ExpandableChapterDetailsActivity> controller =
                Robolectric.buildActivity(ExpandableChapterDetailsActivity.class, intent).setup();
        ExpandableChapterDetailsActivity screen = controller.get();
        screen.handleResponse(page(1));
        ExpandableChapterDetailsActivity.pageOffset = 21;
        screen.handleResponse(page(21));
        assertEquals(40, screen.adapter.getItemCount());
        assertEquals("21", screen.hadisList.get(20).hadithNo);
        controller.destroy();
    }

    static JSONObject page(int first) throws Exception {
        JSONArray data = new JSONArray();
        for (int no = first; no < first + 20; no++) {
            data.put(new JSONObject().put("hadith_id", "1").put("topic_id", "1").put("hadith_no", String.valueOf(no)));
        }
        return new JSONObject().put("type", "success").put("data", data);
    }
}
