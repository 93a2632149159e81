/*
 * OkHttp interceptor that delegates to FileDownloader.proceedWithProgress, so that reading each
 * response body reports progress to the given listener. As a network interceptor it wraps the body
 * as it arrives from the network.
 */
package lt.telnolor.tv.common.sync.file;

import java.io.IOException;

import lt.telnolor.tv.common.sync.file.ProgressResponseBody.ProgressListener;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor which wraps response body with progress wrapper interface
 */
final class ProgressInterceptor implements Interceptor {
    private final ProgressListener listener;

    /**
     * Private, so instances come only from create.
     */
    private ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    public static Interceptor create(ProgressListener listener) {
        return new ProgressInterceptor(listener);
    }

    @Override public Response intercept(Chain chain) throws IOException {
        return FileDownloader.proceedWithProgress(listener, chain);
    }
}
