/*
 * Builds strings by XOR-ing each input character with one of two keys, walking from the last index
 * down to index 0, and reads per-player values and levels through a PlayerState. Each length,
 * character and player lookup goes through a private helper that links a call site on first use.
 * bootstrap resolves the id through ReflectiveLinker, and CallLinkage stores either the result or
 * the linkage error in one of eleven slots. Later calls reuse the stored target, and a stored
 * error is rethrown on every call. decrypt also updates the same shared counter and flag as the
 * PlayerMoveCancelEvent constructor.
 */
package app.events;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.entity.Player;

public class StringDecoder {
    public static int statCounter;
    public static int statFlag;

    public static String decrypt(String s) {
        int enabled = (Integer) ReflectiveLinker.getStaticField(891325455);
        int callCount = (Integer) ReflectiveLinker.getStaticField(52464656);
        // The length comes from call site slot 0, so the first decrypt call performs the linking
        // and a linking failure surfaces here.
        int len = siteLength(s);
        char[] out = new char[len];
        int i = len - 1;
        int k2 = (2 ^ 5) << 3 ^ 5;
        // The index moves downward. When enabled is 0, each pass fills two slots with alternating
        // keys: for length 3, index 2 gets the first key, index 1 gets k2, and index 0 gets the
        // first key. When enabled is nonzero, every character uses the first key. For an empty
        // input the loop is skipped and an empty string is returned.
        while (i >= 0) {
            out[i] = (char)((int)siteCharAt(s, i) ^ (5 << 4 ^ 3));
            --i;
            if ((enabled | enabled)==0) {
                // Guards the second write when an odd length has just consumed index 0.
                if (i < 0) break;
                out[i] = (char)((int)siteCharAtAlt(s, i) ^ k2);
                --i;
            }
        }
        String r = new String(out);
        // shared counter and flag kept in linker-managed static fields
        if (enabled == 0) {
            if (callCount != 0) {
                ReflectiveLinker.setStaticField(-952399354, (Integer) ReflectiveLinker.getStaticField(-952399354) + 1);
            }
        } else {
            ReflectiveLinker.setStaticField(-952399354, callCount + 1);
        }
        if (enabled != 0) {
            ReflectiveLinker.setStaticField(1958578707, !(Boolean) ReflectiveLinker.getStaticField(1958578707));
        }
        return r;
    }

    /**
     * Always decodes two characters per pass, with no shared state involved. For length 5, indices
     * 4, 2 and 0 use the first key and indices 3 and 1 use k2. These reads go through slots 4, 5
     * and 6, which link independently of decrypt's slots.
     */
    public static String decryptReverse(String s) {
        int len = siteLengthAlt(s);
        char[] out = new char[len];
        int i = len - 1;
        int k2 = (((1<<1)^(1<<2))<<4)^((1<<1)<<2)^1;
        while (i >= 0) {
            out[i] = (char)((int)siteCharAtB(s, i) ^ (5 << 4 ^ (3 ^ 5) << 1));
            --i;
            if (i < 0) break;
            out[i] = (char)((int)siteCharAtC(s, i) ^ k2);
            --i;
        }
        return new String(out);
    }

    /**
     * Two chained call sites: slot 8 maps the player to a PlayerState, then slot 7 reads the value
     * for key from that state.
     */
    public static int getPlayerValue(org.bukkit.entity.Player p, String key) {
        PlayerState st = siteStateOf(p);
        return siteValue(st, key);
    }

    /**
     * Uses its own state slot 10, which links to the same id as slot 8, then reads the level
     * through slot 9.
     */
    public static int getPlayerLevel(org.bukkit.entity.Player p) {
        PlayerState st = siteStateOfAlt(p);
        return siteLevel(st);
    }

    // Bootstrap: resolves a base-32 method id to a constant call site of the requested type.
    private static Object bootstrap(Object lookup, Object name, Object type) {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // The name is parsed as a radix-32 int, so it must fit in an int. The resolved method
            // is then adapted with asType to exactly the call-site type the helper requested.
            return new ConstantCallSite(((MethodHandles.Lookup) lookup).unreflect(ReflectiveLinker.findMethod(Integer.valueOf((String) name, 32)))
                    .asType((MethodType) type));
        } catch (ClassNotFoundException | IllegalAccessException e) {
            throw new BootstrapMethodError(e);
        }
    }

    private static int siteLength(Object s) {
        // Every site helper follows the same pattern. It reads its slot, links and stores the
        // result on a miss, and then invokes the target with invokeExact. That requires the cast
        // and argument types at the call to match the linked type exactly.
        CallLinkage link = CallLinkage.cells.get(0);
        if (link == null) {
            try {
                link = CallLinkage.keep(0, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-87mth4", intFromObjectType()), null);
            } catch (LinkageError e) {
                link = CallLinkage.keep(0, null, e);
            }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(s);
        } catch (Throwable e) {
            throw CallLinkage.pass(e);
        }
    }

    private static MethodHandle bootstrapHandle() {
        // Slot 1 holds the handle to bootstrap itself. A ReflectiveOperationException is converted
        // by failure and stored, so a failed lookup fails the same way on every later call.
        CallLinkage link = CallLinkage.cells.get(1);
        if (link == null) {
            try {
                link = CallLinkage.keep(1, MethodHandles.lookup().findStatic(StringDecoder.class, "bootstrap", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                link = CallLinkage.keep(1, null, CallLinkage.failure(e));
            } catch (LinkageError e) {
                link = CallLinkage.keep(1, null, e);
            }
        }
        return (MethodHandle) link.get();
    }


    private static MethodType bootstrapType() { return MethodType.methodType(Object.class, new Class<?>[] { Object.class, Object.class, Object.class }); }
    private static MethodType intFromObjectType() { return MethodType.methodType(int.class, new Class<?>[] { Object.class }); }

    private static char siteCharAt(Object s, int i) {
        CallLinkage link = CallLinkage.cells.get(2);
        if (link == null) {
            try {
                link = CallLinkage.keep(2, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "1tfv2fh", charType()), null);
            } catch (LinkageError e) {
                link = CallLinkage.keep(2, null, e);
            }
        }
        try {
            return (char) ((CallSite) link.get()).getTarget().invokeExact(s, i);
        } catch (Throwable e) {
            throw CallLinkage.pass(e);
        }
    }

    private static MethodType charType() { return MethodType.methodType(char.class, new Class<?>[] { Object.class, int.class }); }

    /**
     * Slots 2, 3, 5 and 6 all link the same id and type, but each caches separately, so each one
     * is linked on its own first use.
     */
    private static char siteCharAtAlt(Object s, int i) {
        CallLinkage link = CallLinkage.cells.get(3);
        if (link == null) {
            try {
                link = CallLinkage.keep(3, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "1tfv2fh", charType()), null);
            } catch (LinkageError e) {
                link = CallLinkage.keep(3, null, e);
            }
        }
        try {
            return (char) ((CallSite) link.get()).getTarget().invokeExact(s, i);
        } catch (Throwable e) {
            throw CallLinkage.pass(e);
        }
    }

    private static int siteLengthAlt(Object s) {
        CallLinkage link = CallLinkage.cells.get(4);
        if (link == null) {
            try {
                link = CallLinkage.keep(4, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-87mth4", intFromObjectType()), null);
            } catch (LinkageError e) {
                link = CallLinkage.keep(4, null, e);
            }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(s);
        } catch (Throwable e) {
            throw CallLinkage.pass(e);
        }
    }

    private static char siteCharAtB(Object s, int i) {
        CallLinkage link = CallLinkage.cells.get(5);
        if (link == null) {
            try {
                link = CallLinkage.keep(5, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "1tfv2fh", charType()), null);
            } catch (LinkageError e) {
                link = CallLinkage.keep(5, null, e);
            }
        }
        try {
            return (char) ((CallSite) link.get()).getTarget().invokeExact(s, i);
        } catch (Throwable e) {
            throw CallLinkage.pass(e);
        }
    }

    private static char siteCharAtC(Object s, int i) {
        CallLinkage link = CallLinkage.cells.get(6);
        if (link == null) {
            try {
                link = CallLinkage.keep(6, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "1tfv2fh", charType()), null);
            } catch (LinkageError e) {
                link = CallLinkage.keep(6, null, e);
            }
        }
        try {
            return (char) ((CallSite) link.get()).getTarget().invokeExact(s, i);
        } catch (Throwable e) {
            throw CallLinkage.pass(e);
        }
    }

    private static int siteValue(Object st, Object key) {
        CallLinkage link = CallLinkage.cells.get(7);
        if (link == null) {
            try {
                link = CallLinkage.keep(7, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1mkos1k", intFromTwoType()), null);
            } catch (LinkageError e) {
                link = CallLinkage.keep(7, null, e);
            }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(st, key);
        } catch (Throwable e) {
            throw CallLinkage.pass(e);
        }
    }

    private static MethodType intFromTwoType() { return MethodType.methodType(int.class, new Class<?>[] { Object.class, Object.class }); }


    private static PlayerState siteStateOf(Object p) {
        CallLinkage link = CallLinkage.cells.get(8);
        if (link == null) {
            try {
                link = CallLinkage.keep(8, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1786s2i", playerStateType()), null);
            } catch (LinkageError e) {
                link = CallLinkage.keep(8, null, e);
            }
        }
        try {
            return (PlayerState) ((CallSite) link.get()).getTarget().invokeExact(p);
        } catch (Throwable e) {
            throw CallLinkage.pass(e);
        }
    }

    private static MethodType playerStateType() { return MethodType.methodType(PlayerState.class, new Class<?>[] { Object.class }); }

    private static int siteLevel(Object p) {
        CallLinkage link = CallLinkage.cells.get(9);
        if (link == null) {
            try {
                link = CallLinkage.keep(9, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-12i8svb", intFromObjectType()), null);
            } catch (LinkageError e) {
                link = CallLinkage.keep(9, null, e);
            }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(p);
        } catch (Throwable e) {
            throw CallLinkage.pass(e);
        }
    }

    private static PlayerState siteStateOfAlt(Object p) {
        CallLinkage link = CallLinkage.cells.get(10);
        if (link == null) {
            try {
                link = CallLinkage.keep(10, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1786s2i", playerStateType()),
                        null);
            } catch (LinkageError e) {
                link = CallLinkage.keep(10, null, e);
            }
        }
        try {
            return (PlayerState) ((CallSite) link.get()).getTarget().invokeExact(p);
        } catch (Throwable e) {
            throw CallLinkage.pass(e);
        }
    }

    /**
     * Each slot is written at most once. compareAndSet keeps whichever result arrives first when
     * threads race, and every caller then uses that stored entry. The array size of 11 matches
     * slots 0 through 10.
     */
    private static final class CallLinkage {
        static final AtomicReferenceArray<CallLinkage> cells = new AtomicReferenceArray<>(11);
        final Object value;
        final LinkageError error;
        CallLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }
        static CallLinkage keep(int slot, Object value, LinkageError error) {
            // keep returns the stored entry rather than the newly built one, so a thread that lost
            // the race still uses the winner's value or error.
            cells.compareAndSet(slot, null, new CallLinkage(value, error));
            return cells.get(slot);
        }
        Object get() {
            if (error != null) throw error;
            return value;
        }
        /**
         * args must be lookup, name and type in that order. args[2] is compared with the target's
         * type, so a method resolving to a different type fails here rather than at invocation.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object out = bootstrap.invokeWithArguments(args);
                if (!(out instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) out).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
                return out;
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                // Requires the bootstrap handle to take a Lookup first and at least two
                // parameters. The result is passed through an identity handle for the class given
                // in args[2], which casts it to that class.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }
        /**
         * The checks run in order, so the most specific matching type wins: for example, a
         * NoSuchMethodException becomes a NoSuchMethodError, not an IncompatibleClassChangeError.
         * A cause that is already a LinkageError is returned as is.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) return (LinkageError) e.getCause();
            LinkageError err = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) err = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException) err = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException) err = new NoSuchFieldError(e.getMessage());
            err.initCause(e.getCause() == null ? e : e.getCause());
            return err;
        }
        /**
         * The unchecked generic cast lets any throwable, checked or not, leave methods that do not
         * declare it. The method never returns; callers write throw before it only to satisfy the
         * compiler.
         */
        static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
            throw (T) e;
        }
    }
}
