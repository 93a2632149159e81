/*
 * Carries a snapshot of device and system readings, all held as strings, built from a key-value
 * map and marked with @Expose for Gson serialization. It also moves between Android components as
 * a Parcelable: writeToParcel and the Parcel constructor write and read the same thirty fields in
 * the same order, and CREATOR rebuilds instances from a Parcel. No value is parsed or checked;
 * each reading stays exactly as the map or the Parcel supplied it.
 */
package lt.telnolor.tv.common.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.HashMap;

public class InfoBody implements Parcelable {
    @Expose
    String bootloader;
    @Expose
    String cpuabi;
    @Expose
    String device;
    @Expose
    String display;
    @Expose
    String hardware;
    @Expose
    String manufacturer;
    @Expose
    String model;
    @Expose
    String osVersion;
    @Expose
    String height;
    @Expose
    String width;
    @Expose
    String ipv4;
    @Expose
    String ipv6;
    @Expose
    String macAddress;
    @Expose
    String memoryAvailable;
    @Expose
    String memoryTotal;
    @Expose
    String diskInternalAvailable;
    @Expose
    String diskExternalAvailable;
    @Expose
    String diskInternalTotal;
    @Expose
    String diskExternalTotal;
    @Expose
    String batteryLevel;
    @Expose
    String locale;
    @Expose
    String mobileConnection;
    @Expose
    String wifiConnection;
    @Expose
    String lanConnection;
    @Expose
    String serial;
    @Expose
    String wifiStrength;
    @Expose
    String batteryTemperature;
    @Expose
    String cpuTemperature;
    @Expose
    String systemTime;
    /**
     * Filled from the map entry playlist_id, so the field name and the map key differ.
     */
    @Expose
    String playlist;

    /**
     * Copies each reading by its map key; the keys mix styles (Bootloader, cpu_abi, macAddress,
     * wifiStrength) and must match exactly, since a missing or misspelled key leaves its field
     * null. Map entries with other keys are ignored.
     */
    public InfoBody(HashMap<String, String> map){
        bootloader = map.get("Bootloader");
        cpuabi = map.get("cpu_abi");
        device = map.get("device");
        display = map.get("display");
        hardware = map.get("hardware");
        manufacturer = map.get("manufacturer");
        model = map.get("model");
        // The key android_version fills osVersion, and display_height and display_width fill
        // height and width.
        osVersion = map.get("android_version");
        height = map.get("display_height");
        width = map.get("display_width");
        batteryLevel = map.get("battery_level");
        locale = map.get("locale");
        wifiConnection = map.get("wifi_connection");
        mobileConnection = map.get("mobile_connection");
        lanConnection = map.get("lan_connection");
        ipv4 = map.get("ipv4");
        ipv6 = map.get("ipv6");
        macAddress = map.get("macAddress");
        serial = map.get("serial");
        memoryAvailable = map.get("memory_available");
        memoryTotal = map.get("memory_total");
        diskInternalTotal = map.get("disk_internal_total");
        diskInternalAvailable = map.get("disk_internal_available");
        diskExternalTotal = map.get("disk_external_total");
        diskExternalAvailable = map.get("disk_external_available");
        wifiStrength = map.get("wifiStrength");
        batteryTemperature = map.get("batteryTemperature");
        cpuTemperature = map.get("cpuTemperature");
        systemTime = map.get("systemTime");
        playlist = map.get("playlist_id");
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; Parcel values carry no names,
     * so adding, removing or moving a field in one method but not the other shifts every later
     * value into the wrong field.
     */
    protected InfoBody(Parcel in) {
        bootloader = in.readString();
        cpuabi = in.readString();
        device = in.readString();
        display = in.readString();
        hardware = in.readString();
        manufacturer = in.readString();
        model = in.readString();
        osVersion = in.readString();
        height = in.readString();
        width = in.readString();
        ipv4 = in.readString();
        ipv6 = in.readString();
        macAddress = in.readString();
        memoryAvailable = in.readString();
        memoryTotal = in.readString();
        diskInternalAvailable = in.readString();
        diskExternalAvailable = in.readString();
        diskInternalTotal = in.readString();
        diskExternalTotal = in.readString();
        batteryLevel = in.readString();
        locale = in.readString();
        mobileConnection = in.readString();
        wifiConnection = in.readString();
        lanConnection = in.readString();
        serial = in.readString();
        wifiStrength = in.readString();
        batteryTemperature = in.readString();
        cpuTemperature = in.readString();
        systemTime = in.readString();
        playlist = in.readString();
    }

    /**
     * Required by the Parcelable contract so Android can rebuild an InfoBody, or allocate an array
     * of them, when reading from a Parcel.
     */
    public static final Creator<InfoBody> CREATOR = new Creator<InfoBody>() {
        @Override
        public InfoBody createFromParcel(Parcel in) {
            return new InfoBody(in);
        }

        @Override
        public InfoBody[] newArray(int size) {
            return new InfoBody[size];
        }
    };

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; a null field is written as a null string and reads back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bootloader);
        parcel.writeString(cpuabi);
        parcel.writeString(device);
        parcel.writeString(display);
        parcel.writeString(hardware);
        parcel.writeString(manufacturer);
        parcel.writeString(model);
        parcel.writeString(osVersion);
        parcel.writeString(height);
        parcel.writeString(width);
        parcel.writeString(ipv4);
        parcel.writeString(ipv6);
        parcel.writeString(macAddress);
        parcel.writeString(memoryAvailable);
        parcel.writeString(memoryTotal);
        parcel.writeString(diskInternalAvailable);
        parcel.writeString(diskExternalAvailable);
        parcel.writeString(diskInternalTotal);
        parcel.writeString(diskExternalTotal);
        parcel.writeString(batteryLevel);
        parcel.writeString(locale);
        parcel.writeString(mobileConnection);
        parcel.writeString(wifiConnection);
        parcel.writeString(lanConnection);
        parcel.writeString(serial);
        parcel.writeString(wifiStrength);
        parcel.writeString(batteryTemperature);
        parcel.writeString(cpuTemperature);
        parcel.writeString(systemTime);
        parcel.writeString(playlist);
    }
}
