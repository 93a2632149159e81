/*
 * Uploads a screenshot file as multipart form data and deletes the local file afterwards, whether
 * or not the upload succeeds. onExecute builds and runs the request first, then checks the file
 * and the response to report failure or success.
 */
package lt.telnolor.tv.common.sync.tasks;

import java.io.File;
import java.util.List;

import lt.telnolor.tv.common.sync.SyncJob;
import lt.telnolor.tv.common.sync.api.ApiTask;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ScreenshotUploadTask extends SyncJob {

    File screenshot;

    public ScreenshotUploadTask(String screenshotPath){
        screenshot = new File(screenshotPath);
    }
    @Override
    public void onExecute() {
        ApiTask<ResponseBody> response = runApiTask(createUploadRequest());
        if(screenshot == null || !screenshot.exists()) {
            onFailure();
            screenshot.delete();
            return;
        }
        if(!response.isSuccessful()) {
            onFailure();
            screenshot.delete();
            return;
        }

        // The file is deleted on success as well, so this task never uploads the same file twice.
        screenshot.delete();
        onSuccess();
    }

    @Override
    public List<SyncJob> getSubJobs() {
        return null;
    }

    public ApiTask<ResponseBody> createUploadRequest() {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), screenshot);
        // The part is sent under the form field screenshotFile with the file's own name; a path
        // ending in shot.png is uploaded as shot.png.
        MultipartBody.Part body = MultipartBody.Part.createFormData("screenshotFile", screenshot.getName(), requestFile);
        return new ApiTask<>(getApi().sendSnapshot(body));

    }

}
