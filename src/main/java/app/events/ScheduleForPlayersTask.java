/*
 * Schedules one rise check per online player. Each run takes the collection of players from a
 * linked call, reads each player's current location, and schedules a RiseCheckTask for that player
 * 3 ticks later through the scheduler and plugin it gets from two more linked calls. As in the
 * respawn task, every call goes through a handle linked on first use from a base-32 name through
 * ReflectiveLinker. The handle, or the error linking raised, is cached in one of four
 * CallSiteLinkage slots.
 */
package app.events;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

class ScheduleForPlayersTask implements Runnable {

    final AirCheckScheduler owner;

    ScheduleForPlayersTask(AirCheckScheduler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // The collection comes from a call site of type ()Collection; if it is empty, the loop
            // schedules nothing.
            Collection onlinePlayers = getPlayers();
            Iterator iterator = onlinePlayers.iterator();
            while (iterator.hasNext()) {
                final Player player = (Player) iterator.next();
                // The location is taken in this run, so each RiseCheckTask receives the position
                // from now, not from when it fires.
                final Location origin = player.getLocation();

                // The scheduler and plugin are looked up again for every player, but after the
                // first link each lookup only reads a cached slot. The 3L delay is counted in
                // server ticks, and the task receives this runner, the player and the origin
                // captured above.
                getScheduler().runTaskLater(getPlugin(MainPlugin.class), new RiseCheckTask(this, player, origin), 3L);
            }
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Bootstrap: resolves an encoded method id into a constant call site of the requested type.
    private static Object createConstantSite(Object lookup, Object name, Object type) {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // The radix-32 id from the name selects the method through findMethod. asType fits the
            // handle to the caller's requested type so that the exact invocations match.
            return new ConstantCallSite(((MethodHandles.Lookup) lookup).unreflect(ReflectiveLinker.findMethod(Integer.valueOf((String) name, 32)))
                    .asType((MethodType) type));
        } catch (ClassNotFoundException | IllegalAccessException ex) {
            throw new BootstrapMethodError(ex);
        }
    }

    private static Collection getPlayers() {
        CallSiteLinkage binding = getPlayersSite();
        try {
            // This is a zero-argument exact invocation, matching the ()Collection type linked in
            // slot 0.
            return ((Collection) ((CallSite) binding.get()).getTarget().invokeExact());
        } catch (Throwable t) {
            throw CallSiteLinkage.passthrough(t);
        }
    }

    private static CallSiteLinkage getPlayersSite() {
        // Slots here: 0 getPlayers, 1 bootstrap handle, 2 getPlugin, 3 getScheduler.
        CallSiteLinkage cached = CallSiteLinkage.loadCallSiteSlots().get(0);
        if (cached == null) {
            try {
                // The first caller links the site; concurrent callers still return the single
                // holder that store kept.
                cached = CallSiteLinkage.store(0,  CallSiteLinkage.of(bootstrap(), MethodHandles.lookup(), "1p2t2ff", MethodType.methodType(Collection.class)), null);
            } catch (LinkageError e) {
                cached = CallSiteLinkage.store(0, null, e);
            }
        }
        return cached;
    }

    private static MethodHandle bootstrap() {
        CallSiteLinkage cached = CallSiteLinkage.loadCallSiteSlots().get(1);
        if (cached == null) {
            try {
                cached = CallSiteLinkage.store(1, MethodHandles.lookup().findStatic(ScheduleForPlayersTask.class, "createConstantSite", MethodType.methodType(Object.class, Object.class, Object.class, Object.class)), null);
            } catch (ReflectiveOperationException e) {
                // recover maps the reflective exception to a LinkageError so it can be cached and
                // rethrown by get.
                cached = CallSiteLinkage.store(1, null, CallSiteLinkage.recover(e));
            } catch (LinkageError e) {
                cached = CallSiteLinkage.store(1, null, e);
            }
        }
        return (MethodHandle) cached.get();
    }

    private static JavaPlugin getPlugin(Object target) {
        CallSiteLinkage binding = getPluginSite();
        try {
            // The argument is the MainPlugin class object passed from run, sent through a handle
            // of type (Object)JavaPlugin.
            return ((JavaPlugin) ((CallSite) binding.get()).getTarget().invokeExact((Object) target));
        } catch (Throwable t) {
            throw CallSiteLinkage.passthrough(t);
        }
    }

    private static CallSiteLinkage getPluginSite() {
        CallSiteLinkage cached = CallSiteLinkage.loadCallSiteSlots().get(2);
        if (cached == null) {
            try {
                cached = CallSiteLinkage.store(2,  CallSiteLinkage.of(bootstrap(), MethodHandles.lookup(), "-1o9us2f", MethodType.methodType(JavaPlugin.class, Object.class)), null);
            } catch (LinkageError e) {
                cached = CallSiteLinkage.store(2, null, e);
            }
        }
        return cached;
    }

    private static BukkitScheduler getScheduler() {
        CallSiteLinkage binding = getSchedulerSite();
        try {
            return ((BukkitScheduler) ((CallSite) binding.get()).getTarget().invokeExact());
        } catch (Throwable t) {
            throw CallSiteLinkage.passthrough(t);
        }
    }

    private static CallSiteLinkage getSchedulerSite() {
        CallSiteLinkage cached = CallSiteLinkage.loadCallSiteSlots().get(3);
        if (cached == null) {
            try {
                // The scheduler site takes no arguments and is linked with type ()BukkitScheduler.
                cached = CallSiteLinkage.store(3,  CallSiteLinkage.of(bootstrap(), MethodHandles.lookup(), "-1kois34", MethodType.methodType(BukkitScheduler.class)), null);
            } catch (LinkageError e) {
                cached = CallSiteLinkage.store(3, null, e);
            }
        }
        return cached;
    }

    // Caches each lazily linked call site, or the linkage error it failed with.
    private static final class CallSiteLinkage {
        /**
         * The length of 4 matches the slot indexes 0 to 3 used above.
         */
        static final AtomicReferenceArray<CallSiteLinkage> callSiteSlots = new AtomicReferenceArray<>(4);

        static CallSiteLinkage store(int index, Object value, LinkageError error) {
            // Only an empty slot is written, so a stored value or error stays for the life of the
            // class.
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
         * A cached error is thrown on every access, so a site that failed to link never retries.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object of(MethodHandle bootstrap, Object... args) {
            try {
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // If the call site's target type differs from the requested type in args[2],
                // linking fails here instead of at a later invokeExact.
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
                // Only handles taking a Lookup first and at least two parameters pass; the result
                // is then cast via identity on the class in args[2].
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                Object target = bootstrap.invokeWithArguments(args);
                return MethodHandles.identity((Class<?>) args[2]).invoke(target);
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError recover(ReflectiveOperationException e) {
            // Example: an IllegalAccessException without a LinkageError cause becomes an
            // IllegalAccessError carrying its message, with the exception as its cause.
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) error = new IllegalAccessError(e.getMessage());
            else if (e instanceof NoSuchMethodException) error = new NoSuchMethodError(e.getMessage());
            else if (e instanceof NoSuchFieldException) error = new NoSuchFieldError(e.getMessage());

            error.initCause(e.getCause() != null ? e.getCause() : e);
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException passthrough(Throwable t) throws T {
            // The erased cast lets a checked throwable pass out unwrapped; callers write throw in
            // front only so the compiler sees the path end.
            throw (T) t;
        }
    }
}
