/*
 * Holds a playlist's id and default flag; both have setters, but only the id can be read through a
 * getter.
 */
package lt.telnolor.tv.common.models.dbmodels;

import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A playlist; the default one plays when no schedule covers the time.
 */
public class BasePlaylist extends BaseModel {

    @Expose
    long id;

    @Expose
    boolean isDefault;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
