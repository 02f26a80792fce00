/*
 * Per-player air check: run skips exempt players, reads the block types around the player, may put
 * the player on the AirCheckScheduler list for 20 ticks, walks down from the player to a floor and
 * sends an alert comparing the player's height with the stored location. Fields are reached by
 * registry id through ReflectiveLinker. Most calls go through static wrappers that, on first use,
 * link a ConstantCallSite by a base-32 name and cache it, or its linkage error, in their own
 * LinkageCache slot. The static block fills the message table that run reads.
 */
package app.events;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Built by a ScheduleForPlayersTask with one player and a location to compare against; each run is
 * one check.
 */
class RiseCheckTask implements Runnable {
	final Player player;
    final Location location;
    final ScheduleForPlayersTask owner;
    private static String[] messages;
    static boolean forceNotice;
    static {
        // unscramble the packed string table, then split it into length-prefixed entries
        final char[] scrambled = (char[]) loadChars(EncodedText.load(""));
        // First pass: every char of the loaded text, which loadChars must return as a char[], is
        // XORed with a key picked by its position mod 7, so positions 0, 7 and 14 share a key.
        int pos = 0;
        while (scrambled.length > pos) {
            int key;
            switch (pos % 7) {
                case 0:
                    key = 28;
                    break;
                case 1:
                    key = 102;
                    break;
                case 2:
                    key = 112;
                    break;
                case 3:
                    key = 105;
                    break;
                case 4:
                    key = 110;
                    break;
                case 5:
                    key = 87;
                    break;
                default:
                    key = 36;
                    break;
            }
            scrambled[pos] = (char) (scrambled[pos] ^ key);
            pos++;
        }
        // The XORed text goes through toText, and len, its length, bounds the entry loop below.
        String text = toText(new String(scrambled));
        int len = textLength(text);
        String[] outs = new String[2];
        int count = 0;
        int from = -1;
        // Entry layout: the first entry is the first 15 chars, and after each entry one char gives
        // the next entry's length. With a char value of 10 at index 15, the second entry is chars
        // 16 to 25 and from moves on to 26.
        char size = 15;
        while (true) {
            from++;
            // Math.min keeps the last entry inside the text if its length char reaches past the
            // end.
            char[] block = (char[]) toChars(substring(text, from, Math.min(from + size, len)));
            // Second pass on each entry alone: a separate 7-key XOR that restarts at the entry's
            // first char.
            for (int i=0;block.length>i;i++)
            {
                int key;
                switch (i % 7) {
                    case 0:
                        key = 84;
                        break;
                    case 1:
                        key = 97;
                        break;
                    case 2:
                        key = 127;
                        break;
                    case 3:
                        key = 105;
                        break;
                    case 4:
                        key = 61;
                        break;
                    case 5:
                        key = 9;
                        break;
                    default:
                        key = 5;
                        break;
                }
                block[i] = (char) (block[i] ^ key);
            }
            // run reads entries 0 and 1 of this table through the same registry id that receives
            // it below.
            outs[count++] = decodeText(new String(block));
            if ((from += size) >= len)
            {
                // The table is stored only after the whole text is consumed; an exception before
                // that leaves it unset and fails class initialization.
                ReflectiveLinker.setStaticField(-909603112, outs);
                break;
            }
            size = charAt(text, from);
        }
    }

    /**
     * Slot 0: the first call links the member named here, typed Object to Object, through
     * bootstrap. A LinkageError is cached in place of the site, so later calls rethrow it without
     * trying to link again.
     */
    private static Object loadChars(final Object input) {
        LinkageCache cache = LinkageCache.cells.get(0);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(0, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "1jfl3ee", RiseCheckTask.objectType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(0, null, linkage);
            }
        }
        try {
            // invokeExact needs the call's static types to equal objectType exactly, hence the
            // Object cast on the result.
            return (Object) ((CallSite) cache.get()).getTarget().invokeExact(input);
        } catch (final Throwable thrown) {
            // pass rethrows whatever the target threw unchanged, checked exceptions included.
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 1 holds the handle to bootstrap. Every other slot links through it, so a failure here,
     * cached as a LinkageError, makes all of them fail.
     */
    private static MethodHandle bootstrapHandle() {
        LinkageCache cache = LinkageCache.cells.get(1);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(1,
                        MethodHandles.lookup().findStatic(RiseCheckTask.class, "bootstrap", RiseCheckTask.bootstrapType()),
                        null);
            } catch (final ReflectiveOperationException reflective) {
                // failure turns the reflective exception into the matching LinkageError so that it
                // can be cached like the others.
                cache = LinkageCache.keep(1, null, LinkageCache.failure(reflective));
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(1, null, linkage);
            }
        }
        return (MethodHandle) cache.get();
    }

    /**
     * bootstrap's own shape: lookup, name and type all passed as Object.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, Object.class, Object.class, Object.class);
    }

    /**
     * One Object argument and an Object result; slots 0 and 4 use it.
     */
    private static MethodType objectType() {
        return MethodType.methodType(Object.class, Object.class);
    }

    /**
     * Slot 2: the same linking steps with a String result; slots 6, 28 and 40 link the same name,
     * each on its own.
     */
    private static String toText(final Object input) {
        LinkageCache cache = LinkageCache.cells.get(2);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(2, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "-1ls93np", RiseCheckTask.stringType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(2, null, linkage);
            }
        }
        try {
            return (String) ((CallSite) cache.get()).getTarget().invokeExact(input);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    private static MethodType stringType() {
        return MethodType.methodType(String.class, Object.class);
    }

    /**
     * Slot 3: an int from one Object; the static block uses it on the table text to find where the
     * entry loop stops.
     */
    private static int textLength(final Object input) {
        LinkageCache cache = LinkageCache.cells.get(3);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(3, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "-87mth4", RiseCheckTask.intType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(3, null, linkage);
            }
        }
        try {
            return (int) ((CallSite) cache.get()).getTarget().invokeExact(input);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    private static MethodType intType() {
        return MethodType.methodType(Integer.TYPE, Object.class);
    }

    /**
     * Slot 4 links the same name and type as slot 0 but in its own cell, so the two are linked,
     * and can fail, independently.
     */
    private static Object toChars(final Object input) {
        LinkageCache cache = LinkageCache.cells.get(4);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(4, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "1jfl3ee", RiseCheckTask.objectType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(4, null, linkage);
            }
        }
        try {
            return (Object) ((CallSite) cache.get()).getTarget().invokeExact(input);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 5: takes the text and two int bounds; the static block passes from and the end of the
     * current entry.
     */
    private static String substring(final Object input, final int left, final int right) {
        LinkageCache cache = LinkageCache.cells.get(5);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(5, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "-14usmf6", RiseCheckTask.substringType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(5, null, linkage);
            }
        }
        try {
            return (String) ((CallSite) cache.get()).getTarget().invokeExact(input, left, right);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    private static MethodType substringType() {
        return MethodType.methodType(String.class, Object.class, Integer.TYPE, Integer.TYPE);
    }

    /**
     * Slot 6: applied to each XORed entry before it goes into the table.
     */
    private static String decodeText(final Object input) {
        LinkageCache cache = LinkageCache.cells.get(6);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(6, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "-1ls93np", RiseCheckTask.stringType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(6, null, linkage);
            }
        }
        try {
            return (String) ((CallSite) cache.get()).getTarget().invokeExact(input);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 7: reads one char at an index; the static block uses it to read the next entry's
     * length.
     */
    private static char charAt(final Object input, final int at) {
        LinkageCache cache = LinkageCache.cells.get(7);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(7, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "1tfv2fh", RiseCheckTask.charType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(7, null, linkage);
            }
        }
        try {
            return (char) ((CallSite) cache.get()).getTarget().invokeExact(input, at);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    private static MethodType charType() {
        return MethodType.methodType(Character.TYPE, Object.class, Integer.TYPE);
    }

    /**
     * Slot 8: the same name as slot 7; decodeString uses it to read the key char for each
     * position.
     */
    private static char keyCharAt(final Object input, final int at) {
        LinkageCache cache = LinkageCache.cells.get(8);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(8, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "1tfv2fh", RiseCheckTask.charType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(8, null, linkage);
            }
        }
        try {
            return (char) ((CallSite) cache.get()).getTarget().invokeExact(input, at);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 9: the same member as slot 3; decodeString uses it as the modulus that cycles through
     * the key.
     */
    private static int keyLength(final Object input) {
        LinkageCache cache = LinkageCache.cells.get(9);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(9, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "-87mth4", RiseCheckTask.intType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(9, null, linkage);
            }
        }
        try {
            return (int) ((CallSite) cache.get()).getTarget().invokeExact(input);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 10: returns an Iterator over the block-type list that run gets from collectBlockTypes.
     */
    private static Iterator iteratorOf(final Object collection) {
        LinkageCache cache = LinkageCache.cells.get(10);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(10, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "-1un084k", RiseCheckTask.iteratorType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(10, null, linkage);
            }
        }
        try {
            return (Iterator) ((CallSite) cache.get()).getTarget().invokeExact(collection);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    private static MethodType iteratorType() {
        return MethodType.methodType(Iterator.class, Object.class);
    }

    /**
     * Slot 11: given a location and an int, returns an ArrayList whose items run reads as Material
     * values; run passes 3.
     */
    private static ArrayList collectBlockTypes(final Object captured, final int profile) {
        LinkageCache cache = LinkageCache.cells.get(11);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(11, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "108tkk2", RiseCheckTask.listType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(11, null, linkage);
            }
        }
        try {
            return (ArrayList) ((CallSite) cache.get()).getTarget().invokeExact(captured, profile);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    private static MethodType listType() {
        return MethodType.methodType(ArrayList.class, Object.class, Integer.TYPE);
    }

    /**
     * Slot 12: a boolean from a list and a value; run asks whether the block types include one
     * registry material.
     */
    private static boolean listContains(final Object list, final Object value) {
        LinkageCache cache = LinkageCache.cells.get(12);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(12, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "1at7lkq", RiseCheckTask.booleanType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(12, null, linkage);
            }
        }
        try {
            return (boolean) ((CallSite) cache.get()).getTarget().invokeExact(list, value);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    private static MethodType booleanType() {
        return MethodType.methodType(Boolean.TYPE, Object.class, Object.class);
    }

    /**
     * Slot 13: a different name with the same boolean shape; run uses it to put the player on the
     * scheduler's list and ignores the result.
     */
    private static boolean addPlayer(final Object list, final Object item) {
        LinkageCache cache = LinkageCache.cells.get(13);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(13, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "16e7ak", RiseCheckTask.booleanType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(13, null, linkage);
            }
        }
        try {
            return (boolean) ((CallSite) cache.get()).getTarget().invokeExact(list, item);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 14: takes no arguments and returns the MainPlugin that runTaskLater is given as owner.
     */
    private static MainPlugin mainPlugin() {
        LinkageCache cache = LinkageCache.cells.get(14);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(14, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "101ebcp", RiseCheckTask.mainPluginType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(14, null, linkage);
            }
        }
        try {
            return (MainPlugin) ((CallSite) cache.get()).getTarget().invokeExact();
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    private static MethodType mainPluginType() {
        return MethodType.methodType(MainPlugin.class);
    }

    /**
     * Slot 15: takes no arguments and returns the BukkitScheduler used to queue AirExemptionTask.
     */
    private static BukkitScheduler scheduler() {
        LinkageCache cache = LinkageCache.cells.get(15);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(15, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "-1kois34", RiseCheckTask.schedulerType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(15, null, linkage);
            }
        }
        try {
            return (BukkitScheduler) ((CallSite) cache.get()).getTarget().invokeExact();
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    private static MethodType schedulerType() {
        return MethodType.methodType(BukkitScheduler.class);
    }

    /**
     * Slot 16: the same name as slot 12; run uses it to test whether the player is on the
     * scheduler's list.
     */
    private static boolean containsPlayer(final Object list, final Object item) {
        LinkageCache cache = LinkageCache.cells.get(16);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(16, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "1at7lkq", RiseCheckTask.booleanType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(16, null, linkage);
            }
        }
        try {
            return (boolean) ((CallSite) cache.get()).getTarget().invokeExact(list, item);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 17: takes a location and three doubles and returns a Location; run passes 0, -1, 0.
     */
    private static Location shiftDown(final Object base, final double x, final double y, final double z) {
        LinkageCache cache = LinkageCache.cells.get(17);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(17, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "c836vj", RiseCheckTask.locationType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(17, null, linkage);
            }
        }
        try {
            return (Location) ((CallSite) cache.get()).getTarget().invokeExact(base, x, y, z);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * One Object and three doubles returning a Location; slots 17 and 18 share it.
     */
    private static MethodType locationType() {
        return MethodType.methodType(Location.class, Object.class, Double.TYPE, Double.TYPE, Double.TYPE);
    }

    /**
     * Slot 18: the same name as slot 17; run passes a y of +1 to undo a step onto a block of none
     * of the listed types.
     */
    private static Location shiftUp(final Object base, final double x, final double y, final double z) {
        LinkageCache cache = LinkageCache.cells.get(18);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(18, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "c836vj", RiseCheckTask.locationType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(18, null, linkage);
            }
        }
        try {
            return (Location) ((CallSite) cache.get()).getTarget().invokeExact(base, x, y, z);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 19: a double from a location, read for the player's current location in the first alert
     * test.
     */
    private static double yCoord(final Object location) {
        LinkageCache cache = LinkageCache.cells.get(19);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(19, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "oreqln", RiseCheckTask.doubleType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(19, null, linkage);
            }
        }
        try {
            return (double) ((CallSite) cache.get()).getTarget().invokeExact(location);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    private static MethodType doubleType() {
        return MethodType.methodType(Double.TYPE, Object.class);
    }

    /**
     * Slot 20: the same member, read for the stored location; the first alert fires only when the
     * current value is the greater one.
     */
    private static double targetYCoord(final Object location) {
        LinkageCache cache = LinkageCache.cells.get(20);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(20, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "oreqln", RiseCheckTask.doubleType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(20, null, linkage);
            }
        }
        try {
            return (double) ((CallSite) cache.get()).getTarget().invokeExact(location);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 21: six Object arguments and no result. run passes the scheduler, a MessageType, the
     * player's state, a CheckType, the message text and the floor location.
     */
    private static void sendAlert(final Object sink, final Object handler, final Object state, final Object context,
            final Object summary, final Object target) {
        LinkageCache cache = LinkageCache.cells.get(21);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(21, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "a41i7g", RiseCheckTask.voidType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(21, null, linkage);
            }
        }
        try {
            ((CallSite) cache.get()).getTarget().invokeExact(sink, handler, state, context, (Object) summary, (Object) target);
            return;
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Void result and six Object parameters, shared by slots 21 and 33, so the callers cast
     * summary and target to Object to match it exactly.
     */
    private static MethodType voidType() {
        return MethodType.methodType(Void.TYPE, Object.class, Object.class, Object.class, Object.class, Object.class,
                Object.class);
    }

    /**
     * Slot 22: the PlayerState for an Object player, used as the state argument of the first
     * alert.
     */
    private static PlayerState playerStateOf(final Object player) {
        LinkageCache cache = LinkageCache.cells.get(22);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(22, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "-1786s2i", RiseCheckTask.playerStateType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(22, null, linkage);
            }
        }
        try {
            return (PlayerState) ((CallSite) cache.get()).getTarget().invokeExact(player);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    private static MethodType playerStateType() {
        return MethodType.methodType(PlayerState.class, Object.class);
    }

    /**
     * Slot 23: a String from a builder; it closes the first alert's message.
     */
    private static String finishText(final Object builder) {
        LinkageCache cache = LinkageCache.cells.get(23);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(23, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "pkfm0v", RiseCheckTask.stringType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(23, null, linkage);
            }
        }
        try {
            return (String) ((CallSite) cache.get()).getTarget().invokeExact(builder);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 24: appends an int and returns the StringBuilder, so the calls in run nest; here it
     * appends the stored location's block value last.
     */
    private static StringBuilder appendInt(final Object builder, final int value) {
        LinkageCache cache = LinkageCache.cells.get(24);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(24, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "-16mskhe", RiseCheckTask.builderType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(24, null, linkage);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cache.get()).getTarget().invokeExact(builder, value);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * A builder and an int, returning StringBuilder; slots 24, 26, 36 and 38 share it.
     */
    private static MethodType builderType() {
        return MethodType.methodType(StringBuilder.class, Object.class, Integer.TYPE);
    }

    /**
     * Slot 25: appends an Object, the decoded text, between the two block values of the first
     * message.
     */
    private static StringBuilder appendText(final Object builder, final Object value) {
        LinkageCache cache = LinkageCache.cells.get(25);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(25, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "rp98qp", RiseCheckTask.builderPairType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(25, null, linkage);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cache.get()).getTarget().invokeExact(builder, value);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    private static MethodType builderPairType() {
        return MethodType.methodType(StringBuilder.class, Object.class, Object.class);
    }

    /**
     * Slot 26: the same name as slot 24; it is called innermost, so the current location's value
     * comes first in the message.
     */
    private static StringBuilder appendCoord(final Object builder, final int value) {
        LinkageCache cache = LinkageCache.cells.get(26);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(26, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "-16mskhe", RiseCheckTask.builderType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(26, null, linkage);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cache.get()).getTarget().invokeExact(builder, value);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 27: an int from a location; it gives the current location's value at the head of the
     * first message.
     */
    private static int blockY2(final Object location) {
        LinkageCache cache = LinkageCache.cells.get(27);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(27, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "klgb6j", RiseCheckTask.intType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(27, null, linkage);
            }
        }
        try {
            return (int) ((CallSite) cache.get()).getTarget().invokeExact(location);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 28 links the same name as slot 2; it turns entryText's result into the key for
     * decodeString.
     */
    private static String entryLabel2(final Object input) {
        LinkageCache cache = LinkageCache.cells.get(28);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(28, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "-1ls93np", RiseCheckTask.stringType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(28, null, linkage);
            }
        }
        try {
            return (String) ((CallSite) cache.get()).getTarget().invokeExact(input);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 29: a String made from table entry 0 for the first message.
     */
    private static String entryText(final Object input) {
        LinkageCache cache = LinkageCache.cells.get(29);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(29, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "-1pp9gel", RiseCheckTask.stringType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(29, null, linkage);
            }
        }
        try {
            return (String) ((CallSite) cache.get()).getTarget().invokeExact(input);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 30: the stored location's int value at the end of the first message.
     */
    private static int blockY3(final Object location) {
        LinkageCache cache = LinkageCache.cells.get(30);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(30, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "klgb6j", RiseCheckTask.intType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(30, null, linkage);
            }
        }
        try {
            return (int) ((CallSite) cache.get()).getTarget().invokeExact(location);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 31: the current location's int value in the equality test that can choose the second
     * alert.
     */
    private static int blockY4(final Object location) {
        LinkageCache cache = LinkageCache.cells.get(31);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(31, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "klgb6j", RiseCheckTask.intType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(31, null, linkage);
            }
        }
        try {
            return (int) ((CallSite) cache.get()).getTarget().invokeExact(location);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 32: the stored location's int value in that same test.
     */
    private static int blockY(final Object location) {
        LinkageCache cache = LinkageCache.cells.get(32);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(32, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "klgb6j", RiseCheckTask.intType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(32, null, linkage);
            }
        }
        try {
            return (int) ((CallSite) cache.get()).getTarget().invokeExact(location);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 33: the second alert, with the same name and shape as slot 21 but linked separately.
     */
    private static void sendAlert2(final Object channel, final Object handler, final Object state, final Object context,
            final Object summary, final Object target) {
        LinkageCache cache = LinkageCache.cells.get(33);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(33, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "a41i7g", RiseCheckTask.voidType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(33, null, linkage);
            }
        }
        try {
            ((CallSite) cache.get()).getTarget().invokeExact(channel, handler, state, context, (Object) summary, (Object) target);
            return;
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 34: the player's state for the second alert.
     */
    private static PlayerState playerStateFrom(final Object player) {
        LinkageCache cache = LinkageCache.cells.get(34);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(34, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "-1786s2i", RiseCheckTask.playerStateType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(34, null, linkage);
            }
        }
        try {
            return (PlayerState) ((CallSite) cache.get()).getTarget().invokeExact(player);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 35: closes the second alert's message.
     */
    private static String closeText(final Object builder) {
        LinkageCache cache = LinkageCache.cells.get(35);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(35, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "pkfm0v", RiseCheckTask.stringType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(35, null, linkage);
            }
        }
        try {
            return (String) ((CallSite) cache.get()).getTarget().invokeExact(builder);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 36: appends the stored location's value last in the second message.
     */
    private static StringBuilder appendInt2(final Object builder, final int value) {
        LinkageCache cache = LinkageCache.cells.get(36);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(36, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "-16mskhe", RiseCheckTask.builderType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(36, null, linkage);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cache.get()).getTarget().invokeExact(builder, value);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 37: appends the decoded text built from entry 1.
     */
    private static StringBuilder appendString(final Object builder, final Object value) {
        LinkageCache cache = LinkageCache.cells.get(37);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(37, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "rp98qp", RiseCheckTask.builderPairType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(37, null, linkage);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cache.get()).getTarget().invokeExact(builder, value);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 38: appends the current location's value first in the second message.
     */
    private static StringBuilder appendCoord2(final Object builder, final int value) {
        LinkageCache cache = LinkageCache.cells.get(38);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(38, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "-16mskhe", RiseCheckTask.builderType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(38, null, linkage);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cache.get()).getTarget().invokeExact(builder, value);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 39: the current location's int value for the second message.
     */
    private static int blockYOf(final Object offset) {
        LinkageCache cache = LinkageCache.cells.get(39);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(39, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "klgb6j", RiseCheckTask.intType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(39, null, linkage);
            }
        }
        try {
            return (int) ((CallSite) cache.get()).getTarget().invokeExact(offset);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 40: turns entryValue's result into the key for decodeString.
     */
    private static String entryLabel(final Object entry) {
        LinkageCache cache = LinkageCache.cells.get(40);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(40, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "-1ls93np", RiseCheckTask.stringType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(40, null, linkage);
            }
        }
        try {
            return (String) ((CallSite) cache.get()).getTarget().invokeExact(entry);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 41: a String made from table entry 1.
     */
    private static String entryValue(final Object entry) {
        LinkageCache cache = LinkageCache.cells.get(41);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(41, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "-1pp9gel", RiseCheckTask.stringType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(41, null, linkage);
            }
        }
        try {
            return (String) ((CallSite) cache.get()).getTarget().invokeExact(entry);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Slot 42, the last of the 43 cells: the stored location's int value for the second message.
     */
    private static int targetBlockY(final Object offset) {
        LinkageCache cache = LinkageCache.cells.get(42);
        if (cache == null) {
            try {
                cache = LinkageCache.keep(42, LinkageCache.siteCall(RiseCheckTask.bootstrapHandle(),
                        MethodHandles.lookup(), "klgb6j", RiseCheckTask.intType()), null);
            } catch (LinkageError linkage) {
                cache = LinkageCache.keep(42, null, linkage);
            }
        }
        try {
            return (int) ((CallSite) cache.get()).getTarget().invokeExact(offset);
        } catch (final Throwable thrown) {
            throw LinkageCache.pass(thrown);
        }
    }

    /**
     * Holds one link outcome per call site: either the linked value or the LinkageError that
     * linking raised. Nothing in this class replaces an outcome once it is set.
     */
    private static final class LinkageCache {
        /**
         * 43 cells, one for each wrapper slot from 0 to 42.
         */
        static final AtomicReferenceArray<LinkageCache> cells = new AtomicReferenceArray<LinkageCache>(43);
        final Object value;
        final LinkageError error;

        LinkageCache(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static LinkageCache keep(final int slot, final Object value, final LinkageError error) {
            // compareAndSet keeps the first result if two threads link the same slot at once, and
            // both then return that one stored outcome.
            LinkageCache.cells.compareAndSet(slot, null, new LinkageCache(value, error));
            return LinkageCache.cells.get(slot);
        }

        /**
         * A cached failure is rethrown on every call, the same error instance each time.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * args are lookup, name and type, so args[2] is the expected MethodType; a site whose
         * target type differs is rejected before it can be cached.
         */
        static Object siteCall(final MethodHandle bootstrap, final Object... args) {
            try {
                Object site = bootstrap.invokeWithArguments(args);
                if (!(site instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) site).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            } catch (Error error) {
                throw error;
            } catch (final Throwable thrown) {
                // Any non-Error, including the ClassCastException and WrongMethodTypeException
                // above, is wrapped in BootstrapMethodError, a LinkageError, so the callers can
                // cache it.
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(final MethodHandle bootstrap, final Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (final Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective exception to a LinkageError. A LinkageError cause is returned as it
         * is; otherwise the exception's class picks the error, with IncompatibleClassChangeError
         * for any other kind.
         */
        static LinkageError failure(final ReflectiveOperationException reflective) {
            if (reflective.getCause() instanceof LinkageError) {
                return (LinkageError) reflective.getCause();
            }

            LinkageError linkage = new IncompatibleClassChangeError(reflective.getMessage());
            if (reflective instanceof IllegalAccessException) {
                linkage = new IllegalAccessError(reflective.getMessage());
            }
            if (reflective instanceof NoSuchMethodException) {
                linkage = new NoSuchMethodError(reflective.getMessage());
            }
            if (reflective instanceof NoSuchFieldException) {
                linkage = new NoSuchFieldError(reflective.getMessage());
            }
            // The new error's cause is the exception's own cause when it has one, else the
            // exception itself.
            linkage.initCause(reflective.getCause() == null ? reflective : reflective.getCause());
            return linkage;
        }

        /**
         * Rethrows any Throwable unchecked: T is inferred as RuntimeException, so checked
         * exceptions escape undeclared. The declared return lets callers write throw pass(...) so
         * the compiler sees the branch end.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(final Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    RiseCheckTask(final ScheduleForPlayersTask owner, final Player player, final Location location) {
        this.owner = owner;
        this.player = player;
        this.location = location;
    }

    /**
     * Each char becomes its value plus shift minus the key char at the same position, with the key
     * chars cycling: with key "ab", the chars at 0 and 2 lose 'a' and the char at 1 loses 'b'. The
     * array is changed in place and then copied into the returned string.
     */
    private static String decodeString(final char[] chars, final String key, final int shift) {
        try {
            for (int i=0,j=0;chars.length>i;i++) {
                chars[i] = (char) (chars[i] + shift - keyCharAt(key, j++ % keyLength(key)));
            }
            return new String(chars);
        } catch (Throwable thrown) {
            // any failure surfaces as a NullPointerException
            throw null;
        }
    }

    @Override
    public void run() {
        // mode and forceNotice are static registry values read once per run; only mode 0 enables
        // the potion exemption, the surroundings test and the full floor walk.
        int mode = (Integer) ReflectiveLinker.getStaticField(1259048755);
        boolean forceNotice = (Boolean) ReflectiveLinker.getStaticField(-744386764);
        try {
            // The player's location is taken once here; the alert tests compare this snapshot
            // while other steps read the location again.
            Location currentLoc = ((Player)ReflectiveLinker.getField(this, -1091727620)).getLocation();
            // Exempt: in mode 0, a player with the registry's potion effect; in any mode, a player
            // in either of two game modes, dead, allowed to fly, flying or riding.
            if ((mode == 0 && ((Player)ReflectiveLinker.getField(this, -1091727620)).hasPotionEffect((PotionEffectType)ReflectiveLinker.getStaticField(556502834))) ||
						((Player)ReflectiveLinker.getField(this, -1091727620)).getGameMode() == (GameMode)ReflectiveLinker.getStaticField(-744124625) ||
						((Player)ReflectiveLinker.getField(this, -1091727620)).getGameMode() == (GameMode)ReflectiveLinker.getStaticField(1159958320) ||
						((Player)ReflectiveLinker.getField(this, -1091727620)).isDead() ||
						((Player)ReflectiveLinker.getField(this, -1091727620)).getAllowFlight() ||
						((Player)ReflectiveLinker.getField(this, -1091727620)).isFlying() ||
						((Player)ReflectiveLinker.getField(this, -1091727620)).isInsideVehicle())
                return;

            // In mode 0 a sleeping player is skipped and everyone else starts as airborne; in
            // other modes this value is never read.
            boolean airborne = ((Player)ReflectiveLinker.getField(this, -1091727620)).isSleeping();
            if (mode == 0) {
                if (airborne)
                    return;
                airborne = true;
            }

            // The second argument is 3. airborne is cleared once any listed type differs from one
            // registry material, the same one the floor walk tests first.
            ArrayList blockTypes = collectBlockTypes(((Player)ReflectiveLinker.getField(this, -1091727620)).getLocation(), 3);
            Iterator iterator = iteratorOf(blockTypes);
            while (iterator.hasNext()) {
                if (mode != 0)
                    continue;
                if ((Material) iterator.next() != (Material)ReflectiveLinker.getStaticField(1522962222))
                    airborne = false;
            }

            // Whether the list includes a second registry material; in mode 0 a match also starts
            // a 20-tick exemption.
            boolean handled = listContains(blockTypes, (Material) ReflectiveLinker.getStaticField(-2040492258));
            if (mode == 0) {
                if (handled) {
                    // The player goes on the list held by the AirCheckScheduler of the owning
                    // ScheduleForPlayersTask, and AirExemptionTask is queued with this task 20
                    // ticks later.
                    addPlayer((ArrayList)ReflectiveLinker.getField((AirCheckScheduler)ReflectiveLinker.getField((ScheduleForPlayersTask)ReflectiveLinker.getField(this, -887714031), -1091793158), 550408055),
                            (Player) ReflectiveLinker.getField(this, -1091727620));
                    scheduler().runTaskLater(mainPlugin(), new AirExemptionTask(this), 20L);
                }
                // A player with any non-matching block nearby ends the check here.
                if (!airborne)
                    return;
                // From here, handled means the player is on that list, whether added just now or
                // earlier, and such a player is skipped.
                handled = containsPlayer((ArrayList)ReflectiveLinker.getField((AirCheckScheduler)ReflectiveLinker.getField((ScheduleForPlayersTask)ReflectiveLinker.getField(this, -887714031), -1091793158), 550408055),
						(Player) ReflectiveLinker.getField(this, -1091727620));
            }
            if (handled)
                return;

            // floor starts at the player's current location and is stepped at most 99 times.
            Location floor = ((Player)ReflectiveLinker.getField(this, -1091727620)).getLocation();
            boolean cutShort = false;
            // Once floor steps onto a block of none of the five listed types it is stepped back,
            // so for the remaining steps it stays on the last position above that block. Counting
            // in whole blocks: with listed types from 69 down to 66 and another block at 65, floor
            // ends at 66.
            for (int i=1;i<100;i++) {
                floor = shiftDown(floor, 0.0, -1.0, 0.0);
                // When mode is not 0 or forceNotice is set, the walk stops after its first step
                // and cutShort selects the second alert.
                if (mode != 0 || forceNotice) {
                    cutShort = true;
                    break;
                }
                // step back up onto the first block that is none of these types
                if (((Player)ReflectiveLinker.getField(this, -1091727620)).getWorld().getBlockAt(floor).getType() != (Material)ReflectiveLinker.getStaticField(1522962222) &&
						((Player)ReflectiveLinker.getField(this, -1091727620)).getWorld().getBlockAt(floor).getType() != (Material)ReflectiveLinker.getStaticField(-372863092) &&
						((Player)ReflectiveLinker.getField(this, -1091727620)).getWorld().getBlockAt(floor).getType() != (Material)ReflectiveLinker.getStaticField(1880461176) &&
						((Player)ReflectiveLinker.getField(this, -1091727620)).getWorld().getBlockAt(floor).getType() != (Material)ReflectiveLinker.getStaticField(166498173) &&
						((Player)ReflectiveLinker.getField(this, -1091727620)).getWorld().getBlockAt(floor).getType() != (Material)ReflectiveLinker.getStaticField(218009462)) {
                    floor = shiftUp(floor, 0.0, 1.0, 0.0);
                }
            }
            // First alert: a full walk with the current y above the stored y. Otherwise the second
            // alert goes out if the walk was cut short or both block values are equal; any other
            // case sends nothing. With a stored y of 64.0 and a full walk, a current y of 64.5
            // sends the first alert, while 63.8 sends the second only if the block values match.
            if (!cutShort && yCoord(currentLoc) > targetYCoord((Location)ReflectiveLinker.getField(this, -729968937)))
                sendAlert((AirCheckScheduler)ReflectiveLinker.getField((ScheduleForPlayersTask)ReflectiveLinker.getField(this, -887714031), -1091793158), (MessageType)ReflectiveLinker.getStaticField(-878211147),
						playerStateOf((Player)ReflectiveLinker.getField(this, -1091727620)), (CheckType)ReflectiveLinker.getStaticField(1130794883),
						finishText(appendInt(appendText(appendCoord(new StringBuilder(), blockY2(currentLoc)),
										decodeString(new char[]{}, entryLabel2(entryText(((String[])ReflectiveLinker.getStaticField(-909603112))[0])), 190)), blockY3((Location)ReflectiveLinker.getField(this, -729968937)))),
								floor);
            else if (cutShort || blockY4(currentLoc) == blockY((Location)ReflectiveLinker.getField(this, -729968937)))
                sendAlert2((AirCheckScheduler)ReflectiveLinker.getField((ScheduleForPlayersTask)ReflectiveLinker.getField(this, -887714031), -1091793158), (MessageType)ReflectiveLinker.getStaticField(-878211147),
						playerStateFrom((Player)ReflectiveLinker.getField(this, -1091727620)), (CheckType)ReflectiveLinker.getStaticField(1130794883),
						closeText(appendInt2(appendString(appendCoord2(new StringBuilder(), blockYOf(currentLoc)), decodeString(new char[]{}, entryLabel(entryValue(((String[])ReflectiveLinker.getStaticField(-909603112))[1])), 171)), targetBlockY((Location)ReflectiveLinker.getField(this, -729968937)))),
						floor);
            else
                return;
        } catch (Throwable thrown) {
            // any failure surfaces as a NullPointerException
            throw null;
        }
    }

    /**
     * Links a call site: name is parsed as a base-32 id, ReflectiveLinker resolves it to a Method,
     * the lookup turns that into a handle, and asType adapts it to the wrapper's type, so Object
     * arguments are cast to the parameter types. The site is constant, so its target never changes
     * once linked. An unknown id surfaces as ReflectiveLinker's NoSuchFieldError, which siteCall
     * passes through.
     */
    private static Object bootstrap(Object lookup, Object name, Object type) {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            return new ConstantCallSite(((MethodHandles.Lookup) lookup).unreflect(ReflectiveLinker.findMethod(Integer.valueOf((String) name, 32)))
                    .asType((MethodType) type));
        } catch (ClassNotFoundException | IllegalAccessException e) {
            throw new BootstrapMethodError(e);
        }
    }

}
