/*
 * Calls handle for players who move more than a threshold while only certain block types surround
 * them, skipping players who can fly or are flying, riding, falling, or in two game modes read
 * from static fields. Each PlayerMoveEvent goes through onPlayerMove, which scans the nearby
 * blocks with getNearbyMaterials and builds its message with decode, using a key the static
 * initializer stores first. Standing one or two blocks above one material puts the player in an
 * exemption list and schedules a WaterWalkExemptionTask for 100 ticks later. Nearly every library
 * call goes through a private static helper that links a call site once, keeps it in a
 * CallSiteLinkage slot and reuses it.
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
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;

/**
 * handle, called at the end of onPlayerMove, is not declared here and comes from BaseCheck.
 */
public class WaterWalkListener extends BaseCheck implements Listener {
    /**
     * WaterWalkExemptionTask removes players from this list directly; as an ArrayList it may hold
     * the same player more than once.
     */
    ArrayList<Player> players = new ArrayList<>();
    private static String decodeKey;

    static {
        // Builds the key for decode. The loaded chars are XORed in place with a cycle of seven
        // values picked by index mod 7, so index 9 uses 9 % 7 = 2 and is XORed with 125.
        char[] scrambledArray = (char[]) makeCharArray(EncodedText.load(""));
        int len = scrambledArray.length;
        int i = 0;
        while (i < len) {
            int keyChar = 0;
            switch (i % 7) {
                case 0: keyChar = 87;
                    break;
                case 1: keyChar = 57;
                    break;
                case 2: keyChar = 125;
                    break;
                case 3: keyChar = 87;
                    break;
                case 4: keyChar = 13;
                    break;
                case 5: keyChar = 65;
                    break;
                case 6: keyChar = 82;
                    break;
            }
            // The cast back to char keeps the low 16 bits of the XOR result.
            scrambledArray[i] = (char) (scrambledArray[i] ^ keyChar);
            i++;
        }
        // The first result becomes a String and goes through intern, then back to a char array for
        // a second XOR round with a different seven-value cycle; index 9 there uses 12.
        String text = new String(scrambledArray);
        text = intern(text);
        char[] textChars = (char[]) toCharArray(text);
        for (int j = 0, textLength = textChars.length; j < textLength; j++) {
            int keyChar = 0;
            switch (j % 7) {
                case 0: keyChar = 111;
                    break;
                case 1: keyChar = 77;
                    break;
                case 2: keyChar = 12;
                    break;
                case 3: keyChar = 31;
                    break;
                case 4: keyChar = 41;
                    break;
                case 5: keyChar = 110;
                    break;
                case 6: keyChar = 2;
                    break;
            }
            textChars[j] = (char) (textChars[j] ^ keyChar);
        }
        String key = new String(textChars);
        key = intern2(key);
        // The key is stored under static-field id -284455135, which onPlayerMove reads back for
        // decode; because this runs in the class initializer, it is set before the constructor or
        // any handler can run.
        ReflectiveLinker.setStaticField(-284455135, key);
    }

    /**
     * Constructing the listener is enough to start receiving events, since registerEvents is
     * called here with the plugin from getPlugin(MainPlugin.class); building two instances
     * registers two handlers.
     */
    public WaterWalkListener() {
        getPluginManager().registerEvents(this, getPlugin(MainPlugin.class));
    }

    /**
     * Shifts each char by salt minus a key char, cycling through the key by i mod its length. For
     * example, input 65, salt 218 and key char 66 give 65 + 218 - 66 = 217, and results above
     * 65535 or below 0 wrap when cast to char. The array is changed in place before being copied
     * into the returned String.
     */
    private static String decode(char[] inputArray, String key, int salt) throws Exception {
        try {
            for (int i = 0; i < inputArray.length; i++) {
                // A zero-length key makes i % lengthOf(key) throw ArithmeticException, which
                // reaches the catch below.
                inputArray[i] = (char) (inputArray[i] + salt - charAt(key, i % lengthOf(key)));
            }
            return new String(inputArray);
        } catch (Throwable ex) {
            // any failure surfaces as a NullPointerException
            throw null;
        }
    }

    /**
     * Bukkit fires PlayerMoveEvent for head turns as well as position changes, and each early
     * return below ends the check for that one move only.
     */
    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) throws Exception {
        try {
            // getPlayer receives the whole event and returns the mover used by every later step.
            Player player = getPlayer(event);
            // Players allowed to fly, or flying, never reach the block scan.
            if (player.getAllowFlight() || player.isFlying()) {
                return;
            }
            // Two game modes read from static-field ids -744124625 and 1159958320, riding a
            // vehicle, or any fall distance above zero also end the check for this move.
            if (player.getGameMode() == ((GameMode) ReflectiveLinker.getStaticField(-744124625))
                    || player.getGameMode() == ((GameMode) ReflectiveLinker.getStaticField(1159958320))
                    || player.isInsideVehicle()
                    || player.getFallDistance() > 0.0F) {
                return;
            }
            // Looks one block below the player, then two blocks below only if that misses,
            // comparing each with the material at static-field id -2040492258; a player at y 64.0
            // has the blocks at y 63 and then y 62 checked.
            boolean slimeBelow = player.getWorld().getBlockAt(offsetLocation(player.getLocation(), 0.0, -1.0, 0.0)).getType()
                    == ((Material) ReflectiveLinker.getStaticField(-2040492258));
            if (!slimeBelow) {
                slimeBelow = player.getWorld().getBlockAt(offsetLocationB(player.getLocation(), 0.0, -2.0, 0.0)).getType()
                        == ((Material) ReflectiveLinker.getStaticField(-2040492258));
            }
            // A match adds the player to the list from field id 868847435 and schedules a
            // WaterWalkExemptionTask for 100 ticks later. Every qualifying move repeats both
            // steps, so a player who stays there keeps being added and keeps getting new tasks.
            if (slimeBelow) {
                addPlayer((ArrayList<Player>) ReflectiveLinker.getField(this, 868847435), player);
                getScheduler().runTaskLater(getPluginInstance(MainPlugin.class), new WaterWalkExemptionTask(this, player), 100L);
            }
            // This runs after the add, so the move that found the material already returns here,
            // as does every later move while the player is in that list.
            if (containsPlayer((ArrayList<Player>) ReflectiveLinker.getField(this, 868847435), player)) {
                return;
            }
            // With range 2 this collects a 5 by 5 by 5 cube, 125 entries with duplicates kept.
            ArrayList<Material> materials = getNearbyMaterials(player.getLocation(), 2);
            // stays true only while every nearby block is one of the three checked types
            boolean onlyKnownMaterials = true;
            Iterator iterator = iteratorOf(materials);
            while (iterator.hasNext()) {
                Material material = (Material) iterator.next();
                // Types at static-field ids 1522962222, 667193211 or -12939378 are passed over;
                // any other type clears the flag, and the loop still runs to the end instead of
                // stopping early.
                if (material == (Material) ReflectiveLinker.getStaticField(1522962222)
                        || material == (Material) ReflectiveLinker.getStaticField(667193211)
                        || material == (Material) ReflectiveLinker.getStaticField(-12939378)) {
                    continue;
                }
                onlyKnownMaterials = false;
            }
            // The check continues only if the cube contains the type at id 667193211,
            // listContainsOther is false for the type at id -12939378, and no other types were
            // seen. listContainsOther is linked with the same name and type as listContains.
            if (!listContains(materials, (Material) ReflectiveLinker.getStaticField(667193211))
                    || listContainsOther(materials, (Material) ReflectiveLinker.getStaticField(-12939378))
                    || !onlyKnownMaterials) {
                return;
            }
            // The distance target receives the vectors made from the event's from and to
            // locations, one end each.
            double distance = distance(
                    toVector(getFrom(event)),
                    toVectorB(getTo(event)));
            // The threshold is a boxed Double from static-field id 413372236, unboxed for the
            // compare; only a distance strictly greater than it reaches handle, so an equal value
            // does not.
            if (distance > (Double) ReflectiveLinker.getStaticField(413372236)) {
                // handle gets the message and check types from static fields, the player's
                // PlayerState, the text from decode with salt 218 and the stored key, and the
                // location one block below the player.
                handle(
                        (MessageType) ReflectiveLinker.getStaticField(-878211147),
                        toPlayerHolder(player),
                        (CheckType) ReflectiveLinker.getStaticField(256347939),
                        decode(
                            new char[]{},
                            intern3(valueOf((String) ReflectiveLinker.getStaticField(-284455135))),
                            218),
                        offsetLocationC(player.getLocation(), 0.0, -1.0, 0.0));
            }
        } catch (Throwable ex) {
            // any failure surfaces as a NullPointerException
            throw null;
        }
    }

    /** Collects the block types in a cube of the given range around the location. */
    public static ArrayList<Material> getNearbyMaterials(Location location, int range) throws Exception {
        // Each axis runs from the block coordinate minus range to the same coordinate plus range
        // inclusive, so range 2 at block x 10 visits x 8 through 12. A negative range gives an
        // empty list, and range 0 gives only the block itself.
        try {
            ArrayList<Material> materials = new ArrayList<>();
            // The upper bounds are read again through their call sites on every loop test. Each
            // lower and upper pair shares one linkage name, so both ends come from the same target
            // and the same location.
            for (int x = getBlockX(location) - range; x <= getBlockX2(location) + range; x++) {
                for (int y = getBlockY(location) - range; y <= getBlockY2(location) + range; y++) {
                    for (int z = getBlockZ(location) - range; z <= getBlockZ2(location) + range; z++) {
                        // Blocks are added in x, then y, then z order, one entry per position, so
                        // a repeated type appears once per block.
                        addToList(materials, getWorldOf(location).getBlockAt(x, y, z).getType());
                    }
                }
            }
            return materials;
        } catch (Throwable ex) {
            // any failure surfaces as a NullPointerException
            throw null;
        }
    }

    /**
     * Links a call site. The name is read as a base-32 integer and handed to
     * ReflectiveLinker.findMethod; the method is unreflected with the caller's lookup, adapted
     * with asType to the requested type, and wrapped in a ConstantCallSite, so its target never
     * changes once linked. A name that is not valid base 32 throws NumberFormatException, which
     * site wraps in BootstrapMethodError.
     */
    private static Object bootstrap(Object caller, Object name, Object type) {
        try {
            if (false) throw new ClassNotFoundException();
            return new ConstantCallSite(
                    ((MethodHandles.Lookup) caller).unreflect(ReflectiveLinker.findMethod(Integer.valueOf((String) name, 32)))
                            .asType((MethodType) type));
        } catch (ClassNotFoundException | IllegalAccessException ex) {
            throw new BootstrapMethodError(ex);
        }
    }

    /**
     * Every helper below follows this pattern with its own slot. On first use it links a call site
     * through site and stores it with keep, and later uses reuse the stored cell. invokeExact
     * needs the exact static types shown, here Object to Object.
     */
    private static Object makeCharArray(Object stringInput) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(0);
        // Two threads may both see null and both link; keep's compareAndSet keeps the first cell,
        // and both threads use it.
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(0, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "1jfl3ee", typeObject1()), null);
            } catch (LinkageError failure) {
                // A LinkageError is stored too, so every later call rethrows that same error from
                // get instead of linking again.
                cell = CallSiteLinkage.keep(0, null, failure);
            }
        }
        try {
            // Any throwable from the target, checked ones included, leaves unchanged through pass.
            return (Object) ((CallSite) cell.get()).getTarget().invokeExact(stringInput);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Finds this class's static bootstrap with type (Object, Object, Object) Object once and
     * caches it in slot 1; each helper passes it to site with a lookup, a name and a type.
     */
    private static MethodHandle getBootstrapHandle() {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(1);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(WaterWalkListener.class, "bootstrap", typeObject3()), null);
            } catch (ReflectiveOperationException failure) {
                // failure turns the reflective exception into a matching LinkageError, so it can
                // be cached like the other slots' errors.
                cell = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(failure));
            } catch (LinkageError failure2) {
                cell = CallSiteLinkage.keep(1, null, failure2);
            }
        }
        return (MethodHandle) cell.get();
    }

    /**
     * Must match bootstrap's parameter and return types exactly, or findStatic throws
     * NoSuchMethodException.
     */
    private static MethodType typeObject3() {
        Class<?>[] arguments = {Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, arguments);
    }

    /**
     * Type for makeCharArray and toCharArray; site rejects a linked target whose type differs from
     * it.
     */
    private static MethodType typeObject1() {
        Class<?>[] arguments = {Object.class};
        return MethodType.methodType(Object.class, arguments);
    }

    /**
     * Slot 2, linked by name -1ls93np with type (Object) String; intern2 and intern3 use the same
     * name and type in slots 4 and 25, each linking its own call site.
     */
    private static String intern(Object text) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(2);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(2, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "-1ls93np", typeStringObject()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(2, null, failure);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared by intern, intern2, intern3 and valueOf.
     */
    private static MethodType typeStringObject() {
        Class<?>[] arguments = {Object.class};
        return MethodType.methodType(String.class, arguments);
    }

    /**
     * Same linkage name and type as makeCharArray but its own slot, 3, so the static initializer
     * links two call sites for them.
     */
    private static Object toCharArray(Object stringInput) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(3);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(3, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "1jfl3ee", typeObject1()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(3, null, failure);
            }
        }
        try {
            return (Object) ((CallSite) cell.get()).getTarget().invokeExact(stringInput);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 4; the static initializer passes the second XOR result through it just before storing
     * the key.
     */
    private static String intern2(Object text) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(4);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(4, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "-1ls93np", typeStringObject()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(4, null, failure);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 5, name -1o9us2f; the constructor passes MainPlugin.class, and getPluginInstance links
     * the same name in slot 13.
     */
    private static JavaPlugin getPlugin(Object name) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(5);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(5, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "-1o9us2f", typeJavaPlugin()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(5, null, failure);
            }
        }
        try {
            return (JavaPlugin) ((CallSite) cell.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType typeJavaPlugin() {
        Class<?>[] arguments = {Object.class};
        return MethodType.methodType(JavaPlugin.class, arguments);
    }

    /**
     * Slot 6; its type has no parameters, so invokeExact is called with none.
     */
    private static PluginManager getPluginManager() {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(6);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(6, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "9pmf0l", typePluginManager()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(6, null, failure);
            }
        }
        try {
            return (PluginManager) ((CallSite) cell.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType typePluginManager() {
        Class<?>[] arguments = {};
        return MethodType.methodType(PluginManager.class, arguments);
    }

    /**
     * Slot 7, typed (Object, int) char; the result must be cast to char exactly, because
     * invokeExact checks the call's return type against the target's.
     */
    private static char charAt(Object input, int index) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(7);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(7, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "1tfv2fh", typeChar()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(7, null, failure);
            }
        }
        try {
            return (char) ((CallSite) cell.get()).getTarget().invokeExact(input, index);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType typeChar() {
        Class<?>[] arguments = {Object.class, int.class};
        return MethodType.methodType(Character.TYPE, arguments);
    }

    /**
     * Slot 8; decode calls it once per character, so the key's length is read again on every loop
     * pass.
     */
    private static int lengthOf(Object input) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(8);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(8, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "-87mth4", typeInt()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(8, null, failure);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(input);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType typeInt() {
        Class<?>[] arguments = {Object.class};
        return MethodType.methodType(Integer.TYPE, arguments);
    }

    /**
     * Slot 9; onPlayerMove passes the whole event here.
     */
    private static Player getPlayer(Object playerObj) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(9);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(9, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "-16qqs2t", typePlayer()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(9, null, failure);
            }
        }
        try {
            return (Player) ((CallSite) cell.get()).getTarget().invokeExact(playerObj);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType typePlayer() {
        Class<?>[] arguments = {Object.class};
        return MethodType.methodType(Player.class, arguments);
    }

    /**
     * Slot 10, name c836vj, taking a location and three double offsets. offsetLocationB and
     * offsetLocationC link the same name in slots 11 and 27, and onPlayerMove calls the three with
     * offsets (0, -2, 0) for B and (0, -1, 0) for the other two.
     */
    private static Location offsetLocation(Object locObj, double xOffset, double yOffset, double zOffset) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(10);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(10, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "c836vj", typeLocation()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(10, null, failure);
            }
        }
        try {
            return (Location) ((CallSite) cell.get()).getTarget().invokeExact(locObj, xOffset, yOffset, zOffset);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * The offsets are primitive doubles, so changing a helper's parameters to Double would break
     * the invokeExact match.
     */
    private static MethodType typeLocation() {
        Class<?>[] arguments = {Object.class, Double.TYPE, Double.TYPE, Double.TYPE};
        return MethodType.methodType(Location.class, arguments);
    }

    private static Location offsetLocationB(Object locObj, double xOffset, double yOffset, double zOffset) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(11);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(11, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "c836vj", typeLocation()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(11, null, failure);
            }
        }
        try {
            return (Location) ((CallSite) cell.get()).getTarget().invokeExact(locObj, xOffset, yOffset, zOffset);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 12, name 16e7ak, typed (Object, Object) boolean; addToList links the same name in slot
     * 34, and onPlayerMove ignores the returned boolean.
     */
    private static boolean addPlayer(Object list, Object playerObj) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(12);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(12, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "16e7ak", typeBoolean()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(12, null, failure);
            }
        }
        try {
            return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(list, playerObj);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared by addPlayer, addToList, containsPlayer, listContains and listContainsOther.
     */
    private static MethodType typeBoolean() {
        Class<?>[] arguments = {Object.class, Object.class};
        return MethodType.methodType(Boolean.TYPE, arguments);
    }

    /**
     * Slot 13; supplies the plugin passed to runTaskLater for the 100-tick WaterWalkExemptionTask.
     */
    private static JavaPlugin getPluginInstance(Object name) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(13);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(13, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "-1o9us2f", typeJavaPlugin()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(13, null, failure);
            }
        }
        try {
            return (JavaPlugin) ((CallSite) cell.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 14, with no parameters; onPlayerMove schedules the exemption task on its result.
     */
    private static BukkitScheduler getScheduler() {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(14);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(14, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "-1kois34", typeScheduler()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(14, null, failure);
            }
        }
        try {
            return (BukkitScheduler) ((CallSite) cell.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType typeScheduler() {
        Class<?>[] arguments = {};
        return MethodType.methodType(BukkitScheduler.class, arguments);
    }

    /**
     * Slot 15, name 1at7lkq; listContains and listContainsOther link the same name in slots 17 and
     * 18.
     */
    private static boolean containsPlayer(Object list, Object playerObj) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(15);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(15, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "1at7lkq", typeBoolean()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(15, null, failure);
            }
        }
        try {
            return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(list, playerObj);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 16; it returns a raw Iterator, so onPlayerMove casts each element to Material.
     */
    private static Iterator iteratorOf(Object list) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(16);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(16, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "-1un084k", typeIterator()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(16, null, failure);
            }
        }
        try {
            return (Iterator) ((CallSite) cell.get()).getTarget().invokeExact(list);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType typeIterator() {
        Class<?>[] arguments = {Object.class};
        return MethodType.methodType(Iterator.class, arguments);
    }

    /**
     * Slot 17; called with the cube's materials and the type at static-field id 667193211.
     */
    private static boolean listContains(Object list, Object material) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(17);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(17, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "1at7lkq", typeBoolean()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(17, null, failure);
            }
        }
        try {
            return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(list, material);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 18; called with the cube's materials and the type at static-field id -12939378.
     */
    private static boolean listContainsOther(Object list, Object material) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(18);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(18, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "1at7lkq", typeBoolean()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(18, null, failure);
            }
        }
        try {
            return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(list, material);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 19, typed (Object, Object) double, and fed the two vectors built from the event's
     * locations.
     */
    private static double distance(Object vector1, Object vector2) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(19);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(19, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "1adkq5a", typeDouble()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(19, null, failure);
            }
        }
        try {
            return (double) ((CallSite) cell.get()).getTarget().invokeExact(vector1, vector2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType typeDouble() {
        Class<?>[] arguments = {Object.class, Object.class};
        return MethodType.methodType(Double.TYPE, arguments);
    }

    /**
     * Slot 20, name 1gnect4; toVectorB links the same name in slot 22, one for each end of the
     * move.
     */
    private static Vector toVector(Object obj) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(20);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(20, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "1gnect4", typeVector()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(20, null, failure);
            }
        }
        try {
            return (Vector) ((CallSite) cell.get()).getTarget().invokeExact(obj);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType typeVector() {
        Class<?>[] arguments = {Object.class};
        return MethodType.methodType(Vector.class, arguments);
    }

    /**
     * Slot 21, name 1j41hbv; getTo in slot 23 is linked with a different name, c6nu6e.
     */
    private static Location getFrom(Object eventObj) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(21);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(21, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "1j41hbv", typeLocationObject()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(21, null, failure);
            }
        }
        try {
            return (Location) ((CallSite) cell.get()).getTarget().invokeExact(eventObj);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType typeLocationObject() {
        Class<?>[] arguments = {Object.class};
        return MethodType.methodType(Location.class, arguments);
    }

    private static Vector toVectorB(Object obj) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(22);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(22, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "1gnect4", typeVector()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(22, null, failure);
            }
        }
        try {
            return (Vector) ((CallSite) cell.get()).getTarget().invokeExact(obj);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static Location getTo(Object eventObj) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(23);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(23, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "c6nu6e", typeLocationObject()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(23, null, failure);
            }
        }
        try {
            return (Location) ((CallSite) cell.get()).getTarget().invokeExact(eventObj);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 24; turns the player into the PlayerState passed to handle.
     */
    private static PlayerState toPlayerHolder(Object playerObj) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(24);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(24, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "-1786s2i", typePlayerHolder()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(24, null, failure);
            }
        }
        try {
            return (PlayerState) ((CallSite) cell.get()).getTarget().invokeExact(playerObj);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType typePlayerHolder() {
        Class<?>[] arguments = {Object.class};
        return MethodType.methodType(PlayerState.class, arguments);
    }

    /**
     * Slot 25; receives valueOf's result for the stored key before decode uses it.
     */
    private static String intern3(Object strObj) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(25);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(25, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "-1ls93np", typeStringObject()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(25, null, failure);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(strObj);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 26, name -1pp9gel; its argument is the key read back from static-field id -284455135.
     */
    private static String valueOf(Object strObj) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(26);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(26, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", typeStringObject()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(26, null, failure);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(strObj);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 27; gives the location one block below the player that is passed to handle.
     */
    private static Location offsetLocationC(Object locObj, double xOffset, double yOffset, double zOffset) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(27);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(27, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "c836vj", typeLocation()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(27, null, failure);
            }
        }
        try {
            return (Location) ((CallSite) cell.get()).getTarget().invokeExact(locObj, xOffset, yOffset, zOffset);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 28, name -1k69n2h; getBlockX2 links the same name in slot 29, and the two give
     * getNearbyMaterials its lower and upper x bounds.
     */
    private static int getBlockX(Object locationObj) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(28);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(28, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "-1k69n2h", typeInt()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(28, null, failure);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(locationObj);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static int getBlockX2(Object locationObj) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(29);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(29, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "-1k69n2h", typeInt()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(29, null, failure);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(locationObj);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slots 30 and 31 share the name klgb6j for the y bounds.
     */
    private static int getBlockY(Object locationObj) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(30);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(30, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "klgb6j", typeInt()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(30, null, failure);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(locationObj);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static int getBlockY2(Object locationObj) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(31);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(31, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "klgb6j", typeInt()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(31, null, failure);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(locationObj);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slots 32 and 33 share the name -tm93ve for the z bounds.
     */
    private static int getBlockZ(Object locationObj) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(32);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(32, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "-tm93ve", typeInt()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(32, null, failure);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(locationObj);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static int getBlockZ2(Object locationObj) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(33);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(33, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "-tm93ve", typeInt()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(33, null, failure);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(locationObj);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 34; called once per block in the cube, so 125 times for range 2.
     */
    private static boolean addToList(Object list, Object material) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(34);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(34, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "16e7ak", typeBoolean()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(34, null, failure);
            }
        }
        try {
            return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(list, material);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 35, the last index of cells; a new helper needs a larger cells array, because get or
     * compareAndSet at index 36 throws IndexOutOfBoundsException.
     */
    private static World getWorldOf(Object locationObj) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(35);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(35, CallSiteLinkage.site(getBootstrapHandle(), MethodHandles.lookup(), "-j2auq5", typeWorld()), null);
            } catch (LinkageError failure) {
                cell = CallSiteLinkage.keep(35, null, failure);
            }
        }
        try {
            return (World) ((CallSite) cell.get()).getTarget().invokeExact(locationObj);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType typeWorld() {
        Class<?>[] arguments = {Object.class};
        return MethodType.methodType(World.class, arguments);
    }

    /**
     * Holds one slot's result: either a linked value or the LinkageError raised while linking it.
     */
    private static final class CallSiteLinkage {
        /**
         * 36 slots, indices 0 to 35, one per helper; a null slot has not been linked yet.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(36);

        final Object value;
        final LinkageError error;

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Stores only if the slot is still empty and then returns whatever the slot holds, so the
         * first writer wins even if a later attempt would have succeeded; a stored failure
         * therefore lasts for the life of the class.
         */
        static CallSiteLinkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new CallSiteLinkage(value, error));
            return cells.get(index);
        }

        /**
         * Rethrows the stored error on every call, so a failed slot never yields a value.
         */
        Object get() {
            if (error != null)
                throw error;
            return value;
        }

        /**
         * Calls the bootstrap with the lookup, name and type, and requires a CallSite whose target
         * type equals args[2], the requested type. Any non-Error throwable is wrapped in
         * BootstrapMethodError, while Errors, LinkageErrors included, pass through unchanged.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object made = bootstrap.invokeWithArguments(args);
                if (!(made instanceof CallSite))
                    throw new ClassCastException();
                if (!((CallSite) made).getTarget().type().equals(args[2]))
                    throw new WrongMethodTypeException();
                return made;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Like site but for a plain value: the bootstrap must take at least two parameters with a
         * Lookup first, and its result goes through an identity handle for the class in args[2],
         * which casts it to that type.
         */
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Maps a reflective exception to a LinkageError. A LinkageError cause is returned as is.
         * Otherwise IllegalAccessException gives IllegalAccessError, NoSuchMethodException gives
         * NoSuchMethodError, NoSuchFieldException gives NoSuchFieldError, and anything else gives
         * IncompatibleClassChangeError, each keeping the exception's cause, or the exception
         * itself, as its cause.
         */
        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError)
                return (LinkageError) cause.getCause();
            LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException)
                error = new IllegalAccessError(cause.getMessage());
            if (cause instanceof NoSuchMethodException)
                error = new NoSuchMethodError(cause.getMessage());
            if (cause instanceof NoSuchFieldException)
                error = new NoSuchFieldError(cause.getMessage());
            error.initCause(cause.getCause() == null ? cause : cause.getCause());
            return error;
        }

        /**
         * Rethrows any throwable without wrapping it: in a throw statement inside a method with no
         * throws clause, T is inferred as RuntimeException, so the unchecked cast lets checked
         * exceptions through. It never returns; the return type only lets callers write throw
         * pass(...).
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }

}
