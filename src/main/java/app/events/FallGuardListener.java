/*
 * Handles each player move event and, for players who clear a chain of exemptions, calls handle
 * with a report and then takes one health point. This happens only when the distance between the
 * two vectors built from the move's start and end is above 0.68 and the player's fall distance is
 * zero. A player above one block type read from a static field is passed to addPlayer with a list
 * read from this instance, and a NoFallExemptionTask for this listener and that player is
 * scheduled 60 ticks later. Nearly every library call goes through a private static helper that
 * links a call site on first use, through bootstrap and ReflectiveLinker, and caches it in a
 * CallSiteLinker cell. A static initializer builds a key string with two XOR passes and stores it
 * under the ReflectiveLinker field id that onPlayerMove reads back when it reports.
 */
package app.events;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;

/**
 * Listener whose only event handler is onPlayerMove; the static helpers below share the cells
 * array of CallSiteLinker, and each index from 0 to 35 belongs to exactly one helper.
 */
public class FallGuardListener extends BaseCheck implements Listener {
    private static String encodedKey;

    /**
     * Per-instance player list, created empty with each listener; as an ArrayList it keeps
     * duplicates and insertion order.
     */
    ArrayList<Player> players = new ArrayList<>();

    public FallGuardListener() {
        pluginManager().registerEvents(this, getPlugin2(MainPlugin.class));
    }

    /**
     * Rewrites chars in place and builds the result from that array. At each position it adds
     * shift and subtracts the key character that charAt returns for keyIndex modulo lengthOf(key),
     * so the key repeats over the array; keyIndex and pos advance together.
     */
    private static String decodeChars(char[] chars, String key, int shift) throws Exception {
        try {
            int keyIndex = 0;
            int pos = 0;
            while (pos < chars.length) {
                // The sum is cast to char, so it wraps modulo 65536: a character 65 with shift 138
                // and a key character 100 gives 103, while 10 + 138 - 200 = -52 becomes 65484. A
                // zero lengthOf result makes the modulo throw ArithmeticException, which ends in
                // the catch below.
                char c = (char) (chars[pos] + shift - charAt(key, keyIndex % lengthOf(key)));
                keyIndex++;
                chars[pos++] = c;
            }
            // The string is created only after the loop has rewritten every position; with an
            // empty array the loop never runs, and charAt and lengthOf are never called.
            return new String(chars);
        } catch (Throwable t) {
            // every failure surfaces as a NullPointerException
            throw null;
        }
    }

    /**
     * Runs on every PlayerMoveEvent; each guard returns early, so the report and damage at the end
     * happen only when all of them pass, in the order written. Any Throwable, including anything
     * the helpers rethrow through pass, reaches the catch at the end.
     */
    @EventHandler
    public void onPlayerMove(PlayerMoveEvent e) throws Exception {
        try {
            // The event's player is mapped to a PlayerState through holderFor, and p is read back
            // from that state rather than from the event, so p is whatever Player holderPlayer
            // returns.
            PlayerState state = holderFor(playerFromEvent(e));
            Player p = holderPlayer(state);

            // Both vectors are built from the event's start and end locations, and each gets setX
            // and setZ with 0 before distance compares them; the Vector those setters return is
            // ignored and the original variables are used.
            Vector from = vectorOf(getFrom(e));
            setX(from, 0);
            setZ(from, 0);
            Vector to = vectorOf2(getTo(e));
            setX2(to, 0);
            setZ2(to, 0);
            // distance receives the end vector first and the start vector second, the reverse of
            // its parameter names.
            double d = distance(to, from);

            // An exact zero ends handling before any block lookup, so such events cost only the
            // vector work.
            if (d == 0) return;

            // The blocks one and two below the player are compared with the same Material field; a
            // match on either passes p to addPlayer with the list read from this instance and
            // schedules a NoFallExemptionTask 60 server ticks later. Each matching event does both
            // again.
            if (p.getWorld().getBlockAt(offsetLocation(p.getLocation(), 0, -1, 0)).getType()
                    == (Material) ReflectiveLinker.getStaticField(-2040492258)
                    || p.getWorld().getBlockAt(offsetLocation2(p.getLocation(), 0, -2, 0)).getType()
                    == (Material) ReflectiveLinker.getStaticField(-2040492258)) {
                addPlayer((ArrayList) ReflectiveLinker.getField(this, -1148219587), p);

                scheduler().runTaskLater(getPlugin(MainPlugin.class), new NoFallExemptionTask(this, p), 60L);
            }

            // Because marking happens before this membership test, a player marked above is tested
            // against the same list in the same event; while containsPlayer reports true, nothing
            // else runs.
            if (containsPlayer((ArrayList) ReflectiveLinker.getField(this, -1148219587), p)) return;

            // Two GameMode values read from static fields end handling when either equals the
            // player's current mode.
            if (p.getGameMode() == (GameMode) ReflectiveLinker.getStaticField(-744124625)) return;
            if (p.getGameMode() == (GameMode) ReflectiveLinker.getStaticField(1159958320)) return;
            // Dead players, players with the potion effect type read from the static field, and
            // players in a vehicle are skipped before the remaining block lookups.
            if (p.isDead()) return;
            if (p.hasPotionEffect((PotionEffectType) ReflectiveLinker.getStaticField(556502834))) return;
            if (p.isInsideVehicle()) return;

            // Three block types directly below the player end handling, each fetched through its
            // own offset helper with (0, -1, 0).
            if (p.getWorld().getBlockAt(offsetLocation3(p.getLocation(), 0, -1, 0)).getType()
                    == (Material) ReflectiveLinker.getStaticField(803901160)) return;
            if (p.getWorld().getBlockAt(offsetLocation4(p.getLocation(), 0, -1, 0)).getType()
                    == (Material) ReflectiveLinker.getStaticField(-998863123)) return;
            // This id is the same one the marking step uses, so standing directly on that block
            // type returns here as well.
            if (p.getWorld().getBlockAt(offsetLocation5(p.getLocation(), 0, -1, 0)).getType()
                    == (Material) ReflectiveLinker.getStaticField(-2040492258)) return;
            // only a player above this block type is checked further
            if (p.getWorld().getBlockAt(offsetLocation6(p.getLocation(), 0, -1, 0)).getType()
                    != (Material) ReflectiveLinker.getStaticField(1522962222)) return;

            // Membership in the list behind static field -760903171 ends handling; this list is
            // passed as read, with no null test.
            if (listContains((ArrayList) ReflectiveLinker.getStaticField(-760903171), p)) return;
            // The second static list is read into list only for the null test; the membership call
            // reads the field again, and a null list simply skips this exemption.
            ArrayList list = (ArrayList) ReflectiveLinker.getStaticField(830508855);
            if (list != null && listContains2((ArrayList) ReflectiveLinker.getStaticField(830508855), p)) return;

            // Only moves with a fall distance of exactly 0.0 go on; any accumulated fall distance
            // returns here.
            if (p.getFallDistance() != 0.0F) return;

            // Written as a negated comparison so that a NaN distance also returns: with d = 0.5 or
            // NaN the handler stops, with d = 0.7 it continues.
            if (!(d > 0.68)) return;

            // handle is called before the enable test, so the report happens even when damage is
            // skipped below. Its text comes from decodeChars on an empty array with shift 138 and
            // the key read from static field 218140483, which the static initializer sets.
            handle((MessageType) ReflectiveLinker.getStaticField(-878211147), state,
                    (CheckType) ReflectiveLinker.getStaticField(734367542),
                    decodeChars(new char[]{},
                            intern3(valueOf((String) ReflectiveLinker.getStaticField(218140483))), 138),
                    null);

            // isEnabled is asked about the same CheckType field id passed to handle; a false
            // result leaves the player's health untouched.
            if (!isEnabled((CheckType) ReflectiveLinker.getStaticField(734367542))) return;

            // Takes one health point, clamped at 0: health 5.0 becomes 4.0, and 0.5 becomes 0
            // instead of -0.5, which setHealth would reject.
            p.setHealth(Math.max(0, p.getHealth() - 1));
        } catch (Throwable t) {
            // every failure surfaces as a NullPointerException
            throw null;
        }
    }

    /**
     * Links the call site kept in cell 33 on first use and invokes its target. A race between
     * first callers is settled by keep, so all of them use one stored entry. A LinkageError during
     * linking is cached too, so every later call rethrows it from get() without retrying. The
     * other single-cell helpers below follow this same pattern.
     */
    private static boolean isEnabled(Object check) {
        var callSite = CallSiteLinker.cells.get(33);
        if (callSite == null) {
            try {
                // The name string goes to bootstrap, which parses it as a base-32 id; the type
                // must equal the one invokeExact uses below.
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1j60jji", predicateType());
                callSite = CallSiteLinker.keep(33, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(33, null, le);
            }
        }
        try {
            // invokeExact needs the call's static types to match the linked type exactly: one
            // Object argument and a boolean result, hence the boolean cast.
            return (boolean) ((CallSite) callSite.get()).getTarget().invokeExact(check);
        } catch (Throwable t) {
            // pass rethrows the target's Throwable unchanged, checked or not; the throw keyword
            // only satisfies the compiler, since pass never returns normally.
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * One Object parameter and a boolean result; used only by isEnabled.
     */
    private static MethodType predicateType() {
        var types = new Class<?>[]{ Object.class };
        return MethodType.methodType(boolean.class, types);
    }

    /**
     * Cell 5, type (Object, int)char; decodeChars calls it with the key and the wrapped key index.
     */
    private static char charAt(Object value, int index) {
        var callSite = CallSiteLinker.cells.get(5);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1tfv2fh", charAtType());
                callSite = CallSiteLinker.keep(5, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(5, null, le);
            }
        }
        try {
            return (char) ((CallSite) callSite.get()).getTarget().invokeExact(value, index);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * (Object, int) to char, used only by charAt.
     */
    private static MethodType charAtType() {
        var types = new Class<?>[]{ Object.class, int.class };
        return MethodType.methodType(char.class, types);
    }

    /**
     * Cell 31; shares its name string with intern and intern2 but has its own cell, so it is
     * linked and cached separately; onPlayerMove feeds it the result of valueOf.
     */
    private static String intern3(Object value) {
        var callSite = CallSiteLinker.cells.get(31);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", stringType());
                callSite = CallSiteLinker.keep(31, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(31, null, le);
            }
        }
        try {
            return (String) ((CallSite) callSite.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 15, same name string and type as vectorOf in cell 11; applied to the event's end
     * location.
     */
    private static Vector vectorOf2(Object location) {
        var callSite = CallSiteLinker.cells.get(15);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1gnect4", vectorType());
                callSite = CallSiteLinker.keep(15, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(15, null, le);
            }
        }
        try {
            return (Vector) ((CallSite) callSite.get()).getTarget().invokeExact(location);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 24, (Object, Object)boolean; onPlayerMove passes the instance list and p. listContains
     * and listContains2 link the same name in cells 29 and 30.
     */
    private static boolean containsPlayer(Object list, Object player) {
        var callSite = CallSiteLinker.cells.get(24);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1at7lkq", pairPredicateType());
                callSite = CallSiteLinker.keep(24, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(24, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) callSite.get()).getTarget().invokeExact(list, player);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 27; one of six offset helpers linked from the same name string and offsetType, each in
     * its own cell. onPlayerMove calls it with (0, -1, 0) for the third block-type exclusion.
     */
    private static Location offsetLocation5(Object location, double x, double y, double z) {
        var callSite = CallSiteLinker.cells.get(27);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "c836vj", offsetType());
                callSite = CallSiteLinker.keep(27, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(27, null, le);
            }
        }
        try {
            return (Location) ((CallSite) callSite.get()).getTarget().invokeExact(location, x, y, z);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 29; tests p against the list from static field -760903171.
     */
    private static boolean listContains(Object list, Object player) {
        var callSite = CallSiteLinker.cells.get(29);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1at7lkq", pairPredicateType());
                callSite = CallSiteLinker.keep(29, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(29, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) callSite.get()).getTarget().invokeExact(list, player);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 18; its double result becomes d in onPlayerMove.
     */
    private static double distance(Object from, Object to) {
        var callSite = CallSiteLinker.cells.get(18);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1adkq5a", distanceType());
                callSite = CallSiteLinker.keep(18, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(18, null, le);
            }
        }
        try {
            return (double) ((CallSite) callSite.get()).getTarget().invokeExact(from, to);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * (Object, Object) to double; used only by distance.
     */
    private static MethodType distanceType() {
        var types = new Class<?>[]{ Object.class, Object.class };
        return MethodType.methodType(double.class, types);
    }

    /**
     * Cell 10, typed by setterType; setX2 in cell 14 links the same name for the end vector.
     */
    private static Vector setX(Object v, int delta) {
        var callSite = CallSiteLinker.cells.get(10);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-cli3as", setterType());
                callSite = CallSiteLinker.keep(10, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(10, null, le);
            }
        }
        try {
            return (Vector) ((CallSite) callSite.get()).getTarget().invokeExact(v, delta);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * (Object, int) to Vector, shared by setX, setX2, setZ and setZ2.
     */
    private static MethodType setterType() {
        var types = new Class<?>[]{ Object.class, int.class };
        return MethodType.methodType(Vector.class, types);
    }

    /**
     * Cell 26, same name and type as the other offset helpers; used for the second block-type
     * exclusion.
     */
    private static Location offsetLocation4(Object location, double x, double y, double z) {
        var callSite = CallSiteLinker.cells.get(26);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "c836vj", offsetType());
                callSite = CallSiteLinker.keep(26, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(26, null, le);
            }
        }
        try {
            return (Location) ((CallSite) callSite.get()).getTarget().invokeExact(location, x, y, z);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 22; resolves the JavaPlugin passed to runTaskLater. getPlugin2 links the same name in
     * cell 34, so the two are cached independently.
     */
    private static JavaPlugin getPlugin(Object holder) {
        var callSite = CallSiteLinker.cells.get(22);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1o9us2f", pluginType());
                callSite = CallSiteLinker.keep(22, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(22, null, le);
            }
        }
        try {
            return (JavaPlugin) ((CallSite) callSite.get()).getTarget().invokeExact(holder);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 34; used only by the constructor.
     */
    private static JavaPlugin getPlugin2(Object holder) {
        var callSite = CallSiteLinker.cells.get(34);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1o9us2f", pluginType());
                callSite = CallSiteLinker.keep(34, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(34, null, le);
            }
        }
        try {
            return (JavaPlugin) ((CallSite) callSite.get()).getTarget().invokeExact(holder);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 32; turns the value read from static field 218140483 into the String given to intern3.
     */
    private static String valueOf(Object value) {
        var callSite = CallSiteLinker.cells.get(32);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", stringType());
                callSite = CallSiteLinker.keep(32, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(32, null, le);
            }
        }
        try {
            return (String) ((CallSite) callSite.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 9, (Object)Player; applied to the move event at the start of onPlayerMove.
     */
    private static Player playerFromEvent(Object event) {
        var callSite = CallSiteLinker.cells.get(9);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-16qqs2t", playerType());
                callSite = CallSiteLinker.keep(9, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(9, null, le);
            }
        }
        try {
            return (Player) ((CallSite) callSite.get()).getTarget().invokeExact(event);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 20; the only offset helper called with y = -2, for the lower block of the marking test.
     */
    private static Location offsetLocation2(Object location, double x, double y, double z) {
        var callSite = CallSiteLinker.cells.get(20);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "c836vj", offsetType());
                callSite = CallSiteLinker.keep(20, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(20, null, le);
            }
        }
        try {
            return (Location) ((CallSite) callSite.get()).getTarget().invokeExact(location, x, y, z);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 30; reached only when the static list at field 830508855 is not null.
     */
    private static boolean listContains2(Object list, Object player) {
        var callSite = CallSiteLinker.cells.get(30);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1at7lkq", pairPredicateType());
                callSite = CallSiteLinker.keep(30, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(30, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) callSite.get()).getTarget().invokeExact(list, player);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 25; used for the first block-type exclusion after the game mode and status checks.
     */
    private static Location offsetLocation3(Object location, double x, double y, double z) {
        var callSite = CallSiteLinker.cells.get(25);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "c836vj", offsetType());
                callSite = CallSiteLinker.keep(25, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(25, null, le);
            }
        }
        try {
            return (Location) ((CallSite) callSite.get()).getTarget().invokeExact(location, x, y, z);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 11; applied to the event's start location.
     */
    private static Vector vectorOf(Object location) {
        var callSite = CallSiteLinker.cells.get(11);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1gnect4", vectorType());
                callSite = CallSiteLinker.keep(11, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(11, null, le);
            }
        }
        try {
            return (Vector) ((CallSite) callSite.get()).getTarget().invokeExact(location);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 8; its PlayerState result is both the source of p and the state passed to handle.
     */
    private static PlayerState holderFor(Object player) {
        var callSite = CallSiteLinker.cells.get(8);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1786s2i", holderType());
                callSite = CallSiteLinker.keep(8, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(8, null, le);
            }
        }
        try {
            return (PlayerState) ((CallSite) callSite.get()).getTarget().invokeExact(player);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * (Object) to PlayerState, used only by holderFor.
     */
    private static MethodType holderType() {
        var types = new Class<?>[]{ Object.class };
        return MethodType.methodType(PlayerState.class, types);
    }

    /**
     * Cell 17; same name as setZ, applied to the end vector.
     */
    private static Vector setZ2(Object v, int delta) {
        var callSite = CallSiteLinker.cells.get(17);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1n2j3v7", setterType());
                callSite = CallSiteLinker.keep(17, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(17, null, le);
            }
        }
        try {
            return (Vector) ((CallSite) callSite.get()).getTarget().invokeExact(v, delta);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 21; shares pairPredicateType with the membership helpers but links a different name,
     * and onPlayerMove ignores its boolean result.
     */
    private static boolean addPlayer(Object list, Object player) {
        var callSite = CallSiteLinker.cells.get(21);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "16e7ak", pairPredicateType());
                callSite = CallSiteLinker.keep(21, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(21, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) callSite.get()).getTarget().invokeExact(list, player);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 13; applied to the start vector after setX.
     */
    private static Vector setZ(Object v, int delta) {
        var callSite = CallSiteLinker.cells.get(13);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1n2j3v7", setterType());
                callSite = CallSiteLinker.keep(13, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(13, null, le);
            }
        }
        try {
            return (Vector) ((CallSite) callSite.get()).getTarget().invokeExact(v, delta);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 7; (Object)Player like playerFromEvent, but under a different name.
     */
    private static Player holderPlayer(Object holder) {
        var callSite = CallSiteLinker.cells.get(7);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1s1v7un", playerType());
                callSite = CallSiteLinker.keep(7, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(7, null, le);
            }
        }
        try {
            return (Player) ((CallSite) callSite.get()).getTarget().invokeExact(holder);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 14; applied to the end vector.
     */
    private static Vector setX2(Object v, int delta) {
        var callSite = CallSiteLinker.cells.get(14);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-cli3as", setterType());
                callSite = CallSiteLinker.keep(14, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(14, null, le);
            }
        }
        try {
            return (Vector) ((CallSite) callSite.get()).getTarget().invokeExact(v, delta);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * (Object) to Vector, for vectorOf and vectorOf2.
     */
    private static MethodType vectorType() {
        var types = new Class<?>[]{ Object.class };
        return MethodType.methodType(Vector.class, types);
    }

    // target of the bootstrap handle that links every call site of this class
    private static Object bootstrap(Object lookup, Object name, Object type) {
        // Every helper's name string arrives here as name, and type is the MethodType that site
        // checks the result against.
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // The name is parsed with radix 32, so it may carry a minus sign.
            // ReflectiveLinker.findMethod maps the int to a method, unreflect turns it into a
            // handle under this class's lookup, and asType adapts it to the requested type. A name
            // that is not valid base 32 throws NumberFormatException, which site wraps in
            // BootstrapMethodError.
            return new ConstantCallSite(((MethodHandles.Lookup) lookup)
                    .unreflect(ReflectiveLinker.findMethod(Integer.valueOf((String) name, 32)))
                    .asType((MethodType) type));
        } catch (ClassNotFoundException | IllegalAccessException ex) {
            // Only the two checked exceptions caught here are wrapped in this method; site wraps
            // other non-Error throwables the same way.
            throw new BootstrapMethodError(ex);
        }
    }

    /**
     * Caches, in cell 1, a handle to bootstrap found by name and bootstrapType. Every linking
     * helper calls this first, so a failure here is cached and rethrown by each of them. A
     * ReflectiveOperationException is first turned into a LinkageError by failure, because a cell
     * stores only LinkageError.
     */
    private static MethodHandle bootstrapHandle() {
        var callSite = CallSiteLinker.cells.get(1);
        if (callSite == null) {
            try {
                var found = MethodHandles.lookup().findStatic(FallGuardListener.class, "bootstrap", bootstrapType());
                callSite = CallSiteLinker.keep(1, found, null);
            } catch (ReflectiveOperationException roe) {
                callSite = CallSiteLinker.keep(1, null, CallSiteLinker.failure(roe));
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(1, null, le);
            }
        }
        // get() returns the handle or throws the cached error.
        return (MethodHandle) callSite.get();
    }

    /**
     * Must match bootstrap's signature exactly, since findStatic looks it up by name and type.
     */
    private static MethodType bootstrapType() {
        var types = new Class<?>[]{ Object.class, Object.class, Object.class };
        return MethodType.methodType(Object.class, types);
    }

    /**
     * (Object) to Object, for loadCharArray and toChars.
     */
    private static MethodType objectType() {
        var types = new Class<?>[]{ Object.class };
        return MethodType.methodType(Object.class, types);
    }

    /**
     * (Object) to String; used by intern, intern2, intern3 and valueOf.
     */
    private static MethodType stringType() {
        var types = new Class<?>[]{ Object.class };
        return MethodType.methodType(String.class, types);
    }

    /**
     * (Object) to int, used only by lengthOf.
     */
    private static MethodType intType() {
        var types = new Class<?>[]{ Object.class };
        return MethodType.methodType(int.class, types);
    }

    /**
     * (Object) to Player, for playerFromEvent and holderPlayer.
     */
    private static MethodType playerType() {
        var types = new Class<?>[]{ Object.class };
        return MethodType.methodType(Player.class, types);
    }

    /**
     * (Object) to Location, for getFrom and getTo.
     */
    private static MethodType locationType() {
        var types = new Class<?>[]{ Object.class };
        return MethodType.methodType(Location.class, types);
    }

    /**
     * One Object and three doubles; onPlayerMove's int literals 0, -1 and -2 widen to double at
     * the call.
     */
    private static MethodType offsetType() {
        var types = new Class<?>[]{ Object.class, double.class, double.class, double.class };
        return MethodType.methodType(Location.class, types);
    }

    /**
     * Two Objects to boolean, for containsPlayer, listContains, listContains2 and addPlayer.
     */
    private static MethodType pairPredicateType() {
        var types = new Class<?>[]{ Object.class, Object.class };
        return MethodType.methodType(boolean.class, types);
    }

    /**
     * (Object) to JavaPlugin, for getPlugin and getPlugin2.
     */
    private static MethodType pluginType() {
        var types = new Class<?>[]{ Object.class };
        return MethodType.methodType(JavaPlugin.class, types);
    }

    /**
     * No parameters, so scheduler's invokeExact passes no arguments.
     */
    private static MethodType schedulerType() {
        var types = new Class<?>[]{};
        return MethodType.methodType(BukkitScheduler.class, types);
    }

    /**
     * No parameters as well, for pluginManager.
     */
    private static MethodType pluginManagerType() {
        var types = new Class<?>[]{};
        return MethodType.methodType(PluginManager.class, types);
    }

    /**
     * Cell 0; used only by the static initializer, which casts its result to char[].
     */
    private static Object loadCharArray(Object value) {
        var callSite = CallSiteLinker.cells.get(0);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1jfl3ee", objectType());
                callSite = CallSiteLinker.keep(0, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(0, null, le);
            }
        }
        try {
            return (Object) ((CallSite) callSite.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 2; used once by the static initializer on the first pass's string.
     */
    private static String intern(Object value) {
        var callSite = CallSiteLinker.cells.get(2);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", stringType());
                callSite = CallSiteLinker.keep(2, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(2, null, le);
            }
        }
        try {
            return (String) ((CallSite) callSite.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 3; same name as loadCharArray, turning the first pass's string back into an array for
     * the second pass.
     */
    private static Object toChars(Object value) {
        var callSite = CallSiteLinker.cells.get(3);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1jfl3ee", objectType());
                callSite = CallSiteLinker.keep(3, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(3, null, le);
            }
        }
        try {
            return (Object) ((CallSite) callSite.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 4; applied to the second pass's string before it is stored.
     */
    private static String intern2(Object value) {
        var callSite = CallSiteLinker.cells.get(4);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", stringType());
                callSite = CallSiteLinker.keep(4, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(4, null, le);
            }
        }
        try {
            return (String) ((CallSite) callSite.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 6; its result is the modulus in decodeChars, so it must not be 0 when the array is
     * non-empty.
     */
    private static int lengthOf(Object value) {
        var callSite = CallSiteLinker.cells.get(6);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-87mth4", intType());
                callSite = CallSiteLinker.keep(6, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(6, null, le);
            }
        }
        try {
            return (int) ((CallSite) callSite.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 12; the location onPlayerMove treats as the start.
     */
    private static Location getFrom(Object event) {
        var callSite = CallSiteLinker.cells.get(12);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1j41hbv", locationType());
                callSite = CallSiteLinker.keep(12, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(12, null, le);
            }
        }
        try {
            return (Location) ((CallSite) callSite.get()).getTarget().invokeExact(event);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 16; the end-location counterpart under a different name.
     */
    private static Location getTo(Object event) {
        var callSite = CallSiteLinker.cells.get(16);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "c6nu6e", locationType());
                callSite = CallSiteLinker.keep(16, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(16, null, le);
            }
        }
        try {
            return (Location) ((CallSite) callSite.get()).getTarget().invokeExact(event);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 19; first block lookup of the marking test, with y = -1.
     */
    private static Location offsetLocation(Object location, double x, double y, double z) {
        var callSite = CallSiteLinker.cells.get(19);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "c836vj", offsetType());
                callSite = CallSiteLinker.keep(19, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(19, null, le);
            }
        }
        try {
            return (Location) ((CallSite) callSite.get()).getTarget().invokeExact(location, x, y, z);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 28; used for the required block type, where any other type ends handling.
     */
    private static Location offsetLocation6(Object location, double x, double y, double z) {
        var callSite = CallSiteLinker.cells.get(28);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "c836vj", offsetType());
                callSite = CallSiteLinker.keep(28, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(28, null, le);
            }
        }
        try {
            return (Location) ((CallSite) callSite.get()).getTarget().invokeExact(location, x, y, z);
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 23, a zero-argument link; the result's runTaskLater takes the delay in server ticks.
     */
    private static BukkitScheduler scheduler() {
        var callSite = CallSiteLinker.cells.get(23);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1kois34", schedulerType());
                callSite = CallSiteLinker.keep(23, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(23, null, le);
            }
        }
        try {
            return (BukkitScheduler) ((CallSite) callSite.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    /**
     * Cell 35, the highest index, which the array size of 36 must cover.
     */
    private static PluginManager pluginManager() {
        var callSite = CallSiteLinker.cells.get(35);
        if (callSite == null) {
            try {
                var bound = CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "9pmf0l", pluginManagerType());
                callSite = CallSiteLinker.keep(35, bound, null);
            } catch (LinkageError le) {
                callSite = CallSiteLinker.keep(35, null, le);
            }
        }
        try {
            return (PluginManager) ((CallSite) callSite.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw CallSiteLinker.pass(t);
        }
    }

    static {
        {
            // Runs once when the class is initialized. The first pass XORs each character with a
            // value picked by its index modulo 7; for example, index 9 uses the remainder-2 entry.
            char[] arr = (char[])(loadCharArray(EncodedText.load("")));
            int i = 0, len = arr.length;
            while (i < len) {
                arr[i] = (char)(arr[i] ^ (switch (i % 7) {
                    case 0: yield 103;
                    case 1: yield 29;
                    case 2: yield 109;
                    case 3: yield 112;
                    case 4: yield 121;
                    case 5: yield 123;
                    default: yield 91;
                }));
                i = i + 1;
            }
            // The first pass's output becomes a string and then an array again; the second pass
            // uses its own seven-entry table, keyed the same way.
            String decoded = intern(new String(arr));
            arr = (char[])(toChars(decoded));
            // An empty array skips both loops, so only the helper calls and the store run.
            for (i = 0, len = arr.length; i < len; i = i + 1) {
                arr[i] = (char)(arr[i] ^ (switch (i % 7) {
                    case 0: yield 19;
                    case 1: yield 31;
                    case 2: yield 38;
                    case 3: yield 103;
                    case 4: yield 40;
                    case 5: yield 46;
                    default: yield 106;
                }));
            }
            // Stored under field id 218140483, the id onPlayerMove reads to build decodeChars'
            // key. A failure anywhere in this block stops class initialization, and later uses of
            // the class then fail with NoClassDefFoundError.
            ReflectiveLinker.setStaticField(218140483, intern2(new String(arr)));
        }
    }

    // caches each linked call site, or the error raised while linking it
    private static final class CallSiteLinker {
        /**
         * One slot per cell index 0 to 35; a slot stays null until keep fills it and is never
         * cleared or replaced, so once filled a cell's outcome is fixed.
         */
        static final AtomicReferenceArray<CallSiteLinker> cells = new AtomicReferenceArray<>(36);
        /**
         * Every caller of keep sets exactly one of these two: a linked site or handle, or the
         * LinkageError from linking.
         */
        final Object value;
        final LinkageError error;

        CallSiteLinker(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet stores only into an empty slot, so under concurrent first calls the later
         * result is dropped and every caller gets the entry that won.
         */
        static CallSiteLinker keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new CallSiteLinker(value, error));
            return cells.get(cell);
        }

        /**
         * Rethrows the same cached error object each time rather than a new one.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Invokes the bootstrap with lookup, name and type, and accepts the result only if it is a
         * CallSite whose target type equals arguments[2], so that slot must hold the MethodType.
         * Errors propagate unchanged so callers can cache LinkageErrors; anything else becomes a
         * BootstrapMethodError, itself a LinkageError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Requires a bootstrap with at least two parameters and a Lookup first, runs it, and
         * passes the result through an identity handle for the class in arguments[2], which casts
         * it to that class; Errors propagate and other throwables are wrapped.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective exception to a LinkageError of the matching kind. A LinkageError cause
         * is returned as is. IllegalAccessException, NoSuchMethodException and
         * NoSuchFieldException map to their Error counterparts. Any other kind, such as
         * ClassNotFoundException, becomes IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The new error carries the original cause when there is one, otherwise the exception
            // itself; initCause succeeds because the message-only constructors leave the cause
            // unset.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * Throws any Throwable without wrapping: the cast to T is unchecked and erased, so checked
         * exceptions pass through methods that do not declare them, and the RuntimeException
         * return type lets callers write throw pass(t).
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
