/*
 * When run, passes the PlayerState read through an encoded field id, together with false, to a
 * linked setHit target. setHit links on first use: bootstrapHandle caches a handle to bootstrap in
 * slot 1, Linkage.bootstrapSite invokes it with the encoded name and callSiteType, and the checked
 * site or its failure stays in slot 0 for every later run.
 */
package app.events;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.concurrent.atomic.AtomicReferenceArray;

class ClearHitTask implements Runnable {
	final InventoryAttackListener owner;
	final PlayerState holder;

	ClearHitTask(InventoryAttackListener owner, PlayerState holder) {
		this.owner = owner;
		this.holder = holder;
	}

	@Override public void run() {
		try {
			// The cast to PlayerState throws ClassCastException if the field read yields another
			// type.
			setHit((PlayerState) ReflectiveLinker.getField(this, -964915493), false);
		} catch (Throwable t) {
			// Every failure, including cached linkage errors, becomes a NullPointerException with
			// no cause, because throw null dereferences null.
			throw null;
		}
	}

	// Bootstrap method for the dynamic call site; the name is decoded from base 32 into a method id.
	@SuppressWarnings("unused")
	private static Object bootstrap(java.lang.Object lookup, java.lang.Object name, java.lang.Object methodType) {
		try {
			// The never-taken branch counts as a throw of the checked ClassNotFoundException, so
			// the catch may name it and wrap one raised without being declared.
			if (false) {
				throw (java.lang.ClassNotFoundException) null;
			}
			// The name is read in base 32; a NumberFormatException, or a WrongMethodTypeException
			// from asType, passes this catch and is wrapped by bootstrapSite instead.
			return new java.lang.invoke.ConstantCallSite(((java.lang.invoke.MethodHandles.Lookup) lookup).unreflect(ReflectiveLinker.findMethod(Integer.valueOf((String) name, 32))).asType((java.lang.invoke.MethodType) methodType));
		} catch (java.lang.ClassNotFoundException | java.lang.IllegalAccessException exception) {
			throw new java.lang.BootstrapMethodError(exception);
		}
	}

	@SuppressWarnings("unused")
	private static void setHit(Object argument0, boolean argument1) {
		// Slot 0 holds the call site and slot 1 the bootstrap handle.
		Linkage linkage = Linkage.cells.get(0);
		if (linkage == null) {
			try {
				// Any failure from bootstrapHandle or bootstrapSite arrives as a LinkageError and
				// is cached, so setHit rethrows it on every later call.
				linkage = Linkage.keep(0, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "-1p1ms94", callSiteType()), null);
			} catch (java.lang.LinkageError error) {
				linkage = Linkage.keep(0, null, error);
			}
		}
		try {
			((java.lang.invoke.CallSite) linkage.get()).getTarget().invokeExact(argument0, argument1);
		} catch (java.lang.Throwable t) {
			// pass rethrows throwables from the target unchanged, checked exceptions included.
			throw Linkage.pass(t);
		}
	}

	@SuppressWarnings("unused")
	private static java.lang.invoke.MethodHandle bootstrapHandle() {
		Linkage linkage = Linkage.cells.get(1);
		if (linkage == null) {
			try {
				// bootstrapType must match bootstrap's signature, or findStatic fails and
				// NoSuchMethodError is cached.
				linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(ClearHitTask.class, "bootstrap", bootstrapType()), null);
			} catch (java.lang.ReflectiveOperationException exception) {
				linkage = Linkage.keep(1, null, Linkage.failure(exception));
			} catch (java.lang.LinkageError error) {
				linkage = Linkage.keep(1, null, error);
			}
		}
		return (java.lang.invoke.MethodHandle) linkage.get();
	}

	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class, new Class<?>[]{Object.class, Object.class, Object.class});
	}

	/**
	 * Must match the argument types given to invokeExact in setHit, (Object, boolean) returning
	 * void.
	 */
	private static MethodType callSiteType() {
		return MethodType.methodType(Void.TYPE, new Class<?>[]{Object.class, boolean.class});
	}

	// Caches each linked value or linkage error once per slot.
	private static final class Linkage {
		/**
		 * Two slots; any other index throws IndexOutOfBoundsException.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int slot, Object value, LinkageError error) {
			// compareAndSet keeps the first stored Linkage; a thread that loses the race returns
			// the winner's entry, so every caller sees one value or one error for a slot. A
			// failure is cached too and is never retried.
			cells.compareAndSet(slot, null, new Linkage(value, error));
			return cells.get(slot);
		}

		/**
		 * Rethrows the same stored error instance each time, so its stack trace is the one from
		 * the failed link.
		 */
		Object get() {
			if (error != null) throw error;
			return value;
		}

		static Object bootstrapSite(java.lang.invoke.MethodHandle handle, Object... args) {
			try {
				java.lang.Object result = handle.invokeWithArguments(args);
				// Runtime exceptions thrown here fall to the Throwable handler and become
				// BootstrapMethodError, which setHit catches as a LinkageError and caches.
				if (!(result instanceof java.lang.invoke.CallSite)) throw new java.lang.ClassCastException();
				// The target must have exactly the requested call-site type, because setHit uses
				// invokeExact. Checking here reports a mismatch when linking rather than on each
				// call.
				if (!((java.lang.invoke.CallSite) result).getTarget().type().equals(args[2])) throw new java.lang.invoke.WrongMethodTypeException();
				return result;
			} catch (java.lang.Error error) {
				throw error;
			} catch (java.lang.Throwable t) {
				throw new java.lang.BootstrapMethodError(t);
			}
		}

		/**
		 * Requires a bootstrap whose first of at least two parameters is Lookup, runs it and casts
		 * its result to the class in args[2] through an identity handle; any failure that is not
		 * an Error is wrapped in BootstrapMethodError.
		 */
		static Object constant(java.lang.invoke.MethodHandle handle, Object... args) {
			try {
				if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) throw new java.lang.BootstrapMethodError();
				return java.lang.invoke.MethodHandles.identity((java.lang.Class<?>) args[2]).invoke(handle.invokeWithArguments(args));
			} catch (java.lang.Error error) {
				throw error;
			} catch (java.lang.Throwable t) {
				throw new java.lang.BootstrapMethodError(t);
			}
		}

		static LinkageError failure(java.lang.ReflectiveOperationException exception) {
			// An existing LinkageError cause is reused as is. Otherwise the exception maps to the
			// matching LinkageError subclass.
			if (exception.getCause() instanceof java.lang.LinkageError) return (java.lang.LinkageError) exception.getCause();
			java.lang.LinkageError error = new java.lang.IncompatibleClassChangeError(exception.getMessage());
			if (exception instanceof java.lang.IllegalAccessException) error = new java.lang.IllegalAccessError(exception.getMessage());
			if (exception instanceof java.lang.NoSuchMethodException) error = new java.lang.NoSuchMethodError(exception.getMessage());
			if (exception instanceof java.lang.NoSuchFieldException) error = new java.lang.NoSuchFieldError(exception.getMessage());
			// A NoSuchFieldException with no cause thus becomes a NoSuchFieldError whose cause is
			// the exception itself.
			error.initCause(exception.getCause() == null ? exception : exception.getCause());
			return error;
		}

		// Rethrows any throwable without declaring it.
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			// The cast to T is erased, so any throwable escapes undeclared. Callers write "throw
			// Linkage.pass(t)" so the compiler sees a throw; the return never happens.
			throw (T) t;
		}
	}
}
