package app.events;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class SessionListener extends BaseCheck implements Listener {

    public static HashMap<Player, FakePlayer> sessions;
    public static HashMap<Player, PlayerState> playerEntries;
    public static ArrayList<Player> playerList;
    private static String cachedText;

    static {
        // First pass: XOR with a repeating 7-value key
        char[] encoded = (char[]) asChars(EncodedText.load(""));
        int length = encoded.length;
        int index = 0;
        while (index < length) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 43;
                    break;
                case 1:
                    key = 60;
                    break;
                case 2:
                    key = 107;
                    break;
                case 3:
                    key = 20;
                    break;
                case 4:
                    key = 42;
                    break;
                case 5:
                    key = 74;
                    break;
                default:
                    key = 113;
                    break;
            }
            encoded[index] = (char) (encoded[index] ^ key);
            index++;
        }
        String first = decodeFirst(new String(encoded));
        // Second pass with another repeating 7-value key
        char[] second = (char[]) toChars(first);
        for (int position = 0; position < second.length; position++) {
            int key;
            switch (position % 7) {
                case 0:
                    key = 30;
                    break;
                case 1:
                    key = 21;
                    break;
                case 2:
                    key = 125;
                    break;
                case 3:
                    key = 77;
                    break;
                case 4:
                    key = 27;
                    break;
                case 5:
                    key = 5;
                    break;
                default:
                    key = 69;
                    break;
            }
            second[position] = (char) (second[position] ^ key);
        }
        String text = decodeThird(new String(second));
        ReflectiveLinker.setStaticField(-1165914006, text);
        ReflectiveLinker.setStaticField(1497993353, new ArrayList<Player>());
        ReflectiveLinker.setStaticField(550342593, new HashMap<Player, PlayerState>());
        ReflectiveLinker.setStaticField(-1960144986, new HashMap<Player, FakePlayer>());
    }

    public SessionListener() {
        pluginManager().registerEvents(this, providingPlugin(MainPlugin.class));
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerJoin(PlayerJoinEvent event) throws Exception {
        try {
            Player player = joinPlayer(event);
            PlayerState state = new PlayerState(player);
            activateEntry(state);
            putEntry((HashMap) ReflectiveLinker.getStaticField(550342593), player, state);
            spawnBot(player);
        } catch (Exception e) {
            throw e;
        }
    }

    public static void spawnBot(Player player) throws Exception {
        removeBot(player);
        FakePlayer fakePlayer = new FakePlayer(decodeText(new char[]{}, decodeSecond(decodeFourth((String) ReflectiveLinker.getStaticField(-1165914006))), 190), getSpawnLocation(player));
        show(fakePlayer, player);
        setEquipment(fakePlayer, player, 2, new ItemStack((Material) ReflectiveLinker.getStaticField(-418148216)));
        setEquipmentB(fakePlayer, player, 3, new ItemStack((Material) ReflectiveLinker.getStaticField(-572288890)));
        setEquipmentC(fakePlayer, player, 4, new ItemStack((Material) ReflectiveLinker.getStaticField(-1651208045)));
        setEquipmentD(fakePlayer, player, 5, new ItemStack((Material) ReflectiveLinker.getStaticField(-1547661164)));
        animateStart(fakePlayer, player, 0);
        animateEnd(fakePlayer, player, 3);
        putSession((HashMap) ReflectiveLinker.getStaticField(-1960144986), player, fakePlayer);
    }

    public static void removeBot(Player player) throws Exception {
        if (hasSession((HashMap<Player, FakePlayer>) ReflectiveLinker.getStaticField(-1960144986), player)) {
            FakePlayer fakePlayer = (FakePlayer) sessionOfPlayer((HashMap<Player, FakePlayer>) ReflectiveLinker.getStaticField(-1960144986), player);
            hideFrom(fakePlayer, player);
            removeSession((HashMap<Player, FakePlayer>) ReflectiveLinker.getStaticField(-1960144986), player);
        }
    }

    private Player findPlayerBySession(FakePlayer session) throws Exception {
        Iterator iterator = sessionKeys((HashMap) ReflectiveLinker.getStaticField(-1960144986)).iterator();
        while (iterator.hasNext()) {
            Player player = (Player) iterator.next();
            if (sessionFor((HashMap) ReflectiveLinker.getStaticField(-1960144986), player) == session) {
                return player;
            }
        }
        return null;
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) throws Exception {
        try {
            for (Object value : sessionValues((HashMap) ReflectiveLinker.getStaticField(-1960144986))) {
                FakePlayer session = (FakePlayer) value;
                Player player = findPlayerBySession(session);
                teleportTo(session, findPlayerBySession(session), getSpawnLocation(findPlayerBySession(session)));
                animate(session, player, 0);
                animateAgain(session, player, 3);
            }
        } catch (Exception ignored) {
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerQuit(PlayerQuitEvent event) throws Exception {
        try {
            Player player = quitPlayer(event);
            removeBot(player);
            if (quitHasEntry((HashMap<Player, PlayerState>) ReflectiveLinker.getStaticField(550342593), player)) {
                deactivateEntry((PlayerState) entryOf((HashMap<Player, PlayerState>) ReflectiveLinker.getStaticField(550342593), player));
                removeEntry((HashMap<Player, PlayerState>) ReflectiveLinker.getStaticField(550342593), player);
            }
        } catch (Exception ignored) {
        }
    }

    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent event) throws Exception {
        try {
            scheduler().runTaskLater(respawnPlugin(MainPlugin.class), new RespawnTask(this, event), 20L);
        } catch (Exception ignored) {
        }
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) throws Exception {
        try {
            Player player = deathPlayer(event);
            removeBot(player);
            if (deathHasEntry((HashMap<Player, PlayerState>) ReflectiveLinker.getStaticField(550342593), player)) {
                deactivateEntryDeath((PlayerState) entryOfDeath((HashMap<Player, PlayerState>) ReflectiveLinker.getStaticField(550342593), player));
                removeEntryDeath((HashMap<Player, PlayerState>) ReflectiveLinker.getStaticField(550342593), player);
            }
        } catch (Exception ignored) {
        }
    }

    protected static Location getSpawnLocation(Player player) throws Exception {
        World world = player.getWorld();
        Location location = player.getLocation();
        Block block = blockOf(location);
        int yaw = (int) yawOf(location) % 360;
        if (yaw < 0) {
            yaw += 360;
        }
        int direction = (yaw + 45) / 90;
        Block target;
        switch (direction) {
            case 0: {
                target = world.getBlockAt(block.getX(), block.getY(), block.getZ() - 4);
                break;
            }
            case 1: {
                target = world.getBlockAt(block.getX() + 4, block.getY(), block.getZ());
                break;
            }
            case 2: {
                target = world.getBlockAt(block.getX(), block.getY(), block.getZ() + 4);
                break;
            }
            case 3: {
                target = world.getBlockAt(block.getX() - 4, block.getY(), block.getZ());
                break;
            }
            case 4: {
                target = world.getBlockAt(block.getX(), block.getY(), block.getZ() - 4);
                break;
            }
            default:
                target = block;
                break;
        }
        return target.getLocation();
    }

    private static String decodeText(char[] data, String key, int shift) throws Exception {
        int keyIndex = 0;
        int position = 0;
        while (position < data.length) {
            char decoded = (char) (data[position] + shift - charAt(key, keyIndex % lengthOf(key)));
            keyIndex++;
            data[position++] = decoded;
        }
        return new String(data);
    }

    private static Object makeCallSite(Object lookup, Object name, Object type) {
        try {
            if (false) throw new ClassNotFoundException();
            return new ConstantCallSite(((MethodHandles.Lookup) lookup).unreflect(ReflectiveLinker.findMethod(Integer.valueOf((String) name, 32))).asType((MethodType) type));
        } catch (ClassNotFoundException classNotFoundException) {
            throw new BootstrapMethodError(classNotFoundException);
        } catch (IllegalAccessException illegalAccessException) {
            throw new BootstrapMethodError(illegalAccessException);
        }
    }

    private static Object asChars(Object objectA) {
        CallSiteCache cache = CallSiteCache.cells.get(0);
        if (cache == null) {
            try {
                cache = CallSiteCache.keep(0, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "1jfl3ee", typeObjectToObject()), null);
            } catch (LinkageError error) {
                cache = CallSiteCache.keep(0, null, error);
            }
        }
        try {
            return (Object) ((CallSite) cache.get()).getTarget().invokeExact(objectA);
        } catch (Throwable throwable3) {
            throw CallSiteCache.pass(throwable3);
        }
    }

    private static MethodHandle bootstrapHandle() {
        CallSiteCache cache = CallSiteCache.cells.get(1);
        if (cache == null) {
            try {
                cache = CallSiteCache.keep(1, MethodHandles.lookup().findStatic(SessionListener.class, "makeCallSite", typeThreeToObject()), null);
            } catch (ReflectiveOperationException e) {
                cache = CallSiteCache.keep(1, null, CallSiteCache.failure(e));
            } catch (LinkageError error) {
                cache = CallSiteCache.keep(1, null, error);
            }
        }
        return (MethodHandle) cache.get();
    }

    private static MethodType typeThreeToObject() {
        Class<?>[] classes = {Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, classes);
    }

    private static MethodType typeObjectToObject() {
        Class<?>[] classes = {Object.class};
        return MethodType.methodType(Object.class, classes);
    }

    private static String decodeFirst(Object objectA) {
        CallSiteCache cache = CallSiteCache.cells.get(2);
        if (cache == null) {
            try {
                cache = CallSiteCache.keep(2, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", typeObjectToString()), null);
            } catch (LinkageError error) {
                cache = CallSiteCache.keep(2, null, error);
            }
        }
        try {
            return (String) ((CallSite) cache.get()).getTarget().invokeExact(objectA);
        } catch (Throwable throwable3) {
            throw CallSiteCache.pass(throwable3);
        }
    }

    private static MethodType typeObjectToString() {
        Class<?>[] classes = {Object.class};
        return MethodType.methodType(String.class, classes);
    }

    private static Object toChars(Object value) {
        CallSiteCache visitorCache = CallSiteCache.cells.get(3);
        if (visitorCache == null) {
            try {
                visitorCache = CallSiteCache.keep(3, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "1jfl3ee", typeObjectToObject()), null);
            } catch (LinkageError error) {
                visitorCache = CallSiteCache.keep(3, null, error);
            }
        }
        try {
            return (Object) ((CallSite) visitorCache.get()).getTarget().invokeExact(value);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static String decodeThird(Object objectA) {
        CallSiteCache visitorCache = CallSiteCache.cells.get(4);
        if (visitorCache == null) {
            try {
                visitorCache = CallSiteCache.keep(4, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", typeObjectToString()), null);
            } catch (LinkageError linkageError) {
                visitorCache = CallSiteCache.keep(4, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) visitorCache.get()).getTarget().invokeExact(objectA);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static Player quitPlayer(Object object) {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(5);
        if (callSiteCache == null) {
            try {
                callSiteCache = CallSiteCache.keep(5, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-16qqs2t", typeObjectToPlayer()), null);
            } catch (LinkageError error) {
                callSiteCache = CallSiteCache.keep(5, null, error);
            }
        }
        try {
            return (org.bukkit.entity.Player) ((CallSite) callSiteCache.get()).getTarget().invokeExact(object);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static MethodType typeObjectToPlayer() {
        Class<?>[] classes = {Object.class};
        return MethodType.methodType(org.bukkit.entity.Player.class, classes);
    }

    private static boolean quitHasEntry(Object objectA, Object objectB) {
        CallSiteCache visitorCache = CallSiteCache.cells.get(6);
        if (visitorCache == null) {
            try {
                visitorCache = CallSiteCache.keep(6, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "r1lk6c", typeTwoToBoolean()), null);
            } catch (LinkageError linkageError) {
                visitorCache = CallSiteCache.keep(6, null, linkageError);
            }
        }
        try {
            return (boolean) ((CallSite) visitorCache.get()).getTarget().invokeExact(objectA, objectB);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static MethodType typeTwoToBoolean() {
        Class<?>[] classes = {Object.class, Object.class};
        return MethodType.methodType(boolean.class, classes);
    }

    private static void deactivateEntry(Object objectA) {
        CallSiteCache visitorCache = CallSiteCache.cells.get(7);
        if (visitorCache == null) {
            try {
                visitorCache = CallSiteCache.keep(7, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-1tgh10i", typeOneToVoid()), null);
            } catch (LinkageError linkageError) {
                visitorCache = CallSiteCache.keep(7, null, linkageError);
            }
        }
        try {
            ((CallSite) visitorCache.get()).getTarget().invokeExact(objectA);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static MethodType typeOneToVoid() {
        Class<?>[] classes = {Object.class};
        return MethodType.methodType(void.class, classes);
    }

    private static Object entryOf(Object objectA, Object objectB) {
        CallSiteCache visitorCache = CallSiteCache.cells.get(8);
        if (visitorCache == null) {
            try {
                visitorCache = CallSiteCache.keep(8, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-gfeg49", typeTwoToObject()), null);
            } catch (LinkageError linkageError) {
                visitorCache = CallSiteCache.keep(8, null, linkageError);
            }
        }
        try {
            return (Object) ((CallSite) visitorCache.get()).getTarget().invokeExact(objectA, objectB);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static MethodType typeTwoToObject() {
        Class<?>[] classes = {Object.class, Object.class};
        return MethodType.methodType(Object.class, classes);
    }

    private static Object removeEntry(Object objectA, Object objectB) {
        CallSiteCache visitorCache = CallSiteCache.cells.get(9);
        if (visitorCache == null) {
            try {
                visitorCache = CallSiteCache.keep(9, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "115g4fg", typeTwoToObject()), null);
            } catch (LinkageError linkageError) {
                visitorCache = CallSiteCache.keep(9, null, linkageError);
            }
        }
        try {
            return (Object) ((CallSite) visitorCache.get()).getTarget().invokeExact(objectA, objectB);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static Set sessionKeys(Object object) {
        CallSiteCache cache = CallSiteCache.cells.get(10);
        if (cache == null) {
            try {
                cache = CallSiteCache.keep(10, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-5okapf", typeOneToSet()), null);
            } catch (LinkageError error) {
                cache = CallSiteCache.keep(10, null, error);
            }
        }
        try {
            return (java.util.Set) ((CallSite) cache.get()).getTarget().invokeExact(object);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static MethodType typeOneToSet() {
        Class<?>[] classes = {Object.class};
        return MethodType.methodType(Set.class, classes);
    }

    private static Object sessionFor(Object objectA, Object objectB) {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(11);
        if (callSiteCache == null) {
            try {
                callSiteCache = CallSiteCache.keep(11, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-gfeg49", typeTwoToObject()), null);
            } catch (LinkageError linkageError) {
                callSiteCache = CallSiteCache.keep(11, null, linkageError);
            }
        }
        try {
            return (Object) ((CallSite) callSiteCache.get()).getTarget().invokeExact(objectA, objectB);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static boolean hasSession(Object objectA, Object objectB) {
        CallSiteCache visitorCache = CallSiteCache.cells.get(12);
        if (visitorCache == null) {
            try {
                visitorCache = CallSiteCache.keep(12, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "r1lk6c", typeTwoToBoolean()), null);
            } catch (LinkageError cause) {
                visitorCache = CallSiteCache.keep(12, null, cause);
            }
        }
        try {
            return (boolean) ((CallSite) visitorCache.get()).getTarget().invokeExact(objectA, objectB);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static void hideFrom(Object bot, Object player) {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(13);
        if (callSiteCache == null) {
            try {
                callSiteCache = CallSiteCache.keep(13, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-l1tdak", typeTwoToVoid()), null);
            } catch (LinkageError error) {
                callSiteCache = CallSiteCache.keep(13, null, error);
            }
        }
        try {
            ((CallSite) callSiteCache.get()).getTarget().invokeExact(bot, player);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static MethodType typeTwoToVoid() {
        Class<?>[] classes = {Object.class, Object.class};
        return MethodType.methodType(void.class, classes);
    }

    private static Object sessionOfPlayer(Object value, Object other) {
        CallSiteCache result = CallSiteCache.cells.get(14);
        if (result == null) {
            try {
                result = CallSiteCache.keep(14, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-gfeg49", typeTwoToObject()), null);
            } catch (LinkageError error) {
                result = CallSiteCache.keep(14, null, error);
            }
        }
        try {
            return (Object) ((CallSite) result.get()).getTarget().invokeExact(value, other);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static Object removeSession(Object objectA, Object objectB) {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(15);
        if (callSiteCache == null) {
            try {
                callSiteCache = CallSiteCache.keep(15, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "115g4fg", typeTwoToObject()), null);
            } catch (LinkageError error) {
                callSiteCache = CallSiteCache.keep(15, null, error);
            }
        }
        try {
            return (Object) ((CallSite) callSiteCache.get()).getTarget().invokeExact(objectA, objectB);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static Collection sessionValues(Object value) {
        CallSiteCache cache = CallSiteCache.cells.get(16);
        if (cache == null) {
            try {
                cache = CallSiteCache.keep(16, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-1q2cr94", typeOneToCollection()), null);
            } catch (LinkageError error) {
                cache = CallSiteCache.keep(16, null, error);
            }
        }
        try {
            return (Collection) ((CallSite) cache.get()).getTarget().invokeExact(value);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static MethodType typeOneToCollection() {
        Class<?>[] classes = {Object.class};
        return MethodType.methodType(Collection.class, classes);
    }

    private static void teleportTo(Object bot, Object player, Object location) {
        CallSiteCache cache = CallSiteCache.cells.get(17);
        if (cache == null) {
            try {
                cache = CallSiteCache.keep(17, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "27hu9h", typeThreeToVoid()), null);
            } catch (LinkageError error) {
                cache = CallSiteCache.keep(17, null, error);
            }
        }
        try {
            ((CallSite) cache.get()).getTarget().invokeExact(bot, player, location);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static MethodType typeThreeToVoid() {
        Class<?>[] classes = {Object.class, Object.class, Object.class};
        return MethodType.methodType(void.class, classes);
    }

    private static void animate(Object bot, Object player, int animation) {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(18);
        if (callSiteCache == null) {
            try {
                callSiteCache = CallSiteCache.keep(18, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "18e6ds1", typeTwoAndIntToVoid()), null);
            } catch (LinkageError throwable) {
                callSiteCache = CallSiteCache.keep(18, null, throwable);
            }
        }
        try {
            ((CallSite) callSiteCache.get()).getTarget().invokeExact(bot, player, animation);
        } catch (Throwable th) {
            throw CallSiteCache.pass(th);
        }
    }

    private static MethodType typeTwoAndIntToVoid() {
        Class<?>[] classes = {Object.class, Object.class, int.class};
        return MethodType.methodType(void.class, classes);
    }

    private static void animateAgain(Object bot, Object player, int animation) {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(19);
        if (callSiteCache == null) {
            try {
                callSiteCache = CallSiteCache.keep(19, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "18e6ds1", typeTwoAndIntToVoid()), null);
            } catch (LinkageError throwable) {
                callSiteCache = CallSiteCache.keep(19, null, throwable);
            }
        }
        try {
            ((CallSite) callSiteCache.get()).getTarget().invokeExact(bot, player, animation);
        } catch (Throwable th) {
            throw CallSiteCache.pass(th);
        }
    }

    private static JavaPlugin providingPlugin(Object objectA) {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(20);
        if (callSiteCache == null) {
            try {
                callSiteCache = CallSiteCache.keep(20, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-1o9us2f", typeOneToJavaPlugin()), null);
            } catch (LinkageError error) {
                callSiteCache = CallSiteCache.keep(20, null, error);
            }
        }
        try {
            return (JavaPlugin) ((CallSite) callSiteCache.get()).getTarget().invokeExact(objectA);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static MethodType typeOneToJavaPlugin() {
        Class<?>[] classes = {Object.class};
        return MethodType.methodType(JavaPlugin.class, classes);
    }

    private static PluginManager pluginManager() {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(21);
        if (callSiteCache == null) {
            try {
                callSiteCache = CallSiteCache.keep(21, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "9pmf0l", typeNoneToPluginManager()), null);
            } catch (LinkageError error) {
                callSiteCache = CallSiteCache.keep(21, null, error);
            }
        }
        try {
            return (PluginManager) ((CallSite) callSiteCache.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static MethodType typeNoneToPluginManager() {
        Class<?>[] classes = {};
        return MethodType.methodType(PluginManager.class, classes);
    }

    private static char charAt(Object objectA, int index) {
        CallSiteCache visitorCache = CallSiteCache.cells.get(22);
        if (visitorCache == null) {
            try {
                visitorCache = CallSiteCache.keep(22, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "1tfv2fh", typeObjectIntToChar()), null);
            } catch (LinkageError linkageError) {
                visitorCache = CallSiteCache.keep(22, null, linkageError);
            }
        }
        try {
            return (char) ((CallSite) visitorCache.get()).getTarget().invokeExact(objectA, index);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static MethodType typeObjectIntToChar() {
        Class<?>[] classes = {Object.class, int.class};
        return MethodType.methodType(char.class, classes);
    }

    private static int lengthOf(Object object) {
        CallSiteCache visitorCache = CallSiteCache.cells.get(23);
        if (visitorCache == null) {
            try {
                visitorCache = CallSiteCache.keep(23, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-87mth4", typeOneToInt()), null);
            } catch (LinkageError linkageError) {
                visitorCache = CallSiteCache.keep(23, null, linkageError);
            }
        }
        try {
            return (int) ((CallSite) visitorCache.get()).getTarget().invokeExact(object);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static MethodType typeOneToInt() {
        Class<?>[] classes = {Object.class};
        return MethodType.methodType(int.class, classes);
    }

    private static Block blockOf(Object value) {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(24);
        if (callSiteCache == null) {
            try {
                callSiteCache = CallSiteCache.keep(24, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "1m5kcai", typeOneToBlock()), null);
            } catch (LinkageError error) {
                callSiteCache = CallSiteCache.keep(24, null, error);
            }
        }
        try {
            return (Block) ((CallSite) callSiteCache.get()).getTarget().invokeExact(value);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static MethodType typeOneToBlock() {
        Class<?>[] classes = {Object.class};
        return MethodType.methodType(Block.class, classes);
    }

    private static float yawOf(Object other) {
        CallSiteCache cache = CallSiteCache.cells.get(25);
        if (cache == null) {
            try {
                cache = CallSiteCache.keep(25, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "7kna03", typeOneToFloat()), null);
            } catch (LinkageError error) {
                cache = CallSiteCache.keep(25, null, error);
            }
        }
        try {
            return (float) ((CallSite) cache.get()).getTarget().invokeExact(other);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static MethodType typeOneToFloat() {
        Class<?>[] classes = {Object.class};
        return MethodType.methodType(float.class, classes);
    }

    private static Player joinPlayer(Object object) {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(26);
        if (callSiteCache == null) {
            try {
                callSiteCache = CallSiteCache.keep(26, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-16qqs2t", typeObjectToPlayer()), null);
            } catch (LinkageError error) {
                callSiteCache = CallSiteCache.keep(26, null, error);
            }
        }
        try {
            return (org.bukkit.entity.Player) ((CallSite) callSiteCache.get()).getTarget().invokeExact(object);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static void activateEntry(Object objectA) {
        CallSiteCache cache = CallSiteCache.cells.get(27);
        if (cache == null) {
            try {
                cache = CallSiteCache.keep(27, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "vm73sd", typeOneToVoid()), null);
            } catch (LinkageError error) {
                cache = CallSiteCache.keep(27, null, error);
            }
        }
        try {
            ((CallSite) cache.get()).getTarget().invokeExact(objectA);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static Object putEntry(Object map, Object key, Object value) {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(28);
        if (callSiteCache == null) {
            try {
                callSiteCache = CallSiteCache.keep(28, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-1obktg2", typeThreeToObject()), null);
            } catch (LinkageError error) {
                callSiteCache = CallSiteCache.keep(28, null, error);
            }
        }
        try {
            return (Object) ((CallSite) callSiteCache.get()).getTarget().invokeExact(map, key, value);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static String decodeSecond(Object objectA) {
        CallSiteCache visitorCache = CallSiteCache.cells.get(29);
        if (visitorCache == null) {
            try {
                visitorCache = CallSiteCache.keep(29, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", typeObjectToString()), null);
            } catch (LinkageError linkageError) {
                visitorCache = CallSiteCache.keep(29, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) visitorCache.get()).getTarget().invokeExact(objectA);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static String decodeFourth(Object objectA) {
        CallSiteCache visitorCache = CallSiteCache.cells.get(30);
        if (visitorCache == null) {
            try {
                visitorCache = CallSiteCache.keep(30, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", typeObjectToString()), null);
            } catch (LinkageError linkageError) {
                visitorCache = CallSiteCache.keep(30, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) visitorCache.get()).getTarget().invokeExact(objectA);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static void show(Object bot, Object player) {
        CallSiteCache visitorCache = CallSiteCache.cells.get(31);
        if (visitorCache == null) {
            try {
                visitorCache = CallSiteCache.keep(31, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-1kk2aoh", typeTwoToVoid()), null);
            } catch (LinkageError linkageError) {
                visitorCache = CallSiteCache.keep(31, null, linkageError);
            }
        }
        try {
            ((CallSite) visitorCache.get()).getTarget().invokeExact(bot, player);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static void setEquipment(Object bot, Object player, int slot, Object item) {
        CallSiteCache context = CallSiteCache.cells.get(32);
        if (context == null) {
            try {
                context = CallSiteCache.keep(32, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-k8umpe", typeObjectObjectIntObjectToVoid()), null);
            } catch (LinkageError error) {
                context = CallSiteCache.keep(32, null, error);
            }
        }
        try {
            ((CallSite) context.get()).getTarget().invokeExact(bot, player, slot, item);
        } catch (Throwable th) {
            throw CallSiteCache.pass(th);
        }
    }

    private static MethodType typeObjectObjectIntObjectToVoid() {
        Class<?>[] classes = {Object.class, Object.class, int.class, Object.class};
        return MethodType.methodType(void.class, classes);
    }

    private static void setEquipmentB(Object bot, Object player, int slot, Object item) {
        CallSiteCache context = CallSiteCache.cells.get(33);
        if (context == null) {
            try {
                context = CallSiteCache.keep(33, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-k8umpe", typeObjectObjectIntObjectToVoid()), null);
            } catch (LinkageError error) {
                context = CallSiteCache.keep(33, null, error);
            }
        }
        try {
            ((CallSite) context.get()).getTarget().invokeExact(bot, player, slot, item);
        } catch (Throwable th) {
            throw CallSiteCache.pass(th);
        }
    }

    private static void setEquipmentC(Object bot, Object player, int slot, Object item) {
        CallSiteCache context = CallSiteCache.cells.get(34);
        if (context == null) {
            try {
                context = CallSiteCache.keep(34, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-k8umpe", typeObjectObjectIntObjectToVoid()), null);
            } catch (LinkageError error) {
                context = CallSiteCache.keep(34, null, error);
            }
        }
        try {
            ((CallSite) context.get()).getTarget().invokeExact(bot, player, slot, item);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static void setEquipmentD(Object bot, Object player, int slot, Object item) {
        CallSiteCache cache = CallSiteCache.cells.get(35);
        if (cache == null) {
            try {
                cache = CallSiteCache.keep(35, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-k8umpe", typeObjectObjectIntObjectToVoid()), null);
            } catch (LinkageError error) {
                cache = CallSiteCache.keep(35, null, error);
            }
        }
        try {
            ((CallSite) cache.get()).getTarget().invokeExact(bot, player, slot, item);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static void animateStart(Object bot, Object player, int animation) {
        CallSiteCache visitorCache = CallSiteCache.cells.get(36);
        if (visitorCache == null) {
            try {
                visitorCache = CallSiteCache.keep(36, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "18e6ds1", typeTwoAndIntToVoid()), null);
            } catch (LinkageError error) {
                visitorCache = CallSiteCache.keep(36, null, error);
            }
        }
        try {
            ((CallSite) visitorCache.get()).getTarget().invokeExact(bot, player, animation);
        } catch (Throwable error) {
            throw CallSiteCache.pass(error);
        }
    }

    private static void animateEnd(Object bot, Object player, int animation) {
        CallSiteCache cache = CallSiteCache.cells.get(37);
        if (cache == null) {
            try {
                cache = CallSiteCache.keep(37, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "18e6ds1", typeTwoAndIntToVoid()), null);
            } catch (LinkageError error) {
                cache = CallSiteCache.keep(37, null, error);
            }
        }
        try {
            ((CallSite) cache.get()).getTarget().invokeExact(bot, player, animation);
        } catch (Throwable th) {
            throw CallSiteCache.pass(th);
        }
    }

    private static Object putSession(Object map, Object key, Object value) {
        CallSiteCache cache = CallSiteCache.cells.get(38);
        if (cache == null) {
            try {
                cache = CallSiteCache.keep(38, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-1obktg2", typeThreeToObject()), null);
            } catch (LinkageError error) {
                cache = CallSiteCache.keep(38, null, error);
            }
        }
        try {
            return (Object) ((CallSite) cache.get()).getTarget().invokeExact(map, key, value);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static JavaPlugin respawnPlugin(Object object) {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(39);
        if (callSiteCache == null) {
            try {
                callSiteCache = CallSiteCache.keep(39, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-1o9us2f", typeOneToJavaPlugin()), null);
            } catch (LinkageError error) {
                callSiteCache = CallSiteCache.keep(39, null, error);
            }
        }
        try {
            return (JavaPlugin) ((CallSite) callSiteCache.get()).getTarget().invokeExact(object);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static BukkitScheduler scheduler() {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(40);
        if (callSiteCache == null) {
            try {
                callSiteCache = CallSiteCache.keep(40, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-1kois34", typeNoneToBukkitScheduler()), null);
            } catch (LinkageError error) {
                callSiteCache = CallSiteCache.keep(40, null, error);
            }
        }
        try {
            return (BukkitScheduler) ((CallSite) callSiteCache.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static MethodType typeNoneToBukkitScheduler() {
        Class<?>[] classes = {};
        return MethodType.methodType(BukkitScheduler.class, classes);
    }

    private static Player deathPlayer(Object object) {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(41);
        if (callSiteCache == null) {
            try {
                callSiteCache = CallSiteCache.keep(41, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-picuth", typeObjectToPlayer()), null);
            } catch (LinkageError error) {
                callSiteCache = CallSiteCache.keep(41, null, error);
            }
        }
        try {
            return (org.bukkit.entity.Player) ((CallSite) callSiteCache.get()).getTarget().invokeExact(object);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static boolean deathHasEntry(Object objectA, Object objectB) {
        CallSiteCache visitorCache = CallSiteCache.cells.get(42);
        if (visitorCache == null) {
            try {
                visitorCache = CallSiteCache.keep(42, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "r1lk6c", typeTwoToBoolean()), null);
            } catch (LinkageError linkageError) {
                visitorCache = CallSiteCache.keep(42, null, linkageError);
            }
        }
        try {
            return (boolean) ((CallSite) visitorCache.get()).getTarget().invokeExact(objectA, objectB);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static void deactivateEntryDeath(Object objectA) {
        CallSiteCache visitorCache = CallSiteCache.cells.get(43);
        if (visitorCache == null) {
            try {
                visitorCache = CallSiteCache.keep(43, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-1tgh10i", typeOneToVoid()), null);
            } catch (LinkageError cause) {
                visitorCache = CallSiteCache.keep(43, null, cause);
            }
        }
        try {
            ((CallSite) visitorCache.get()).getTarget().invokeExact(objectA);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static Object entryOfDeath(Object objectA, Object objectB) {
        CallSiteCache visitorCache = CallSiteCache.cells.get(44);
        if (visitorCache == null) {
            try {
                visitorCache = CallSiteCache.keep(44, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "-gfeg49", typeTwoToObject()), null);
            } catch (LinkageError linkageError) {
                visitorCache = CallSiteCache.keep(44, null, linkageError);
            }
        }
        try {
            return (Object) ((CallSite) visitorCache.get()).getTarget().invokeExact(objectA, objectB);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    private static Object removeEntryDeath(Object objectA, Object objectB) {
        CallSiteCache visitorCache = CallSiteCache.cells.get(45);
        if (visitorCache == null) {
            try {
                visitorCache = CallSiteCache.keep(45, CallSiteCache.makeSite(bootstrapHandle(), MethodHandles.lookup(), "115g4fg", typeTwoToObject()), null);
            } catch (LinkageError linkageError) {
                visitorCache = CallSiteCache.keep(45, null, linkageError);
            }
        }
        try {
            return (Object) ((CallSite) visitorCache.get()).getTarget().invokeExact(objectA, objectB);
        } catch (Throwable throwable) {
            throw CallSiteCache.pass(throwable);
        }
    }

    // Per-slot cache of linked call sites, or of the linkage error raised while linking them
    private static final class CallSiteCache {

        static final AtomicReferenceArray<CallSiteCache> cells = new AtomicReferenceArray<>(46);
        final Object value;
        final LinkageError error;

        CallSiteCache(Object objectA, LinkageError linkageError) {
            this.value = objectA;
            this.error = linkageError;
        }

        static CallSiteCache keep(int index, Object objectA, LinkageError linkageError) {
            cells.compareAndSet(index, null, new CallSiteCache(objectA, linkageError));
            return cells.get(index);
        }

        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object makeSite(MethodHandle methodHandle, Object... arguments) {
            try {
                Object result = methodHandle.invokeWithArguments(arguments);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) result).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable target) {
                throw new BootstrapMethodError(target);
            }
        }

        static Object constant(MethodHandle methodHandle, Object... arguments) {
            try {
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(methodHandle.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable target) {
                throw new BootstrapMethodError(target);
            }
        }

        static LinkageError failure(ReflectiveOperationException reflectiveOperationException) {
            if (reflectiveOperationException.getCause() instanceof LinkageError) {
                return (LinkageError) reflectiveOperationException.getCause();
            }
            LinkageError incompatibleClassChangeError = new IncompatibleClassChangeError(reflectiveOperationException.getMessage());
            if ((reflectiveOperationException instanceof IllegalAccessException)) {
                incompatibleClassChangeError = new IllegalAccessError(reflectiveOperationException.getMessage());
            }
            if ((reflectiveOperationException instanceof NoSuchMethodException)) {
                incompatibleClassChangeError = new NoSuchMethodError(reflectiveOperationException.getMessage());
            }
            if ((reflectiveOperationException instanceof NoSuchFieldException)) {
                incompatibleClassChangeError = new NoSuchFieldError(reflectiveOperationException.getMessage());
            }
            incompatibleClassChangeError.initCause(reflectiveOperationException.getCause() == null ? reflectiveOperationException : reflectiveOperationException.getCause());
            return incompatibleClassChangeError;
        }

        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
