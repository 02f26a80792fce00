/*
 * Listens for EntityDamageByEntityEvent and, once a level built from the event or from a
 * per-player holder exceeds a stored limit, cancels the event and passes a report to the inherited
 * handle method together with the damager's location. Each outside call goes through a small
 * static wrapper that links a ConstantCallSite the first time it is used and caches it. A numeric
 * method id is resolved by bootstrap through ReflectiveLinker.findMethod, and the result, or the
 * linkage error, is kept in one slot of a shared 19-slot array. The static initializer builds a
 * string with two repeating-key XOR passes and stores it through ReflectiveLinker under a numeric
 * id, and onDamage reads it back when it builds the report. The constructor registers the new
 * instance with the plugin manager, so it receives events from then on.
 */
package app.events;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class DamageListener extends BaseCheck implements Listener {
    private static String decodedText;

    static {
        // The loaded text is turned into a char array through the call site in slot 0, and the
        // loop below rewrites that array in place.
        char[] chars = (char[]) toChars(EncodedText.load(""));
        int length = chars.length;
        int i = 0;
        // first XOR pass
        while (i < length) {
            int key;
            // The key repeats with a period of 7, chosen by i % 7. For example, index 9 gives 9 %
            // 7 = 2, so its key is 25.
            switch (i % 7) {
                case 0:
                    key = 35;
                    break;
                case 1:
                    key = 3;
                    break;
                case 2:
                    key = 25;
                    break;
                case 3:
                    key = 111;
                    break;
                case 4:
                    key = 22;
                    break;
                case 5:
                    key = 4;
                    break;
                default:
                    key = 56;
                    break;
            }
            // XOR with the same key is its own inverse: applying this pass twice to the same array
            // gives back the input chars.
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }

        // The first-pass chars go through makeString and then toSecondChars, which use slots 2 and
        // 3, before the second pass runs.
        String firstPass = makeString(new String(chars));
        char[] secondChars = (char[]) toSecondChars(firstPass);
        for (int j = 0; j < secondChars.length; j++) {
            int key;
            // The second table also uses a period of 7, but all of its keys except the first (35)
            // differ from the first pass. For example, index 10 gives 10 % 7 = 3 and key 64.
            switch (j % 7) {
                case 0:
                    key = 35;
                    break;
                case 1:
                    key = 16;
                    break;
                case 2:
                    key = 53;
                    break;
                case 3:
                    key = 64;
                    break;
                case 4:
                    key = 125;
                    break;
                case 5:
                    key = 15;
                    break;
                default:
                    key = 68;
                    break;
            }
            secondChars[j] = (char) (secondChars[j] ^ key);
        }
        String secondPass = makeSecondString(new String(secondChars));
        // Stored under the id that onDamage reads before it calls getKey, so this initializer must
        // finish before any report can be built.
        ReflectiveLinker.setStaticField(267226924, secondPass);
    }

    @EventHandler
    public void onDamage(EntityDamageByEntityEvent event) throws Exception {
        // when set, the player and cancellation checks are skipped
        int flag = (Integer) ReflectiveLinker.getStaticField(1259048755);
        try {
            Entity damager = getDamager(event);

            // When the flag is zero, events whose damager is not a Player end here. The damager is
            // then read again through slot 6, which links the same method id as slot 5.
            if (flag == 0) {
                if (!(damager instanceof Player)) {
                    return;
                }
                damager = getDamager2(event);
            }

            PlayerState damagerHolder = asHolder((Player) damager);
            // The level starts as 1 for an already-cancelled event and 0 otherwise. When the flag
            // is set, this value goes straight to the limit check.
            int level = isCancelled(event) ? 1 : 0;

            if (flag == 0) {
                // With the flag at zero, an event that is already cancelled never reaches addHit,
                // so it does not change the holder's count.
                if (level != 0) {
                    return;
                }
                addHit(damagerHolder);
                // With the flag at zero, the level becomes whatever getHits returns for the holder
                // after addHit.
                level = getHits(damagerHolder);
            }

            // The comparison is strict: with a stored limit of 5, a level of 5 passes and a level
            // of 6 triggers.
            if (level > (Integer) ReflectiveLinker.getStaticField(430477182)) {
                // The event is cancelled before the report is handed off, so the cancellation
                // stands even if handle throws.
                setCancelled(event, true);
                // The message type, the check type and the label key are all read from
                // ReflectiveLinker by numeric id at each trigger, not cached in this class.
                handle((MessageType) ReflectiveLinker.getStaticField(-878211147),
                        damagerHolder,
                        (CheckType) ReflectiveLinker.getStaticField(-386101461),
                        shiftDecode(new char[]{}, getLabel(getKey((String) ReflectiveLinker.getStaticField(267226924))), 129),
                        holderPlayer(damagerHolder).getLocation());
            }
        } catch (Throwable e) {
            // Every throwable is passed on unchanged. Precise rethrow lets this compile against
            // the declared Exception, because the wrappers throw unchecked.
            throw e;
        }
    }

    public DamageListener() {
        // The plugin instance is found from MainPlugin.class through slot 15. Each new instance
        // registers itself again, so each one gets its own handler calls.
        pluginManager().registerEvents(this, pluginOf(MainPlugin.class));
    }

    /**
     * Each output char is chars[i] + shift - key[k % keyLength], with k moving in step with i. For
     * example, 97 + 129 - 98 = 128. The array is overwritten in place, and the result is built
     * from it.
     */
    private static String shiftDecode(char[] chars, String key, int shift) throws Exception {
        try {
            int k = 0;
            for (int i = 0; i < chars.length; i++) {
                char c = (char) (chars[i] + shift - charAt(key, k % length(key)));
                k++;
                chars[i] = c;
            }
            return new String(chars);
        } catch (Throwable e) {
            // Any failure, including the ArithmeticException from a zero-length key in the modulo,
            // reaches the caller as a NullPointerException.
            throw null;
        }
    }

    /**
     * The site name is parsed as a base-32 integer, mapped to a Method by
     * ReflectiveLinker.findMethod, unreflected with the caller's lookup, and adapted with asType
     * to the requested type. A ConstantCallSite keeps that target fixed.
     */
    private static Object bootstrap(Object lookup, Object name, Object type) {
        try {
            // keeps ClassNotFoundException catchable
            if (false) {
                throw (ClassNotFoundException) null;
            }
            return new ConstantCallSite(((MethodHandles.Lookup) lookup).unreflect(ReflectiveLinker.findMethod(Integer.valueOf((String) name, 32)))
                    .asType((MethodType) type));
        } catch (ClassNotFoundException | IllegalAccessException e) {
            // Checked lookup and access failures are wrapped in BootstrapMethodError, which is
            // unchecked.
            throw new BootstrapMethodError(e);
        }
    }

    private static Object toChars(Object argument) {
        // Every wrapper follows the same pattern: read its slot; if the slot is empty, link and
        // store; then invoke the target with invokeExact. A cached linkage error is rethrown on
        // each later call, with no new linking attempt.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
        if (linked == null) {
            try {
                // site checks that the target type equals the objectToObject type, which
                // invokeExact needs because it allows no conversion.
                linked = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "1jfl3ee", objectToObject()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(0, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            // pass rethrows whatever the target threw, checked exceptions included, without
            // wrapping.
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle() {
        // Slot 1 caches the handle to bootstrap itself, which every other wrapper uses to link its
        // site.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(1);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(DamageListener.class, "bootstrap", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // A reflective failure is turned into the matching LinkageError, so it can be
                // cached like the others.
                linked = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // Matches bootstrap's signature of three Object parameters, which findStatic needs to find
        // it.
        Class<?>[] parameters = {Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType objectToObject() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static String makeString(Object argument) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(2);
        if (linked == null) {
            try {
                // Slots 2, 4 and 12 link the same method id but keep separate cache entries, so
                // each is linked on its own first use.
                linked = CallSiteLinkage.keep(2, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", objectToString()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(2, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType objectToString() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static Object toSecondChars(Object argument) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(3);
        if (linked == null) {
            try {
                // Links the same id as slot 0 with the same type, so the two should resolve to the
                // same target.
                linked = CallSiteLinkage.keep(3, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "1jfl3ee", objectToObject()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(3, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static String makeSecondString(Object argument) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(4);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(4, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", objectToString()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(4, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static Entity getDamager(Object argument) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(5);
        if (linked == null) {
            try {
                // The Entity return type must match the call's cast exactly, since invokeExact
                // checks the full signature.
                linked = CallSiteLinkage.keep(5, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-lvr9j9", objectToEntity()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(5, null, error);
            }
        }
        try {
            return (Entity) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType objectToEntity() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Entity.class, parameters);
    }

    private static Entity getDamager2(Object argument) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(6);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(6, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-lvr9j9", objectToEntity()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(6, null, error);
            }
        }
        try {
            return (Entity) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static PlayerState asHolder(Object argument) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(7);
        if (linked == null) {
            try {
                // Adapts the Player passed in as an Object to the PlayerState holder that onDamage
                // uses.
                linked = CallSiteLinkage.keep(7, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1786s2i", objectToHolder()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(7, null, error);
            }
        }
        try {
            return (PlayerState) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType objectToHolder() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(PlayerState.class, parameters);
    }

    private static boolean isCancelled(Object argument) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(8);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(8, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "ldkr65", objectToBoolean()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(8, null, error);
            }
        }
        try {
            // The (boolean) cast makes the call-site type return a primitive boolean, matching
            // objectToBoolean.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType objectToBoolean() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static void addHit(Object argument) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(9);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(9, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-8cpj89", objectToVoid()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(9, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType objectToVoid() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static int getHits(Object argument) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(10);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(10, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1c2pnjc", objectToInt()),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(10, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType objectToInt() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static void setCancelled(Object event, boolean cancelled) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(11);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(11, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "ikf0o6", objectBooleanToVoid()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(11, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(event, cancelled);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType objectBooleanToVoid() {
        Class<?>[] parameters = {Object.class, boolean.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static String getLabel(Object argument) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(12);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(12, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", objectToString()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(12, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static String getKey(Object argument) {
        // Its String result is passed straight to getLabel, and the label becomes the key for
        // shiftDecode.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(13);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(13, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", objectToString()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(13, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static Player holderPlayer(Object argument) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(14);
        if (linked == null) {
            try {
                // Used only while building a report, to get the location passed to handle.
                linked = CallSiteLinkage.keep(14, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1s1v7un", objectToPlayer()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(14, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType objectToPlayer() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Player.class, parameters);
    }

    private static JavaPlugin pluginOf(Object argument) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(15);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(15, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1o9us2f", objectToPlugin()),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(15, null, error);
            }
        }
        try {
            return (JavaPlugin) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType objectToPlugin() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(JavaPlugin.class, parameters);
    }

    private static PluginManager pluginManager() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(16);
        if (linked == null) {
            try {
                // The only wrapper whose target takes no arguments, so it is invoked with an empty
                // argument list.
                linked = CallSiteLinkage.keep(16, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "9pmf0l", noneToPluginManager()),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(16, null, error);
            }
        }
        try {
            return (PluginManager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType noneToPluginManager() {
        Class<?>[] parameters = {};
        return MethodType.methodType(PluginManager.class, parameters);
    }

    /**
     * Used with length by shiftDecode to walk the key cyclically.
     */
    private static char charAt(Object text, int index) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(17);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(17, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "1tfv2fh", objectIntToChar()),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(17, null, error);
            }
        }
        try {
            return (char) ((CallSite) linked.get()).getTarget().invokeExact(text, index);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType objectIntToChar() {
        Class<?>[] parameters = {Object.class, int.class};
        return MethodType.methodType(char.class, parameters);
    }

    private static int length(Object text) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(18);
        if (linked == null) {
            try {
                // A zero result here makes the modulo in shiftDecode throw.
                linked = CallSiteLinkage.keep(18, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-87mth4", objectToInt()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(18, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Each slot keeps either a linked value or the LinkageError raised while linking it, never
     * both. Slots 0 to 18 are used by the wrappers above.
     */
    private static final class CallSiteLinkage {
        /**
         * The size must cover the highest slot index used (18). A larger index throws
         * IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(19);
        final Object value;
        final LinkageError error;

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static CallSiteLinkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet lets only the first writer fill a slot. A thread that loses the race
            // gets the winner's entry from the next read, so all callers share one result.
            cells.compareAndSet(cell, null, new CallSiteLinkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                // A cached error is rethrown as the same object on every call.
                throw error;
            } else {
                return value;
            }
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // The arguments are the lookup, the name and the requested type, in that order, as
                // bootstrap expects.
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // An exact match with the requested type is required; without it, a later
                // invokeExact would fail with a less direct error.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                // Errors pass through as they are, and any other throwable is wrapped in
                // BootstrapMethodError.
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                // The bootstrap must take at least two parameters, with a Lookup first; otherwise
                // it is rejected before it is invoked.
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // Passing the result through an identity handle for the class in arguments[2]
                // casts it to that type, and a mismatch fails the call.
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException exception) {
            // A LinkageError that is already the cause is returned as it is, so it is not wrapped
            // twice.
            if (exception.getCause() instanceof LinkageError) {
                return (LinkageError) exception.getCause();
            }
            // IncompatibleClassChangeError is the default. The checks below replace it when a more
            // specific type applies, and only one of them can match.
            LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException) {
                error = new IllegalAccessError(exception.getMessage());
            }

            if (exception instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(exception.getMessage());
            }

            if (exception instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(exception.getMessage());
            }

            // The cause is set to the reflective exception's own cause, or to the exception itself
            // when it has none.
            error.initCause(exception.getCause() == null ? exception : exception.getCause());
            return error;
        }

        /**
         * Because of erasure the cast to T is never checked, so any throwable, checked or not, is
         * thrown as it is. The RuntimeException return type lets callers write throw pass(...), so
         * the compiler sees that the path ends there.
         */
        static <T extends Throwable> RuntimeException pass(Throwable exception) throws T {
            throw (T) exception;
        }
    }
}
