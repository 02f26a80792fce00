// The host stand-in's runner: it does for the plug-in what a Bukkit 1.8 server does, one scenario action a line.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Achievement;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftArrow;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.yaml.snakeyaml.Yaml;

import io.netty.channel.embedded.EmbeddedChannel;

public class Runner {
    static final List<String> output = new ArrayList<>();
    /** While the runner makes its own changes, the stand-in does not print them. */
    static boolean acting;

    final Map<String, CraftPlayer> known = new LinkedHashMap<>();

    /** Starts a fresh server and enables the plug-in found in the jar or classes folder. */
    public Runner(Path plugin) {
        Bukkit.reset();
        output.clear();
        try {
            URLClassLoader loader = new URLClassLoader(new URL[] {plugin.toUri().toURL()}, Runner.class.getClassLoader());
            Map<String, Object> description;
            try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
                description = new Yaml().load(in);
            }
            String name = String.valueOf(description.get("name"));
            JavaPlugin main = (JavaPlugin) loader.loadClass(String.valueOf(description.get("main"))).getDeclaredConstructor().newInstance();
            main.init(name, new File("plugins", name));
            // The plug-in is enabled without onLoad being called first, unlike a Bukkit server,
            // which calls onLoad before onEnable.
            main.onEnable();
            print("[server] enabled " + name + " " + description.get("version"));
        } catch (Exception e) {
            throw new IllegalStateException("cannot enable " + plugin, e);
        }
    }

    public static void print(String line) {
        output.add(line);
        System.out.println(line);
    }

    /** A change the plug-in made: printed unless the runner itself is making it. */
    public static void printPluginChange(String line) {
        if (!acting) {
            print(line);
        }
    }

    public List<String> output() {
        return new ArrayList<>(output);
    }

    public void clearOutput() {
        output.clear();
    }

    /** Runs one scenario action; an error out of the plug-in is printed and the runner goes on. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty() || words[0].startsWith("#")) {
            return;
        }
        try {
            act(words);
        } catch (Throwable e) {
            print("[error] " + e);
        } finally {
            acting = false;
        }
        drainPackets();
    }

    void act(String[] w) throws Exception {
        if (w[0].equals("join")) {
            CraftPlayer player = new CraftPlayer(w[1], spawn());
            player.op = w.length > 2 && w[2].equals("op");
            known.put(w[1], player);
            Bukkit.players.add(player);
            // Only PlayerJoinEvent fires here, whereas a Bukkit server fires
            // AsyncPlayerPreLoginEvent and PlayerLoginEvent ahead of the join.
            call(new PlayerJoinEvent(player), w[1]);
            return;
        }
        if (w[0].equals("block")) {
            Bukkit.getWorld().setTypeAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Material.valueOf(w[4]));
            return;
        }
        if (w[0].equals("fill")) {
            for (int x = Integer.parseInt(w[1]); x <= Integer.parseInt(w[4]); x++) {
                for (int y = Integer.parseInt(w[2]); y <= Integer.parseInt(w[5]); y++) {
                    for (int z = Integer.parseInt(w[3]); z <= Integer.parseInt(w[6]); z++) {
                        Bukkit.getWorld().setTypeAt(x, y, z, Material.valueOf(w[7]));
                    }
                }
            }
            return;
        }
        if (w[0].equals("wait")) {
            Thread.sleep(Long.parseLong(w[1]));
            return;
        }
        if (w[0].equals("tick")) {
            // Ticks run back to back with no pause, unlike a server's 20 a second, so tick counts
            // and wall-clock time stay independent.
            for (int i = 0; i < Integer.parseInt(w[1]); i++) {
                Bukkit.getScheduler().tick();
                drainPackets();
            }
            return;
        }
        // only an online player acts: one who quit or was kicked must join again
        CraftPlayer p = (CraftPlayer) Bukkit.getPlayer(w.length > 1 ? w[1] : "");
        if (p == null) {
            print("[error] unknown action or player: " + String.join(" ", w));
            return;
        }
        acting = true;
        switch (w[0]) {
            case "quit":
                // The player leaves the online list before PlayerQuitEvent fires, whereas
                // CraftBukkit still lists the player while that event runs.
                Bukkit.players.remove(p);
                call(new PlayerQuitEvent(p), w[1]);
                break;
            case "die":
                p.health = 0;
                p.dead = true;
                call(new PlayerDeathEvent(p), w[1]);
                break;
            case "respawn":
                p.health = 20;
                p.dead = false;
                PlayerRespawnEvent respawn = new PlayerRespawnEvent(p, spawn());
                call(respawn, w[1]);
                p.location = respawn.getRespawnLocation().clone();
                p.fallDistance = 0;
                p.onGround = true;
                break;
            case "move":
                move(p, new Location(Bukkit.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
                        p.location.getYaw(), p.location.getPitch()), w.length > 5 && w[5].equals("air"));
                break;
            case "look":
                move(p, new Location(Bukkit.getWorld(), p.location.getX(), p.location.getY(), p.location.getZ(),
                        Float.parseFloat(w[2]), Float.parseFloat(w[3])), !p.onGround);
                break;
            case "gamemode":
                p.gameMode = GameMode.valueOf(w[2]);
                break;
            case "flying":
                p.flying = Boolean.parseBoolean(w[2]);
                break;
            case "allowflight":
                p.allowFlight = Boolean.parseBoolean(w[2]);
                break;
            case "sleeping":
                p.sleeping = Boolean.parseBoolean(w[2]);
                break;
            case "vehicle":
                p.insideVehicle = Boolean.parseBoolean(w[2]);
                break;
            case "blocking":
                p.blocking = Boolean.parseBoolean(w[2]);
                break;
            case "op":
                p.op = Boolean.parseBoolean(w[2]);
                break;
            case "effect":
                p.effects.add(PotionEffectType.getByName(w[2]));
                break;
            case "cleareffect":
                p.effects.remove(PotionEffectType.getByName(w[2]));
                break;
            case "hand":
                p.getInventory().setItemInHand(w[2].equals("AIR") ? null : new ItemStack(Material.valueOf(w[2]), amount(w)));
                break;
            case "give":
                p.getInventory().addItem(new ItemStack(Material.valueOf(w[2]), amount(w)));
                break;
            case "armor":
                ItemStack piece = w[3].equals("AIR") ? null : new ItemStack(Material.valueOf(w[3]));
                switch (w[2]) {
                    case "helmet": p.getInventory().setHelmet(piece); break;
                    case "chestplate": p.getInventory().setChestplate(piece); break;
                    case "leggings": p.getInventory().setLeggings(piece); break;
                    default: p.getInventory().setBoots(piece); break;
                }
                break;
            case "food":
                p.foodLevel = Integer.parseInt(w[2]);
                break;
            case "health":
                p.health = Double.parseDouble(w[2]);
                break;
            case "interact":
                call(new PlayerInteractEvent(p, Action.valueOf(w[2])), w[1]);
                break;
            case "shoot":
                // the bow takes its arrow before the arrow is launched
                if (p.gameMode != GameMode.CREATIVE) {
                    p.getInventory().removeItem(new ItemStack(Material.ARROW, 1));
                }
                // No EntityShootBowEvent fires first, unlike CraftBukkit, which fires one before
                // the arrow is launched.
                call(new ProjectileLaunchEvent(new CraftArrow(p.getEyeLocation(), p)), w[1]);
                break;
            case "eat":
                // the food is eaten before the hunger it restores is set
                ItemStack food = p.getItemInHand();
                if (food.getAmount() > 1) {
                    food.setAmount(food.getAmount() - 1);
                } else {
                    p.getInventory().setItemInHand(null);
                }
                FoodLevelChangeEvent eat = new FoodLevelChangeEvent(p, Integer.parseInt(w[2]));
                if (!call(eat, w[1])) {
                    p.foodLevel = eat.getFoodLevel();
                }
                break;
            case "hit":
                Entity target = known.containsKey(w[2]) ? known.get(w[2]) : new CraftLivingEntity(p.getLocation());
                // The event is built from the two entities only and no damage is dealt after it,
                // unlike CraftBukkit, which gives it a cause and an amount and applies the damage
                // unless it is cancelled.
                call(new EntityDamageByEntityEvent(p, target), w[1]);
                break;
            case "open":
                if (!call(new InventoryOpenEvent(p), w[1])) {
                    p.inventoryOpen = true;
                }
                break;
            case "close":
                p.inventoryOpen = false;
                call(new InventoryCloseEvent(p), w[1]);
                break;
            case "achievement":
                Achievement achievement = Achievement.valueOf(w[2]);
                if (!call(new PlayerAchievementAwardedEvent(p, achievement), w[1])) {
                    p.awardAchievement(achievement);
                }
                break;
            case "slot":
                // The event is built from the player alone, whereas Bukkit's PlayerItemHeldEvent
                // carries both the previous and the new slot.
                if (!call(new PlayerItemHeldEvent(p), w[1])) {
                    p.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
                }
                break;
            case "packet":
                Object packet = Class.forName("net.minecraft.server.v1_8_R3." + w[2]).getDeclaredConstructor().newInstance();
                acting = false;
                ((EmbeddedChannel) p.getHandle().playerConnection.networkManager.channel).writeInbound(packet);
                break;
            default:
                print("[error] unknown action: " + String.join(" ", w));
        }
    }

    /**
     * A move as the server takes it from the client: the event first, then, for a move that stands,
     * the on-ground flag (unless in air) and the fall distance.
     */
    void move(CraftPlayer p, Location to, boolean air) {
        Location from = p.location.clone();
        Location before = p.location;
        // The event fires for every move however small, whereas CraftBukkit skips PlayerMoveEvent
        // for a step under 1/16 block that also turns less than 10 degrees.
        PlayerMoveEvent event = new PlayerMoveEvent(p, from, to);
        if (call(event, p.getName())) {
            p.location = from;
        } else if (p.location == before) {
            // a teleport by the plug-in during the event wins over the move
            p.location = event.getTo().clone();
            if (air && to.getY() < from.getY()) {
                p.fallDistance += (float) (from.getY() - to.getY());
            }
            if (!air) {
                p.fallDistance = 0;
            }
            p.onGround = !air;
        }
    }

    /** Fires the event as the server does; true, and printed, when a listener cancelled it. */
    boolean call(Event event, String name) {
        acting = false;
        Bukkit.getPluginManager().callEvent(event);
        acting = true;
        boolean cancelled = event instanceof Cancellable && ((Cancellable) event).isCancelled();
        if (cancelled) {
            print("[cancelled] " + event.getEventName() + " " + name);
        }
        return cancelled;
    }

    static int amount(String[] w) {
        return w.length > 3 ? Integer.parseInt(w[3]) : 1;
    }

    static Location spawn() {
        return new Location(Bukkit.getWorld(), 0.5, 65, 0.5);
    }

    /** Prints what the plug-in sent to each player's client. */
    void drainPackets() {
        for (CraftPlayer player : known.values()) {
            EmbeddedChannel channel = (EmbeddedChannel) player.getHandle().playerConnection.networkManager.channel;
            for (Object packet = channel.readOutbound(); packet != null; packet = channel.readOutbound()) {
                String text = packet.toString();
                print("[packet " + player.getName() + "] " + packet.getClass().getSimpleName()
                        + (text.startsWith(packet.getClass().getName() + "@") ? "" : " " + text));
            }
        }
    }

    /** java -jar tac-host-1.0-runner.jar PLUGIN.jar [SCENARIO]: the scenario is read from standard input when absent. */
    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("usage: java -jar tac-host-1.0-runner.jar PLUGIN.jar|CLASSES-DIR [SCENARIO]");
            System.exit(2);
        }
        Runner runner = new Runner(Paths.get(args[0]));
        BufferedReader reader = args.length > 1 ? Files.newBufferedReader(Paths.get(args[1])) : new BufferedReader(new InputStreamReader(System.in));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            if (!line.isBlank() && !line.trim().startsWith("#")) {
                print("> " + line.trim());
                runner.run(line);
            }
        }
        System.exit(0);
    }
}
