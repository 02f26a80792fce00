/*
 * Removes listed armor pieces from each online player and tells players who hold a permission
 * about each removal, routing most library calls through method-handle call sites that are linked
 * on first use. Each small static wrapper owns one slot of CallSiteLinker.cells. On first use it
 * asks bootstrap, through the handle cached in slot 1, to turn a base-32 method id and a
 * MethodType into a ConstantCallSite, and it then calls the target with invokeExact. The static
 * initializer rebuilds a two-element string table from EncodedText and publishes it through
 * ReflectiveLinker, and run reads it back for the permission check and the alert text. Linking
 * failures are cached per slot, so a slot that failed once rethrows the same LinkageError on every
 * later call.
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

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * All helpers are static and share the CallSiteLinker cells, so every instance reuses the same
 * linked call sites, and a site linked during class initialization is already in place when run
 * first executes.
 */
class ArmorStripper implements Runnable {
   final MainPlugin plugin;
   private static String[] texts;

   ArmorStripper(MainPlugin plugin) {
      this.plugin = plugin;
   }

   // Shifts every character by the given amount minus the matching key character.
   private static String decode(char[] chars, String key, int shift) {
      try {
         int keyIndex = 0;
         for (int i = 0; i < chars.length; i++) {
            // Writes back into the passed array, and the index cycles through the key by taking
            // keyIndex modulo whatever keyLength returns. For example 'a' (97) with shift 5 and
            // key char 'c' (99) gives 97 + 5 - 99 = 3. The char cast wraps a negative sum modulo
            // 65536.
            chars[i] = (char) (chars[i] + shift - charAtKey(key, keyIndex % keyLength(key)));
            keyIndex++;
         }
         return new String(chars);
      } catch (Throwable thrown) {
         // Any failure in the loop, such as a call into the key helpers throwing, is replaced by
         // throw null, which raises a NullPointerException that does not carry the original cause.
         throw null;
      }
   }

   /**
    * The id string is parsed as a base-32 integer and handed to ReflectiveLinker.findMethod. The
    * resulting method is unreflected with the caller's lookup and adapted by asType to the
    * requested type, which lets an Object-typed wrapper reach a method with concrete parameter
    * types. ConstantCallSite fixes the target permanently, and that is why a cell can be cached
    * once and reused.
    */
   private static Object bootstrap(Object lookup, Object methodId, Object type) {
      try {
         if (false) {
            throw (ClassNotFoundException) null;
         }
         return new ConstantCallSite(((MethodHandles.Lookup) lookup).unreflect(ReflectiveLinker.findMethod(Integer.valueOf((String) methodId, 32)))
               .asType((MethodType) type));
      } catch (ClassNotFoundException | IllegalAccessException thrown) {
         // Checked lookup failures become BootstrapMethodError, which CallSiteLinker.site passes
         // through untouched because it is an Error.
         throw new BootstrapMethodError(thrown);
      }
   }

   /**
    * Slot 0, typed Object to Object. The static initializer passes it the EncodedText result and
    * casts what comes back to char[].
    */
   private static Object tableToCharArray(Object encryptedChars) {
      CallSiteLinker linker = CallSiteLinker.cells.get(0);
      // A null cell means this slot has never been linked. Two threads may both link it at once,
      // but keep stores only the first result and returns that one to both.
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(0, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1jfl3ee", objectToObjectType()), null);
         } catch (LinkageError thrown) {
            // The failure is stored in place of a site, so later calls rethrow the same error
            // instead of trying to link again.
            linker = CallSiteLinker.keep(0, null, thrown);
         }
      }
      try {
         // site has already checked that the target's type equals objectToObjectType(), so this
         // Object-in, Object-out call matches the target exactly, as invokeExact requires.
         return ((CallSite) linker.get()).getTarget().invokeExact(encryptedChars);
      } catch (Throwable thrown) {
         // pass rethrows the original throwable as it is, checked or not, instead of wrapping it.
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Slot 1 holds the handle for bootstrap itself. Every other slot links through it, so once this
    * slot caches a failure, every slot that is not yet linked fails with that same cached error.
    */
   private static MethodHandle bootstrapHandle() {
      CallSiteLinker linker = CallSiteLinker.cells.get(1);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(1, MethodHandles.lookup().findStatic(ArmorStripper.class, "bootstrap", bootstrapSignature()), null);
         } catch (ReflectiveOperationException thrown) {
            // Reflective lookup exceptions are turned into the matching LinkageError by failure,
            // so they fit the same cached error field as other linking failures.
            linker = CallSiteLinker.keep(1, null, CallSiteLinker.failure(thrown));
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(1, null, thrown);
         }
      }
      return (MethodHandle) linker.get();
   }

   /**
    * Must match bootstrap's declared (Object, Object, Object)Object signature exactly, or
    * findStatic throws NoSuchMethodException.
    */
   private static MethodType bootstrapSignature() {
      Class<?>[] types = { Object.class, Object.class, Object.class };
      return MethodType.methodType(Object.class, types);
   }

   private static MethodType objectToObjectType() {
      Class<?>[] types = { Object.class };
      return MethodType.methodType(Object.class, types);
   }

   /**
    * Slot 2, typed Object to String. The initializer passes it the string rebuilt after the first
    * XOR pass and works only on its result from then on.
    */
   private static String intern(Object encryptedTable) {
      CallSiteLinker linker = CallSiteLinker.cells.get(2);
      if (linker == null) {
         try {
            // The id string goes to bootstrap as its second argument and the MethodType as its
            // third, and site compares the linked target's type against that third argument.
            linker = CallSiteLinker.keep(2, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", objectToStringType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(2, null, thrown);
         }
      }
      try {
         return (String) ((CallSite) linker.get()).getTarget().invokeExact(encryptedTable);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static MethodType objectToStringType() {
      Class<?>[] types = { Object.class };
      return MethodType.methodType(String.class, types);
   }

   /**
    * Slot 3, typed Object to int. The initializer uses its result as tableLen, the end bound for
    * slicing the table.
    */
   private static int stringLength(Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(3);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(3, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-87mth4", objectToIntType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(3, null, thrown);
         }
      }
      try {
         // The (int) cast gives the call the type (Object)int, matching objectToIntType(). Any
         // other cast here would throw WrongMethodTypeException.
         return (int) ((CallSite) linker.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static MethodType objectToIntType() {
      Class<?>[] types = { Object.class };
      return MethodType.methodType(int.class, types);
   }

   /**
    * Slot 4 uses the same id and type as slot 0 but has its own cell, so it is linked and cached
    * separately. The initializer casts its result to char[] for each chunk.
    */
   private static Object toCharArray(Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(4);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(4, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1jfl3ee", objectToObjectType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(4, null, thrown);
         }
      }
      try {
         return (Object) ((CallSite) linker.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Slot 5, typed (Object, int, int) to String. The initializer always passes an end of min(idx +
    * chunkSize, tableLen), so the end bound never goes past tableLen.
    */
   private static String substring(Object value, int start, int end) {
      CallSiteLinker linker = CallSiteLinker.cells.get(5);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(5, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-14usmf6", substringType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(5, null, thrown);
         }
      }
      try {
         return (String) ((CallSite) linker.get()).getTarget().invokeExact(value, start, end);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static MethodType substringType() {
      Class<?>[] types = { Object.class, int.class, int.class };
      return MethodType.methodType(String.class, types);
   }

   /**
    * Slot 6 uses the same id and type as slot 2 in its own cell. Each chunk passes through it
    * after its XOR pass and before it is stored in tmp.
    */
   private static String intern2(Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(6);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(6, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", objectToStringType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(6, null, thrown);
         }
      }
      try {
         return (String) ((CallSite) linker.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Slot 7, typed (Object, int) to char. The initializer reads the character at idx and uses its
    * numeric value as the length of the next chunk.
    */
   private static char charAtIndex(Object value, int index) {
      CallSiteLinker linker = CallSiteLinker.cells.get(7);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(7, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1tfv2fh", charAtType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(7, null, thrown);
         }
      }
      try {
         return (char) ((CallSite) linker.get()).getTarget().invokeExact(value, index);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static MethodType charAtType() {
      Class<?>[] types = { Object.class, int.class };
      return MethodType.methodType(char.class, types);
   }

   /**
    * Slot 8 uses the same id and type as slot 7. decode calls it to fetch the key character that
    * it subtracts.
    */
   private static char charAtKey(Object value, int index) {
      CallSiteLinker linker = CallSiteLinker.cells.get(8);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(8, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1tfv2fh", charAtType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(8, null, thrown);
         }
      }
      try {
         return (char) ((CallSite) linker.get()).getTarget().invokeExact(value, index);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Slot 9 uses the same id and type as slot 3. decode takes keyIndex modulo its result, so a
    * zero result would throw ArithmeticException, which decode turns into a NullPointerException.
    */
   private static int keyLength(Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(9);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(9, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-87mth4", objectToIntType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(9, null, thrown);
         }
      }
      try {
         return (int) ((CallSite) linker.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Slot 10, a call with no arguments that returns a Collection. run iterates its result and
    * casts each element to Player.
    */
   private static Collection listOnlinePlayers() {
      CallSiteLinker linker = CallSiteLinker.cells.get(10);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(10, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1p2t2ff", noArgCollectionType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(10, null, thrown);
         }
      }
      try {
         return (Collection) ((CallSite) linker.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * With no parameters, the call passes no receiver, so asType can only fit a target that needs
    * no arguments.
    */
   private static MethodType noArgCollectionType() {
      Class<?>[] types = {};
      return MethodType.methodType(Collection.class, types);
   }

   /**
    * Slots 11 to 17 all link the same id with type (Object)Material, each in its own cell. run
    * calls them in this order on the same stack for its seven comparisons.
    */
   private static Material stackMaterial(Object stack) {
      CallSiteLinker linker = CallSiteLinker.cells.get(11);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(11, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1vo29fs", objectToMaterialType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(11, null, thrown);
         }
      }
      try {
         return (Material) ((CallSite) linker.get()).getTarget().invokeExact(stack);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static MethodType objectToMaterialType() {
      Class<?>[] types = { Object.class };
      return MethodType.methodType(Material.class, types);
   }

   /**
    * Slot 12 is the second comparison in run. Because || short-circuits, it is called, and linked,
    * only when the first comparison failed.
    */
   private static Material resolveMaterial(Object stack) {
      CallSiteLinker linker = CallSiteLinker.cells.get(12);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(12, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1vo29fs", objectToMaterialType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(12, null, thrown);
         }
      }
      try {
         return (Material) ((CallSite) linker.get()).getTarget().invokeExact(stack);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Slot 13 is the third comparison, reached only when the first two found no match.
    */
   private static Material primaryMaterial(Object stack) {
      CallSiteLinker linker = CallSiteLinker.cells.get(13);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(13, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1vo29fs", objectToMaterialType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(13, null, thrown);
         }
      }
      try {
         return (Material) ((CallSite) linker.get()).getTarget().invokeExact(stack);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static Material secondaryMaterial(Object stack) {
      CallSiteLinker linker = CallSiteLinker.cells.get(14);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(14, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1vo29fs", objectToMaterialType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(14, null, thrown);
         }
      }
      try {
         return (Material) ((CallSite) linker.get()).getTarget().invokeExact(stack);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Slot 15 is the fifth comparison. Slots 16 and 17 follow as the sixth and seventh.
    */
   private static Material tertiaryMaterial(Object stack) {
      CallSiteLinker linker = CallSiteLinker.cells.get(15);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(15, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1vo29fs", objectToMaterialType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(15, null, thrown);
         }
      }
      try {
         return (Material) ((CallSite) linker.get()).getTarget().invokeExact(stack);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static Material quaternaryMaterial(Object stack) {
      CallSiteLinker linker = CallSiteLinker.cells.get(16);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(16, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1vo29fs", objectToMaterialType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(16, null, thrown);
         }
      }
      try {
         return (Material) ((CallSite) linker.get()).getTarget().invokeExact(stack);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static Material quinaryMaterial(Object stack) {
      CallSiteLinker linker = CallSiteLinker.cells.get(17);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(17, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1vo29fs", objectToMaterialType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(17, null, thrown);
         }
      }
      try {
         return (Material) ((CallSite) linker.get()).getTarget().invokeExact(stack);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Slot 18 links the same id as slot 10 in a separate cell. run calls it once for each removed
    * piece, so a player wearing two listed pieces causes two alerts to every recipient.
    */
   private static Collection listOnlinePlayersAgain() {
      CallSiteLinker linker = CallSiteLinker.cells.get(18);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(18, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1p2t2ff", noArgCollectionType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(18, null, thrown);
         }
      }
      try {
         return (Collection) ((CallSite) linker.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Slot 19. run passes it the valueOf result for strings[0] to build the permission argument.
    */
   private static String intern3(Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(19);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(19, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", objectToStringType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(19, null, thrown);
         }
      }
      try {
         return (String) ((CallSite) linker.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Slot 20, typed Object to String, applied to strings[0] just before intern3 in the permission
    * check. Slots 30, 32, 35 and 38 link the same id for the alert parts.
    */
   private static String valueOf(Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(20);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(20, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", objectToStringType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(20, null, thrown);
         }
      }
      try {
         return (String) ((CallSite) linker.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Slot 21 turns the finished builder into the String that sendMessage receives.
    */
   private static String toText(Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(21);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(21, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "pkfm0v", objectToStringType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(21, null, thrown);
         }
      }
      try {
         return (String) ((CallSite) linker.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Slots 22 to 28 link one id with type (Object, Object)StringBuilder. In run each takes the
    * previous call's result as its first argument, so the nesting order decides the order of the
    * parts. Slot 22 is the outermost call and adds the last part.
    */
   private static StringBuilder appendPart1(Object builder, Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(22);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(22, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "rp98qp", appendType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(22, null, thrown);
         }
      }
      try {
         return (StringBuilder) ((CallSite) linker.get()).getTarget().invokeExact(builder, value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * The StringBuilder return type lets the nested calls in run pass each result straight to the
    * next call without a cast.
    */
   private static MethodType appendType() {
      Class<?>[] types = { Object.class, Object.class };
      return MethodType.methodType(StringBuilder.class, types);
   }

   /**
    * Slot 23 adds the MessageType text, the sixth part.
    */
   private static StringBuilder appendPart2(Object builder, Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(23);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(23, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "rp98qp", appendType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(23, null, thrown);
         }
      }
      try {
         return (StringBuilder) ((CallSite) linker.get()).getTarget().invokeExact(builder, value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Slot 24 adds the decoded strings[1] text that is built with shift 160.
    */
   private static StringBuilder appendPart3(Object builder, Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(24);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(24, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "rp98qp", appendType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(24, null, thrown);
         }
      }
      try {
         return (StringBuilder) ((CallSite) linker.get()).getTarget().invokeExact(builder, value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Slot 25 adds the CheckType text, the fourth part.
    */
   private static StringBuilder appendPart4(Object builder, Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(25);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(25, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "rp98qp", appendType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(25, null, thrown);
         }
      }
      try {
         return (StringBuilder) ((CallSite) linker.get()).getTarget().invokeExact(builder, value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Slot 26 adds the decoded strings[0] text that is built with shift 233.
    */
   private static StringBuilder appendPart5(Object builder, Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(26);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(26, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "rp98qp", appendType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(26, null, thrown);
         }
      }
      try {
         return (StringBuilder) ((CallSite) linker.get()).getTarget().invokeExact(builder, value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Slot 27 adds the affected player's name.
    */
   private static StringBuilder appendPart6(Object builder, Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(27);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(27, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "rp98qp", appendType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(27, null, thrown);
         }
      }
      try {
         return (StringBuilder) ((CallSite) linker.get()).getTarget().invokeExact(builder, value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Slot 28 is the innermost call in run, so it receives the fresh builder and adds the first
    * part.
    */
   private static StringBuilder appendPart7(Object builder, Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(28);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(28, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "rp98qp", appendType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(28, null, thrown);
         }
      }
      try {
         return (StringBuilder) ((CallSite) linker.get()).getTarget().invokeExact(builder, value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Slot 29. run applies it to valueOf2 of strings[1] for the first alert part.
    */
   private static String intern4(Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(29);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(29, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", objectToStringType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(29, null, thrown);
         }
      }
      try {
         return (String) ((CallSite) linker.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static String valueOf2(Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(30);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(30, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", objectToStringType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(30, null, thrown);
         }
      }
      try {
         return (String) ((CallSite) linker.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Slot 31. run applies it to valueOf3 of strings[0] for the third alert part.
    */
   private static String intern5(Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(31);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(31, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", objectToStringType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(31, null, thrown);
         }
      }
      try {
         return (String) ((CallSite) linker.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static String valueOf3(Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(32);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(32, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", objectToStringType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(32, null, thrown);
         }
      }
      try {
         return (String) ((CallSite) linker.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Slot 33, typed Object to String, applied to the CheckType static field. Slot 36 links the
    * same id for the MessageType field.
    */
   private static String checkTypeText(Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(33);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(33, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1j9an8p", objectToStringType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(33, null, thrown);
         }
      }
      try {
         return (String) ((CallSite) linker.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Slot 34. run applies it to valueOf4 of strings[1] for the fifth alert part.
    */
   private static String intern6(Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(34);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(34, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", objectToStringType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(34, null, thrown);
         }
      }
      try {
         return (String) ((CallSite) linker.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static String valueOf4(Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(35);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(35, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", objectToStringType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(35, null, thrown);
         }
      }
      try {
         return (String) ((CallSite) linker.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static String messageTypeText(Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(36);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(36, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1j9an8p", objectToStringType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(36, null, thrown);
         }
      }
      try {
         return (String) ((CallSite) linker.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Slot 37. run applies it to valueOf5 of strings[0] for the last alert part.
    */
   private static String intern7(Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(37);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(37, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", objectToStringType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(37, null, thrown);
         }
      }
      try {
         return (String) ((CallSite) linker.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Slot 38 is the highest index in use, which is why cells has length 39.
    */
   private static String valueOf5(Object value) {
      CallSiteLinker linker = CallSiteLinker.cells.get(38);
      if (linker == null) {
         try {
            linker = CallSiteLinker.keep(38, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", objectToStringType()), null);
         } catch (LinkageError thrown) {
            linker = CallSiteLinker.keep(38, null, thrown);
         }
      }
      try {
         return (String) ((CallSite) linker.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Every keep call in this class passes exactly one non-null value, so a cell holds either a
    * linked object or the error from linking it.
    */
   private static final class CallSiteLinker {
      /**
       * One slot per wrapper method, indexes 0 to 38. A slot stays null until its first use.
       */
      static final AtomicReferenceArray<CallSiteLinker> cells = new AtomicReferenceArray<>(39);
      final Object value;
      final LinkageError error;

      CallSiteLinker(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static CallSiteLinker keep(int index, Object value, LinkageError error) {
         // compareAndSet fills only an empty slot. When two threads link the same slot, the later
         // result is dropped and both receive the cell that won.
         cells.compareAndSet(index, null, new CallSiteLinker(value, error));
         return cells.get(index);
      }

      Object get() {
         if (this.error != null) {
            // A cached failure is rethrown as the same object on every call, so its stack trace
            // shows the first linking attempt.
            throw this.error;
         }
         return this.value;
      }

      /**
       * Calls the bootstrap handle with lookup, id and type, and accepts the result only if it is
       * a CallSite whose target type equals the requested type at arguments[2]. That check is what
       * keeps the casts in the wrappers' invokeExact calls matching.
       */
      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            Object created = bootstrap.invokeWithArguments(arguments);
            if (!(created instanceof CallSite)) {
               throw new ClassCastException();
            }
            if (!((CallSite) created).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            }
            return created;
         } catch (Error thrown) {
            throw thrown;
         } catch (Throwable thrown) {
            // Errors pass through unchanged. Anything else, including the ClassCastException and
            // WrongMethodTypeException raised above, is wrapped in BootstrapMethodError, a
            // LinkageError that the wrappers' catch blocks cache.
            throw new BootstrapMethodError(thrown);
         }
      }

      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
               throw new BootstrapMethodError();
            }
            return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
         } catch (Error thrown) {
            throw thrown;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * A LinkageError cause is returned as is. Otherwise IllegalAccessException becomes
       * IllegalAccessError, NoSuchMethodException becomes NoSuchMethodError, NoSuchFieldException
       * becomes NoSuchFieldError, and anything else becomes IncompatibleClassChangeError.
       */
      static LinkageError failure(ReflectiveOperationException thrown) {
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError) thrown.getCause();
         }
         LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
         if (thrown instanceof IllegalAccessException) {
            error = new IllegalAccessError(thrown.getMessage());
         }
         if (thrown instanceof NoSuchMethodException) {
            error = new NoSuchMethodError(thrown.getMessage());
         }
         if (thrown instanceof NoSuchFieldException) {
            error = new NoSuchFieldError(thrown.getMessage());
         }
         // The new error's cause is the exception's own cause if it has one, and otherwise the
         // exception itself, so the original failure can still be reached from the error.
         error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
         return error;
      }

      /**
       * Throws any throwable without declaring it, because the cast to T is erased and performs no
       * check. The RuntimeException return type lets callers write throw pass(thrown) as a
       * statement that ends the branch.
       */
      @SuppressWarnings("unchecked")
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }

static {
      // Runs once at class load, before any run call. If linking fails here, the error leaves the
      // initializer, and later uses of the class throw NoClassDefFoundError.
      char[] chars = (char[]) tableToCharArray(EncodedText.load(""));
      int i = 0;
      while (i < chars.length) {
         // XOR with a seven-value key picked by i % 7. Position 8, for example, has 8 % 7 = 1 and
         // is XORed with 24.
         chars[i] = (char)(chars[i] ^ (i%7==0?106:i%7==1?24:i%7==2?40:i%7==3?43:i%7==4?76:i%7==5?62:86));
         i++;
      }
      String encTable = intern(new String(chars));
      // tmp holds exactly two strings, the two indexes that run reads back. A table with a third
      // chunk would throw ArrayIndexOutOfBoundsException at the store below.
      int tableLen = stringLength(encTable); int chunkSize = 15; int idx = -1; String[] tmp = new String[2]; int ti=0;
      // each chunk after the first is preceded by one character holding its length
      while (true) {
         // idx starts at -1, so the first increment gives 0, and later increments step past the
         // length character. For example, with tableLen 20 and the character at 15 equal to 4:
         // chunk one is 0 to 15, idx becomes 15, chunkSize becomes 4, idx becomes 16, chunk two is
         // 16 to 20, and idx reaches 20 and ends the loop.
         idx++;
         char[] tmpChunk = (char[]) toCharArray(substring(encTable, idx, Math.min(idx+chunkSize, tableLen)));
         for (int j = 0; j < tmpChunk.length; j++) {
            // The second key is indexed by position within each chunk, restarting at 0 for every
            // chunk rather than counting across the whole table.
            tmpChunk[j] = (char)(tmpChunk[j] ^ (j%7==0?68:j%7==1?33:j%7==2?21:j%7==3?47:j%7==4?35:j%7==5?11:54));
         }
         tmp[ti++] = intern2(new String(tmpChunk));
         if ((idx += chunkSize) >= tableLen) {
            // Both chunks are published together only after the last one, under the field id that
            // run reads back as String[].
            ReflectiveLinker.setStaticField(1576439981, tmp);
            break;
         }
         chunkSize = charAtIndex(encTable, idx);
      }
   }

   @Override
   public void run() {
      // Both flags are read once at the start of each run, so a change to either field takes
      // effect on the next run.
      int guard = ((Integer) ReflectiveLinker.getStaticField(1259048755)).intValue();
      boolean failing = ((Boolean) ReflectiveLinker.getStaticField(-744386764)).booleanValue();
      try {
         // current starts as the player and is reassigned to the stack's material further down.
         for (Object online : listOnlinePlayers()) {
            Object current = online;
            retry:
            while (true) {
               Player player = (Player) current;
               // The armor contents array comes back boots first and helmet last, which is the
               // order the slot setters below rely on. An empty slot can be null, hence the skip.
               ItemStack[] armor = player.getInventory().getArmorContents();

               for (int slot = 0; slot < armor.length; slot++) {
                  // a non-zero guard never gets past the first slot
                  while (guard != 0) {
                  }

                  ItemStack stack = armor[slot];
                  if (stack == null) {
                     continue;
                  }
                  // current now holds the Material, which also serves directly as the first
                  // comparison below.
                  current = stackMaterial(stack);
                  if (failing) {
                     // retries with the material in place of the player, which fails the cast
                     continue retry;
                  }

                  // Material is an enum, so == compares constants. || stops at the first match, so
                  // later material helpers are called only while no match has been found.
                  boolean listed = current == (Material) ReflectiveLinker.getStaticField(-2035642658)
                        || resolveMaterial(stack) == (Material) ReflectiveLinker.getStaticField(-2132635893)
                        || primaryMaterial(stack) == (Material) ReflectiveLinker.getStaticField(-1849585908)
                        || secondaryMaterial(stack) == (Material) ReflectiveLinker.getStaticField(155225825)
                        || tertiaryMaterial(stack) == (Material) ReflectiveLinker.getStaticField(1441500938)
                        || quaternaryMaterial(stack) == (Material) ReflectiveLinker.getStaticField(348491943)
                        || quinaryMaterial(stack) == (Material) ReflectiveLinker.getStaticField(523276456);
                  if (!listed) {
                     continue;
                  }

                  // The slot index, 0 to 3, picks the setter, and setting it to null empties that
                  // armor slot. Only one of the four ifs can match in a given iteration.
                  if (slot == 0) {
                     player.getInventory().setBoots(null);
                  }

                  if (slot == 1) {
                     player.getInventory().setLeggings(null);
                  }

                  if (slot == 2) {
                     player.getInventory().setChestplate(null);
                  }

                  if (slot == 3) {
                     player.getInventory().setHelmet(null);
                  }

                  // The recipients are fetched again for each removed piece instead of once per
                  // run.
                  Iterator staffIterator = listOnlinePlayersAgain().iterator();

                  while (staffIterator.hasNext()) {
                     Player staff = (Player) staffIterator.next();

                     // The permission name comes from strings[0] through valueOf, intern3 and
                     // decode with shift 216. Players without it get no alert.
                     if (!staff.hasPermission(decode(new char[]{}, intern3(valueOf(((String[]) ReflectiveLinker.getStaticField(1576439981))[0])), 216))) {
                        continue;
                     }
                     StringBuilder builder = new StringBuilder();
                     char[] empty = {};
                     String[] strings = (String[]) ReflectiveLinker.getStaticField(1576439981);
                     // The innermost call adds the first part, so the message reads: decoded
                     // strings[1], the player's name, decoded strings[0], the CheckType text,
                     // decoded strings[1], the MessageType text, decoded strings[0]. toText then
                     // turns the builder into the String that is sent.
                     staff.sendMessage(toText(appendPart1(appendPart2(appendPart3(appendPart4(appendPart5(appendPart6(appendPart7(builder,
                           decode(empty, intern4(valueOf2(strings[1])), 163)), player.getName()),
                           decode(new char[]{}, intern5(valueOf3(strings[0])), 233)),
                           checkTypeText((CheckType) ReflectiveLinker.getStaticField(-1449488218))),
                           decode(new char[]{}, intern6(valueOf4(strings[1])), 160)),
                           messageTypeText((MessageType) ReflectiveLinker.getStaticField(-878211147))),
                           decode(new char[]{}, intern7(valueOf5(strings[0])), 179))));
                  }
               }
               // Leaves the retry loop once every armor slot has been handled, moving on to the
               // next online player.
               break;
            }
         }
      } catch (Throwable thrown) {
         // Rethrows the caught throwable as it is. Since the try body declares no checked
         // exceptions, run needs no throws clause.
         throw thrown;
      }
   }
}
