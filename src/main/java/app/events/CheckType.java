/*
 * Lists the check kinds, each with its own enabled flag that starts true and can be changed from
 * within the package.
 */
package app.events;

/**
 * One constant a check: its name keys the player's count, and a disabled check raises nothing.
 */
public enum CheckType {
    FLY,
    GLIDE,
    SPEED,
    NOFALL,
    FASTUSE,
    HITLIMIT,
    INVENTORY,
    ARMOR,
    PACKETS;

    boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }
}
