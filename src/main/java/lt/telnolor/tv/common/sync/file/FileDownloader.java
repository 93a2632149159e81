/*
 * Downloads file tasks through an OkHttp client whose network interceptor wraps each response body
 * so that reading it reports progress back to this object, which logs a percentage. download first
 * asks FileStorage to set the task's target file, records the task URL for the log line, then
 * passes the client to a FileDownloadTask to do the transfer. currentName is state shared between
 * download and onProgress, holding the URL of the download in progress.
 */
package lt.telnolor.tv.common.sync.file;

import java.io.IOException;

import lt.telnolor.tv.common.sync.file.ProgressResponseBody.ProgressListener;
import lt.telnolor.tv.common.sync.file.download.FileDownloadTask;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Service which downloads and saves files from the web
 */
public class FileDownloader implements ProgressListener {
    OkHttpClient httpClient;
    FileStorage storage;
    private String currentName;

    public FileDownloader(FileStorage storage) {
        // The listener is only called while a response body is read, so passing this before
        // storage is assigned causes no early callback.
        httpClient = createHttpClient(this);
        this.storage = storage;

        // Makes sure the storage directory exists before any file is resolved into it.
        storage.ensureDirectory();
    }

    public static OkHttpClient createHttpClient(final ProgressListener progressListener) {
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(ProgressInterceptor.create(progressListener))
                .build();

    }

    /**
     * The request passes on unchanged and only the response body is swapped, so status and headers
     * are kept; progress is reported later, as the caller reads the body.
     */
    static Response proceedWithProgress(final ProgressListener progressListener, Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), progressListener))
                .build();
    }

    public void download(FileTask task) throws FileTaskException {
        storage.resolveFile(task);
        currentName = task.getUrl();
        try {
            // Tasks of other FileTask types get a target file set but are not downloaded.
            if (task instanceof FileDownloadTask) {
                FileDownloadTask fileTask = (FileDownloadTask) task;
                fileTask.download(httpClient);
            }
        } catch (Exception ex) {
            // Any exception, runtime ones included, becomes the single checked type callers must
            // handle.
            throw new FileTaskException(ex);
        }
        // Cleared after the task so later progress lines use the form without a name.
        currentName = null;

    }

    /**
     * Example: 512 of 2048 bytes gives 100 * 512 / 2048 = 25; multiplying before dividing keeps
     * integer division from cutting the result to 0.
     */
    @Override
    public void onProgress(long bytesRead, long contentLength, boolean done) {
        // an empty body reports a zero length, which must not be divided by
        long percent = contentLength != 0 ? 100 * bytesRead / contentLength : 0;
        if (currentName != null) {
            Timber.d(String.format("download %s: %d%%\n", currentName, percent));
        } else {
            Timber.d(String.format("download: %d%%\n", percent));
        }
    }
}
