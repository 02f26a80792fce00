// Stand-in for the Bukkit 1.8 API: only the members TAC calls, doing the server's work plainly.
package org.bukkit.potion;

public class PotionEffectType {
    public static final PotionEffectType SPEED = new PotionEffectType("SPEED");
    public static final PotionEffectType SLOW = new PotionEffectType("SLOW");
    public static final PotionEffectType JUMP = new PotionEffectType("JUMP");
    public static final PotionEffectType INVISIBILITY = new PotionEffectType("INVISIBILITY");
    public static final PotionEffectType[] values = {SPEED, SLOW, JUMP, INVISIBILITY};

    final String name;

    PotionEffectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static PotionEffectType getByName(String name) {
        // A null name gives null here; Bukkit rejects it with an exception.
        for (PotionEffectType type : values) {
            if (type.name.equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
