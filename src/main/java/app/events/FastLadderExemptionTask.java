/*
 * Runs as a task that hands a list held by its FastFallListener, together with its own player, to
 * a method linked at run time and found by an encoded id. run reads both values through
 * ReflectiveLinker and passes them to removePlayer. removePlayer gets its call site from
 * removePlayerSite, which links it on first use through the bootstrap handle that bootstrap()
 * resolves. Both the site and the handle are cached in one shared two-slot atomic array, so the
 * first outcome, a call site or a LinkageError, is reused by every later call on any thread.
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

import org.bukkit.entity.Player;

/**
 * Keeps the listener and player given at construction; run reads both back through encoded field
 * ids instead of using the fields directly.
 */
class FastLadderExemptionTask implements Runnable {

    final FastFallListener listener;
    final Player player;

    FastLadderExemptionTask(FastFallListener listener, Player player) {
        this.listener = listener;
        this.player = player;
    }

    @Override
    public void run() {
        try {
            // The list is read from the FastFallListener held by this task, and the player from this
            // task's own field, each by encoded id.
            removePlayer((ArrayList) ReflectiveLinker.getField((FastFallListener) ReflectiveLinker.getField(this, -1817276653), 435457824),
                    (Player) ReflectiveLinker.getField(this, -982085868));
            return;
        } catch (Throwable e) {
            throw null;
        }
    }

    // Bootstrap: resolves an encoded method id into a constant call site of the requested type.
    private static Object bootstrap(Object lookup, Object name, Object type) {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // The name is parsed as a signed base-32 integer, so "10" would give 32. asType adapts
            // the found method to the site's type or throws WrongMethodTypeException.
            return new ConstantCallSite(((MethodHandles.Lookup) lookup).unreflect(ReflectiveLinker.findMethod(Integer.valueOf((String) name, 32)))
                    .asType((MethodType) type));
        } catch (ClassNotFoundException | IllegalAccessException ex) {
            // Only these checked exceptions are wrapped; an Error thrown here reaches
            // CallSiteLinkage.of, which rethrows it unwrapped.
            throw new BootstrapMethodError(ex);
        }
    }

    private static boolean removePlayer(Object target, Object player) {
        // Linking happens only on the first call; later calls read the cached entry from slot 0.
        CallSiteLinkage binding = removePlayerSite();
        try {
            // The (Object) casts and the boolean result must match the linked
            // (Object,Object)boolean type exactly, or invokeExact throws WrongMethodTypeException.
            return ((boolean) ((CallSite) binding.get()).getTarget().invokeExact((Object) target, (Object) player));
        } catch (Throwable t) {
            // passthrough never returns normally; the throw keyword only lets this method compile
            // without a return value.
            throw CallSiteLinkage.passthrough(t);
        }
    }

    private static CallSiteLinkage removePlayerSite() {
        CallSiteLinkage cached = CallSiteLinkage.loadCallSiteSlots().get(0);
        // A null slot means no thread has linked yet; two threads may both link, and store keeps
        // only the first result.
        if (cached == null) {
            try {
                // AirExemptionTask links the same encoded name and type, but in its own
                // slot array, so each class links and caches it separately.
                cached = CallSiteLinkage.store(0,  CallSiteLinkage.of((MethodHandle) bootstrap(), MethodHandles.lookup(), "1sb92f5", MethodType.methodType(boolean.class, Object.class, Object.class)), null);
            } catch (LinkageError e) {
                // Storing the error means later calls rethrow this same error instead of trying to
                // link again.
                cached = CallSiteLinkage.store(0, null, e);
            }
        }
        return cached;
    }

    private static MethodHandle bootstrap() {
        CallSiteLinkage cached = CallSiteLinkage.loadCallSiteSlots().get(1);
        if (cached == null) {
            try {
                // Slot 1 caches the bootstrap handle, or the LinkageError that recover builds from
                // a failed findStatic.
                cached = CallSiteLinkage.store(1, MethodHandles.lookup().findStatic(FastLadderExemptionTask.class, "bootstrap", MethodType.methodType(Object.class, Object.class, Object.class, Object.class)), null);
            } catch (ReflectiveOperationException e) {
                cached = CallSiteLinkage.store(1, null, CallSiteLinkage.recover(e));
            } catch (LinkageError e) {
                cached = CallSiteLinkage.store(1, null, e);
            }
        }
        // If slot 1 holds an error, get throws it here as a LinkageError, so removePlayerSite
        // catches it and caches it in slot 0 as well.
        return (MethodHandle) cached.get();
    }

    // Caches each lazily linked call site, or the linkage error it failed with.
    private static final class CallSiteLinkage {
        /**
         * Two slots: 0 for removePlayer and 1 for the bootstrap handle.
         */
        static final AtomicReferenceArray<CallSiteLinkage> callSiteSlots = new AtomicReferenceArray<>(2);

        static CallSiteLinkage store(int index, Object value, LinkageError error) {
            // compareAndSet keeps whichever result arrived first, so racing threads all return the
            // same entry.
            callSiteSlots.compareAndSet(index, null, new CallSiteLinkage(value, error));
            // The entry is read back after compareAndSet, so a caller that lost the race returns
            // the winner's entry, not its own.
            return callSiteSlots.get(index);
        }

        /**
         * Every lookup and store in this class indexes this one shared array.
         */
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
         * The cached error instance is rethrown on every call.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * A bootstrap result that is not a CallSite, or whose target type differs from args[2], is
         * rejected before it can be cached.
         */
        static Object of(MethodHandle bootstrap, Object... args) {
            try {
                // The arguments are (lookup, name, type), so args[2] below is the requested
                // MethodType.
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // The bootstrap already adapts its handle with asType, so a mismatch here means
                // the handle came from some other bootstrap; the site is rejected before it is
                // cached.
                if (!((CallSite) result).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error e) {
                // Errors, including the ClassCastException-free WrongMethodTypeException path's
                // caller errors, keep their own type; any other Throwable is wrapped in
                // BootstrapMethodError.
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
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

        /**
         * If no cause is present, the reflective exception itself becomes the cause of the new
         * error.
         */
        static LinkageError recover(ReflectiveOperationException e) {
            // A LinkageError cause is returned as is, without being wrapped again.
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            // The reflective type picks the matching error; for example NoSuchMethodException("m")
            // becomes NoSuchMethodError("m"), while any unlisted subtype stays
            // IncompatibleClassChangeError.
            if (e instanceof IllegalAccessException) error = new IllegalAccessError(e.getMessage());
            else if (e instanceof NoSuchMethodException) error = new NoSuchMethodError(e.getMessage());
            else if (e instanceof NoSuchFieldException) error = new NoSuchFieldError(e.getMessage());

            // The new error was built with a message only, so initCause is being called on it for
            // the first time and cannot fail.
            error.initCause(e.getCause() != null ? e.getCause() : e);
            return error;
        }

        /**
         * The unchecked cast to T is erased, so no cast check happens at run time.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException passthrough(Throwable t) throws T {
            // t leaves as is, checked or not, because the cast to T is erased.
            throw (T) t;
        }
    }
}
