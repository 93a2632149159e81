/*
 * Decides whether a link's zip must be fetched again by comparing the incoming TempLink with the
 * stored OriginalLink that has the same id. onExecute runs the select from createQuery through
 * runSqlQuery. When a download is needed it queues a FileDownloadJob and then a ZipExtractTask in
 * subTasks, which getSubJobs returns. The query reads link, so link must be set by the constructor
 * before getTask is called.
 */
package lt.telnolor.tv.common.sync.tasks;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.ArrayList;
import java.util.List;

import lt.telnolor.tv.common.models.dbmodels.OriginalLink;
import lt.telnolor.tv.common.models.dbmodels.TempLink;
import lt.telnolor.tv.common.sync.SqlTaskProvider;
import lt.telnolor.tv.common.sync.SyncJob;
import lt.telnolor.tv.common.sync.sql.SqlTask;
import lt.telnolor.tv.common.sync.sql.query.QueryTask;

public class LinkCheckTask extends SyncJob implements SqlTaskProvider {

    TempLink link;
    /**
     * Set only when the query returns at least one row; otherwise it stays null.
     */
    OriginalLink originalLink;
    List<SyncJob> subTasks;

    public LinkCheckTask(TempLink link) {
        this.link = link;
        subTasks = new ArrayList<>();
    }

    @Override
    public SqlTask getTask() {
        return createQuery();
    }

    @Override
    public void onExecute() {
        // The cast matches the QueryTask type that getTask returns for this provider.
        QueryTask<OriginalLink> query = (QueryTask<OriginalLink>) runSqlQuery(this);

        if(!query.isSucceeded()) {
            onFailure();
            return;
        }

        List<OriginalLink> results = query.getResults();

        // Download again when the link is unknown, not cached, or its checksum changed
        if(results.isEmpty()) {
            addDownloadTasks();
        } else {
            // Only the first returned row is read.
            originalLink = results.get(0);
            if(!originalLink.isCached()) {
                addDownloadTasks();
            } else {
                // Example: a cached stored link whose checksum equals the incoming one adds
                // nothing, so subTasks stays empty and no download happens.
                if(!originalLink.getCheckSum().contentEquals(link.getCheckSum())) {
                    addDownloadTasks();
                }
            }
        }

        onSuccess();

    }

    /**
     * The download job is added before the extraction job, because the zip must exist before it
     * can be unpacked.
     */
    void addDownloadTasks() {
        subTasks.add(
                new FileDownloadJob(link.getCheckSum(), link.getZipLink())
        );
        subTasks.add(
                new ZipExtractTask(link)
        );
    }

    @Override
    public List<SyncJob> getSubJobs() {
        return subTasks;
    }

    public QueryTask<OriginalLink> createQuery() {
        return new QueryTask<>(createSelectWhere());
    }


    /**
     * Selects OriginalLink rows whose id column equals the incoming link's id.
     */
    Where<OriginalLink> createSelectWhere() {
        return new Select().from(OriginalLink.class)
                .where(Condition.column("id").is(link.getId()));
    }
}
