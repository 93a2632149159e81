/*
 * Fills a PlaylistEntities object from one cursor row and supplies empty instances for the loader
 * to fill. Each column is looked up by name and copied only when present, so a partial select
 * leaves the other fields at their prior values instead of failing. Text columns turn SQL NULL
 * into a Java null, while numeric columns are read with no null check.
 */
package lt.telnolor.tv.common.models;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class PlaylistEntities$QueryModelAdapter extends QueryModelAdapter<PlaylistEntities> {
  /**
   * Reads only the row the cursor already points at, never moving or closing the cursor.
   */
  public void loadFromCursor(Cursor cursor, PlaylistEntities model) {
    int index_playlistItemId = cursor.getColumnIndex("playlistItemId");
    // getColumnIndex returns -1 when the result has no column of that name; for example, a select
    // of only vLink and pLink leaves playlistItemId untouched.
    if(index_playlistItemId != -1) {
      model.playlistItemId = cursor.getLong(index_playlistItemId);
    }
    int index_vLink = cursor.getColumnIndex("vLink");
    if(index_vLink != -1) {
      // The explicit NULL check keeps a missing link as null in the model.
      if(cursor.isNull(index_vLink)) {
        model.vLink = null;
      } else {
        model.vLink = cursor.getString(index_vLink);
      }
    }
    int index_pLink = cursor.getColumnIndex("pLink");
    if(index_pLink != -1) {
      if(cursor.isNull(index_pLink)) {
        model.pLink = null;
      } else {
        model.pLink = cursor.getString(index_pLink);
      }
    }
    int index_iLink = cursor.getColumnIndex("iLink");
    if(index_iLink != -1) {
      if(cursor.isNull(index_iLink)) {
        model.iLink = null;
      } else {
        model.iLink = cursor.getString(index_iLink);
      }
    }
    int index_lLink = cursor.getColumnIndex("lLink");
    if(index_lLink != -1) {
      if(cursor.isNull(index_lLink)) {
        model.lLink = null;
      } else {
        model.lLink = cursor.getString(index_lLink);
      }
    }
    int index_imageId = cursor.getColumnIndex("imageId");
    if(index_imageId != -1) {
      model.imageId = cursor.getLong(index_imageId);
    }
    int index_linkId = cursor.getColumnIndex("linkId");
    if(index_linkId != -1) {
      model.linkId = cursor.getLong(index_linkId);
    }
    int index_videoId = cursor.getColumnIndex("videoId");
    if(index_videoId != -1) {
      model.videoId = cursor.getLong(index_videoId);
    }
    int index_duration = cursor.getColumnIndex("duration");
    if(index_duration != -1) {
      model.duration = cursor.getLong(index_duration);
    }
    int index_height = cursor.getColumnIndex("height");
    if(index_height != -1) {
      model.height = cursor.getInt(index_height);
    }
    int index_width = cursor.getColumnIndex("width");
    if(index_width != -1) {
      model.width = cursor.getInt(index_width);
    }
    int index_isCached = cursor.getColumnIndex("isCached");
    if(index_isCached != -1) {
      // isCached is stored as an integer, converted by the Boolean type converter registered with
      // FlowManager, then unboxed into the primitive field.
      model.isCached = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_isCached));
    }
    int index_zipLink = cursor.getColumnIndex("zipLink");
    if(index_zipLink != -1) {
      if(cursor.isNull(index_zipLink)) {
        model.zipLink = null;
      } else {
        model.zipLink = cursor.getString(index_zipLink);
      }
    }
  }

  /**
   * Returns a fresh model with default field values, which loadFromCursor then overwrites column
   * by column.
   */
  public final PlaylistEntities newInstance() {
    return new PlaylistEntities();
  }
}
