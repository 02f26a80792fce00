/*
 * Runs one player respawn: it reads the respawned player, builds a PlayerState for them, activates
 * it, stores it in a static HashMap keyed by player, and then spawns a bot for that player. Each
 * step calls a static helper that invokes a method handle linked on first use. Linking turns a
 * base-32 name into a method through ReflectiveLinker. The resulting call site, or the error it
 * failed with, is cached in a fixed slot of CallSiteLinkage, and later runs reuse it.
 */
package app.events;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerRespawnEvent;

class RespawnTask implements Runnable {

    final SessionListener manager;
    final PlayerRespawnEvent event;

    RespawnTask(SessionListener manager, PlayerRespawnEvent event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            // The event is read back through ReflectiveLinker.getField on this task using a
            // numeric id, not from the event field directly; the cast fails unless the result is a
            // PlayerRespawnEvent.
            Player player = getPlayer((PlayerRespawnEvent) ReflectiveLinker.getField(this, -1073049799));
            PlayerState entry = new PlayerState(player);
            // Activation comes before the map write, so if activateEntry throws, nothing is stored
            // and no bot is spawned.
            activateEntry(entry);
            // The map comes from a static field fetched by id; map, player and entry are passed in
            // that order, matching the (Object, Object, Object)Object type linked in slot 3.
            putEntry((HashMap) ReflectiveLinker.getStaticField(550342593), player, entry);
            spawnBot(player);
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Bootstrap: resolves an encoded method id into a constant call site of the requested type.
    private static Object bootstrap(Object lookup, Object name, Object type) {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // The name string is parsed with radix 32 into an int id, which findMethod resolves to
            // a Method. The unreflected handle is then adapted with asType to exactly the
            // requested type, so the invokeExact calls below match it.
            return new ConstantCallSite(((MethodHandles.Lookup) lookup).unreflect(ReflectiveLinker.findMethod(Integer.valueOf((String) name, 32)))
                    .asType((MethodType) type));
        } catch (ClassNotFoundException | IllegalAccessException ex) {
            throw new BootstrapMethodError(ex);
        }
    }

    private static Player getPlayer(Object target) {
        CallSiteLinkage binding = getPlayerSite();
        try {
            // invokeExact needs the static types to equal the linked type (Object)Player exactly,
            // which is why the argument is cast to Object and the result to Player.
            return ((Player) ((CallSite) binding.get()).getTarget().invokeExact((Object) target));
        } catch (Throwable t) {
            // passthrough rethrows whatever the target threw, checked or not, unchanged; the throw
            // keyword only satisfies the compiler.
            throw CallSiteLinkage.passthrough(t);
        }
    }

    private static CallSiteLinkage getPlayerSite() {
        // Each helper owns one fixed slot, and slot 0 belongs to getPlayer; the array length of 5
        // must cover the highest index, 4.
        CallSiteLinkage cached = CallSiteLinkage.loadCallSiteSlots().get(0);
        if (cached == null) {
            try {
                // Two threads racing here may both run the bootstrap, but store keeps only the
                // first result and both get that one back.
                cached = CallSiteLinkage.store(0,  CallSiteLinkage.of((MethodHandle) bootstrap(), MethodHandles.lookup(), "-16qqs2t", MethodType.methodType(Player.class, Object.class)), null);
            } catch (LinkageError e) {
                // A link failure is cached as well, so every later call rethrows the same error
                // from get instead of linking again.
                cached = CallSiteLinkage.store(0, null, e);
            }
        }
        return cached;
    }

    private static MethodHandle bootstrap() {
        // Slot 1 holds the bootstrap handle itself, which the four call sites share; it is not a
        // call site.
        CallSiteLinkage cached = CallSiteLinkage.loadCallSiteSlots().get(1);
        if (cached == null) {
            try {
                cached = CallSiteLinkage.store(1, MethodHandles.lookup().findStatic(RespawnTask.class, "bootstrap", MethodType.methodType(Object.class, Object.class, Object.class, Object.class)), null);
            } catch (ReflectiveOperationException e) {
                // A reflective exception from findStatic is converted into the matching
                // LinkageError so it can be cached like the other failures.
                cached = CallSiteLinkage.store(1, null, CallSiteLinkage.recover(e));
            } catch (LinkageError e) {
                cached = CallSiteLinkage.store(1, null, e);
            }
        }
        // get rethrows a cached error, so if the bootstrap lookup failed, every site that needs it
        // fails with that same error.
        return (MethodHandle) cached.get();
    }

    private static void activateEntry(Object target) {
        CallSiteLinkage binding = activateEntrySite();
        try {
            ((CallSite) binding.get()).getTarget().invokeExact((Object) target);
        } catch (Throwable t) {
            throw CallSiteLinkage.passthrough(t);
        }
    }

    private static CallSiteLinkage activateEntrySite() {
        CallSiteLinkage cached = CallSiteLinkage.loadCallSiteSlots().get(2);
        if (cached == null) {
            try {
                // Void.TYPE gives the linked type (Object)void, which the statement-form
                // invokeExact in activateEntry requires.
                cached = CallSiteLinkage.store(2,  CallSiteLinkage.of((MethodHandle) bootstrap(), MethodHandles.lookup(), "vm73sd", MethodType.methodType(Void.TYPE, Object.class)), null);
            } catch (LinkageError e) {
                cached = CallSiteLinkage.store(2, null, e);
            }
        }
        return cached;
    }

    private static Object putEntry(Object target, Object key, Object value) {
        CallSiteLinkage binding = putEntrySite();
        try {
            return ((Object) ((CallSite) binding.get()).getTarget().invokeExact((Object) target, (Object) key, (Object) value));
        } catch (Throwable t) {
            throw CallSiteLinkage.passthrough(t);
        }
    }

    private static CallSiteLinkage putEntrySite() {
        CallSiteLinkage cached = CallSiteLinkage.loadCallSiteSlots().get(3);
        if (cached == null) {
            try {
                cached = CallSiteLinkage.store(3,  CallSiteLinkage.of((MethodHandle) bootstrap(), MethodHandles.lookup(), "-1obktg2", MethodType.methodType(Object.class, Object.class, Object.class, Object.class)), null);
            } catch (LinkageError e) {
                cached = CallSiteLinkage.store(3, null, e);
            }
        }
        return cached;
    }

    private static void spawnBot(Object target) {
        CallSiteLinkage binding = spawnBotSite();
        try {
            ((CallSite) binding.get()).getTarget().invokeExact((Object) target);
        } catch (Throwable t) {
            throw CallSiteLinkage.passthrough(t);
        }
    }

    private static CallSiteLinkage spawnBotSite() {
        CallSiteLinkage cached = CallSiteLinkage.loadCallSiteSlots().get(4);
        if (cached == null) {
            try {
                cached = CallSiteLinkage.store(4,  CallSiteLinkage.of((MethodHandle) bootstrap(), MethodHandles.lookup(), "1ui73s6", MethodType.methodType(Void.TYPE, Object.class)), null);
            } catch (LinkageError e) {
                cached = CallSiteLinkage.store(4, null, e);
            }
        }
        return cached;
    }

    // Caches each lazily linked call site, or the linkage error it failed with.
    private static final class CallSiteLinkage {
        /**
         * Slot map: 0 getPlayer, 1 bootstrap handle, 2 activateEntry, 3 putEntry, 4 spawnBot; once
         * a slot is set it is never replaced.
         */
        static final AtomicReferenceArray<CallSiteLinkage> callSiteSlots = new AtomicReferenceArray<>(5);

        static CallSiteLinkage store(int index, Object value, LinkageError error) {
            // compareAndSet writes only into an empty slot; reading the slot back returns
            // whichever holder won, possibly another thread's.
            callSiteSlots.compareAndSet(index, null, new CallSiteLinkage(value, error));
            return callSiteSlots.get(index);
        }

        static AtomicReferenceArray<CallSiteLinkage> loadCallSiteSlots() {
            return callSiteSlots;
        }
        final Object value;
        final LinkageError error;

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * A holder carries either a value or an error; callers cast the value to the type they
         * stored.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object of(MethodHandle bootstrap, Object... args) {
            try {
                // args are lookup, name and type in that order; args[2] is the requested
                // MethodType, and comparing it with the target's type rejects a mismatch at link
                // time rather than at invokeExact.
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) result).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                // Only a handle whose first parameter is a Lookup and which takes at least two
                // parameters is accepted.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                Object target = bootstrap.invokeWithArguments(args);
                // identity on the class in args[2] casts the bootstrap result to that class; a
                // misfit surfaces as a BootstrapMethodError.
                return MethodHandles.identity((Class<?>) args[2]).invoke(target);
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError recover(ReflectiveOperationException e) {
            // If reflection already wrapped a LinkageError, that error is returned as it is.
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            // Example: a NoSuchMethodException with no cause becomes a NoSuchMethodError with the
            // same message and the exception as its cause; other kinds fall back to
            // IncompatibleClassChangeError.
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) error = new IllegalAccessError(e.getMessage());
            else if (e instanceof NoSuchMethodException) error = new NoSuchMethodError(e.getMessage());
            else if (e instanceof NoSuchFieldException) error = new NoSuchFieldError(e.getMessage());

            error.initCause(e.getCause() != null ? e.getCause() : e);
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException passthrough(Throwable t) throws T {
            // The cast to T is erased, so the throwable leaves unchanged while the compiler treats
            // the call as throwing nothing checked.
            throw (T) t;
        }
    }
}
