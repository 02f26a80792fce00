package app.events;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.projectiles.ProjectileSource;

public class FastUseListener extends BaseCheck implements Listener {
   private static String[] strings;

   // Decodes the class's string table in two xor passes and stores it under its key.
   static {
      char[] chars = (char[]) obtainChars(EncodedText.load(""));
      int length = chars.length;
      int index = 0;
      while (index < length) {
         int mask;
         switch (index % 7) {
            case 0:
               mask = 66;
               break;
            case 1:
               mask = 97;
               break;
            case 2:
               mask = 65;
               break;
            case 3:
               mask = 82;
               break;
            case 4:
               mask = 54;
               break;
            case 5:
               mask = 26;
               break;
            default:
               mask = 101;
               break;
         }
         chars[index] = (char) (chars[index] ^ mask);
         index++;
      }

      String blob = decodeText(new String(chars));
      String[] decoded = new String[2];
      int count = 0;
      int blobLength = textLength(blob);
      char chunkLength = '\u000f';
      int position = -1;
      while (true) {
         position++;
         char[] chunk = (char[]) toChars(substring(blob, position, Math.min(position + chunkLength, blobLength)));
         for (int i = 0; i < chunk.length; i++) {
            int mask;
            switch (i % 7) {
               case 0:
                  mask = 113;
                  break;
               case 1:
                  mask = 77;
                  break;
               case 2:
                  mask = 51;
                  break;
               case 3:
                  mask = 126;
                  break;
               case 4:
                  mask = 56;
                  break;
               case 5:
                  mask = 36;
                  break;
               default:
                  mask = 115;
                  break;
            }
            chunk[i] = (char) (chunk[i] ^ mask);
         }
         decoded[count++] = decodeChunk(new String(chunk));
         if ((position += chunkLength) >= blobLength) {
            ReflectiveLinker.setStaticField(1888325721, decoded);
            break;
         }
         // each following chunk is prefixed by its length
         chunkLength = charAt(blob, position);
      }
   }

   @EventHandler
   public void onPlayerInteract(PlayerInteractEvent event) throws Exception {
      PlayerState holder = holderOf(eventPlayer(event));
      try {
         if (playerOf(holder).getGameMode() != (GameMode)ReflectiveLinker.getStaticField(-744124625)) {
            if (playerOfAlt(holder).getGameMode() != (GameMode)ReflectiveLinker.getStaticField(1159958320)) {
               if (actionOf(event) == (Action)ReflectiveLinker.getStaticField(-429223787) || actionOfAlt(event) == (Action)ReflectiveLinker.getStaticField(-1073049458)) {
                  if (((List)ReflectiveLinker.getStaticField(1379438715)).contains(materialOf(eventPlayerHand(event).getItemInHand()))) {
                     startEating(holder);
                  }

                  if (handMaterial(eventPlayerMain(event).getItemInHand()) == (Material)ReflectiveLinker.getStaticField(-632123247) && eventPlayerRetry(event).getInventory().contains((Material)ReflectiveLinker.getStaticField(-1961258886))) {
                     setDrawStart(holder, boxTime(currentTime()));
                     setDrawing(holder, true);
                  }

               }
            }
         }
      } catch (Exception ignored) {
      }
   }

   public void checkFastBow(PlayerState holder, ProjectileLaunchEvent event) throws Exception {
      if (getDrawStart(holder) == null) {
         return;
      }

      if (nowMillis() - unboxTime(getDrawStart2(holder)) < (Integer)ReflectiveLinker.getStaticField(74813526)) {
         cancelProjectile(event, true);
         handle((MessageType)ReflectiveLinker.getStaticField(-878211147), holder, (CheckType)ReflectiveLinker.getStaticField(-1831301020), decodeString(new char[0], normalizeName(keyOf(((String[])ReflectiveLinker.getStaticField(1888325721))[0])), 142), playerOfLoc(holder).getLocation());
         playerOfInv(holder).getInventory().addItem(new ItemStack[]{new ItemStack((Material)ReflectiveLinker.getStaticField(-1961258886))});
      }

   }

   @EventHandler
   public void onItemHeld(PlayerItemHeldEvent event) throws Exception {
      setDrawing2(holderOfEvent(eventItemPlayer(event)), false);
   }

   private static String decodeString(char[] chars, String key, int offset) throws Exception {
      int count = 0;

      int index;
      for(int keyIndex = index = 0; count < chars.length; ++keyIndex) {
         chars[index] = (char)(chars[index] + offset - keyChar(key, keyIndex % keyLength(key)));
         ++index;
         ++count;
      }

      return new String(chars);
   }

   @EventHandler
   public void onFoodLevelChange(FoodLevelChangeEvent event) throws Exception {
      PlayerState holder = holderOfPlayer((Player) eventEntity(event));
      try {
         if (playerOfGm(holder).getGameMode() == (GameMode)ReflectiveLinker.getStaticField(-744124625)) {
            return;
         }

         if (playerOfNext(holder).getGameMode() == (GameMode)ReflectiveLinker.getStaticField(1159958320)) {
            return;
         }

         if (playerOfFood(holder).getFoodLevel() >= 20) {
            return;
         }

         this.checkFastEat(holder, event);
      } catch (Exception ignored) {
      }

   }

   public FastUseListener() {
      pluginManager().registerEvents(this, pluginOf(MainPlugin.class));
   }

   public void checkFastEat(PlayerState holder, FoodLevelChangeEvent event) throws Exception {
      if (getEatStart(holder) == null) {
         return;
      }

      if (currentTimeFood() - unboxTimeFood(getEatStart2(holder)) < (Integer)ReflectiveLinker.getStaticField(1506381925)) {
         cancelFood(event, true);
         handle((MessageType)ReflectiveLinker.getStaticField(-878211147), holder, (CheckType)ReflectiveLinker.getStaticField(-1831301020), decodeString(new char[0], normalizeNameFood(keyOfFood(((String[])ReflectiveLinker.getStaticField(1888325721))[1])), 132), playerOfLocation(holder).getLocation());
         playerOfInventory(holder).getInventory().addItem(new ItemStack[]{new ItemStack(materialOfHolder(holder))});
      }

   }

   @EventHandler
   public void onProjectileLaunch(ProjectileLaunchEvent event) throws Exception {
      ProjectileSource shooter = projectileOf(event).getShooter();
      if (shooter instanceof Player) {
         PlayerState holder = holderOfShooter((Player) projectileOfAlt(event).getShooter());
         if (playerOfShooterGm(holder).getGameMode() == (GameMode)ReflectiveLinker.getStaticField(-744124625)) {
            return;
         }

         if (playerOfShooterNext(holder).getGameMode() == (GameMode)ReflectiveLinker.getStaticField(1159958320)) {
            return;
         }

         this.checkFastBow(holder, event);
      }

   }

   // Bootstrap for the call sites below: resolves the target method from the encoded name.
   private static Object bootstrap(Object lookup, Object name, Object type) {
      try {
         if (false) {
            throw (ClassNotFoundException) null;
         }
         return new ConstantCallSite(((MethodHandles.Lookup)lookup).unreflect(ReflectiveLinker.findMethod(Integer.valueOf((String)name, 32)))
               .asType((MethodType)type));
      } catch (ClassNotFoundException | IllegalAccessException e) {
         throw new BootstrapMethodError(e);
      }
   }

   private static Object obtainChars(Object source) {
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "1jfl3ee",
                    objectType());
            linked = Linkage.keep(0, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(0, null, error);
         }
      }
      try {
         return (Object) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodHandle bootstrapHandle() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage.keep(1,
                    MethodHandles.lookup().findStatic(FastUseListener.class,
                            "bootstrap", bootstrapType())
                    , null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }
      return (MethodHandle) linked.get();
   }

   private static MethodType bootstrapType() {
      Class[] parameters = {Object.class, Object.class, Object.class};
      return MethodType.methodType(Object.class, parameters);
   }

   private static MethodType objectType() {
      Class[] parameters = {Object.class};
      return MethodType.methodType(Object.class, parameters);
   }

   private static String decodeText(Object source) {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np",
                    objectToStringType());
            linked = Linkage.keep(2, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectToStringType() {
      Class[] parameters = {Object.class};
      return MethodType.methodType(String.class, parameters);
   }

   private static int textLength(Object source) {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-87mth4",
                    objectToIntType());
            linked = Linkage.keep(3, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectToIntType() {
      Class[] parameters = {Object.class};
      return MethodType.methodType(int.class, parameters);
   }

   private static Object toChars(Object source) {
      Linkage linked = Linkage.cells.get(4);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "1jfl3ee",
                    objectType());
            linked = Linkage.keep(4, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
         }
      }
      try {
         return (Object) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static String substring(Object text, int start, int end) {
      Linkage linked = Linkage.cells.get(5);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-14usmf6",
                    stringIndexType());
            linked = Linkage.keep(5, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(5, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, start, end);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType stringIndexType() {
      Class[] parameters = {Object.class, int.class, int.class};
      return MethodType.methodType(String.class, parameters);
   }

   private static String decodeChunk(Object source) {
      Linkage linked = Linkage.cells.get(6);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np",
                    objectToStringType());
            linked = Linkage.keep(6, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(6, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static char charAt(Object text, int index) {
      Linkage linked = Linkage.cells.get(7);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "1tfv2fh",
                    objectIndexToCharType());
            linked = Linkage.keep(7, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(7, null, error);
         }
      }
      try {
         return (char) ((CallSite) linked.get()).getTarget().invokeExact(text, index);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectIndexToCharType() {
      Class[] parameters = {Object.class, int.class};
      return MethodType.methodType(char.class, parameters);
   }

   private static PlayerState holderOf(Object source) {
      Linkage linked = Linkage.cells.get(8);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1786s2i",
                    objectToHolderType());
            linked = Linkage.keep(8, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(8, null, error);
         }
      }
      try {
         return (PlayerState) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectToHolderType() {
      Class[] parameters = {Object.class};
      return MethodType.methodType(PlayerState.class, parameters);
   }

   private static Player eventPlayer(Object source) {
      Linkage linked = Linkage.cells.get(9);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-16qqs2t",
                    objectToPlayerType());
            linked = Linkage.keep(9, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(9, null, error);
         }
      }
      try {
         return (Player) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectToPlayerType() {
      Class[] parameters = {Object.class};
      return MethodType.methodType(Player.class, parameters);
   }

   private static Player playerOf(Object source) {
      Linkage linked = Linkage.cells.get(10);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1s1v7un",
                    objectToPlayerType());
            linked = Linkage.keep(10, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(10, null, error);
         }
      }
      try {
         return (Player) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static Player playerOfAlt(Object source) {
      Linkage linked = Linkage.cells.get(11);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1s1v7un",
                    objectToPlayerType());
            linked = Linkage.keep(11, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(11, null, error);
         }
      }
      try {
         return (Player) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static Action actionOf(Object source) {
      Linkage linked = Linkage.cells.get(12);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-2463qv",
                    objectToActionType());
            linked = Linkage.keep(12, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(12, null, error);
         }
      }
      try {
         return (Action) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectToActionType() {
      Class[] parameters = {Object.class};
      return MethodType.methodType(Action.class, parameters);
   }

   private static Action actionOfAlt(Object source) {
      Linkage linked = Linkage.cells.get(13);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-2463qv",
                    objectToActionType());
            linked = Linkage.keep(13, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(13, null, error);
         }
      }
      try {
         return (Action) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static Material materialOf(Object source) {
      Linkage linked = Linkage.cells.get(14);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "1vo29fs",
                    objectToMaterialType());
            linked = Linkage.keep(14, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(14, null, error);
         }
      }
      try {
         return (Material) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectToMaterialType() {
      Class[] parameters = {Object.class};
      return MethodType.methodType(Material.class, parameters);
   }

   private static Player eventPlayerHand(Object source) {
      Linkage linked = Linkage.cells.get(15);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-16qqs2t",
                    objectToPlayerType());
            linked = Linkage.keep(15, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(15, null, error);
         }
      }
      try {
         return (Player) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static void startEating(Object holder) {
      Linkage linked = Linkage.cells.get(16);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "rato2c",
                    objectToVoidType());
            linked = Linkage.keep(16, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(16, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(holder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectToVoidType() {
      Class[] parameters = {Object.class};
      return MethodType.methodType(void.class, parameters);
   }

   private static Player eventPlayerMain(Object source) {
      Linkage linked = Linkage.cells.get(17);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-16qqs2t",
                    objectToPlayerType());
            linked = Linkage.keep(17, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(17, null, error);
         }
      }
      try {
         return (Player) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static Material handMaterial(Object source) {
      Linkage linked = Linkage.cells.get(18);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "1vo29fs",
                    objectToMaterialType());
            linked = Linkage.keep(18, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(18, null, error);
         }
      }
      try {
         return (Material) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static Player eventPlayerRetry(Object source) {
      Linkage linked = Linkage.cells.get(19);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-16qqs2t",
                    objectToPlayerType());
            linked = Linkage.keep(19, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(19, null, error);
         }
      }
      try {
         return (Player) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static void setDrawStart(Object holder, Object time) {
      Linkage linked = Linkage.cells.get(20);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "sdam9a",
                    objectObjectToVoidType());
            linked = Linkage.keep(20, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(20, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(holder, time);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectObjectToVoidType() {
      Class[] parameters = {Object.class, Object.class};
      return MethodType.methodType(void.class, parameters);
   }

   private static Long boxTime(long time) {
      Linkage linked = Linkage.cells.get(21);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "153vlim",
                    longToLongType());
            linked = Linkage.keep(21, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(21, null, error);
         }
      }
      try {
         return (Long) ((CallSite) linked.get()).getTarget().invokeExact(time);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType longToLongType() {
      Class[] parameters = {long.class};
      return MethodType.methodType(Long.class, parameters);
   }

   private static long currentTime() {
      Linkage linked = Linkage.cells.get(22);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-hp72pr",
                    noArgsLongType());
            linked = Linkage.keep(22, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(22, null, error);
         }
      }
      try {
         return (long) ((CallSite) linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType noArgsLongType() {
      Class[] parameters = {};
      return MethodType.methodType(long.class, parameters);
   }

   private static void setDrawing(Object holder, boolean flag) {
      Linkage linked = Linkage.cells.get(23);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-gushpp",
                    objectBooleanToVoidType());
            linked = Linkage.keep(23, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(23, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(holder, flag);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectBooleanToVoidType() {
      Class[] parameters = {Object.class, boolean.class};
      return MethodType.methodType(void.class, parameters);
   }

   private static Long getDrawStart(Object holder) {
      Linkage linked = Linkage.cells.get(24);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-g5okpt",
                    objectToLongType());
            linked = Linkage.keep(24, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(24, null, error);
         }
      }
      try {
         return (Long) ((CallSite) linked.get()).getTarget().invokeExact(holder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectToLongType() {
      Class[] parameters = {Object.class};
      return MethodType.methodType(Long.class, parameters);
   }

   private static long nowMillis() {
      Linkage linked = Linkage.cells.get(25);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-hp72pr",
                    noArgsLongType());
            linked = Linkage.keep(25, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(25, null, error);
         }
      }
      try {
         return (long) ((CallSite) linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static long unboxTime(Object time) {
      Linkage linked = Linkage.cells.get(26);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "1d0bdps",
                    objectToLongPrimType());
            linked = Linkage.keep(26, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(26, null, error);
         }
      }
      try {
         return (long) ((CallSite) linked.get()).getTarget().invokeExact(time);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectToLongPrimType() {
      Class[] parameters = {Object.class};
      return MethodType.methodType(long.class, parameters);
   }

   private static Long getDrawStart2(Object holder) {
      Linkage linked = Linkage.cells.get(27);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-g5okpt",
                    objectToLongType());
            linked = Linkage.keep(27, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(27, null, error);
         }
      }
      try {
         return (Long) ((CallSite) linked.get()).getTarget().invokeExact(holder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static void cancelProjectile(Object event, boolean cancelled) {
      Linkage linked = Linkage.cells.get(28);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-tus132",
                    objectBooleanToVoidType());
            linked = Linkage.keep(28, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(28, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(event, cancelled);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static String normalizeName(Object source) {
      Linkage linked = Linkage.cells.get(29);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np",
                    objectToStringType());
            linked = Linkage.keep(29, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(29, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static String keyOf(Object source) {
      Linkage linked = Linkage.cells.get(30);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel",
                    objectToStringType());
            linked = Linkage.keep(30, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(30, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static Player playerOfLoc(Object source) {
      Linkage linked = Linkage.cells.get(31);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1s1v7un",
                    objectToPlayerType());
            linked = Linkage.keep(31, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(31, null, error);
         }
      }
      try {
         return (Player) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static Player playerOfInv(Object source) {
      Linkage linked = Linkage.cells.get(32);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1s1v7un",
                    objectToPlayerType());
            linked = Linkage.keep(32, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(32, null, error);
         }
      }
      try {
         return (Player) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static void setDrawing2(Object holder, boolean flag) {
      Linkage linked = Linkage.cells.get(33);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-gushpp",
                    objectBooleanToVoidType());
            linked = Linkage.keep(33, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(33, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(holder, flag);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static PlayerState holderOfEvent(Object source) {
      Linkage linked = Linkage.cells.get(34);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1786s2i",
                    objectToHolderType());
            linked = Linkage.keep(34, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(34, null, error);
         }
      }
      try {
         return (PlayerState) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static Player eventItemPlayer(Object source) {
      Linkage linked = Linkage.cells.get(35);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-16qqs2t",
                    objectToPlayerType());
            linked = Linkage.keep(35, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(35, null, error);
         }
      }
      try {
         return (Player) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static char keyChar(Object text, int index) {
      Linkage linked = Linkage.cells.get(36);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "1tfv2fh",
                    objectIndexToCharType());
            linked = Linkage.keep(36, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(36, null, error);
         }
      }
      try {
         return (char) ((CallSite) linked.get()).getTarget().invokeExact(text, index);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static int keyLength(Object text) {
      Linkage linked = Linkage.cells.get(37);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-87mth4",
                    objectToIntType());
            linked = Linkage.keep(37, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(37, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static PlayerState holderOfPlayer(Object source) {
      Linkage linked = Linkage.cells.get(38);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1786s2i",
                    objectToHolderType());
            linked = Linkage.keep(38, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(38, null, error);
         }
      }
      try {
         return (PlayerState) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static HumanEntity eventEntity(Object source) {
      Linkage linked = Linkage.cells.get(39);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "87d64s",
                    objectToHumanEntityType());
            linked = Linkage.keep(39, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(39, null, error);
         }
      }
      try {
         return (HumanEntity) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectToHumanEntityType() {
      Class[] parameters = {Object.class};
      return MethodType.methodType(HumanEntity.class, parameters);
   }

   private static Player playerOfGm(Object source) {
      Linkage linked = Linkage.cells.get(40);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1s1v7un",
                    objectToPlayerType());
            linked = Linkage.keep(40, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(40, null, error);
         }
      }
      try {
         return (Player) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static Player playerOfNext(Object source) {
      Linkage linked = Linkage.cells.get(41);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1s1v7un",
                    objectToPlayerType());
            linked = Linkage.keep(41, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(41, null, error);
         }
      }
      try {
         return (Player) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static Player playerOfFood(Object source) {
      Linkage linked = Linkage.cells.get(42);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1s1v7un",
                    objectToPlayerType());
            linked = Linkage.keep(42, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(42, null, error);
         }
      }
      try {
         return (Player) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static JavaPlugin pluginOf(Object source) {
      Linkage linked = Linkage.cells.get(43);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1o9us2f",
                    objectToJavaPluginType());
            linked = Linkage.keep(43, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(43, null, error);
         }
      }
      try {
         return (JavaPlugin) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectToJavaPluginType() {
      Class[] parameters = {Object.class};
      return MethodType.methodType(JavaPlugin.class, parameters);
   }

   private static PluginManager pluginManager() {
      Linkage linked = Linkage.cells.get(44);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "9pmf0l",
                    noArgsPluginManagerType());
            linked = Linkage.keep(44, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(44, null, error);
         }
      }
      try {
         return (PluginManager) ((CallSite) linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType noArgsPluginManagerType() {
      Class[] parameters = {};
      return MethodType.methodType(PluginManager.class, parameters);
   }

   private static Long getEatStart(Object holder) {
      Linkage linked = Linkage.cells.get(45);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-qeis9b",
                    objectToLongType());
            linked = Linkage.keep(45, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(45, null, error);
         }
      }
      try {
         return (Long) ((CallSite) linked.get()).getTarget().invokeExact(holder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static long currentTimeFood() {
      Linkage linked = Linkage.cells.get(46);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-hp72pr",
                    noArgsLongType());
            linked = Linkage.keep(46, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(46, null, error);
         }
      }
      try {
         return (long) ((CallSite) linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static long unboxTimeFood(Object time) {
      Linkage linked = Linkage.cells.get(47);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "1d0bdps",
                    objectToLongPrimType());
            linked = Linkage.keep(47, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(47, null, error);
         }
      }
      try {
         return (long) ((CallSite) linked.get()).getTarget().invokeExact(time);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static Long getEatStart2(Object holder) {
      Linkage linked = Linkage.cells.get(48);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-qeis9b",
                    objectToLongType());
            linked = Linkage.keep(48, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(48, null, error);
         }
      }
      try {
         return (Long) ((CallSite) linked.get()).getTarget().invokeExact(holder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static void cancelFood(Object event, boolean cancelled) {
      Linkage linked = Linkage.cells.get(49);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "f0i9eh",
                    objectBooleanToVoidType());
            linked = Linkage.keep(49, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(49, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(event, cancelled);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static String normalizeNameFood(Object source) {
      Linkage linked = Linkage.cells.get(50);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np",
                    objectToStringType());
            linked = Linkage.keep(50, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(50, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static String keyOfFood(Object source) {
      Linkage linked = Linkage.cells.get(51);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel",
                    objectToStringType());
            linked = Linkage.keep(51, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(51, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static Player playerOfLocation(Object source) {
      Linkage linked = Linkage.cells.get(52);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1s1v7un",
                    objectToPlayerType());
            linked = Linkage.keep(52, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(52, null, error);
         }
      }
      try {
         return (Player) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static Material materialOfHolder(Object holder) {
      Linkage linked = Linkage.cells.get(53);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1gqe4p0",
                    objectToMaterialType());
            linked = Linkage.keep(53, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(53, null, error);
         }
      }
      try {
         return (Material) ((CallSite) linked.get()).getTarget().invokeExact(holder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static Player playerOfInventory(Object source) {
      Linkage linked = Linkage.cells.get(54);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1s1v7un",
                    objectToPlayerType());
            linked = Linkage.keep(54, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(54, null, error);
         }
      }
      try {
         return (Player) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static Projectile projectileOf(Object source) {
      Linkage linked = Linkage.cells.get(55);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "ssh36l",
                    objectToProjectileType());
            linked = Linkage.keep(55, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(55, null, error);
         }
      }
      try {
         return (Projectile) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectToProjectileType() {
      Class[] parameters = {Object.class};
      return MethodType.methodType(Projectile.class, parameters);
   }

   private static Projectile projectileOfAlt(Object source) {
      Linkage linked = Linkage.cells.get(56);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "ssh36l",
                    objectToProjectileType());
            linked = Linkage.keep(56, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(56, null, error);
         }
      }
      try {
         return (Projectile) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static PlayerState holderOfShooter(Object source) {
      Linkage linked = Linkage.cells.get(57);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1786s2i",
                    objectToHolderType());
            linked = Linkage.keep(57, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(57, null, error);
         }
      }
      try {
         return (PlayerState) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static Player playerOfShooterGm(Object source) {
      Linkage linked = Linkage.cells.get(58);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1s1v7un",
                    objectToPlayerType());
            linked = Linkage.keep(58, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(58, null, error);
         }
      }
      try {
         return (Player) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static Player playerOfShooterNext(Object source) {
      Linkage linked = Linkage.cells.get(59);
      if (linked == null) {
         try {
            Object oo = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "-1s1v7un",
                    objectToPlayerType());
            linked = Linkage.keep(59, oo, null);
         } catch (LinkageError error) {
            linked = Linkage.keep(59, null, error);
         }
      }
      try {
         return (Player) ((CallSite) linked.get()).getTarget().invokeExact(source);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   // Caches each linked call site (or its linkage error) by cell index.
   private static final class Linkage {
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(60);
      final Object value;
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static Linkage keep(int cell, Object value, LinkageError error) {
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return cells.get(cell);
      }

      Object get() {
         if (this.error != null) {
            throw this.error;
         }
         return this.value;
      }

      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            }
            if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            }
            return made;
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() < 2
                  || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
               throw new BootstrapMethodError();
            }
            return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static LinkageError failure(ReflectiveOperationException thrown) {
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError)thrown.getCause();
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
         error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
         return error;
      }

      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T)thrown;
      }
   }
}
