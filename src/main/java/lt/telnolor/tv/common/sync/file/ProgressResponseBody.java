/*
 * Wraps an OkHttp response body so that reading it calls a listener with the running byte count,
 * the declared length and an end flag. Content type and length are passed through from the wrapped
 * body. The source is wrapped once and then buffered, and every read on that buffer goes through
 * the counting source.
 */
package lt.telnolor.tv.common.sync.file;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Http response wrapper which allows you to track the progress of response downloading
 */

public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private final ProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Cached so repeated source() calls share one buffer and one counter; building a second
        // wrapper would restart the count at 0.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            // Running total across all reads of this body, held in the anonymous source.
            long bytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesReadSize = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                bytesRead += bytesReadSize != -1 ? bytesReadSize : 0;
                // Called on every read, the final -1 read included, with contentLength as OkHttp
                // reports it, -1 when unknown. Example: a 1000-byte body read as 600 bytes, then
                // 400, then end reports (600, 1000, false), (1000, 1000, false) and (1000, 1000,
                // true).
                listener.onProgress(bytesRead, responseBody.contentLength(), bytesReadSize == -1);
                return bytesReadSize;
            }
        };
    }

    public interface ProgressListener {
        void onProgress(long bytesRead, long contentLength, boolean done);
    }
}
