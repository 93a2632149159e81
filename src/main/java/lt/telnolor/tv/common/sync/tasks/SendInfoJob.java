/*
 * Posts an InfoBody to the API as a single job queued by SyncManager.sendInfo, with no sub-jobs. A
 * failed request empties the queue, and a successful one moves on to the next job or to
 * onFinished.
 */
package lt.telnolor.tv.common.sync.tasks;

import java.util.List;

import lt.telnolor.tv.common.info.InfoBody;
import lt.telnolor.tv.common.sync.SyncJob;
import lt.telnolor.tv.common.sync.api.ApiTask;

import okhttp3.ResponseBody;

public class SendInfoJob extends SyncJob {

    InfoBody infoBody;

    public SendInfoJob(InfoBody infoBody) {
        this.infoBody = infoBody;
    }

    @Override
    public void onExecute() {
        ApiTask<?> responseApi = manager.runApiJob(buildRequest());
        if (!responseApi.isSuccessful()) {
            onFailure();
        } else {
            onSuccess();
        }
    }

    @Override
    public List<SyncJob> getSubJobs() {
        return null;
    }

    public ApiTask<ResponseBody> buildRequest() {
        return new ApiTask<>(getApi().sendInfo(infoBody));
    }
}
