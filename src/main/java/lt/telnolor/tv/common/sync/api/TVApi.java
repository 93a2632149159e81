/*
 * Retrofit declaration of the device endpoints: parameter and screenshot upload, default playlist,
 * schedules, work times, time settings, tag groups and tags, playlist items, media lookups by id,
 * and push token registration. Typed responses are parsed by the shared Gson converter, so only
 * @Expose fields are filled, while ResponseBody endpoints return the raw body unparsed. Relative
 * paths resolve against the base URL given to TVApiClient, whose instance of this interface sends
 * every call through the auth and retry interceptors.
 */
package lt.telnolor.tv.common.sync.api;

import java.util.List;

import lt.telnolor.tv.common.info.InfoBody;
import lt.telnolor.tv.common.models.Group;
import lt.telnolor.tv.common.models.Tag;
import lt.telnolor.tv.common.models.dbmodels.TempImage;
import lt.telnolor.tv.common.models.dbmodels.TempLink;
import lt.telnolor.tv.common.models.dbmodels.TempPlaylist;
import lt.telnolor.tv.common.models.dbmodels.TempPlaylistItem;
import lt.telnolor.tv.common.models.dbmodels.TempSchedule;
import lt.telnolor.tv.common.models.dbmodels.TempTimeSettings;
import lt.telnolor.tv.common.models.dbmodels.TempVideo;
import lt.telnolor.tv.common.models.dbmodels.TempWorkTime;
import lt.telnolor.tv.common.tags.TagResponse;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface TVApi {

    @POST("device-api/v1/parameters")
    Call<ResponseBody> sendInfo(@Body InfoBody info);

    @Multipart
    @POST("device-api/v1/screenshot")
    Call<ResponseBody> sendSnapshot(@Part MultipartBody.Part file);

    @GET("device-api/v1/default-playlist")
    Call<TempPlaylist> getDefaultPlaylist();

    /**
     * Path parameters are named differently from their placeholders: the package name fills {type}
     * and the version code fills {deviceVersionString}.
     */
    @GET("device-api/v1/app-versions/{type}/{deviceVersionString}")
    Call<ResponseBody> getAppVersion(@Path("type") String packageName, @Path("deviceVersionString") String versionCode);

    @GET("device-api/v1/schedule")
    Call<List<TempSchedule>> getSchedules();

    @GET("device-api/v1/worktime")
    Call<List<TempWorkTime>> getWorktimes();

    @GET("device-api/v1/settings")
    Call<TempTimeSettings> getTimeSettings();

    @GET("device-api/v1/tag-groups")
    Call<List<Group>> getGroups();

    @Deprecated
    @GET("device-api/v1/playlists/{id}/items")
    Call<List<TempPlaylistItem>> getPlaylistItems(@Path("id") long id);

    /**
     * Version 2 of the same items endpoint, taking the same id and returning the same item type as
     * the deprecated call.
     */
    @GET("device-api/v2/playlists/{id}/items")
    Call<List<TempPlaylistItem>> getPlaylistItemsV2(@Path("id") long id);

    @GET("device-api/v1/tags")
    Call<List<Tag>> getTags();

    /**
     * Form-encoded; each id in the array becomes a separate tags[] field.
     */
    @FormUrlEncoded
    @POST("device-api/v1/tags")
    Call<TagResponse> sendTags(@Field("tags[]") long[] tags);

    @POST("device-api/v1/registration-id")
    Call<ResponseBody> sendToken(@Body RegistrationRequest request);

    @GET("device-api/v1/images/{id}")
    Call<TempImage> getImage(@Path("id") long id);

    @GET("device-api/v1/videos/{id}")
    Call<TempVideo> getVideo(@Path("id") long id);

    @GET("device-api/v1/links/{id}")
    Call<TempLink> getLink(@Path("id") long id);
}
