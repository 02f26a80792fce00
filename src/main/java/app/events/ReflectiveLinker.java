/*
 * Resolves integer ids to fields and methods by name through reflection. The static block reads
 * members.txt into entries, member turns an entry into a Field or Method on first use and caches
 * it, and the public helpers read, write or hand out those members. An entry holds an id, an
 * owning class and a member, with a method written as name(parameter types). Lookups search
 * declared members up the superclass chain, then public ones, and make the result accessible.
 */
package app.events;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * The id registry. A table id names one static or instance field, and a call-site name (an int in
 * base 32) names one method; members.txt beside this class lists each id with its class and member.
 */
public class ReflectiveLinker {

    /**
     * Whitespace-split lines keyed by id: [0] id, [1] owning class, [2] member name or signature.
     */
    static final HashMap<Integer, String[]> entries = new HashMap<>();

    /**
     * Resolved members by id, filled lazily by member.
     */
    static final HashMap<Integer, AccessibleObject> members = new HashMap<>();

    static {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                ReflectiveLinker.class.getResourceAsStream("members.txt"), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // Tokens may be separated by any run of whitespace; tokens after the third are
                // kept but never read.
                String[] entry = line.trim().split("\\s+");
                // Lines with fewer than three tokens, blank ones included, and lines starting with
                // # are skipped.
                if (entry.length < 3 || entry[0].startsWith("#")) {
                    continue;
                }
                // a method's id is written in base 32, as at its call sites; a field's in base 10
                entries.put(Integer.valueOf(entry[0], entry[2].contains("(") ? 32 : 10), entry);
            }
        } catch (IOException e) {
            // A read failure makes class initialization fail, so every later use of this class
            // fails too.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Synchronized so two threads cannot both resolve and store the same id; a cached member
     * returns at once.
     */
    static synchronized AccessibleObject member(int id) {
        AccessibleObject member = members.get(id);
        if (member != null) {
            return member;
        }
        String[] entry = entries.get(id);
        if (entry == null) {
            // An unknown id throws NoSuchFieldError even when a method was wanted.
            throw new NoSuchFieldError("no member with id " + id);
        }
        try {
            Class<?> owner = type(entry[1]);
            if (entry[2].contains("(")) {
                // For an entry such as foo(int,java.lang.String), name is foo and list is the text
                // between the parentheses; an empty list, as in foo(), gives no parameters.
                String name = entry[2].substring(0, entry[2].indexOf('('));
                String list = entry[2].substring(entry[2].indexOf('(') + 1, entry[2].length() - 1);
                String[] names = list.isEmpty() ? new String[0] : list.split(",");
                Class<?>[] parameters = new Class<?>[names.length];
                for (int i = 0; i < names.length; i++) {
                    parameters[i] = type(names[i]);
                }
                member = method(owner, name, parameters);
            } else {
                member = field(owner, entry[2]);
            }
            // Done once per id, before caching, so later get, set and unreflect calls reach
            // non-public members.
            member.setAccessible(true);
            members.put(id, member);
            return member;
        } catch (ReflectiveOperationException e) {
            // Reflection failures become NoSuchFieldError naming class and member, with the
            // original as cause.
            throw (LinkageError) new NoSuchFieldError(entry[1] + " " + entry[2]).initCause(e);
        }
    }

    /**
     * Primitive names map to their classes. A trailing [] recurses on the element name and builds
     * the array class, so int[][] resolves int, then int[], then int[][]. Other names load through
     * this class's loader without running static initializers.
     */
    static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
            case "boolean": return boolean.class;
            case "byte": return byte.class;
            case "char": return char.class;
            case "short": return short.class;
            case "int": return int.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
        }
        if (name.endsWith("[]")) {
            return java.lang.reflect.Array.newInstance(type(name.substring(0, name.length() - 2)), 0).getClass();
        }
        return Class.forName(name, false, ReflectiveLinker.class.getClassLoader());
    }

    /**
     * Searches the declared methods of owner and each superclass, so private inherited ones are
     * found; getMethod then covers public methods declared only on interfaces.
     */
    static Method method(Class<?> owner, String name, Class<?>[] parameters) throws NoSuchMethodException {
        for (Class<?> type = owner; type != null; type = type.getSuperclass()) {
            try {
                return type.getDeclaredMethod(name, parameters);
            } catch (NoSuchMethodException ignored) {
            }
        }
        return owner.getMethod(name, parameters);
    }

    /**
     * Same search as method, done for fields; getField then covers public interface constants.
     */
    static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        for (Class<?> type = owner; type != null; type = type.getSuperclass()) {
            try {
                return type.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return owner.getField(name);
    }

    public static Method findMethod(int id) {
        return (Method) member(id);
    }

    /**
     * owner is the instance to read, or null for a static field; a refused access becomes
     * IllegalAccessError.
     */
    public static Object getField(Object owner, int id) {
        try {
            return ((Field) member(id)).get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    public static void setField(Object owner, int id, Object value) {
        try {
            ((Field) member(id)).set(owner, value);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    public static Object getStaticField(int id) {
        return getField(null, id);
    }

    public static void setStaticField(int id, Object value) {
        setField(null, id, value);
    }
}
