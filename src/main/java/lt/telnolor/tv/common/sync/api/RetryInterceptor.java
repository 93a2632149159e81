/*
 * OkHttp interceptor that makes up to three attempts at a request, retrying only when proceeding
 * throws, not when the server returns an error status.
 */
package lt.telnolor.tv.common.sync.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class RetryInterceptor implements Interceptor {
    public RetryInterceptor() {
        Timber.d("Retry interceptor creation");
    }


    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response response = null;
        Exception ex = null;
        int triesCount = 0;
        // Up to 3 attempts, waiting longer before each retry
        while (response == null && triesCount < 3) {
            try {
                // Delays are 0, 1500 and 3000 ms before attempts one, two and three, and the sleep
                // runs on the calling thread.
                Thread.sleep(Math.round(1000 * triesCount * 1.5f));
                response = chain.proceed(request);
            } catch (Exception e) {
                ex = e;
                Timber.d("Request is not successful - " + triesCount);
            }finally {
                triesCount++;
            }
        }
        if(response == null){
            // Rethrows as an IOException carrying only the last failure's message, not its stack
            // trace.
            throw ex == null ? new IOException("Response timed out!") : new IOException(ex.getMessage());
        }
        return response;
    }
}
