/*
 * Fetches all schedules and saves them, together with one playlist stub per schedule, in a single
 * SaveAllTask. pendingModels holds both kinds as BaseModel. runSqlTask takes the save from
 * getTask, so the list must be filled before that call.
 */
package lt.telnolor.tv.common.sync.tasks;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

import lt.telnolor.tv.common.models.dbmodels.TempPlaylist;
import lt.telnolor.tv.common.models.dbmodels.TempSchedule;
import lt.telnolor.tv.common.sync.SqlTaskProvider;
import lt.telnolor.tv.common.sync.SyncJob;
import lt.telnolor.tv.common.sync.api.ApiTask;
import lt.telnolor.tv.common.sync.sql.SqlTask;
import lt.telnolor.tv.common.sync.sql.query.SaveAllTask;

public class ScheduleSyncTask extends SyncJob implements SqlTaskProvider {

    /**
     * Holds the schedules first and then the stubs in the same order. The list is never cleared,
     * so each run adds to it.
     */
    private List<BaseModel>pendingModels = new ArrayList<>();

    @Override
    public SqlTask getTask() {
        return createSaveQuery();
    }

    public ScheduleSyncTask() {
    }

    @Override
    public void onExecute() {

        ApiTask<List<TempSchedule>> response = runApiTask(fetchSchedules());

        if(!response.isSuccessful()) {
            onFailure();
            return;
        }

        List<TempSchedule> schedules = response.getBody();
        pendingModels.addAll(schedules);

        // Each schedule also gets a playlist stub carrying its playlist id
        for(TempSchedule schedule : schedules) {
            // Only the id is set on the stub. For example, two schedules that both point at
            // playlist 5 give two stubs with id 5, and both are in the save list.
            TempPlaylist playlist = new TempPlaylist();
            playlist.setId(schedule.getPlaylistId());
            pendingModels.add(playlist);
        }

        runSqlTask(this);


    }

    @Override
    public List<SyncJob> getSubJobs() {
        // No follow-up jobs; returns null.
        return null;
    }

    public ApiTask<List<TempSchedule>> fetchSchedules(){
        return new ApiTask<>(getApi().getSchedules());
    }

    public SaveAllTask createSaveQuery(){
        return new SaveAllTask(pendingModels);
    }

}
