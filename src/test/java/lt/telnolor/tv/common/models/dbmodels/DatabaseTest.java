/*
 * Tests the app's DBFlow database through SqlTaskRunner after FlowManager is initialised on the
 * Robolectric application. A fresh database opens at version 15 with all eighteen Original and
 * Temp tables. A hand-made version-1 file is upgraded in place. After the upgrade, new columns
 * carry their defaults on existing rows, and the time-settings tables gain their newer columns.
 * Models round-trip through JSON, save, load and update. A composite task whose second step fails
 * leaves nothing of its first step behind.
 */
package lt.telnolor.tv.common.models.dbmodels;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lt.telnolor.tv.common.Rows;
import lt.telnolor.tv.common.sync.api.ApiUtils;
import lt.telnolor.tv.common.sync.sql.SqlTaskException;
import lt.telnolor.tv.common.sync.sql.SqlTaskRunner;
import lt.telnolor.tv.common.sync.sql.query.CompositeTask;
import lt.telnolor.tv.common.sync.sql.query.DeleteTablesTask;
import lt.telnolor.tv.common.sync.sql.query.SaveAllTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Has no table, so deleting from it fails. */
    static class Missing extends BaseModel {
    }

    @Before
    public void setUp() {
        FlowManager.init(context);
    }

    @Test
    public void newDatabaseHasEveryTableAtVersion15() {
        // Opening through SqlTaskRunner is what creates or migrates the database, so the version
        // check right after shows the result.
        SQLiteDatabase database = new SqlTaskRunner().openDatabase();
        assertEquals(15, database.getVersion());
        List<String> tables = new ArrayList<>();
        // The two LIKE patterns keep only tables whose names start with Original or Temp, leaving
        // out SQLite's own and any other tables.
        try (Cursor cursor = database.rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND (name LIKE ? OR name LIKE ?)",
                new String[]{"Original%", "Temp%"})) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        assertEquals(18, tables.size());
        assertTrue(tables.containsAll(Arrays.asList("OriginalPlaylistItem", "TempWorkTime", "TempIfModifiedSince")));
    }

    @Test
    public void olderDatabaseIsMigratedTo15() {
        // Written directly with SQLite before FlowManager opens it, so the upgrade starts from
        // exactly these tables and rows.
        SQLiteDatabase early = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("tv.db"), null);
        early.execSQL("CREATE TABLE `OriginalVideo`(`id` INTEGER, `link` TEXT, `contentLength` INTEGER, `contentType` TEXT, `checksum` TEXT, `previewImageLink` TEXT, `previewImageContentLength` INTEGER, `previewImageContentType` TEXT, `previewImageChecksum` TEXT, `duration` INTEGER, `width` INTEGER, `height` INTEGER, PRIMARY KEY(`id`))");
        // OriginalVideo already has width and height while TempVideo lacks them; the TempVideo
        // save after opening shows the upgrade added them.
        early.execSQL("CREATE TABLE `TempVideo`(`id` INTEGER, `link` TEXT, `contentLength` INTEGER, `contentType` TEXT, `checksum` TEXT, `previewImageLink` TEXT, `previewImageContentLength` INTEGER, `previewImageContentType` TEXT, `previewImageChecksum` TEXT, `duration` INTEGER, PRIMARY KEY(`id`))");
        for (String table : new String[]{"OriginalLink", "TempLink"}) {
            early.execSQL("CREATE TABLE `" + table + "`(`id` INTEGER, `link` TEXT, PRIMARY KEY(`id`))");
        }
        for (String table : new String[]{"OriginalTimeSettings", "TempTimeSettings"}) {
            early.execSQL("CREATE TABLE `" + table + "`(`id` INTEGER, `app_sync_data_interval` INTEGER, `app_sync_parameters_interval` INTEGER, `app_sync_screenshot_interval` INTEGER, `app_file_cleaner_interval_hour` INTEGER, PRIMARY KEY(`id`))");
        }
        for (String table : new String[]{"OriginalPlaylistItem", "TempPlaylistItem"}) {
            early.execSQL("CREATE TABLE `" + table + "`(`id` INTEGER, `playlistId` INTEGER, `videoId` INTEGER, `imageId` INTEGER, `linkId` INTEGER, `duration` INTEGER, `type` TEXT, `sortOrder` INTEGER, PRIMARY KEY(`id`))");
        }
        // One link and one playlist item referring to it exist before the upgrade, so the test can
        // check what values the new columns get on old rows.
        early.execSQL("INSERT INTO OriginalLink (id, link) VALUES (7, 'http://example.test/page')");
        early.execSQL("INSERT INTO OriginalPlaylistItem (id, playlistId, linkId, sortOrder) VALUES (1, 2, 7, 0)");
        // Marked as version 1 so the open below runs every migration from 1 up to 15.
        early.setVersion(1);
        early.close();

        // Initialised again after the file is written so DBFlow opens and upgrades this file.
        FlowManager.init(context);
        SQLiteDatabase database = new SqlTaskRunner().openDatabase();

        assertEquals(15, database.getVersion());
        Rows.save(TempVideo.class, "{\"id\":3,\"width\":1920,\"height\":1080}");
        assertEquals(1080, new Select().from(TempVideo.class).querySingle().height);
        OriginalLink link = new Select().from(OriginalLink.class).querySingle();
        // The pre-existing link gets the defaults of its new columns: not cached, checksum "0" and
        // zip link "no-link".
        assertFalse(link.isCached());
        assertEquals("0", link.getCheckSum());
        assertEquals("no-link", link.getZipLink());
        // No settings row was written before the upgrade, so this row and its values 120 and 24
        // come from the migrations.
        OriginalTimeSettings settings = new Select().from(OriginalTimeSettings.class).querySingle();
        assertEquals(120, settings.getApp_sync_data_interval());
        assertEquals(24, settings.getApp_file_cleaner_interval_hour());
        // The old playlist item reads back with allDay true after the upgrade.
        assertTrue(new Select().from(OriginalPlaylistItem.class).querySingle().allDay);
        // The raw query names two newer columns and only compiles if the upgrade added them to
        // TempTimeSettings.
        try (Cursor cursor = database.rawQuery("SELECT app_overlay_image_url, default_brightness_max FROM TempTimeSettings", null)) {
            assertEquals(2, cursor.getColumnCount());
        }
        for (Class<? extends BaseTimeSettings> table : Arrays.asList(OriginalTimeSettings.class, TempTimeSettings.class)) {
            Rows.save(table, "{\"id\":2,\"app_widget_icon_96_url\":\"http://example.test/96.png\"}");
            // The ID column constant of OriginalTimeSettings serves both tables; this relies on
            // both using the same column name.
            assertEquals("http://example.test/96.png", new Select().from(table)
                    .where(Condition.column(OriginalTimeSettings$Table.ID).is(2)).querySingle().getApp_widget_icon_96_url());
        }
    }

    @Test
    public void modelsSaveLoadAndUpdate() {
        // Only some fields are given; weekdays left out read back false, as the check on weekdayTu
        // shows.
        Rows.save(TempSchedule.class, "{\"id\":4,\"playlistId\":9,\"priority\":2,\"dateFrom\":\"2026-01-01T00:00:00+00:00\",\"allDay\":true,\"weekdayMo\":true}");
        TempSchedule loaded = new Select().from(TempSchedule.class).querySingle();
        assertEquals(9, loaded.getPlaylistId());
        assertEquals("2026-01-01T00:00:00+00:00", loaded.getDateFrom());
        assertTrue(loaded.isAllDay());
        assertTrue(loaded.isWeekdayMo());
        assertFalse(loaded.isWeekdayTu());

        loaded.setPriority(5);
        loaded.setAllDay(false);
        // Saving the loaded row with its same id updates it in place, which the single remaining
        // row below proves.
        loaded.save();

        List<TempSchedule> rows = new Select().from(TempSchedule.class).queryList();
        assertEquals(1, rows.size());
        assertEquals(5, rows.get(0).getPriority());
        assertFalse(rows.get(0).isAllDay());
    }

    @Test
    public void failingStatementRollsTheTransactionBack() {
        // Parsed only, not saved, so the row can appear solely through the task below.
        TempPlaylist playlist = ApiUtils.getGson().fromJson("{\"id\":1,\"isDefault\":true}", TempPlaylist.class);
        try {
            // The composite runs the save first and the delete second; the delete on a table that
            // does not exist throws SqlTaskException.
            new SqlTaskRunner().execute(new CompositeTask(
                    new SaveAllTask(Arrays.asList(playlist)),
                    new DeleteTablesTask(Missing.class)));
            fail("the delete from a missing table should fail");
        } catch (SqlTaskException expected) {
            // rolled back
        }
        // No TempPlaylist row is left, so the saved playlist was undone together with the failed
        // delete.
        assertFalse(new Select().from(TempPlaylist.class).where().hasData());
    }
}
