/*
 * Downloads a file over HTTP with the given OkHttp client, streams the response body into the
 * task's file, then checks the file's MD5 against the expected checksum. A bad status or a
 * checksum mismatch ends in an IOException, and a mismatched file is deleted so no corrupt copy is
 * left behind.
 */
package lt.telnolor.tv.common.sync.file.download;

import java.io.IOException;

import lt.telnolor.tv.common.sync.file.FileTask;
import lt.telnolor.tv.common.sync.file.Md5Utils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileDownloadTask extends FileTask {

    public FileDownloadTask(String checksum, String url) {
        super(checksum, url);
    }

    public void download(OkHttpClient client) throws IOException {
        Request request = new Request.Builder()
                .url(getUrl())
                .build();

        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code: " + response);
        }

        // The file is written only after a successful status, and the sink is closed before
        // hashing so every buffered byte is on disk.
        BufferedSink sink = Okio.buffer(Okio.sink(getFile()));
        sink.writeAll(response.body().source());
        sink.close();

        completed = Md5Utils.verifyMd5(getChecksum(), getFile());

        if (!completed) {
            String name = getFile().getName();
            getFile().delete();
            throw new IOException("MD5 failed on file: " + name);
        }
    }

}
