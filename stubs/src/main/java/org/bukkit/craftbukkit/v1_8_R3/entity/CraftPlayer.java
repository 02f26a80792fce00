// Stand-in for CraftBukkit v1_8_R3: only the members TAC calls, doing the server's work plainly.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.HashSet;

import org.bukkit.Achievement;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import host.Runner;
import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.NetworkManager;
import net.minecraft.server.v1_8_R3.PlayerConnection;

public class CraftPlayer extends CraftLivingEntity implements Player {
    final String name;
    final EntityPlayer handle = new EntityPlayer();
    final PlayerInventory inventory = new PlayerInventory(this);
    final HashSet<Achievement> achievements = new HashSet<>();
    public GameMode gameMode = GameMode.SURVIVAL;
    public boolean flying;
    public boolean allowFlight;
    public boolean sleeping;
    public boolean blocking;
    public boolean op;
    public boolean inventoryOpen;
    public int foodLevel = 20;

    public CraftPlayer(String name, Location location) {
        super(location);
        this.name = name;
        // the pipeline a 1.8 server gives a player's connection; packet_handler is the server's end
        EmbeddedChannel channel = new EmbeddedChannel();
        channel.pipeline().addLast("timeout", new ChannelDuplexHandler());
        channel.pipeline().addLast("splitter", new ChannelDuplexHandler());
        channel.pipeline().addLast("decoder", new ChannelDuplexHandler());
        channel.pipeline().addLast("prepender", new ChannelDuplexHandler());
        channel.pipeline().addLast("encoder", new ChannelDuplexHandler());
        channel.pipeline().addLast("packet_handler", new ChannelInboundHandlerAdapter() {
            @Override
            public void channelRead(ChannelHandlerContext context, Object packet) {
                Runner.print("[server] " + name + " received " + packet.getClass().getSimpleName());
            }
        });
        handle.playerConnection = new PlayerConnection(new NetworkManager(channel));
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    public String getName() {
        return name;
    }

    public Player getPlayer() {
        return this;
    }

    @Override
    public boolean teleport(Location location) {
        Runner.printPluginChange("[teleport " + name + "] " + location);
        // No PlayerTeleportEvent is fired here, while CraftBukkit fires one and returns false when
        // a listener cancels it.
        return super.teleport(location);
    }

    @Override
    public void setHealth(double health) {
        Runner.printPluginChange("[health " + name + "] " + health);
        super.setHealth(health);
    }

    public void sendMessage(String message) {
        Runner.print("[message " + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
        // Only an op holds any permission in this stub; on a real server, permissions whose
        // default is true hold for everyone, and plug-ins can grant more.
        return op;
    }

    public void kickPlayer(String reason) {
        Runner.print("[kick " + name + "] " + reason);
        if (Bukkit.players.remove(this)) {
            Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(this));
        }
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }

    public boolean isBlocking() {
        return blocking;
    }

    public boolean isSleeping() {
        return sleeping;
    }

    public void closeInventory() {
        Runner.printPluginChange("[close " + name + "]");
        if (inventoryOpen) {
            inventoryOpen = false;
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this));
        }
    }

    public boolean isFlying() {
        return flying;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void awardAchievement(Achievement achievement) {
        // Only this achievement is added; Bukkit also awards any parent achievements the player
        // lacks.
        achievements.add(achievement);
    }

    public void removeAchievement(Achievement achievement) {
        achievements.remove(achievement);
    }
}
