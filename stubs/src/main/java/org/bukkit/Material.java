// Stand-in for the Bukkit 1.8 API: only the members TAC calls, doing the server's work plainly.
package org.bukkit;

public enum Material {
    AIR, STONE, GRASS, DIRT, BEDROCK, WATER, STATIONARY_WATER, LAVA, STATIONARY_LAVA, LONG_GRASS, DEAD_BUSH,
    YELLOW_FLOWER, RED_ROSE, LADDER, VINE, WEB, SLIME_BLOCK, BARRIER, COMMAND, CAKE_BLOCK,
    BOW, ARROW, WOOD_SWORD, STONE_SWORD, IRON_SWORD, GOLD_SWORD, DIAMOND_SWORD,
    LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS,
    CHAINMAIL_HELMET, CHAINMAIL_CHESTPLATE, CHAINMAIL_LEGGINGS, CHAINMAIL_BOOTS,
    IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS,
    GOLD_HELMET, GOLD_CHESTPLATE, GOLD_LEGGINGS, GOLD_BOOTS,
    DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS,
    APPLE, BREAD, COOKED_BEEF, GOLDEN_APPLE, COOKED_CHICKEN, PORK, GRILLED_PORK, RAW_BEEF, RAW_CHICKEN,
    MUSHROOM_SOUP, COOKIE, MELON, CARROT_ITEM, POTATO_ITEM, BAKED_POTATO, RAW_FISH, COOKED_FISH, ROTTEN_FLESH,
    SPIDER_EYE, PUMPKIN_PIE, CAKE, POISONOUS_POTATO, GOLDEN_CARROT, RABBIT_STEW, COOKED_RABBIT, COOKED_MUTTON,
    MUTTON, RABBIT, POTION, MILK_BUCKET;

    /** Whether it is a block: the blocks come before BOW, so a new block goes before it. */
    public boolean isBlock() {
        return ordinal() < BOW.ordinal();
    }

    /** Whether a player can stand on it: a block that is not air, a liquid, a plant or a climbable block. */
    public boolean isSolid() {
        switch (this) {
            case AIR: case WATER: case STATIONARY_WATER: case LAVA: case STATIONARY_LAVA: case LADDER: case VINE: case WEB:
            case LONG_GRASS: case DEAD_BUSH: case YELLOW_FLOWER: case RED_ROSE:
                return false;
            default:
                return isBlock();
        }
    }
}
