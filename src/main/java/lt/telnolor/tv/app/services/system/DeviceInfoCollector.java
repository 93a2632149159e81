/*
 * Gathers a snapshot of the device's hardware, display, storage, memory, battery, network and
 * temperature readings and packages it as an InfoBody of string key/value pairs. collectDeviceInfo
 * runs a series of load methods that each fill instance fields, then reads those fields into a
 * map. The connection flags must be loaded before the interface for the IP and MAC lookup is
 * chosen. The static helpers for connectivity, addresses and sensor files read system state
 * directly and keep no fields, so they can be called without an instance. Values that cannot be
 * read stay at their field defaults, such as -1 for memory on older releases or 0 for flags.
 */
package lt.telnolor.tv.app.services.system;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import lt.telnolor.tv.common.queries.PlaylistQueries;
import lt.telnolor.tv.common.info.InfoBody;

public class DeviceInfoCollector {

	/**
	 * Candidate sysfs files that may hold a CPU temperature, probed in this order; the first that
	 * exists and is readable is used. The reading's scale differs between files, which
	 * loadCpuTemperature normalises.
	 */
	private static String[] TEMP_SENSOR_PATHS = new String[] {
		"/sys/devices/platform/omap/omap_temp_sensor.0/temperature",
		"/sys/kernel/debug/tegra_thermal/temp_tj",
		"/sys/devices/system/cpu/cpu0/cpufreq/cpu_temp",
		"/sys/class/thermal/thermal_zone0/temp",
		"/sys/class/thermal/thermal_zone1/temp",
		"/sys/devices/platform/s5p-tmu/curr_temp",
		"/sys/devices/virtual/thermal/thermal_zone0/temp",
		"/sys/devices/virtual/thermal/thermal_zone1/temp",
		"/sys/devices/system/cpu/cpufreq/cput_attributes/cur_temp",
		"/sys/devices/platform/s5p-tmu/temperature"
	};

	private String bootloader;
	private String cpuAbi;
	private String device;
	private String display;
	private String hardware;
	private String manufacturer;
	private String model;
	private String androidVersion;
    private long playlistId;
	private String locale;
	private String ipv4Address;
	private String ipv6Address;
	private String macAddress;
	private String serialNumber;
	private String wifiStrength;
	private double batteryTemperature;
	private double cpuTemperature;

	private int displayWidth;
	private int displayHeight;

	/**
	 * Connection flags are 0 or 1 rather than booleans so they go into the map as "0" or "1"; they
	 * start at 0 and are only ever raised, never cleared.
	 */
	private int wifiConnected;
	private int mobileConnected;
	private int lanConnected;

	/**
	 * -1 marks a size in bytes that was not read; memory stays -1 below Jelly Bean, where
	 * loadMemory does nothing.
	 */
	private double memoryAvailable = -1;
	private double memoryTotal = -1;

	private double internalStorageTotal = -1;
	private double internalStorageAvailable = -1;

    private double externalStorageTotal = -1;
    private double externalStorageAvailable = -1;
    /**
     * Percentage from loadBattery; stays 0 when the battery broadcast lacks level or scale.
     */
    private double batteryLevel;

	/**
	 * Each of these three checks looks only at the active network, so at most one of them is true
	 * at a time; with no active network all are false.
	 */
	public static boolean isWifiConnected(Context context) {
		NetworkInfo networkInfo = getNetworkInfo(context);
		return networkInfo != null
				&& networkInfo.isConnected()
				&& networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static boolean isMobileConnected(Context context) {
		NetworkInfo networkInfo = getNetworkInfo(context);
		return networkInfo != null
				&& networkInfo.isConnected()
				&& networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	public static boolean isEthernetConnected(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        return networkInfo != null
                && networkInfo.isConnected()
                && networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET;
	}

	/**
	 * Returns null when no network is active, which the three checks above treat as not connected.
	 */
	public static NetworkInfo getNetworkInfo(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return connectivityManager.getActiveNetworkInfo();
	}

	/**
	 * The load steps must all run before the map is built, since the map reads the fields they
	 * set; among themselves they set separate fields, but loadConnections has to precede the
	 * address branch below.
	 */
	public InfoBody collectDeviceInfo(Context ctx) {
		loadBuildInfo();
		loadDisplayMetrics(ctx);

        loadExternalStorage();
        loadInternalStorage();

		loadMemory(ctx);
        loadBattery(ctx);
        loadLocale(ctx);
        loadWifiStrength(ctx);
		loadConnections(ctx);
        loadBatteryTemperature(ctx);
        loadCpuTemperature();
        loadPlaylistId();

		// Wired takes priority over Wi-Fi when choosing the interface for addresses; with mobile
		// only or no connection, ipv4, ipv6 and macAddress keep their current value, null on a
		// fresh instance, and go into the map as such.
		if (lanConnected == 1) {
			ipv4Address = getIpAddress(true, "eth0");
			ipv6Address = getIpAddress(false, "eth0");
			macAddress = getMacAddress("eth0");
		} else if(wifiConnected == 1) {
			 macAddress = getMacAddress("wlan0");
			 ipv4Address = getIpAddress(true, "wlan0");
			 ipv6Address = getIpAddress(false, "wlan0");
		} else if (mobileConnected == 1) {
		}

		HashMap<String, String> infoBodyMap = new HashMap<>();

		infoBodyMap.put("Bootloader", bootloader);
		infoBodyMap.put("cpu_abi", cpuAbi);
		infoBodyMap.put("device", device);
		infoBodyMap.put("display", display);
		infoBodyMap.put("hardware", hardware);
		infoBodyMap.put("manufacturer", manufacturer);
		infoBodyMap.put("model", model);

		infoBodyMap.put("android_version", "Android " + androidVersion);

		// Doubles are written with String.valueOf, so a large byte count appears as, for example,
		// "3.2E10", and an unread -1 appears as "-1.0".
		infoBodyMap.put("disk_internal_total", String.valueOf(internalStorageTotal));
        infoBodyMap.put("disk_external_total", String.valueOf(externalStorageTotal));
        infoBodyMap.put("disk_internal_available", String.valueOf(internalStorageAvailable));
        infoBodyMap.put("disk_external_available", String.valueOf(externalStorageAvailable));

        infoBodyMap.put("memory_total", String.valueOf(memoryTotal));
        infoBodyMap.put("memory_available", String.valueOf(memoryAvailable));

        infoBodyMap.put("battery_level", String.valueOf(batteryLevel));
        infoBodyMap.put("locale", locale);

		infoBodyMap.put("display_width", String.valueOf(displayWidth));
		infoBodyMap.put("display_height", String.valueOf(displayHeight));

		infoBodyMap.put("mobile_connection", String.valueOf(mobileConnected));
		infoBodyMap.put("lan_connection", String.valueOf(lanConnected));
		infoBodyMap.put("wifi_connection", String.valueOf(wifiConnected));

		infoBodyMap.put("ipv4", ipv4Address);
		infoBodyMap.put("ipv6", ipv6Address);
		infoBodyMap.put("macAddress", macAddress);
        infoBodyMap.put("serial", serialNumber);

        infoBodyMap.put("wifiStrength", wifiStrength);
        infoBodyMap.put("batteryTemperature", String.valueOf(batteryTemperature)); //degr
        infoBodyMap.put("cpuTemperature", String.valueOf(cpuTemperature)); //degr

        // Uses a fixed GMT+02 offset with no daylight-saving switch, so 10:00 UTC is sent as
        // 12:00:00; the log and the map get the same instant.
        SimpleDateFormat dateformat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+02"));
        dateformat.setTimeZone(cal.getTimeZone());
        Log.d("DeviceInfo", "setupDeviceInfo " + dateformat.format(cal.getTime()));
        infoBodyMap.put("systemTime", dateformat.format(cal.getTime()));
        infoBodyMap.put("playlist_id", String.valueOf(playlistId));

		return new InfoBody(infoBodyMap);
	}

    private void loadLocale(Context context){
        // Configuration.locale gives a string such as "en_US".
        locale = context.getResources().getConfiguration().locale.toString();
    }

	private void loadBuildInfo() {
		bootloader = Build.BOOTLOADER;

		// Build.SUPPORTED_ABIS exists only from Lollipop, so older releases get a fixed string;
		// newer ones join every ABI with ", ", e.g. "arm64-v8a, armeabi-v7a".
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			cpuAbi = "TEST 4.4.";
		} else {
			StringBuilder buf = new StringBuilder();
			boolean first = true;
			for (String abi : Build.SUPPORTED_ABIS) {
				if (!first) {
					buf.append(", ");
				}
				buf.append(abi);
				first = false;
			}
			cpuAbi = buf.toString();
		}

		device = Build.DEVICE;
		display = Build.DISPLAY;
		hardware = Build.HARDWARE;
		manufacturer = Build.MANUFACTURER;
		model = Build.MODEL;
		androidVersion =  Build.VERSION.RELEASE;
        serialNumber = Build.SERIAL;
	}

	private void loadDisplayMetrics(Context ctx) {
		DisplayMetrics dm = new DisplayMetrics();
		// From API 17, getRealMetrics gives the full panel size including system bars; earlier
		// releases call getRawWidth and getRawHeight through reflection.
		if (Build.VERSION.SDK_INT > 16) {
			WindowManager windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
			windowManager.getDefaultDisplay().getRealMetrics(dm);
		} else {
			try {
				Method mGetRawH = Display.class.getMethod("getRawHeight");
				Method mGetRawW = Display.class.getMethod("getRawWidth");
				Display defaultDisplay = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

				// Filled into dm, which gives both sizes below.
				dm.widthPixels = (Integer) mGetRawW.invoke(defaultDisplay);
				dm.heightPixels = (Integer) mGetRawH.invoke(defaultDisplay);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
		}

		displayHeight =dm.heightPixels;
		displayWidth = dm.widthPixels;
	}

    private void loadExternalStorage() {
        // Both storage readings use StatFs on a path: the primary external storage directory here,
        // and below the system root directory, which is what gets reported as internal.
        String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
        externalStorageTotal = getStorageTotal(externalStoragePath);
        externalStorageAvailable = getStorageAvailable(externalStoragePath);
    }

	private void loadInternalStorage() {
        String rootStoragePath = Environment.getRootDirectory().getAbsolutePath();
		internalStorageTotal = getStorageTotal(rootStoragePath);
		internalStorageAvailable = getStorageAvailable(rootStoragePath);
	}

    private void loadPlaylistId() {
        // Looks up the playlist for the current wall-clock time in milliseconds.
        playlistId = PlaylistQueries.getPlaylistIdForTime(System.currentTimeMillis());
    }

	private void loadMemory(Context ctx) {
		// MemoryInfo.totalMem exists only from Jelly Bean, so older releases leave both memory
		// fields at -1.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
			activityManager.getMemoryInfo(mi);
			memoryAvailable = mi.availMem;
			memoryTotal = mi.totalMem;
		}
	}

    private void loadBattery(Context ctx) {
        // Registering a null receiver for the sticky battery broadcast just returns its last
        // Intent without subscribing; it is null if none has been sent yet.
        Intent batteryIntent = ctx.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if(batteryIntent != null) {

            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

            // Missing extras default to -1 and leave batteryLevel untouched; otherwise level 45 of
            // scale 100 gives 45.0, and level 128 of scale 255 gives about 50.2.
            if (level != -1 && scale != -1) {
                batteryLevel =  ((float) level / (float) scale) * 100.0f;
            }

        }
    }

	/**
	 * Uses the same active-network checks as above; flags already at 1 are not reset here.
	 */
	private  void loadConnections(Context ctx) {
		if (isWifiConnected(ctx)) {
			wifiConnected = 1;
		}

		if (isMobileConnected(ctx)) {
			mobileConnected = 1;
		}

		if (isEthernetConnected(ctx)) {
			lanConnected = 1;
		}
	}

	/**
	 * Bytes = block count × block size. From JB MR2 the long getters are used; before that the int
	 * results are widened to long before multiplying, so 1,000,000 blocks of 4096 bytes gives
	 * 4,096,000,000 instead of overflowing int.
	 */
	private  long getStorageTotal(String path) {
		StatFs st = new StatFs(path);
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                ? st.getBlockCountLong() * st.getBlockSizeLong() : (long) st.getBlockCount() * st.getBlockSize();
	}

	/**
	 * Same computation, but counting only the blocks available to the app rather than all blocks.
	 */
	private  long getStorageAvailable(String path) {
		StatFs st = new StatFs(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return st.getAvailableBlocksLong() * st.getBlockSizeLong();
        } else {
            return (long) st.getAvailableBlocks() * st.getBlockSize();
        }
	}

	/**
	 * Returns the hardware address of the first interface whose name matches ignoring case, or of
	 * the first interface when the name is null, as uppercase hex pairs joined by colons. An
	 * interface without a hardware address, no match, or any exception gives "".
	 */
	public static String getMacAddress(String interfaceName) {
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				if (interfaceName != null) {
					if (!intf.getName().equalsIgnoreCase(interfaceName)){
						continue;
					}
				}
				byte[] mac = intf.getHardwareAddress();
	            if (mac == null){ 
	            	return "";
	            }
	            StringBuilder buf = new StringBuilder();
	            for (int idx=0; idx<mac.length; idx++){
	                // %02X on a byte prints its unsigned value, so bytes 0x0A and -1 become
	                // "0A:FF:" before the trailing colon is removed.
	                buf.append(String.format("%02X:", mac[idx]));       
	            }
	            if (buf.length()>0) {
	            	buf.deleteCharAt(buf.length()-1);
	            }
	            return buf.toString();
			}
		} catch (Exception ex) { } 
		return "";
	}

	/**
	 * Returns the first non-loopback address of the requested family on the matching interface, or
	 * on any interface when the name is null; gives "" if none matches or an exception occurs.
	 */
	public static String getIpAddress(boolean useIPv4, String interfaceName) {
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
				if (interfaceName != null) {
					if (!intf.getName().equalsIgnoreCase(interfaceName)){
						continue;
					}
				}
				for (InetAddress addr : addrs) {
					if (!addr.isLoopbackAddress()) {
						String sAddr = addr.getHostAddress();
						// The family is judged by the text form: only IPv6 addresses contain ':'.
						boolean isIPv4 = sAddr.indexOf(':')<0;

						if (useIPv4) {
							if (isIPv4) {
								return sAddr;
							}
						} else {
							if (!isIPv4) {
	                            // Drops the scope suffix and uppercases, e.g. "fe80::1%wlan0"
	                            // becomes "FE80::1".
	                            int delim = sAddr.indexOf('%');
	                            return delim<0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
							}
						}
					}
				}
			}
		} catch (Exception ex) { } 
		return "";
	}

    public void loadWifiStrength(Context ctx) {
        WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // RSSI in dBm, usually negative, e.g. -55, stored as text.
        int rssi = wifiInfo.getRssi();
        wifiStrength = String.valueOf(rssi);
    }

    public void loadBatteryTemperature(Context ctx) {
        Intent batteryIntent = ctx.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if(batteryIntent != null) {
            // EXTRA_TEMPERATURE is in tenths of a degree Celsius; the int division keeps whole
            // degrees, so 356 becomes 35.0.
            int temperature = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
            batteryTemperature = temperature / 10;
        }
    }

    public void loadCpuTemperature(){
        File tfile = null;
        // findTempFile already falls back to scanning the whole list when a path is unreadable, so
        // the first pass of this loop yields the first readable sensor file or null.
        for (String path : TEMP_SENSOR_PATHS) {
            tfile = findTempFile(path);
            if (null != tfile) {
                break;
            }
        }
        if (tfile != null) {
            try {
                @SuppressWarnings("resource")
                FileInputStream mFile = new FileInputStream(tfile);
                StringBuffer sb = new StringBuffer("");
                byte[] buf = new byte[1024];
                // Each read appends the full buffer as text; the regex below keeps only digits and
                // dots, which also discards the unused zero bytes at the buffer's end.
                while (mFile.read(buf) != -1) {
                    sb.append(new String(buf));
                }
                mFile.close();
                double temp = Double.valueOf(sb.toString().replaceAll("[^0-9.]+", ""));
                // Sensors report in different scales; dividing by 10 until the value is at most
                // 100 brings them to degrees, e.g. 45000 → 4500 → 450 → 45.0, while a plain 52
                // stays 52.
                while (temp > 100) {
                    temp = temp / 10;
                }
                cpuTemperature = temp;
                Log.d("DeviceInfo", "cpuTemperature CELCIIUS: " + temp);
            }   catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Returns the given path's file when it exists and is readable; otherwise, or when the
     * argument is "AUTO", it returns the first readable entry of TEMP_SENSOR_PATHS, or null when
     * none qualifies. A null argument goes straight to the scan.
     */
    public static File findTempFile(String file) {
        File temp = null;
        if (null != file) {
            temp = new File(file);
            if (!temp.exists() || !temp.canRead())
                temp = null;
        }
        if (null == temp || file.equals("AUTO")) {
            for (final String loc  : TEMP_SENSOR_PATHS) {
                if (null != (temp = new File(loc)) && temp.exists() && temp.canRead()) {
                    break;
                } else {
                    temp = null;
                }
            }
        }
        if (temp == null) {
            Log.d("DeviceInfo", "getTempFile cant find file");
        }
        return temp;
    }


}
