/*
 * Ties each action to a fixed int carried in the MAIN_SERVICE_ACTION_TYPE extra; fromCode reverses
 * getCode with a linear scan.
 */
package lt.telnolor.tv.app.services.main;

/**
 * The actions that alarms start MainService with, each sent as its code.
 */
public enum ServiceAction {
    STATUS(1),
    SNAPSHOT(2),
    INFO(3),
    FILE_CLEANUP(4),
    SLEEP(5),
    WAKE_UP(6),
    RESTART(7),
    SELF_CHECK(8),
    UPDATE(9);

    /**
     * Codes start at 1, so 0, MainService's default for a missing extra, maps to no action.
     */
    private final int code;

    ServiceAction(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns null for a code that no action has.
     */
    public static ServiceAction fromCode(int code) {
        for (ServiceAction action : values()) {
            if (action.code == code) {
                return action;
            }
        }
        return null;
    }
}
