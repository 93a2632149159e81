/*
 * Runs sync jobs one after another and reports the outcome to a SyncListener. Each public entry
 * point enqueues a job and calls runNextJob, which takes the queue head and hands it to runJob.
 * The job then calls back into runSqlJob, runApiJob or runFileJob, and finally onSuccess or
 * onFailure, so the whole chain runs nested on the caller's stack. Sub-jobs go to the queue front,
 * which gives depth-first order. When the queue drains, listener.onFinished fires; a failure
 * empties the queue instead.
 */
package lt.telnolor.tv.common.sync;

import java.util.LinkedList;
import java.util.List;

import lt.telnolor.tv.common.info.InfoBody;
import lt.telnolor.tv.common.models.dbmodels.AppVersion;
import lt.telnolor.tv.common.sync.api.ApiEventListener;
import lt.telnolor.tv.common.sync.api.ApiTask;
import lt.telnolor.tv.common.sync.api.ApiTaskException;
import lt.telnolor.tv.common.sync.api.LoginCallback;
import lt.telnolor.tv.common.sync.api.RetryInterceptor;
import lt.telnolor.tv.common.sync.api.TVApiClient;
import lt.telnolor.tv.common.sync.api.auth.AuthParameters;
import lt.telnolor.tv.common.sync.api.auth.AuthParametersDevice;
import lt.telnolor.tv.common.sync.api.auth.AuthenticatorInterceptor;
import lt.telnolor.tv.common.sync.api.auth.IAccountDataManager;
import lt.telnolor.tv.common.sync.file.FileDownloader;
import lt.telnolor.tv.common.sync.file.FileStorage;
import lt.telnolor.tv.common.sync.file.FileTask;
import lt.telnolor.tv.common.sync.file.FileTaskException;
import lt.telnolor.tv.common.sync.sql.SqlTask;
import lt.telnolor.tv.common.sync.sql.SqlTaskException;
import lt.telnolor.tv.common.sync.sql.SqlTaskRunner;
import lt.telnolor.tv.common.sync.tasks.AppUpdateJob;
import lt.telnolor.tv.common.sync.tasks.AppVersionCheckJob;
import lt.telnolor.tv.common.sync.tasks.ScreenshotUploadTask;
import lt.telnolor.tv.common.sync.tasks.SendInfoJob;

import timber.log.Timber;

public class SyncManager implements ApiEventListener {

    private final IAccountDataManager accountDataManager;

    public IAccountDataManager getAccountDataManager() {
        return accountDataManager;
    }

    public FileStorage getFileSource() {
        return fileSource;
    }

    public interface SyncListener extends LoginCallback {

        void onError(String message);

        void onFinished();

        void onRestart();

        void onRefreshFailed();
    }

    /**
     * Pending jobs. Both enqueueJob and insertJobs add at the head, and runNextJob takes from the
     * head.
     */
    LinkedList<SyncJob> jobQueue;
    TVApiClient apiClient;
    SqlTaskRunner sqlTaskRunner;
    FileDownloader fileDownloader;
    SyncListener listener;
    FileStorage fileSource;

    /**
     * The API client gets the account-aware authenticator and the retry interceptor, and reports
     * every request back here through onRequestUrl and onApiError.
     */
    public SyncManager(String baseUrl, IAccountDataManager accountDataManager, FileStorage fileSource) {
        this.accountDataManager = accountDataManager;
        this.sqlTaskRunner = new SqlTaskRunner();
        this.jobQueue = new LinkedList<>();
        this.apiClient =
                new TVApiClient(baseUrl, new AuthenticatorInterceptor(accountDataManager), new RetryInterceptor());
        apiClient.setListener(this);
        this.fileSource = fileSource;
        this.fileDownloader = new FileDownloader(fileSource);
    }

    /**
     * Tells the listener a sync is restarting, then starts the chain with the version check, whose
     * sub-jobs choose between an app update and the full data sync.
     */
    public void startSync(String deviceType) {
        if (listener != null) {
            listener.onRestart();
        }
        enqueueJob(new AppVersionCheckJob(accountDataManager,deviceType));
        runNextJob();
    }

    public void uploadScreenshot(String screenshotPath) {
        enqueueJob(new ScreenshotUploadTask(screenshotPath));
        runNextJob();
    }

    public void sendInfo(InfoBody infoBody) {
        enqueueJob(new SendInfoJob(infoBody));
        runNextJob();
    }

    public void authenticate(AuthParameters authParameters) {
        // Login results go to whatever listener is set at this moment, passed as the
        // LoginCallback.
        apiClient.loginWithPin(authParameters.getPin(), authParameters.getSerial(), listener, authParameters.getRegistration_id());
    }

    public void authenticateDevice(AuthParametersDevice authParameters) {
        apiClient.loginWithCredentials(authParameters.getUsername(), authParameters.getPassword(), authParameters.getSerial(), listener,
                authParameters.getRegistration_id());
    }

    public void checkAppVersion(AppVersion appVersion) {
        enqueueJob(new AppUpdateJob(appVersion));
        runNextJob();
    }

    public void setListener(SyncListener listener) {
        this.listener = listener;
    }

    /**
     * push adds at the head, so a job enqueued while others wait runs before them.
     */
    void enqueueJob(SyncJob job) {
        jobQueue.push(job);
    }

    /**
     * Keeps the given order at the head. With queue [B, C] and jobs [A1, A2] the queue becomes
     * [A1, A2, B, C], so sub-jobs run before the parent's siblings.
     */
    public void insertJobs(List<SyncJob> jobs) {
        jobQueue.addAll(0, jobs);
    }

    /**
     * Called from each job's onSuccess, so every job starts inside the previous job's call, and
     * stack depth grows with the number of jobs in one chain.
     */
    public void runNextJob() {
        if (!jobQueue.isEmpty()) {
            runJob(jobQueue.pollFirst());
        } else {
            onQueueEmpty();
        }
    }

    void onQueueEmpty() {
        if (listener != null) {
            listener.onFinished();
        }
    }

    /**
     * Also catches exceptions from jobs started later through onSuccess. The innermost runJob that
     * catches one reports the message and empties the queue, and the chain stops without
     * onFinished.
     */
    void runJob(SyncJob job) {
        try {
            Timber.d("execute job start: " + job.getClass().getSimpleName());
            job.attach(this);
            Timber.d("execute job finished: " + job.getClass().getSimpleName());
        } catch (Exception e) {
            Timber.e("execute job failed: " + job.getClass().getSimpleName(), e);
            notifyError(e.getMessage());
            clearQueue();
        }
    }

    private void notifyError(String errorMessage) {
        if (listener != null) {
            listener.onError(errorMessage);
        }
    }

    private void notifyRefreshFailed() {
        if (listener != null) {
            listener.onRefreshFailed();
        }
    }

    public void clearQueue() {
        Timber.d("clearQueue");
        jobQueue.clear();
    }

    /**
     * Errors are logged and sent to the listener but not rethrown. The task is returned either
     * way, and the caller decides success from its isSucceeded.
     */
    @SuppressWarnings("unchecked")
    public SqlTask<?> runSqlJob(SqlTaskProvider<?> provider) {
        SqlTask<?> task = provider.getTask();
        try {
            sqlTaskRunner.execute(task);
        } catch (SqlTaskException e) {
            e.printStackTrace();
            Timber.e("failed job on SQL: " + provider.getClass().getSimpleName(), e);
            notifyError(e.getMessage());
        }
        return task;
    }

    /**
     * A failure whose message is exactly the pin-refresh text goes to onRefreshFailed, and any
     * other failure goes to onError. The task is returned for the caller to check isSuccessful.
     */
    public ApiTask<?> runApiJob(ApiTask<?> task) {
        try {
            apiClient.execute(task);
        } catch (ApiTaskException e) {
            e.printStackTrace();
            Timber.e("failed job on Api: " + task.getClass().getSimpleName(), e);
            if (e.getMessage().equals("Refresh failed because of pin")) {
                notifyRefreshFailed();
            } else {
                notifyError(e.getMessage());
            }
        }
        return task;
    }

    /**
     * Same pattern for downloads: errors reach the listener, and the returned task's isCompleted
     * tells the caller whether the file arrived.
     */
    public <T extends FileTask> T runFileJob(FileTaskProvider<T> provider) {
        T task = provider.getTask();
        try {
            fileDownloader.download(task);
        } catch (FileTaskException e) {
            e.printStackTrace();
            Timber.e("failed job on File: " + provider.getClass().getSimpleName(), e);
            notifyError(e.getMessage());
        }
        return task;
    }

    @Override
    public void onRequestUrl(String url) {
        Timber.d(String.format("%s: success", url));
    }

    @Override
    public void onApiError(String url, int resolution, int code) {
        // resolution 0 is a network error, anything else comes from the api
        if (resolution == 0) {
            Timber.e(String.format("%s: error network: %d", url, code));
        } else {
            Timber.e(String.format("%s: error api: %d", url, code));
        }
    }
}
