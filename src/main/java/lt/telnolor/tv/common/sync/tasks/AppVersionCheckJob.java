/*
 * First job of a sync. It asks the API whether the installed app version is current and queues the
 * follow-up work as sub-jobs. A 426 answer queues only an AppUpdateJob. Any other successful
 * answer queues the data sync jobs, and their list order is their run order because insertJobs
 * keeps it. An unsuccessful request stops the chain.
 */
package lt.telnolor.tv.common.sync.tasks;

import java.util.ArrayList;
import java.util.List;

import lt.telnolor.tv.common.models.dbmodels.AppVersion;
import lt.telnolor.tv.common.sync.SyncJob;
import lt.telnolor.tv.common.sync.api.AppVersionTask;
import lt.telnolor.tv.common.sync.api.auth.IAccountDataManager;

public class AppVersionCheckJob extends SyncJob {

    /**
     * Filled during onExecute and read by onSuccess, so it must be complete before onSuccess is
     * called.
     */
    private List<SyncJob> subJobs = new ArrayList<>();
    private AppVersion appVersion;
    private final IAccountDataManager accountDataManager;
    private String deviceType;

    public AppVersionCheckJob(IAccountDataManager accountDataManager, String deviceType) {
        this.accountDataManager = accountDataManager;
        this.deviceType = deviceType;
    }

    @Override
    public void onExecute() {
        AppVersionTask appVersionTask = (AppVersionTask) runApiTask(buildVersionRequest());
        if (!appVersionTask.isSuccessful()) {
            onFailure();
        } else {
            // 426 (Upgrade Required): download the new app version instead of syncing
            if (appVersionTask.getCode() == 426) {
                appVersion = appVersionTask.getAppVersion();
                AppUpdateJob appDownloadJob = new AppUpdateJob(appVersion);
                subJobs.add(appDownloadJob);
            } else {
                // Each job's own sub-jobs are inserted ahead of the remaining siblings, so
                // everything the playlist jobs spawn runs before TableMappingJob at the end of
                // this list.
                subJobs.add(new FullSyncTask());
                subJobs.add(new ScheduleSyncTask());
                subJobs.add(new FcmTokenJob());
                subJobs.add(new WorkTimesSyncTask());
                subJobs.add(new TimeSettingsSyncTask());
                subJobs.add(new DefaultPlaylistJob());
                subJobs.add(new PlaylistsJob());
                subJobs.add(new PlaylistImagesJob());
                subJobs.add(new PlaylistVideosJob());
                subJobs.add(new PlaylistLinksJob());
                subJobs.add(new TableMappingJob());
            }
            onSuccess();
        }
    }

    @Override
    public List<SyncJob> getSubJobs() {
        return subJobs;
    }

    public AppVersionTask buildVersionRequest() {
        // Any deviceType other than "device" is requested as "tv". equals is called on deviceType,
        // so it must not be null.
        if (deviceType.equals("device")) {
            return new AppVersionTask(getApi().getAppVersion("tablet", accountDataManager.getCurrentAppVersion()));
        } else {
            return new AppVersionTask(getApi().getAppVersion("tv", accountDataManager.getCurrentAppVersion()));
        }
    }
}
