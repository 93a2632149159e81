/*
 * Fetches one link by id from the API, saves it through a SaveTask, and queues a LinkCheckTask
 * when the fetched link reports itself as cached. getTask reads the link field, so runSqlQuery
 * runs only after the API body has been stored there.
 */
package lt.telnolor.tv.common.sync.tasks;

import java.util.ArrayList;
import java.util.List;

import lt.telnolor.tv.common.models.dbmodels.TempLink;
import lt.telnolor.tv.common.sync.SqlTaskProvider;
import lt.telnolor.tv.common.sync.SyncJob;
import lt.telnolor.tv.common.sync.api.ApiTask;
import lt.telnolor.tv.common.sync.sql.SqlTask;
import lt.telnolor.tv.common.sync.sql.query.QueryTask;
import lt.telnolor.tv.common.sync.sql.query.SaveTask;

public class LinkSyncTask extends SyncJob implements SqlTaskProvider {

    final long linkId;
    List<SyncJob> subTasks;
    /**
     * Filled from the API response in onExecute and read by createSaveQuery.
     */
    TempLink link;

    @Override
    public SqlTask getTask() {
        return createSaveQuery();
    }

    public LinkSyncTask(long linkId) {
        this.linkId = linkId;
    }

    @Override
    public void onExecute() {

        ApiTask<TempLink> response = runApiTask(createLinkRequest());
        if (!response.isSuccessful()) {
            onFailure();
            return;
        }

        link = response.getBody();

        SqlTask result = runSqlQuery(this);
        if (!result.isSucceeded()) {
            onFailure();
            return;
        }

        // When the link is not cached, subTasks is never created, so getSubJobs returns null.
        if (link.isCached()) {
            subTasks = new ArrayList<>();
            subTasks.add(new LinkCheckTask(link));
        }

        onSuccess();

    }

    @Override
    public List<SyncJob> getSubJobs() {
        return subTasks;
    }

    public SaveTask createSaveQuery() {
        return new SaveTask(link);
    }

    public ApiTask<TempLink> createLinkRequest() {
        return new ApiTask<>(getApi().getLink(linkId));
    }
}
