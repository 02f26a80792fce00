/*
 * Runs a player-movement check: when a move event arrives and the player is blocking, it may
 * report the move through the inherited handle method. When the guard value read from the shared
 * ReflectiveLinker table is zero, a report also needs the distance between the two event vectors
 * to exceed a stored threshold plus 0.01. In every case it needs the from and to Y values to be
 * exactly equal. Each small helper reaches its real target through a call site that is linked on
 * first use and cached in one of 25 atomic cells, and a failure to link is cached just like a
 * success. The static initializer must fill the table slot that the handler later reads as its
 * key, and class initialization runs it before any event can arrive.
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
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.util.Vector;

/**
 * Each instance is both the event listener and, through its constructor, the code that registers
 * that listener.
 */
public class BlockingMoveListener extends BaseCheck implements Listener {
    private static String keyCache;

    // Decodes the class's string constant and stores it in the shared value table.
    static {
        // The first pass XORs each character with a mask that repeats every 7 positions.
        char[] chars = (char[])toCharArray(EncodedText.load(""));

        int index = 0;
        while(index < chars.length) {
            char c = chars[index];
            int mask;
            // For example, index 9 gives 9 % 7 = 2 and so mask 114, and index 13 gives 6, which
            // falls through to the default mask 114.
            switch(index % 7) {
            case 0:
                mask = 118;
                break;
            case 1:
                mask = 97;
                break;
            case 2:
                mask = 114;
                break;
            case 3:
                mask = 76;
                break;
            case 4:
                mask = 27;
                break;
            case 5:
                mask = 37;
                break;
            default:
                mask = 114;
            }

            chars[index] = (char)(c ^ mask);
            ++index;
        }

        // The first pass's output goes through the intern and asCharArray helpers before the
        // second pass starts, so the second pass works on whatever array those linked targets
        // return.
        String firstPass = intern(new String(chars));
        char[] secondChars = (char[])asCharArray(firstPass);

        for(int position = 0; position < secondChars.length; ++position) {
            char c = secondChars[position];
            int mask;
            // This uses a separate 7-entry mask cycle. For example, position 7 gives 7 % 7 = 0 and
            // so mask 101.
            switch(position % 7) {
            case 0:
                mask = 101;
                break;
            case 1:
                mask = 83;
                break;
            case 2:
                mask = 113;
                break;
            case 3:
                mask = 105;
                break;
            case 4:
                mask = 58;
                break;
            case 5:
                mask = 27;
                break;
            default:
                mask = 105;
            }

            secondChars[position] = (char)(c ^ mask);
        }

        // Slot -1896706329 is the same slot that onPlayerMove reads to build the message key, so
        // the handler depends on this block having finished.
        ReflectiveLinker.setStaticField(-1896706329, intern2(new String(secondChars)));
    }

    /**
     * Constructing an instance subscribes it to events straight away. Both the manager and the
     * plugin come from linked helpers, so a linking failure surfaces here as a LinkageError.
     */
    public BlockingMoveListener() {
        PluginManager pluginManager = getPluginManager();
        MainPlugin plugin = getMainPlugin();
        pluginManager.registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) throws Exception {
        // The boxed value is unboxed to int, so this throws if the table slot holds null or a
        // non-Integer.
        int guard = (Integer)ReflectiveLinker.getStaticField(1259048755);

        try {
            Player player = getPlayer(event);
            PlayerState state = getPlayerState(player);

            // The Vector results of setYOfFrom and setYOfTo are discarded, so those calls matter
            // only through their effect on the vectors passed to them.
            Vector from = fromVector(getFrom(event));
            setYOfFrom(from, 0);
            Vector to = toVector(getTo(event));
            setYOfTo(to, 0);

            // If guard is nonzero, this raw blocking flag alone decides whether a report can
            // happen, and no distance is measured.
            boolean blocking = player.isBlocking();

            // When guard is zero, a player who is not blocking ends the handler early, and a
            // blocking player counts only if the move is long enough.
            if (guard == 0) {
                if (!blocking) {
                    return;
                }

                double distance = distanceBetween(from, to);
                // The stored threshold gets an extra 0.01 margin. For example, a stored 0.2
                // becomes 0.21, so a distance of 0.25 keeps blocking true while 0.21 itself makes
                // it false, because the comparison is strict.
                double threshold = (Double)ReflectiveLinker.getStaticField(415403850) + 0.01;

                blocking = distance > threshold;
            }

            // The Y check reads the event's locations again instead of using the vectors adjusted
            // above, and it uses exact double equality, so any vertical change, however small,
            // prevents a report.
            if (blocking && yOfFrom(getFromLocation(event)) == yOfTo(getToLocation(event))) {
                MessageType messageType = (MessageType)ReflectiveLinker.getStaticField(-878211147);
                CheckType check = (CheckType)ReflectiveLinker.getStaticField(256347939);
                // The key comes from the slot filled in the static initializer and passes through
                // valueOf and intern3 before decipher uses it with shift 175.
                String message = decipher(new char[0], intern3(valueOf((String)ReflectiveLinker.getStaticField(-1896706329))), 175);

                handle(messageType, state, check, message, getEventLocation(event));
            }
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Shifts each character by adding shift and subtracting the key character at the same
     * position, with the key index wrapping by the key length. The array is changed in place and
     * then copied into the returned String.
     */
    private static String decipher(char[] chars, String key, int shift) throws Exception {
        try {
            int keyIndex = 0;
            int index = 0;

            while(index < chars.length) {
                // Worked case: input 'a' (97), shift 175 and key char 'b' (98) give 97 + 175 - 98
                // = 174. With a key of length 3, the fourth input character uses key index 3 % 3 =
                // 0 again. If input is non-empty and the key has length zero, the modulo throws
                // ArithmeticException, which the catch turns into the rethrow below.
                char c = (char)(chars[index] + shift - charAt(key, keyIndex % length(key)));
                ++keyIndex;
                chars[index++] = c;
            }

            return new String(chars);
        } catch (Throwable e) {
            // any failure surfaces as a NullPointerException
            throw null;
        }
    }

    /**
     * Bootstrap target for every helper. The id string is read as a base-32 integer, for example
     * "10" gives 32, and passed to findMethod. The method found is unreflected and adapted to the
     * requested type, and the result is wrapped in a call site whose target never changes.
     */
    private static Object createConstantCallSite(Object lookup, Object encodedId, Object type) {
        try {
            if (false) {
                throw (ClassNotFoundException)null;
            }
            // A type that asType cannot adapt to throws WrongMethodTypeException, which this catch
            // does not handle. CallSiteLinker.site then wraps it in BootstrapMethodError.
            return new ConstantCallSite(((MethodHandles.Lookup)lookup).unreflect(ReflectiveLinker.findMethod(Integer.valueOf((String)encodedId, 32))).asType((MethodType)type));
        } catch (IllegalAccessException | ClassNotFoundException e) {
            throw new BootstrapMethodError(e);
        }
    }

    /**
     * Every helper below follows this pattern with its own fixed cell index. It looks up the
     * cached link, links it once through bootstrapHandle and site if the cell is empty, and then
     * invokes the target with the helper's arguments.
     */
    private static Object toCharArray(Object arg) {
      CallSiteLinker linked = CallSiteLinker.cells.get(0);

      // Two threads can both see an empty cell and both link. keep makes sure only the first
      // stored result is used.
      if (linked == null) {
         try {
            // If bootstrapHandle's own cell holds an error, get throws that LinkageError here and
            // this catch stores it in cell 0 as well, so the helper keeps failing the same way.
            linked = CallSiteLinker.keep(0, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1jfl3ee", objectToObjectType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(0, null, error);
         }
      }

      try {
         // invokeExact needs the call's symbolic type to match the target exactly. The (Object)
         // cast together with the Object argument gives (Object)Object, which matches
         // objectToObjectType, and changing either cast breaks the call at run time.
         return (Object)((CallSite)linked.get()).getTarget().invokeExact(arg);
      } catch (Throwable thrown) {
         // pass rethrows the original throwable unchanged and never returns. The throw keyword is
         // there only so the compiler sees the statement as ending the method.
         throw CallSiteLinker.pass(thrown);
      }
   }

   /**
    * Caches, in cell 1, a handle to createConstantCallSite typed (Object,Object,Object)Object, so
    * every helper's site call can pass the lookup, id and type as plain Objects.
    */
   private static MethodHandle bootstrapHandle() {
      CallSiteLinker linked = CallSiteLinker.cells.get(1);

      if (linked == null) {
         try {
            linked = CallSiteLinker.keep(1, MethodHandles.lookup().findStatic(BlockingMoveListener.class, "createConstantCallSite", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            // A reflective failure is turned into the matching LinkageError, so callers catch only
            // LinkageError from here on.
            linked = CallSiteLinker.keep(1, null, CallSiteLinker.failure(error));
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(1, null, error);
         }
      }

      // get either returns the cached handle or rethrows the cached error on every call. A failed
      // lookup is never retried.
      return (MethodHandle)linked.get();
   }

   /**
    * Describes the bootstrap signature that findStatic must match exactly. Changing
    * createConstantCallSite's parameter types without changing this makes the lookup fail.
    */
   private static MethodType bootstrapType() {
      Class[] parameters = new Class[]{Object.class, Object.class, Object.class};
      return MethodType.methodType(Object.class, parameters);
   }

   private static MethodType objectToObjectType() {
      Class[] parameters = new Class[]{Object.class};
      return MethodType.methodType(Object.class, parameters);
   }

   /**
    * intern, intern2 and intern3 pass the same id but use separate cells, so each one links on its
    * own first call.
    */
   private static String intern(Object arg) {
      CallSiteLinker linked = CallSiteLinker.cells.get(2);

      if (linked == null) {
         try {
            linked = CallSiteLinker.keep(2, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", objectToStringType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(2, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(arg);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static MethodType objectToStringType() {
      Class[] parameters = new Class[]{Object.class};
      return MethodType.methodType(String.class, parameters);
   }

   private static Object asCharArray(Object arg) {
      CallSiteLinker linked = CallSiteLinker.cells.get(3);

      if (linked == null) {
         try {
            // This uses the same id as toCharArray but cell 3, so it is linked separately and
            // caches its own success or failure.
            linked = CallSiteLinker.keep(3, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1jfl3ee", objectToObjectType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(3, null, error);
         }
      }

      try {
         return (Object)((CallSite)linked.get()).getTarget().invokeExact(arg);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static String intern2(Object arg) {
      CallSiteLinker linked = CallSiteLinker.cells.get(4);

      if (linked == null) {
         try {
            linked = CallSiteLinker.keep(4, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", objectToStringType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(4, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(arg);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static MainPlugin getMainPlugin() {
      CallSiteLinker linked = CallSiteLinker.cells.get(5);

      if (linked == null) {
         try {
            // The empty parameter list makes the target a no-argument call returning MainPlugin.
            linked = CallSiteLinker.keep(5, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "101ebcp", mainPluginType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(5, null, error);
         }
      }

      try {
         return (MainPlugin)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static MethodType mainPluginType() {
      Class[] parameters = new Class[0];
      return MethodType.methodType(MainPlugin.class, parameters);
   }

   private static PluginManager getPluginManager() {
      CallSiteLinker linked = CallSiteLinker.cells.get(6);

      if (linked == null) {
         try {
            // Another no-argument link, typed to return PluginManager and cached in cell 6.
            linked = CallSiteLinker.keep(6, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "9pmf0l", pluginManagerType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(6, null, error);
         }
      }

      try {
         return (PluginManager)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static MethodType pluginManagerType() {
      Class[] parameters = new Class[0];
      return MethodType.methodType(PluginManager.class, parameters);
   }

   private static PlayerState getPlayerState(Object arg) {
      CallSiteLinker linked = CallSiteLinker.cells.get(7);

      if (linked == null) {
         try {
            // Typed (Object)PlayerState. The Player argument is passed as Object, which is what
            // the exact invocation needs.
            linked = CallSiteLinker.keep(7, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1786s2i", objectToPlayerStateType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(7, null, error);
         }
      }

      try {
         return (PlayerState)((CallSite)linked.get()).getTarget().invokeExact(arg);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static MethodType objectToPlayerStateType() {
      Class[] parameters = new Class[]{Object.class};
      return MethodType.methodType(PlayerState.class, parameters);
   }

   private static Player getPlayer(Object arg) {
      CallSiteLinker linked = CallSiteLinker.cells.get(8);

      if (linked == null) {
         try {
            // Typed (Object)Player and called with the move event.
            linked = CallSiteLinker.keep(8, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-16qqs2t", objectToPlayerType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(8, null, error);
         }
      }

      try {
         return (Player)((CallSite)linked.get()).getTarget().invokeExact(arg);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static MethodType objectToPlayerType() {
      Class[] parameters = new Class[]{Object.class};
      return MethodType.methodType(Player.class, parameters);
   }

   /**
    * setYOfFrom and setYOfTo share one id and the (Object,int)Vector type, but they are cached in
    * cells 9 and 14.
    */
   private static Vector setYOfFrom(Object vector, int y) {
      CallSiteLinker linked = CallSiteLinker.cells.get(9);

      if (linked == null) {
         try {
            linked = CallSiteLinker.keep(9, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1phr0uu", objectIntToVectorType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(9, null, error);
         }
      }

      try {
         return (Vector)((CallSite)linked.get()).getTarget().invokeExact(vector, y);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static MethodType objectIntToVectorType() {
      Class[] parameters = new Class[]{Object.class, Integer.TYPE};
      return MethodType.methodType(Vector.class, parameters);
   }

   private static Vector fromVector(Object arg) {
      CallSiteLinker linked = CallSiteLinker.cells.get(10);

      if (linked == null) {
         try {
            // fromVector and toVector share one id and are cached in cells 10 and 12.
            linked = CallSiteLinker.keep(10, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1gnect4", objectToVectorType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(10, null, error);
         }
      }

      try {
         return (Vector)((CallSite)linked.get()).getTarget().invokeExact(arg);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static MethodType objectToVectorType() {
      Class[] parameters = new Class[]{Object.class};
      return MethodType.methodType(Vector.class, parameters);
   }

   private static Location getFrom(Object arg) {
      CallSiteLinker linked = CallSiteLinker.cells.get(11);

      if (linked == null) {
         try {
            // getFrom, getFromLocation and getEventLocation all pass this id, in cells 11, 17 and
            // 22, so all three link to the same method.
            linked = CallSiteLinker.keep(11, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1j41hbv", objectToLocationType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(11, null, error);
         }
      }

      try {
         return (Location)((CallSite)linked.get()).getTarget().invokeExact(arg);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static MethodType objectToLocationType() {
      Class[] parameters = new Class[]{Object.class};
      return MethodType.methodType(Location.class, parameters);
   }

   private static Vector toVector(Object arg) {
      CallSiteLinker linked = CallSiteLinker.cells.get(12);

      if (linked == null) {
         try {
            // Same id and type as fromVector, linked separately in cell 12.
            linked = CallSiteLinker.keep(12, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1gnect4", objectToVectorType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(12, null, error);
         }
      }

      try {
         return (Vector)((CallSite)linked.get()).getTarget().invokeExact(arg);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static Location getTo(Object arg) {
      CallSiteLinker linked = CallSiteLinker.cells.get(13);

      if (linked == null) {
         try {
            // getTo and getToLocation share this id, in cells 13 and 19.
            linked = CallSiteLinker.keep(13, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "c6nu6e", objectToLocationType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(13, null, error);
         }
      }

      try {
         return (Location)((CallSite)linked.get()).getTarget().invokeExact(arg);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static Vector setYOfTo(Object vector, int y) {
      CallSiteLinker linked = CallSiteLinker.cells.get(14);

      if (linked == null) {
         try {
            // Uses cell 14. Like setYOfFrom, the int argument stays primitive so the call matches
            // objectIntToVectorType.
            linked = CallSiteLinker.keep(14, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1phr0uu", objectIntToVectorType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(14, null, error);
         }
      }

      try {
         return (Vector)((CallSite)linked.get()).getTarget().invokeExact(vector, y);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static double distanceBetween(Object from, Object to) {
      CallSiteLinker linked = CallSiteLinker.cells.get(15);

      if (linked == null) {
         try {
            // Returns a primitive double, so the (double) cast on invokeExact must stay primitive
            // to match twoObjectsToDoubleType.
            linked = CallSiteLinker.keep(15, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1adkq5a", twoObjectsToDoubleType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(15, null, error);
         }
      }

      try {
         return (double)((CallSite)linked.get()).getTarget().invokeExact(from, to);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static MethodType twoObjectsToDoubleType() {
      Class[] parameters = new Class[]{Object.class, Object.class};
      return MethodType.methodType(Double.TYPE, parameters);
   }

   private static double yOfFrom(Object arg) {
      CallSiteLinker linked = CallSiteLinker.cells.get(16);

      if (linked == null) {
         try {
            // yOfFrom and yOfTo use the same id and type, so both Y values in the handler's
            // comparison come from the same linked method.
            linked = CallSiteLinker.keep(16, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "oreqln", objectToDoubleType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(16, null, error);
         }
      }

      try {
         return (double)((CallSite)linked.get()).getTarget().invokeExact(arg);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static MethodType objectToDoubleType() {
      Class[] parameters = new Class[]{Object.class};
      return MethodType.methodType(Double.TYPE, parameters);
   }

   private static Location getFromLocation(Object arg) {
      CallSiteLinker linked = CallSiteLinker.cells.get(17);

      if (linked == null) {
         try {
            // Same id as getFrom, re-linked in cell 17 for the handler's Y comparison.
            linked = CallSiteLinker.keep(17, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1j41hbv", objectToLocationType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(17, null, error);
         }
      }

      try {
         return (Location)((CallSite)linked.get()).getTarget().invokeExact(arg);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static double yOfTo(Object arg) {
      CallSiteLinker linked = CallSiteLinker.cells.get(18);

      if (linked == null) {
         try {
            // Cell 18 duplicates the link in cell 16.
            linked = CallSiteLinker.keep(18, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "oreqln", objectToDoubleType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(18, null, error);
         }
      }

      try {
         return (double)((CallSite)linked.get()).getTarget().invokeExact(arg);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static Location getToLocation(Object arg) {
      CallSiteLinker linked = CallSiteLinker.cells.get(19);

      if (linked == null) {
         try {
            // Same id as getTo, linked separately in cell 19.
            linked = CallSiteLinker.keep(19, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "c6nu6e", objectToLocationType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(19, null, error);
         }
      }

      try {
         return (Location)((CallSite)linked.get()).getTarget().invokeExact(arg);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static String intern3(Object arg) {
      CallSiteLinker linked = CallSiteLinker.cells.get(20);

      if (linked == null) {
         try {
            // Third separate link for this id, cached in cell 20.
            linked = CallSiteLinker.keep(20, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", objectToStringType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(20, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(arg);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static String valueOf(Object arg) {
      CallSiteLinker linked = CallSiteLinker.cells.get(21);

      if (linked == null) {
         try {
            // Typed (Object)String. The handler passes it the raw slot value after a String cast.
            linked = CallSiteLinker.keep(21, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", objectToStringType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(21, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(arg);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static Location getEventLocation(Object arg) {
      CallSiteLinker linked = CallSiteLinker.cells.get(22);

      if (linked == null) {
         try {
            // Supplies the location handed to handle when a report is made.
            linked = CallSiteLinker.keep(22, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1j41hbv", objectToLocationType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(22, null, error);
         }
      }

      try {
         return (Location)((CallSite)linked.get()).getTarget().invokeExact(arg);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static char charAt(Object text, int index) {
      CallSiteLinker linked = CallSiteLinker.cells.get(23);

      if (linked == null) {
         try {
            // Typed (Object,int)char. decipher calls it once per input character with the wrapped
            // key index.
            linked = CallSiteLinker.keep(23, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "1tfv2fh", objectIntToCharType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(23, null, error);
         }
      }

      try {
         return (char)((CallSite)linked.get()).getTarget().invokeExact(text, index);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static MethodType objectIntToCharType() {
      Class[] parameters = new Class[]{Object.class, Integer.TYPE};
      return MethodType.methodType(Character.TYPE, parameters);
   }

   private static int length(Object arg) {
      CallSiteLinker linked = CallSiteLinker.cells.get(24);

      if (linked == null) {
         try {
            // Typed (Object)int. decipher calls it once per character to wrap the key index.
            linked = CallSiteLinker.keep(24, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "-87mth4", objectToIntType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinker.keep(24, null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(arg);
      } catch (Throwable thrown) {
         throw CallSiteLinker.pass(thrown);
      }
   }

   private static MethodType objectToIntType() {
      Class[] parameters = new Class[]{Object.class};
      return MethodType.methodType(Integer.TYPE, parameters);
   }

   /**
    * Holds one linking outcome, either a value or a LinkageError. The static cells array maps each
    * helper's fixed index to its outcome.
    */
   private static final class CallSiteLinker {
      /**
       * Indices 0 to 24 are each owned by exactly one method above. A new helper needs an unused
       * index, and the array must grow with it.
       */
      static final AtomicReferenceArray<CallSiteLinker> cells = new AtomicReferenceArray<>(25);
      final Object value;
      final LinkageError error;

      CallSiteLinker(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static CallSiteLinker keep(int cell, Object value, LinkageError error) {
         // compareAndSet only stores into an empty cell. Reading the cell back returns the winning
         // entry, so a thread that loses a race uses the other thread's result and not its own.
         cells.compareAndSet(cell, null, new CallSiteLinker(value, error));
         return cells.get(cell);
      }

      /**
       * A cached failure is rethrown on each call, so one failed link makes that helper fail for
       * the rest of the class's lifetime.
       */
      Object get() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      /**
       * Calls the bootstrap with the lookup, the id and the requested type, then checks that it
       * returned a CallSite whose target type equals the requested type, which is arguments[2].
       */
      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            } else if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            } else {
               return made;
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Only accepts a bootstrap that has at least two parameters and a Lookup as the first. Its
       * result is passed through an identity handle for the class in arguments[2], so a value of
       * the wrong type fails with ClassCastException, which is then wrapped in
       * BootstrapMethodError.
       */
      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
               return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } else {
               throw new BootstrapMethodError();
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Returns the cause directly when it is already a LinkageError. Otherwise it maps
       * IllegalAccessException to IllegalAccessError, NoSuchMethodException to NoSuchMethodError
       * and NoSuchFieldException to NoSuchFieldError, and any other type to
       * IncompatibleClassChangeError.
       */
      static LinkageError failure(ReflectiveOperationException thrown) {
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError)thrown.getCause();
         } else {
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

            // Records the underlying cause if there is one, or else the reflective exception
            // itself, so the original stack trace is kept.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
         }
      }

      /**
       * The unchecked cast to T lets a checked throwable escape without being declared. The
       * RuntimeException return type exists only so callers can write throw pass(x).
       */
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T)thrown;
      }
   }
}
