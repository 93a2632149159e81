/*
 * Decides whether a newer app build is available and starts its installation, using version and
 * link values held by the account data manager. isNewerThan compares the stored update version
 * with a caller-supplied one through FileHelper.compareVersions. installUpdate picks between a
 * vendor-specific broadcast and the standard package installer depending on the device
 * manufacturer. from() retrieves an instance by using the class name as a service key on the
 * application context.
 */
package lt.telnolor.tv.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

import lt.telnolor.tv.common.sync.api.auth.IAccountDataManager;
import lt.telnolor.tv.common.sync.api.FileTypeUtils;

public class UpdateManager {

    IAccountDataManager accountDataManager;

    public UpdateManager(IAccountDataManager accountDataManager) {
        this.accountDataManager = accountDataManager;
    }

    /**
     * The cast means any non-UpdateManager object registered under this key throws
     * ClassCastException; a null lookup is returned as null.
     */
    public static UpdateManager from(Context context) {
        return (UpdateManager)context.getApplicationContext()
                .getSystemService(UpdateManager.class.getName());
    }

    public boolean isNewerThan(String version) {
        String updateVersion = getUpdateVersion();
        // An empty stored version always yields false; otherwise only a strictly greater version
        // counts, e.g. "2.1" against "2.0.5" differs at the second component, 1 > 0, so true.
        return !TextUtils.isEmpty(updateVersion) && FileHelper.compareVersions(updateVersion, version) > 0;
    }

    public String getUpdateVersion() {
        return accountDataManager.getAppUpdateVersion();
    }

    public String getUpdateLink() {
        return accountDataManager.getAppLink();
    }

    public void installUpdate(Context context) {
        String path = accountDataManager.getAppLink();
        // Init install
        if (!TextUtils.isEmpty(path)) {
            // contentEquals is an exact, case-sensitive match, so only manufacturers reported
            // exactly as "TPV" take the broadcast path.
            if (Build.MANUFACTURER.contentEquals("TPV")) {
                Intent intent = new Intent();
                intent.setAction("php.intent.action.UPDATE_APK");
                intent.putExtra("filePath", path);
                intent.putExtra("keep", false);
                intent.putExtra("packageName", context.getPackageName());
                // The broadcast names the package and its LoginActivity alongside the file path,
                // with keep set to false.
                intent.putExtra("activityName", context.getPackageName()+".gui.LoginActivity");

                context.sendBroadcast(intent);
            } else {
                // On other devices the installer is started only when FileTypeUtils classifies the
                // link's extension as type 1; otherwise nothing happens.
                if (FileTypeUtils.getType(FileTypeUtils.getExtension(path)) == 1) {
                    File file = new File(path);
                    // Readable by all users, not just the owner, so the package installer can open
                    // the file.
                    file.setReadable(true, false);

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    // NEW_TASK is required because the given context need not be an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        }
    }
}
