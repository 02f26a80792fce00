/*
 * Serves as the base for the checks: handle passes a report to a linked dispatch target only when
 * a linked canHandle target accepts the check type, and decode and decodeSwapped rebuild strings
 * from an encoded input. Every helper reaches its target through a ConstantCallSite linked on
 * first use: bootstrap() caches a handle to createConstantSite, LinkageCell.site runs it with a
 * base-32 method id and the expected MethodType, and the site or its failure stays in one of nine
 * slots. Later calls reuse that slot, so a failed link is never retried.
 */
package app.events;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;

public abstract class BaseCheck {

    /**
     * Static, so one value is shared by every check instance.
     */
    public static boolean flag;
    public static int count;

    /**
     * canHandle sees only checkType, while dispatch receives holder, checkType, messageType,
     * message and location, an order that differs from this method's parameters.
     */
    public void handle(final MessageType messageType, final PlayerState holder, final CheckType checkType, final String message, final Location location) throws Exception {
        try {
            if (canHandle(checkType)) {
                dispatch(holder, checkType, messageType, message, location);
            }
        } catch (Exception e) {
            throw e;
        } catch (Throwable e) {
            // any error from the linked calls surfaces as a NullPointerException
            throw new NullPointerException();
        }
    }

    /**
     * Reads the length, then fills the result from its last index downward, XOR-ing the high key
     * into the last position, the low key into the one before it, and so on alternately. Both char
     * helpers link the same method id and type, in slots 4 and 5, so only the key tells the
     * positions apart. With length 3, indexes 2 and 0 take the high key and index 1 the low key;
     * an empty input gives an empty string.
     */
    public static String decodeSwapped(final String encoded) {
        char[] chars = new char[decodedLength(encoded)];
        int lowKey = 4 << 4 ^ 4 << 1;
        int i = chars.length - 1;
        int highKey = (2 ^ 5) << 4 ^ (2 << 2 ^ 3);
        while (i >= 0) {
            int k = i;
            chars[k] = (char) (decodedHighChar(encoded, k) ^ highKey);
            --i;
            // Stops when an odd length has just filled index 0 from the high branch, for example
            // length 1.
            if (i < 0) {
                break;
            }
            k = i;
            chars[k] = (char) (decodedLowChar(encoded, k) ^ lowKey);
            --i;
        }
        return new String(chars);
    }

    /**
     * Uses the same scheme as decodeSwapped, with different keys and slots 6 to 8.
     */
    public static String decode(final String encoded) {
        char[] chars = new char[encodedLength(encoded)];
        int lowKey = 3 << 3 ^ 3;
        int i = chars.length - 1;
        int highKey = (3 ^ 5) << 4 ^ 5 << 1;
        while (i >= 0) {
            int k = i;
            chars[k] = (char) (encodedHighChar(encoded, k) ^ highKey);
            --i;
            if (i < 0) {
                break;
            }
            // Takes the current index and then steps down, matching the two separate steps in
            // decodeSwapped.
            k = i--;
            chars[k] = (char) (encodedLowChar(encoded, k) ^ lowKey);
        }

        return new String(chars);
    }

    /**
     * Slot map: 0 canHandle, 1 bootstrap handle, 2 dispatch, 3 to 5 decodeSwapped, 6 to 8 decode.
     */
    private static final class LinkageCell {
        static final AtomicReferenceArray<LinkageCell> cells = new AtomicReferenceArray<>(9);
        final Object value;
        final LinkageError error;

        LinkageCell(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Only the first compareAndSet on an empty slot succeeds, so racing threads all return the
         * same cell.
         */
        static LinkageCell keep(int slot, Object value, LinkageError error) {
            cells.compareAndSet(slot, null, new LinkageCell(value, error));
            return cells.get(slot);
        }

        /**
         * Rethrows the same stored error instance on every call.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object result = bootstrap.invokeWithArguments(arguments);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // Both checks throw runtime exceptions that the Throwable handler wraps in
                // BootstrapMethodError, so callers catching LinkageError cache them.
                if (!((CallSite) result).getTarget().type().equals(arguments[2])) {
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
         * Requires a Lookup first parameter and at least two parameters, then converts the
         * bootstrap's result to the class in arguments[2]; a mismatch is wrapped in
         * BootstrapMethodError.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * The three type checks are disjoint, so at most one replaces the default
         * IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError) {
                return (LinkageError) exception.getCause();
            }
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
            // A NoSuchMethodException without a cause becomes a NoSuchMethodError whose cause is
            // that exception.
            error.initCause(exception.getCause() == null ? exception : exception.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }

    /**
     * The name is parsed in radix 32; a name outside base 32 throws NumberFormatException, which
     * is not caught here and which site wraps in BootstrapMethodError.
     */
    private static Object createConstantSite(Object lookup, Object methodName, Object methodType) {
        try {
            // lets the handler below also catch a ClassNotFoundException thrown undeclared
            if (false) {
                throw new ClassNotFoundException();
            }
            // asType adapts the unreflected method to the requested type and throws
            // WrongMethodTypeException when it cannot.
            return new ConstantCallSite(((MethodHandles.Lookup) lookup).unreflect(ReflectiveLinker.findMethod(Integer.valueOf((String) methodName, 32))).asType((MethodType) methodType));
        } catch (ClassNotFoundException | IllegalAccessException e) {
            throw new BootstrapMethodError(e);
        }
    }

    private static boolean canHandle(Object checkType) {
        LinkageCell linkageCell = LinkageCell.cells.get(0);
        if (linkageCell == null) {
            try {
                // A failure of bootstrap() or site() arrives as a LinkageError and is cached in
                // slot 0 in place of the site.
                linkageCell = LinkageCell.keep(0, LinkageCell.site(bootstrap(), MethodHandles.lookup(), "-1j60jji", canHandleType()), null);
            } catch (LinkageError linkageError) {
                linkageCell = LinkageCell.keep(0, null, linkageError);
            }
        }
        try {
            // The boolean cast and the Object parameter make the call match the linked type
            // (Object)boolean exactly, as invokeExact needs.
            return (boolean) ((CallSite) linkageCell.get()).getTarget().invokeExact(checkType);
        } catch (Throwable exception) {
            throw LinkageCell.pass(exception);
        }
    }

    /**
     * Shared by all eight call-site slots; if findStatic fails, slot 1 keeps the error, and each
     * call site that links afterwards caches it as its own failure.
     */
    private static MethodHandle bootstrap() {
        LinkageCell linkageCell = LinkageCell.cells.get(1);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(1, MethodHandles.lookup().findStatic(BaseCheck.class, "createConstantSite", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linkageCell = LinkageCell.keep(1, null, LinkageCell.failure(exception));
            } catch (LinkageError linkageError) {
                linkageCell = LinkageCell.keep(1, null, linkageError);
            }
        }
        return (MethodHandle) linkageCell.get();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, Object.class, Object.class, Object.class);
    }

    private static MethodType canHandleType() {
        return MethodType.methodType(boolean.class, Object.class);
    }

    private static void dispatch(Object holder, Object checkType, Object messageType, Object message, Object location) {
        LinkageCell linkageCell = LinkageCell.cells.get(2);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(2, LinkageCell.site(bootstrap(), MethodHandles.lookup(), "-kkh8f3", dispatchType()), null);
            } catch (LinkageError linkageError) {
                linkageCell = LinkageCell.keep(2, null, linkageError);
            }
        }
        // Used as a statement, invokeExact matches the void return of the linked type.
        try {
            ((CallSite) linkageCell.get()).getTarget().invokeExact(holder, checkType, messageType, message, location);
        } catch (Throwable exception) {
            throw LinkageCell.pass(exception);
        }
    }

    private static MethodType dispatchType() {
        return MethodType.methodType(void.class, Object.class, Object.class, Object.class, Object.class, Object.class);
    }

    /**
     * decodedLength and encodedLength link the same method id and type in slots 3 and 6, so they
     * reach the same target.
     */
    private static int decodedLength(Object encoded) {
        LinkageCell linkageCell = LinkageCell.cells.get(3);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(3, LinkageCell.site(bootstrap(), MethodHandles.lookup(), "-87mth4", lengthType()), null);
            } catch (LinkageError linkageError) {
                linkageCell = LinkageCell.keep(3, null, linkageError);
            }
        }
        try {
            return (int) ((CallSite) linkageCell.get()).getTarget().invokeExact(encoded);
        } catch (Throwable exception) {
            throw LinkageCell.pass(exception);
        }
    }

    private static MethodType lengthType() {
        return MethodType.methodType(int.class, Object.class);
    }

    private static char decodedHighChar(Object encoded, int index) {
        LinkageCell linkageCell = LinkageCell.cells.get(4);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(4, LinkageCell.site(bootstrap(), MethodHandles.lookup(), "1tfv2fh", charAtType()), null);
            } catch (LinkageError linkageError) {
                linkageCell = LinkageCell.keep(4, null, linkageError);
            }
        }
        try {
            // The char cast and the (Object, int) arguments match charAtType exactly, as
            // invokeExact requires.
            return (char) ((CallSite) linkageCell.get()).getTarget().invokeExact(encoded, index);
        } catch (Throwable exception) {
            throw LinkageCell.pass(exception);
        }
    }

    private static MethodType charAtType() {
        return MethodType.methodType(char.class, Object.class, int.class);
    }

    private static char decodedLowChar(Object encoded, int index) {
        LinkageCell linkageCell = LinkageCell.cells.get(5);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(5, LinkageCell.site(bootstrap(), MethodHandles.lookup(), "1tfv2fh", charAtType()), null);
            } catch (LinkageError linkageError) {
                linkageCell = LinkageCell.keep(5, null, linkageError);
            }
        }
        try {
            return (char) ((CallSite) linkageCell.get()).getTarget().invokeExact(encoded, index);
        } catch (Throwable exception) {
            throw LinkageCell.pass(exception);
        }
    }

    private static int encodedLength(Object value) {
        LinkageCell linkageCell = LinkageCell.cells.get(6);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(6, LinkageCell.site(bootstrap(), MethodHandles.lookup(), "-87mth4", lengthType()), null);
            } catch (LinkageError linkageError) {
                linkageCell = LinkageCell.keep(6, null, linkageError);
            }
        }
        try {
            return (int) ((CallSite) linkageCell.get()).getTarget().invokeExact(value);
        } catch (Throwable exception) {
            throw LinkageCell.pass(exception);
        }
    }

    private static char encodedHighChar(Object value, int index) {
        LinkageCell linkageCell = LinkageCell.cells.get(7);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(7, LinkageCell.site(bootstrap(), MethodHandles.lookup(), "1tfv2fh", charAtType()), null);
            } catch (LinkageError linkageError) {
                linkageCell = LinkageCell.keep(7, null, linkageError);
            }
        }
        try {
            return (char) ((CallSite) linkageCell.get()).getTarget().invokeExact(value, index);
        } catch (Throwable exception) {
            throw LinkageCell.pass(exception);
        }
    }

    private static char encodedLowChar(Object value, int index) {
        LinkageCell linkageCell = LinkageCell.cells.get(8);
        if (linkageCell == null) {
            try {
                linkageCell = LinkageCell.keep(8, LinkageCell.site(bootstrap(), MethodHandles.lookup(), "1tfv2fh", charAtType()), null);
            } catch (LinkageError linkageError) {
                linkageCell = LinkageCell.keep(8, null, linkageError);
            }
        }
        try {
            return (char) ((CallSite) linkageCell.get()).getTarget().invokeExact(value, index);
        } catch (Throwable exception) {
            throw LinkageCell.pass(exception);
        }
    }
}
