/*
 * Builds a server-side EntityPlayer, which is not added to any world here, and shows or changes it
 * for one viewer at a time by writing packets straight to that viewer's connection. Position
 * changes made by teleport are kept on the entity, so a later show for another viewer spawns it
 * where it last moved.
 */
package app.events;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.MinecraftServer;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutAnimation;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityEquipment;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_8_R3.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_8_R3.PlayerInteractManager;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * A player that exists only in packets: each method shows it to, or changes it for, one viewer.
 */
public class FakePlayer {
	final EntityPlayer entity;

	public FakePlayer(String name, Location location) {
		// World 0 is always used; the location's world is ignored, and only its coordinates and
		// angles are copied.
		WorldServer world = MinecraftServer.getServer().getWorldServer(0);
		// A random UUID per instance keeps two fakes with the same name distinct.
		entity = new EntityPlayer(MinecraftServer.getServer(), world, new GameProfile(UUID.randomUUID(), name), new PlayerInteractManager(world));
		entity.setLocation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
	}

	public void show(Player player) {
		// The info entry is sent first because the spawn packet refers to the profile by its UUID.
		send(player, new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, entity));
		send(player, new PacketPlayOutNamedEntitySpawn(entity));
	}

	// The callers count the slots from 2 (feet) to 5 (head); the 1.8 packet counts them from 1 to 4.
	public void setEquipment(Player player, int slot, ItemStack item) {
		send(player, new PacketPlayOutEntityEquipment(entity.getId(), slot - 1, CraftItemStack.asNMSCopy(item)));
	}

	public void animate(Player player, int animation) {
		send(player, new PacketPlayOutAnimation(entity, animation));
	}

	public void teleport(Player player, Location location) {
		entity.setLocation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
		send(player, new PacketPlayOutEntityTeleport(entity));
	}

	public void hide(Player player) {
		// Reverses show: the entity is destroyed before its info entry is removed.
		send(player, new PacketPlayOutEntityDestroy(entity.getId()));
		send(player, new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, entity));
	}

	/**
	 * The viewer must be a CraftPlayer, or the cast throws ClassCastException.
	 */
	private static void send(Player player, Packet<?> packet) {
		((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
	}
}
