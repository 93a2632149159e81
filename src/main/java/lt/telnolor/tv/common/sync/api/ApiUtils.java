/*
 * Holds shared helpers: a lazily built Gson that handles only @Expose fields and the Retrofit
 * converter built on it, plus functions that run shell commands through su for package installs
 * and for setting the system clock.
 */
package lt.telnolor.tv.common.sync.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.DataOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class ApiUtils {
	private static Gson gson;
	private static GsonConverterFactory converterFactory;

	public static GsonConverterFactory getConverterFactory() {

		// Not synchronized, so concurrent first calls may each build their own factory.
		if (converterFactory == null)
			converterFactory = GsonConverterFactory.create(getGson());
		return converterFactory;
	}

	public static Gson getGson() {
		if (gson == null)
			gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
		return gson;
	}

	public static int runRootCommand(String command) {
		// Returns 0 only when su exits with status 0; any other exit status, or an exception while
		// starting or waiting, leaves it at 1.
		int result = 1;
		try {
			Timber.d("executing root command : " + command);
			Process process = Runtime.getRuntime().exec(new String[]{"su", "-c", command});
			Timber.d("command sent");
			int rv = process.waitFor();
			if (rv == 0) {
				Timber.d("root executed");
				result = 0;
			} else {
				Timber.d("root failed");
			}
		} catch (IOException | InterruptedException e) {
			e.printStackTrace();
			Timber.d("root failed with stacktrace : " + e.toString());
		}
		return result;
	}

	public static String buildInstallCommand(String path) {
		// With -r, pm reinstalls over an existing package of the same name.
		return "pm install -r " + path;
	}

	public static void setSystemDate(Calendar calendar) {
		try {
			Process pro = Runtime.getRuntime().exec("su");
			DataOutputStream os = new DataOutputStream(pro.getOutputStream());
			// The command is written to the su process's input, which is then closed so su runs it
			// and exits. Its exit status is not checked.
			os.writeBytes("date -s " + formatDate(calendar) + "; \n");
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
			Timber.d("root failed with stacktrace : " + e.toString());
		}
	}

	static String formatDate(Calendar calendar) {
		// The date part is yyyyMMdd; after the dot, a literal 00 comes before the hour and
		// minutes, and seconds are always written as 00, so a time of 14:30 gives .00143000.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd.00HHmm00");
		return dateFormat.format(calendar.getTime());
	}

}
