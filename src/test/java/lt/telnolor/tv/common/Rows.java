/*
 * Builds database rows for tests from API-style JSON and formats the time-of-day strings the
 * queries compare against.
 */
package lt.telnolor.tv.common;

import com.raizlabs.android.dbflow.structure.BaseModel;

import lt.telnolor.tv.common.sync.api.ApiUtils;

/**
 * Test rows: each is read from JSON with the app's own Gson, as the device API sends it, and saved
 * through its adapter.
 */
public final class Rows {

    private Rows() {
    }

    public static <T extends BaseModel> T save(Class<T> type, String json) {
        T model = ApiUtils.getGson().fromJson(json, type);
        model.save();
        return model;
    }

    /** The time-of-day text that the queries compare against, for hours and minutes in UTC. */
    public static String time(int hour, int minute) {
        // time(14, 0) gives 1970-01-01T14:00:00+00:00; the date part is fixed, so only the time of
        // day varies.
        return String.format("1970-01-01T%02d:%02d:00+00:00", hour, minute);
    }
}
