/*
 * Application setup and a lookup for app-wide singletons. onCreate plants a Timber debug tree,
 * initializes DBFlow and starts Crashlytics through Fabric. getSystemService doubles as a registry
 * keyed by class name. AccountDataStore, FileStorage, ScheduleManager and UpdateManager are each
 * built on their first request and cached in a field, so later lookups return the same object;
 * every other name goes to the platform. Building FileStorage also moves media from the former
 * external directory into internal storage.
 */
package lt.telnolor.tv.app;

import android.content.Context;
import android.content.pm.PackageManager;

import com.crashlytics.android.Crashlytics;
import com.raizlabs.android.dbflow.config.FlowManager;

import io.fabric.sdk.android.Fabric;

import java.io.File;

import lt.telnolor.tv.app.services.auth.AccountDataStore;
import lt.telnolor.tv.app.services.auth.AccountHelper;
import lt.telnolor.tv.app.services.main.scheduling.AlarmScheduler;
import lt.telnolor.tv.app.services.main.scheduling.DeviceSocketSender;
import lt.telnolor.tv.app.services.main.scheduling.PendingIntentFactory;
import lt.telnolor.tv.app.services.main.scheduling.ScheduleManager;
import lt.telnolor.tv.common.FileHelper;
import lt.telnolor.tv.common.TvApplication;
import lt.telnolor.tv.common.UpdateManager;
import lt.telnolor.tv.common.cache.CacheDirectory;
import lt.telnolor.tv.common.sync.file.FileStorage;

import timber.log.Timber;

public class TVApplication extends TvApplication {

	private AccountDataStore accountDataStore;
	private ScheduleManager scheduleManager;
	private FileStorage fileStorage;
	private UpdateManager updateManager;

	@Override
	public void onCreate() {
		super.onCreate();

		Timber.plant(new Timber.DebugTree());

		FlowManager.init(this);

		initCrashReporting();
	}

	private void initCrashReporting() {
		Fabric.with(this, new Crashlytics());
	}

	@Override
	public Object getSystemService(String name) {
		// Account and alarm names resolve to the platform service, which is the same result the
		// final fallback gives.
		if (name.contentEquals(Context.ACCOUNT_SERVICE)) {
			return super.getSystemService(name);
		} else if (name.contentEquals(Context.ALARM_SERVICE)) {
			return super.getSystemService(name);
		} else if (name.contentEquals(AccountDataStore.class.getName())) {
			if (accountDataStore == null) {
				accountDataStore = new AccountDataStore(new AccountHelper(this));
				// ensureAccount runs only on the first request, when the store is built.
				accountDataStore.ensureAccount();
			}
			return accountDataStore;
		} else if (name.contentEquals(FileStorage.class.getName())) {
			if (fileStorage == null) {
                final File internalFilesDir = getFilesDir();
				// Media lives in files/media and the cache in files/cache, both in internal
				// storage.
				fileStorage = new FileStorage(new File(internalFilesDir,
						"media"), new CacheDirectory(internalFilesDir, "cache"));

                // Move media left in the old external location
                File old = new File(getExternalFilesDir(null), "media");
                // Migration runs only when the old directory exists and holds at least one file
                // somewhere in its tree. ensureDirectory comes first so the target exists before
                // files move.
                if (old.exists() && !FileHelper.listFilesRecursive(old).isEmpty()) {
                    fileStorage.ensureDirectory();
                    fileStorage.migrateFiles(old);
                }
			}
			return fileStorage;
		} else if (name.contentEquals(ScheduleManager.class.getName())) {
			if (scheduleManager == null) {
				scheduleManager = new ScheduleManager(new AlarmScheduler(this),
						new PendingIntentFactory(this), new DeviceSocketSender());
			}
			return scheduleManager;
		} else if (name.contentEquals(UpdateManager.class.getName())) {
			if (updateManager == null) {
				// The account store comes from AccountDataStore.getInstance, not from the cached
				// field.
				updateManager = new UpdateManager(AccountDataStore.getInstance(this));
			}
			return updateManager;
		}
		return super.getSystemService(name);
	}

	/**
	 * The app's own version name, which the version check sends.
	 */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// The lookup is for this app's own package, so a missing package becomes an unchecked
			// error.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Timber.e("System is running low on memory");
	}

}
