package lt.telnolor.tv.common.models.dbmodels;

/**
 * Database model representing original time settings table
 * Extends BaseTimeSettings class
 */
public class OriginalTimeSettings extends BaseTimeSettings
{
    /**
     * Lists only the two brightness fields, for example "{default_brightness_max: 255,
     * default_brightness_min: 10 }".
     */
    @Override
    public String toString()
    {
        return "{" + "default_brightness_max: " + default_brightness_max +
                "," +
                "default_brightness_min: " + default_brightness_min + " }";
    }
}
