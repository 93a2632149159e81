/*
 * Sends the current FCM token to the API when it differs from the last token stored as sent, then
 * stores it as the old token. A missing old token, or an unchanged one, counts as success with no
 * request. A failed request stops the chain.
 */
package lt.telnolor.tv.common.sync.tasks;

import android.util.Log;

import java.util.List;

import lt.telnolor.tv.common.sync.SyncJob;
import lt.telnolor.tv.common.sync.api.ApiTask;
import lt.telnolor.tv.common.sync.api.RegistrationRequest;
import lt.telnolor.tv.common.sync.api.auth.IAccountDataManager;

import okhttp3.ResponseBody;

public class FcmTokenJob extends SyncJob {

    String fcmToken;

    @Override
    public void onExecute() {
        IAccountDataManager accountDataManager = manager.getAccountDataManager();
        String oldFcmToken = accountDataManager.getOldFcmToken();
        if (oldFcmToken != null) {
            // Kept in the field because buildTokenRequest reads the token from there.
            fcmToken = accountDataManager.getFCMToken();
            if (!oldFcmToken.contentEquals(fcmToken)) {
                Log.d("FCM", "onExecute");
                ApiTask<ResponseBody> response = runApiTask(buildTokenRequest());
                if (response.isSuccessful()) {
                    // Storing the sent token makes later syncs skip the request until the token
                    // changes.
                    accountDataManager.setOldFcmToken(accountDataManager.getFCMToken());
                    onSuccess();
                } else {
                    onFailure();
                }
            } else {
                onSuccess();
            }
        } else {
            onSuccess();
        }
    }

    @Override
    public List<SyncJob> getSubJobs() {
        return null;
    }

    public ApiTask<ResponseBody> buildTokenRequest() {
        return new ApiTask<>(getApi().sendToken(new RegistrationRequest(fcmToken)));
    }
}
