package lt.telnolor.tv.common.sync.tasks;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lt.telnolor.tv.common.Rows;
import lt.telnolor.tv.common.models.dbmodels.OriginalImage;
import lt.telnolor.tv.common.models.dbmodels.OriginalLink;
import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylist;
import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylistItem;
import lt.telnolor.tv.common.models.dbmodels.OriginalSchedule;
import lt.telnolor.tv.common.models.dbmodels.OriginalTimeSettings;
import lt.telnolor.tv.common.models.dbmodels.OriginalVideo;
import lt.telnolor.tv.common.models.dbmodels.OriginalWorkTime;
import lt.telnolor.tv.common.models.dbmodels.TempImage;
import lt.telnolor.tv.common.models.dbmodels.TempLink;
import lt.telnolor.tv.common.models.dbmodels.TempPlaylist;
import lt.telnolor.tv.common.models.dbmodels.TempPlaylistItem;
import lt.telnolor.tv.common.models.dbmodels.TempSchedule;
import lt.telnolor.tv.common.models.dbmodels.TempTimeSettings;
import lt.telnolor.tv.common.models.dbmodels.TempVideo;
import lt.telnolor.tv.common.models.dbmodels.TempWorkTime;
import lt.telnolor.tv.common.sync.sql.SqlTaskRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class TableJobsTest {

    @Before
    public void setUp() {
        FlowManager.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void tableMappingReplacesEveryOriginalTableWithItsTempTable() throws Exception {
        Rows.save(OriginalSchedule.class, "{\"id\":99,\"playlistId\":1}");
        Rows.save(OriginalImage.class, "{\"id\":98}");
        Rows.save(TempSchedule.class, "{\"id\":1,\"playlistId\":5,\"priority\":3}");
        Rows.save(TempPlaylist.class, "{\"id\":5,\"isDefault\":true}");
        Rows.save(TempPlaylistItem.class, "{\"id\":6,\"playlistId\":5,\"imageId\":7,\"sortOrder\":2}");
        Rows.save(TempImage.class, "{\"id\":7,\"link\":\"http://media.test/a.jpg\",\"checksum\":\"abc\"}");
        Rows.save(TempWorkTime.class, "{\"id\":8,\"timeFrom\":\"1970-01-01T08:00:00+00:00\"}");
        Rows.save(TempLink.class, "{\"id\":9,\"link\":\"http://media.test/page\",\"isCached\":true}");
        Rows.save(TempVideo.class, "{\"id\":10,\"duration\":30,\"width\":1280}");
        Rows.save(TempTimeSettings.class, "{\"id\":1,\"app_sync_data_interval\":300}");

        new SqlTaskRunner().execute(new TableMappingJob().getTask());

        assertEquals(5, new Select().from(OriginalSchedule.class).querySingle().getPlaylistId());
        assertEquals(1, new Select().from(OriginalSchedule.class).queryList().size());
        assertEquals(5, new Select().from(OriginalPlaylist.class).querySingle().getId());
        assertEquals(7, new Select().from(OriginalPlaylistItem.class).querySingle().getImageId());
        assertEquals("abc", new Select().from(OriginalImage.class).querySingle().getChecksum());
        assertEquals(1, new Select().from(OriginalImage.class).queryList().size());
        assertEquals("1970-01-01T08:00:00+00:00", new Select().from(OriginalWorkTime.class).querySingle().getTimeFrom());
        assertEquals(true, new Select().from(OriginalLink.class).querySingle().isCached());
        assertEquals("http://media.test/page", new Select().from(OriginalLink.class).querySingle().getLink());
        assertEquals(1, new Select().from(OriginalVideo.class).queryList().size());
        assertEquals(300, new Select().from(OriginalTimeSettings.class).querySingle().getApp_sync_data_interval());
    }

    @Test
    public void fullSyncEmptiesTheTempTablesAndStartsMediaFromTheOriginals() throws Exception {
        Rows.save(TempSchedule.class, "{\"id\":1}");
        Rows.save(TempPlaylist.class, "{\"id\":2}");
        Rows.save(TempPlaylistItem.class, "{\"id\":3}");
        Rows.save(TempWorkTime.class, "{\"id\":4}");
        Rows.save(TempLink.class, "{\"id\":5}");
        Rows.save(TempTimeSettings.class, "{\"id\":6}");
        Rows.save(TempImage.class, "{\"id\":7}");
        Rows.save(OriginalImage.class, "{\"id\":8,\"link\":\"http://media.test/b.jpg\"}");
        Rows.save(OriginalVideo.class, "{\"id\":9,\"link\":\"http://media.test/v.mp4\"}");

        new SqlTaskRunner().execute(new FullSyncTask().getTask());

        for (Class table : new Class[]{TempSchedule.class, TempPlaylist.class, TempPlaylistItem.class,
                TempWorkTime.class, TempLink.class, TempTimeSettings.class}) {
            assertFalse(table.getSimpleName(), new Select().from(table).where().hasData());
        }
        assertEquals("http://media.test/b.jpg", new Select().from(TempImage.class).querySingle().getLink());
        assertEquals(1, new Select().from(TempImage.class).queryList().size());
        assertEquals("http://media.test/v.mp4", new Select().from(TempVideo.class).querySingle().getLink());
    }
}
