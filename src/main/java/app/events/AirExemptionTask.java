/*
 * Runs one linked call that takes the list held by the AirCheckScheduler behind a RiseCheckTask,
 * together with that task's player. The call goes through a ConstantCallSite linked on first use:
 * bootstrap caches a handle to createConstantSite in slot 1, CallSiteLinkage.of invokes it with
 * the encoded name and expected type, and removePlayerSite caches the checked site in slot 0. A
 * failure at any stage is cached instead and rethrown on every later call.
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
 * Uses CallSiteLinkage slot 0 for removePlayer and slot 1 for the bootstrap handle.
 */
class AirExemptionTask implements Runnable {

    final RiseCheckTask owner;

    AirExemptionTask(RiseCheckTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // The list is reached through a chain: this task, its RiseCheckTask, the
            // ScheduleForPlayersTask, then the AirCheckScheduler. The player comes from the same
            // RiseCheckTask. Every hop is an encoded field read, and a null anywhere stops the
            // run.
            removePlayer((ArrayList) ReflectiveLinker.getField((AirCheckScheduler) ReflectiveLinker.getField((ScheduleForPlayersTask) ReflectiveLinker.getField((RiseCheckTask) ReflectiveLinker.getField(this, -1115647820), -887714031), -1091793158), 550408055),
                    (Player) ReflectiveLinker.getField((RiseCheckTask) ReflectiveLinker.getField(this, -1115647820), -1091727620));
            // The boolean returned by removePlayer is discarded.
            return;
        } catch (Throwable e) {
            // Any throwable, including a cached LinkageError or a null on the field chain, ends as
            // throw null, which raises a NullPointerException that carries no cause.
            throw null;
        }
    }

    // Bootstrap: resolves an encoded method id into a constant call site of the requested type.
    private static Object createConstantSite(Object lookup, Object name, Object type) {
        try {
            // The never-taken branch counts as a possible throw of the checked
            // ClassNotFoundException, which lets the catch below name it, so one raised without
            // being declared is wrapped too.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // The name is a signed base-32 integer, so "10" would be 32. An asType mismatch throws
            // WrongMethodTypeException, which is not wrapped here.
            return new ConstantCallSite(((MethodHandles.Lookup) lookup).unreflect(ReflectiveLinker.findMethod(Integer.valueOf((String) name, 32)))
                    .asType((MethodType) type));
        } catch (ClassNotFoundException | IllegalAccessException ex) {
            // Other failures, such as a NumberFormatException from a name that is not base 32, are
            // not caught here; CallSiteLinkage.of wraps them in BootstrapMethodError.
            throw new BootstrapMethodError(ex);
        }
    }

    private static boolean removePlayer(Object target, Object player) {
        // Linking happens on the first call; after that only the cached entry is read.
        CallSiteLinkage binding = removePlayerSite();
        try {
            // Both arguments are cast to Object and the result to boolean to match the linked type
            // exactly, as invokeExact requires.
            return ((boolean) ((CallSite) binding.get()).getTarget().invokeExact((Object) target, (Object) player));
        } catch (Throwable t) {
            // Throwables from the target, checked ones included, and a LinkageError rethrown by
            // get() all leave unchanged through passthrough.
            throw CallSiteLinkage.passthrough(t);
        }
    }

    private static CallSiteLinkage removePlayerSite() {
        // A null slot means no thread has linked yet; two threads may both link, and store keeps
        // the first result.
        CallSiteLinkage cached = CallSiteLinkage.loadCallSiteSlots().get(0);
        if (cached == null) {
            try {
                // Same encoded name and type as FastLadderExemptionTask, but this class links and
                // caches the site in its own slot array.
                cached = CallSiteLinkage.store(0,  CallSiteLinkage.of(bootstrap(), MethodHandles.lookup(), "1sb92f5", MethodType.methodType(boolean.class, Object.class, Object.class)), null);
            } catch (LinkageError e) {
                // A BootstrapMethodError from of(), or a stored error rethrown by bootstrap(), is
                // cached here, so linking is never retried.
                cached = CallSiteLinkage.store(0, null, e);
            }
        }
        return cached;
    }

    private static MethodHandle bootstrap() {
        CallSiteLinkage cached = CallSiteLinkage.loadCallSiteSlots().get(1);
        if (cached == null) {
            try {
                // A failed findStatic is turned into a LinkageError by recover and cached in slot
                // 1.
                cached = CallSiteLinkage.store(1, MethodHandles.lookup().findStatic(AirExemptionTask.class, "createConstantSite", MethodType.methodType(Object.class, Object.class, Object.class, Object.class)), null);
            } catch (ReflectiveOperationException e) {
                cached = CallSiteLinkage.store(1, null, CallSiteLinkage.recover(e));
            } catch (LinkageError e) {
                cached = CallSiteLinkage.store(1, null, e);
            }
        }
        // Throws the cached LinkageError on every call if the lookup failed.
        return (MethodHandle) cached.get();
    }

    // Caches each lazily linked call site, or the linkage error it failed with.
    private static final class CallSiteLinkage {
        /**
         * Two slots. Any index other than 0 or 1 throws IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<CallSiteLinkage> callSiteSlots = new AtomicReferenceArray<>(2);

        static CallSiteLinkage store(int index, Object value, LinkageError error) {
            // Racing threads agree on one entry per slot, because only the first compareAndSet
            // succeeds.
            callSiteSlots.compareAndSet(index, null, new CallSiteLinkage(value, error));
            return callSiteSlots.get(index);
        }

        static AtomicReferenceArray<CallSiteLinkage> loadCallSiteSlots() {
            return callSiteSlots;
        }
        /**
         * Each entry stored in this class sets exactly one of value and error.
         */
        final Object value;
        final LinkageError error;

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Returns the linked value, or rethrows the same stored error each time.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * The arguments are (lookup, name, type), and the result is checked against args[2] before
         * it is returned.
         */
        static Object of(MethodHandle bootstrap, Object... args) {
            try {
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // ClassCastException and WrongMethodTypeException are runtime exceptions, so the
                // Throwable handler below turns them into BootstrapMethodError, a LinkageError
                // that the callers cache.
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

        /**
         * Checks that the bootstrap takes a Lookup first and at least two parameters, runs it,
         * then passes the result through an identity handle of the class in args[2], so a result
         * of another type fails with a ClassCastException wrapped in BootstrapMethodError.
         */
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
         * A LinkageError cause is reused directly. Otherwise the cause is kept, or the exception
         * itself if it has none.
         */
        static LinkageError recover(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            // A ClassNotFoundException with no LinkageError cause matches none of these checks and
            // stays an IncompatibleClassChangeError.
            if (e instanceof IllegalAccessException) error = new IllegalAccessError(e.getMessage());
            else if (e instanceof NoSuchMethodException) error = new NoSuchMethodError(e.getMessage());
            else if (e instanceof NoSuchFieldException) error = new NoSuchFieldError(e.getMessage());

            error.initCause(e.getCause() != null ? e.getCause() : e);
            return error;
        }

        /**
         * The erased cast lets a checked throwable leave without being wrapped or declared.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException passthrough(Throwable t) throws T {
            throw (T) t;
        }
    }
}
