/*
 * Fills DBFlow's base definition in its constructor with one model adapter per table, two query
 * model adapters and fifteen migrations, then reports the name and version that FlowManager opens
 * the file with. The eighteen tables form nine Original and Temp pairs over the same kinds of
 * record. On each open FlowManager compares the version on disk with getDatabaseVersion, and runs
 * in key order the registered migrations whose key lies above the old version, up to the new one.
 */
package lt.telnolor.tv.common;

import com.raizlabs.android.dbflow.config.BaseDatabaseDefinition;

import lt.telnolor.tv.common.cleaner.FileModel;
import lt.telnolor.tv.common.cleaner.FileModelAdapter;
import lt.telnolor.tv.common.migrations.Migration1;
import lt.telnolor.tv.common.migrations.Migration10;
import lt.telnolor.tv.common.migrations.Migration11;
import lt.telnolor.tv.common.migrations.Migration12;
import lt.telnolor.tv.common.migrations.Migration13;
import lt.telnolor.tv.common.migrations.Migration14;
import lt.telnolor.tv.common.migrations.Migration15;
import lt.telnolor.tv.common.migrations.Migration2;
import lt.telnolor.tv.common.migrations.Migration3;
import lt.telnolor.tv.common.migrations.Migration4;
import lt.telnolor.tv.common.migrations.Migration5;
import lt.telnolor.tv.common.migrations.Migration6;
import lt.telnolor.tv.common.migrations.Migration7;
import lt.telnolor.tv.common.migrations.Migration8;
import lt.telnolor.tv.common.migrations.Migration9;
import lt.telnolor.tv.common.models.PlaylistEntities;
import lt.telnolor.tv.common.models.PlaylistEntities$QueryModelAdapter;
import lt.telnolor.tv.common.models.dbmodels.OriginalIfModifiedSince$Adapter;
import lt.telnolor.tv.common.models.dbmodels.OriginalImage$Adapter;
import lt.telnolor.tv.common.models.dbmodels.OriginalLink$Adapter;
import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylist$Adapter;
import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylistItem$Adapter;
import lt.telnolor.tv.common.models.dbmodels.OriginalSchedule$Adapter;
import lt.telnolor.tv.common.models.dbmodels.OriginalTimeSettings$Adapter;
import lt.telnolor.tv.common.models.dbmodels.OriginalVideo$Adapter;
import lt.telnolor.tv.common.models.dbmodels.OriginalWorkTime$Adapter;
import lt.telnolor.tv.common.models.dbmodels.TempIfModifiedSince$Adapter;
import lt.telnolor.tv.common.models.dbmodels.TempImage$Adapter;
import lt.telnolor.tv.common.models.dbmodels.TempLink$Adapter;
import lt.telnolor.tv.common.models.dbmodels.TempPlaylist$Adapter;
import lt.telnolor.tv.common.models.dbmodels.TempPlaylistItem$Adapter;
import lt.telnolor.tv.common.models.dbmodels.TempSchedule$Adapter;
import lt.telnolor.tv.common.models.dbmodels.TempTimeSettings$Adapter;
import lt.telnolor.tv.common.models.dbmodels.TempVideo$Adapter;
import lt.telnolor.tv.common.models.dbmodels.TempWorkTime$Adapter;

/**
 * The database definition that DBFlow's processor would generate: database "tv" at version 15,
 * its tables, the query models and the migrations, each at its own version. FlowManager.init finds
 * it through META-INF/services.
 */
public class TvDatabase extends BaseDatabaseDefinition {

    public TvDatabase() {
        addModelAdapter(new OriginalIfModifiedSince$Adapter());
        addModelAdapter(new OriginalImage$Adapter());
        addModelAdapter(new OriginalLink$Adapter());
        addModelAdapter(new OriginalPlaylist$Adapter());
        addModelAdapter(new OriginalPlaylistItem$Adapter());
        addModelAdapter(new OriginalSchedule$Adapter());
        addModelAdapter(new OriginalTimeSettings$Adapter());
        addModelAdapter(new OriginalVideo$Adapter());
        addModelAdapter(new OriginalWorkTime$Adapter());
        addModelAdapter(new TempIfModifiedSince$Adapter());
        addModelAdapter(new TempImage$Adapter());
        addModelAdapter(new TempLink$Adapter());
        addModelAdapter(new TempPlaylist$Adapter());
        addModelAdapter(new TempPlaylistItem$Adapter());
        addModelAdapter(new TempSchedule$Adapter());
        addModelAdapter(new TempTimeSettings$Adapter());
        addModelAdapter(new TempVideo$Adapter());
        addModelAdapter(new TempWorkTime$Adapter());

        // Query models map the rows of a query result onto a class and own no table.
        addQueryModelAdapter(PlaylistEntities.class, new PlaylistEntities$QueryModelAdapter());
        addQueryModelAdapter(FileModel.class, new FileModelAdapter());

        // The key is the version a migration brings the database to: a device still at 13 runs
        // Migration14 then Migration15 on its next open, and one already at 15 runs none.
        addMigration(1, new Migration1());
        addMigration(2, new Migration2());
        addMigration(3, new Migration3());
        addMigration(4, new Migration4());
        addMigration(5, new Migration5());
        addMigration(6, new Migration6());
        addMigration(7, new Migration7());
        addMigration(8, new Migration8());
        addMigration(9, new Migration9());
        addMigration(10, new Migration10());
        addMigration(11, new Migration11());
        addMigration(12, new Migration12());
        addMigration(13, new Migration13());
        addMigration(14, new Migration14());
        addMigration(15, new Migration15());
    }

    @Override
    public String getDatabaseName() {
        // FlowManager.getDatabase finds the database by this name, as TVApplicationTest does with
        // "tv".
        return "tv";
    }

    @Override
    public int getDatabaseVersion() {
        // Must be at least the highest migration key: a Migration16 registered above only runs
        // once this returns 16, and TVApplicationTest expects an opened database at 15.
        return 15;
    }
}
