/*
 * Checks whether a player is hovering, comparing against a location passed in when the task was
 * made. run() skips several player states. It then needs every nearby block to be one material, an
 * unchanged block Y, and the player absent from a list on the owner's scheduler. If all hold, it
 * scans downward for a drop location and sends a message with both Y values through that
 * scheduler. Every outside call goes through a private static wrapper that links its call site
 * once via bootstrap and caches it by slot in CallSiteLinkage.cells. The static initializer builds
 * the string stored for that message.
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

class HoverCheckTask implements Runnable{
    /**
     * Reference point: run() compares its block Y with the player's current one and puts that Y in
     * the message.
     */
    final Location location;
    final Player player;
    /**
     * Source of the scheduler that run() reads reflectively, both for the exclusion list and for
     * sending the message.
     */
    final ScheduleHoverChecksTask owner;
    private static String text;

    // decodes the key later handed to decode() and stores it in the constant pool
    static {
        // The chars from EncodedText are XORed in place with a mask chosen by index % 7, so the
        // mask sequence repeats every seven chars; index 8 falls in case 1 and uses mask 42.
        char[] chars = (char[]) loadChars(EncodedText.load(""));
        int index = 0;
        while (index < chars.length) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 87;
                    break;
                case 1:
                    mask = 42;
                    break;
                case 2:
                    mask = 14;
                    break;
                case 3:
                    mask = 59;
                    break;
                case 4:
                    mask = 103;
                    break;
                case 5:
                    mask = 37;
                    break;
                default:
                    mask = 73;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
            index++;
        }
        // The first pass's result goes through decodeKey, is turned back into a char array and is
        // XORed again with a second seven-entry cycle; index 4 there uses mask 120.
        String intermediate = decodeKey(new String(chars));
        char[] second = (char[]) toCharArray(intermediate);
        for (int i = 0; i < second.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 54;
                    break;
                case 1:
                    mask = 39;
                    break;
                case 2:
                    mask = 48;
                    break;
                case 3:
                    mask = 53;
                    break;
                case 4:
                    mask = 120;
                    break;
                case 5:
                    mask = 115;
                    break;
                default:
                    mask = 97;
                    break;
            }
            second[i] = (char) (second[i] ^ mask);
        }
        // finishDecode's result is stored in the static field with id 1315868537, which run()
        // reads back for the message; class initialization completes this before any run() can
        // read it.
        ReflectiveLinker.setStaticField(1315868537, finishDecode(new String(second)));
    }

    HoverCheckTask(ScheduleHoverChecksTask owner, Player player, Location location) {
        this.owner = owner;
        this.player = player;
        this.location = location;
    }

    /**
     * Shifts each char in place by shift minus the key char at the same index modulo the key
     * length; char 200 with shift 160 and key char 100 gives 260. Any failure, such as an empty
     * key with a non-empty array making the modulo divide by zero, surfaces as the
     * NullPointerException that throw null raises.
     */
    private static String decode(char[] chars, String key, int shift) {
        try {
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) (chars[i] + shift - charAt(key, i % lengthOf(key)));
            }
            return new String(chars);
        } catch (Throwable e) {
            throw null;
        }
    }

    @Override
    public void run() {
        try {
            Location current = player.getLocation();
            // A player with the potion effect held in static field 556502834 is skipped, and the
            // next two lines skip two game modes the same way; every early return ends the check
            // with no message.
            if (player.hasPotionEffect((PotionEffectType) ReflectiveLinker.getStaticField(556502834))) return;
            if (player.getGameMode() == (GameMode) ReflectiveLinker.getStaticField(-744124625)) return;
            if (player.getGameMode() == (GameMode) ReflectiveLinker.getStaticField(1159958320)) return;
            // Dead, flight-allowed, flying, riding or sleeping players are also left out of this
            // check.
            if (player.isDead()) return;
            if (player.getAllowFlight()) return;
            if (player.isFlying()) return;
            if (player.isInsideVehicle()) return;
            if (player.isSleeping()) return;

            // stays true only while every nearby block is of the first material
            boolean allAir = true;
            // The list is built from the player's location at this moment with argument 3. Each
            // entry is cast to Material, so the linked target must yield materials. An empty list
            // leaves allAir true.
            Iterator iterator = iteratorOf(getNearbyBlocks(player.getLocation(), 3));
            while (iterator.hasNext()) {
                Material mat = (Material) iterator.next();
                // A matching entry is skipped. Any other entry sets allAir false for good, though
                // the loop still runs to the end.
                if (mat == (Material) ReflectiveLinker.getStaticField(1522962222)) {
                    continue;
                }
                allAir = false;
            }

            // Returns unless the current block Y equals the stored one; blockY and blockY2 link
            // the same target name and type but keep separate slots, 9 and 10.
            if (blockY(current) != blockY2(location)) return;

            // The owner's scheduler is read from field 431460122, then its list from field
            // 550408055; a player already in that list, or any non-matching nearby block, ends the
            // check.
            if (!allAir || containsPlayer((ArrayList) ReflectiveLinker.getField(
                    (AirCheckScheduler) ReflectiveLinker.getField(owner, 431460122), 550408055), player)) return;


            // Starts from a fresh read of the player's location rather than from current.
            Location dropLocation = player.getLocation();

            // Each of the 99 passes moves one block down and skips the five listed materials. With
            // the player at Y 70 and the first other block at Y 67, passes 1 and 2 reach 69 and
            // 68, and pass 3 hits 67 and steps back to 68. Every later pass repeats that step, so
            // the scan ends at 68. With no other block within 99 blocks, it ends 99 below the
            // start.
            for (int i = 1; i < 100; i++) {
                dropLocation = offsetLocation(dropLocation,0, -1, 0);

                // Each comparison fetches the block at dropLocation again from the player's world.
                if (player.getWorld().getBlockAt(dropLocation).getType() == (Material) ReflectiveLinker.getStaticField(1522962222)) continue;
                if (player.getWorld().getBlockAt(dropLocation).getType() == (Material) ReflectiveLinker.getStaticField(-372863092)) continue;
                if (player.getWorld().getBlockAt(dropLocation).getType() == (Material) ReflectiveLinker.getStaticField(1880461176)) continue;
                if (player.getWorld().getBlockAt(dropLocation).getType() == (Material) ReflectiveLinker.getStaticField(166498173) ||  player.getWorld().getBlockAt(dropLocation).getType() == (Material) ReflectiveLinker.getStaticField(218009462)) continue;

                // step back above the first other block; later passes land on it again
                dropLocation = offsetLocationUp(dropLocation,0, 1, 0);
            }

            // Sends through the owner's scheduler with two static enum values, the player's
            // holder, the text and dropLocation. The text is current's block Y, then decode's
            // output, then the stored location's block Y; with Y 72 and 70 it reads 72, that
            // output, then 70. decode's key is field 1315868537 passed through toKeyValue, then
            // toKey.
            broadcastMessage((AirCheckScheduler) ReflectiveLinker.getField(owner, 431460122),
                    (MessageType) ReflectiveLinker.getStaticField(-878211147),
                    toPlayerHolder(player),
                    (CheckType) ReflectiveLinker.getStaticField(1130794883),
                    toStringValue(appendInt2(appendValue(appendInt(
                            new StringBuilder(), blockY3(current) ),
                            decode(new char[0], toKey(toKeyValue((String) ReflectiveLinker.getStaticField(1315868537))), 160)),blockY4(location))),
                    dropLocation);
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Links a call site. The name is parsed as a base-32 integer, ReflectiveLinker.findMethod maps
     * it to a Method, and the unreflected handle is adapted with asType to the requested type. A
     * ConstantCallSite fixes that target permanently, so each slot links once. A name that is not
     * valid base 32 throws NumberFormatException, which site wraps in BootstrapMethodError.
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

    /**
     * This follows the same pattern as every wrapper below. It reads its slot, links on first use,
     * caches either the site or the LinkageError, then calls invokeExact. A cached error is
     * rethrown on every later call without relinking.
     */
    private static int blockY3(Object arg1) {
        CallSiteLinkage local = CallSiteLinkage.cells.get(20);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(20, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "klgb6j", typeObjectToInt()), null);
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(20, null, failure);
            }
        }
        try {
            // invokeExact demands the exact (Object)int shape, so the int cast and the Object
            // parameter must match typeObjectToInt; a mismatch throws WrongMethodTypeException
            // here.
            return (int) ((CallSite) local.get()).getTarget().invokeExact(arg1);
        } catch (Throwable ex) {
            // pass rethrows the target's exception as is, checked or not, instead of wrapping it.
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Holds either a linked value or the LinkageError from linking it, one entry per slot. All 24
     * slots, 0 to 23, are taken by the wrappers and bootstrapHandle, so a new wrapper needs a
     * larger array and a free index.
     */
    private static final class CallSiteLinkage {
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(24);
        final Object value;
        final LinkageError error;

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet stores only into an empty slot. When threads race, the first stored entry
         * wins and every caller returns that entry, even if its own linking result is dropped.
         */
        static CallSiteLinkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new CallSiteLinkage(value, error));
            return cells.get(index);
        }

        /**
         * Throws the cached error on every call, so a failed link fails the same way each time.
         */
        Object get() {
            if (error != null) throw error;
            return value;
        }

        /**
         * Invokes the bootstrap handle with lookup, name and type. It accepts the result only if
         * it is a CallSite whose target type equals the requested type, args[2]. Errors pass
         * through; anything else, including the exceptions from these two checks, becomes
         * BootstrapMethodError.
         */
        static Object site(MethodHandle method, Object... args) {
            try {
                Object result = method.invokeWithArguments(args);
                if (!(result instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) result).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Needs a handle taking at least two arguments with a Lookup first. The identity handle
         * for class args[2], called through invoke, casts the bootstrap result to that class and
         * throws if it does not fit.
         */
        static Object constant(MethodHandle method, Object... args) {
            try {
                if (method.type().parameterCount() < 2 || method.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(method.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Maps a reflective failure to the matching LinkageError. A cause that already is one is
         * returned as is; otherwise the checks below override the IncompatibleClassChangeError
         * default, so NoSuchMethodException gives NoSuchMethodError. The cause is set to the
         * original cause, or to e when it has none.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) return (LinkageError) e.getCause();
            LinkageError result = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof java.lang.IllegalAccessException) result = new IllegalAccessError(e.getMessage());
            if (e instanceof java.lang.NoSuchMethodException) result = new NoSuchMethodError(e.getMessage());
            if (e instanceof java.lang.NoSuchFieldException) result = new NoSuchFieldError(e.getMessage());
            result.initCause(e.getCause() == null ? e : e.getCause());
            return result;
        }

        /**
         * Throws e unchecked: T is inferred as RuntimeException at the call sites, so checked
         * exceptions escape undeclared. It never returns; the return type lets callers write throw
         * pass(ex) so the compiler sees the path end.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable e) throws T { throw (T) e; }
    }

    /**
     * Every wrapper calls this before linking, so it is resolved once, in slot 1. findStatic needs
     * bootstrap's exact (Object, Object, Object)Object type from typeBootstrapOuter.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLinkage local = CallSiteLinkage.cells.get(1);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(HoverCheckTask.class, "bootstrap", typeBootstrapOuter()), null);
            } catch (java.lang.ReflectiveOperationException failure) {
                // Reflective lookup failures are turned into LinkageErrors so they can be cached
                // like other link failures.
                local = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(failure));
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(1, null, failure);
            }
        }
        return (MethodHandle) local.get();
    }

    /**
     * These type factories must match both the wrappers' invokeExact shapes and the type that site
     * compares against; changing only one side breaks linking or the call.
     */
    private static MethodType typeBootstrapOuter() {
        Class<?>[] parameters = new Class<?>[]{Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType typeObjectToObject() {
        Class<?>[] parameters = new Class<?>[]{Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType typeObjectToString() {
        Class<?>[] parameters = new Class<?>[]{Object.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static MethodType typeObjectToInt() {
        Class<?>[] parameters = new Class<?>[]{Object.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static MethodType typeObjectToIterator() {
        Class<?>[] parameters = new Class<?>[]{Object.class};
        return MethodType.methodType(Iterator.class, parameters);
    }

    private static MethodType typeObjectToHolder() {
        Class<?>[] parameters = new Class<?>[]{Object.class};
        return MethodType.methodType(PlayerState.class, parameters);
    }

    private static MethodType typeObjectIntToBuilder() {
        Class<?>[] parameters = new Class<?>[]{Object.class, int.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    private static MethodType typeObjectObjectToBuilder() {
        Class<?>[] parameters = new Class<?>[]{Object.class, Object.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    private static MethodType typeObjectIntToChar() {
        Class<?>[] parameters = new Class<?>[]{Object.class, int.class};
        return MethodType.methodType(char.class, parameters);
    }

    private static MethodType typeObjectObjectToBoolean() {
        Class<?>[] parameters = new Class<?>[]{Object.class, Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static MethodType typeLocationOffset() {
        Class<?>[] parameters = new Class<?>[]{Object.class, double.class, double.class, double.class};
        return MethodType.methodType(Location.class, parameters);
    }

    /**
     * Matches broadcastMessage's six Object arguments and its void result.
     */
    private static MethodType typeSixObjectsToVoid() {
        Class<?>[] parameters = new Class<?>[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static MethodType typeObjectIntToList() {
        Class<?>[] parameters = new Class<?>[]{Object.class, int.class};
        return MethodType.methodType(ArrayList.class, parameters);
    }

    /**
     * Used in slot 0 by the static initializer, so it and bootstrapHandle link during class
     * initialization.
     */
    private static Object loadChars(Object arg1) {
        CallSiteLinkage local = CallSiteLinkage.cells.get(0);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "1jfl3ee", typeObjectToObject()), null);
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(0, null, failure);
            }
        }
        try {
            return (Object) ((CallSite) local.get()).getTarget().invokeExact(arg1);
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * decodeKey, finishDecode and toKey link the same target name and type in slots 2, 4 and 21.
     */
    private static String decodeKey(Object arg1) {
        CallSiteLinkage local = CallSiteLinkage.cells.get(2);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(2, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", typeObjectToString()), null);
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(2, null, failure);
            }
        }
        try {
            return (String) ((CallSite) local.get()).getTarget().invokeExact(arg1);
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Links the same target name and type as loadChars, in its own slot 3.
     */
    private static Object toCharArray(Object arg1) {
        CallSiteLinkage local = CallSiteLinkage.cells.get(3);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(3, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "1jfl3ee", typeObjectToObject()), null);
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(3, null, failure);
            }
        }
        try {
            return (Object) ((CallSite) local.get()).getTarget().invokeExact(arg1);
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static String finishDecode(Object arg1) {
        CallSiteLinkage local = CallSiteLinkage.cells.get(4);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(4, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", typeObjectToString()), null);
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(4, null, failure);
            }
        }
        try {
            return (String) ((CallSite) local.get()).getTarget().invokeExact(arg1);
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static char charAt(Object arg1, int arg2) {
        CallSiteLinkage local = CallSiteLinkage.cells.get(5);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(5, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "1tfv2fh", typeObjectIntToChar()), null);
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(5, null, failure);
            }
        }
        try {
            return (char) ((CallSite) local.get()).getTarget().invokeExact(arg1, arg2);
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Called on every pass of decode's loop, but the cached slot means only the first call links.
     */
    private static int lengthOf(Object arg1) {
        CallSiteLinkage local = CallSiteLinkage.cells.get(6);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(6, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-87mth4", typeObjectToInt()), null);
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(6, null, failure);
            }
        }
        try {
            return (int) ((CallSite) local.get()).getTarget().invokeExact(arg1);
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static Iterator iteratorOf(Object arg1) {
        CallSiteLinkage local = CallSiteLinkage.cells.get(7);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(7, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1un084k", typeObjectToIterator()), null);
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(7, null, failure);
            }
        }
        try {
            return (Iterator) ((CallSite) local.get()).getTarget().invokeExact(arg1);
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Returns ArrayList, so the linked target's return type must adapt to it under asType.
     */
    private static ArrayList getNearbyBlocks(Object arg1, int arg2) {
        CallSiteLinkage local = CallSiteLinkage.cells.get(8);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(8, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "108tkk2", typeObjectIntToList()), null);
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(8, null, failure);
            }
        }
        try {
            return (ArrayList) ((CallSite) local.get()).getTarget().invokeExact(arg1, arg2);
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static int blockY(Object arg1) {
        CallSiteLinkage local = CallSiteLinkage.cells.get(9);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(9, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "klgb6j", typeObjectToInt()), null);
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(9, null, failure);
            }
        }
        try {
            return (int) ((CallSite) local.get()).getTarget().invokeExact(arg1);
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static int blockY2(Object arg1) {
        CallSiteLinkage local = CallSiteLinkage.cells.get(10);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(10, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "klgb6j", typeObjectToInt()), null);
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(10, null, failure);
            }
        }
        try {
            return (int) ((CallSite) local.get()).getTarget().invokeExact(arg1);
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Gives the boolean that run() uses to skip players already in the scheduler's list.
     */
    private static boolean containsPlayer(Object arg1, Object arg2) {
        CallSiteLinkage local = CallSiteLinkage.cells.get(11);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(11, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "1at7lkq", typeObjectObjectToBoolean()), null);
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(11, null, failure);
            }
        }
        try {
            return (boolean) ((CallSite) local.get()).getTarget().invokeExact(arg1, arg2);
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * run() calls this with (0, -1, 0) to step down. offsetLocationUp links the same target name
     * in slot 13 and is called with (0, 1, 0).
     */
    private static Location offsetLocation(Object arg1, double arg2, double arg3, double arg4) {
        CallSiteLinkage local = CallSiteLinkage.cells.get(12);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(12, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "c836vj", typeLocationOffset()), null);
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(12, null, failure);
            }
        }
        try {
            return (Location) ((CallSite) local.get()).getTarget().invokeExact(arg1, arg2, arg3, arg4);
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static Location offsetLocationUp(Object arg1, double arg2, double arg3, double arg4) {
        CallSiteLinkage local = CallSiteLinkage.cells.get(13);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(13, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "c836vj", typeLocationOffset()), null);
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(13, null, failure);
            }
        }
        try {
            return (Location) ((CallSite) local.get()).getTarget().invokeExact(arg1, arg2, arg3, arg4);
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * The only void wrapper: invokeExact is called as a statement with no cast, matching the void
     * type.
     */
    private static void broadcastMessage(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
        CallSiteLinkage local = CallSiteLinkage.cells.get(14);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(14, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "a41i7g", typeSixObjectsToVoid()), null);
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(14, null, failure);
            }
        }
        try {
            ((CallSite) local.get()).getTarget().invokeExact(arg1, arg2, arg3, arg4, arg5, arg6);
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Wraps the player for broadcastMessage; the result must be a PlayerState to match
     * typeObjectToHolder.
     */
    private static PlayerState toPlayerHolder(Object arg1) {
        CallSiteLinkage local = CallSiteLinkage.cells.get(15);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(15, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1786s2i", typeObjectToHolder()), null);
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(15, null, failure);
            }
        }
        try {
            return (PlayerState) ((CallSite) local.get()).getTarget().invokeExact(arg1);
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Turns the built StringBuilder into the message text.
     */
    private static String toStringValue(Object arg1) {
        CallSiteLinkage local = CallSiteLinkage.cells.get(16);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(16, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "pkfm0v", typeObjectToString()), null);
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(16, null, failure);
            }
        }
        try {
            return (String) ((CallSite) local.get()).getTarget().invokeExact(arg1);
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * appendInt2 and appendInt link the same target name and type in slots 17 and 19; run() uses
     * appendInt first for the current Y and appendInt2 last for the stored Y.
     */
    private static StringBuilder appendInt2(Object arg1, int arg2) {
        CallSiteLinkage local = CallSiteLinkage.cells.get(17);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(17, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-16mskhe", typeObjectIntToBuilder()), null);
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(17, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) local.get()).getTarget().invokeExact(arg1, arg2);
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Appends decode's output between the two Y values.
     */
    private static StringBuilder appendValue(Object arg1, Object arg2) {
        CallSiteLinkage local = CallSiteLinkage.cells.get(18);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(18, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "rp98qp", typeObjectObjectToBuilder()), null);
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(18, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) local.get()).getTarget().invokeExact(arg1, arg2);
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static StringBuilder appendInt(Object arg1, int arg2) {
        CallSiteLinkage local = CallSiteLinkage.cells.get(19);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(19, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-16mskhe", typeObjectIntToBuilder()), null);
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(19, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) local.get()).getTarget().invokeExact(arg1, arg2);
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static String toKey(Object arg1) {
        CallSiteLinkage local = CallSiteLinkage.cells.get(21);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(21, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", typeObjectToString()), null);
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(21, null, failure);
            }
        }
        try {
            return (String) ((CallSite) local.get()).getTarget().invokeExact(arg1);
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Applied first to the string from field 1315868537; its result then goes through toKey before
     * reaching decode.
     */
    private static String toKeyValue(Object arg1) {
        CallSiteLinkage local = CallSiteLinkage.cells.get(22);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(22, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", typeObjectToString()), null);
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(22, null, failure);
            }
        }
        try {
            return (String) ((CallSite) local.get()).getTarget().invokeExact(arg1);
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * The fourth slot linking the same Y target name, used here for the stored location's Y in the
     * message.
     */
    private static int blockY4(Object arg1) {
        CallSiteLinkage local = CallSiteLinkage.cells.get(23);
        if (local == null) {
            try {
                local = CallSiteLinkage.keep(23, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "klgb6j", typeObjectToInt()), null);
            } catch (LinkageError failure) {
                local = CallSiteLinkage.keep(23, null, failure);
            }
        }
        try {
            return (int) ((CallSite) local.get()).getTarget().invokeExact(arg1);
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

}
