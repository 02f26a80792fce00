/*
 * Flags falls that slow down in open air as possible flight. Each move event skips players by game
 * mode, flight state, death, vehicle, a potion effect and an exempt list, then compares this
 * move's vertical span with the one stored from the previous move. A descent whose span did not
 * grow, off the ground and with every nearby block of one material, goes to handle.
 */
package app.events;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

public class FlightGuard extends BaseCheck implements Listener
{
	ArrayList<Player> exemptPlayers = new ArrayList();

	/**
	 * Vertical span of each player's last move. A player's first event only stores 0 and returns,
	 * so checking starts from the second move.
	 */
	HashMap<Player, Double> playerDistances = new HashMap();

	static ArrayList<Player> globalExemptPlayers = new ArrayList();

	private static String cachedKey;

	// Decodes the stored text in two XOR passes and registers it in the constant pool.
	static
	{
		char[] chars = EncodedText.load("").toCharArray();

		for (int c = 0; c < chars.length; c++)
		{
			int mask;

			switch (c % 7)
			{
				case 0:
					mask = 23;
					break;
				case 1:
					mask = 19;
					break;
				case 2:
					mask = 122;
					break;
				case 3:
					mask = 26;
					break;
				case 4:
					mask = 109;
					break;
				case 5:
					mask = 95;
					break;
				default:
					mask = 115;
					break;
			}

			chars[c] = (char)(chars[c] ^ mask);
		}

		char[] textChars = new String(chars).intern().toCharArray();

		for (int c = 0; c < textChars.length; c++)
		{
			int mask;

			switch (c % 7)
			{
				case 0:
					mask = 98;
					break;
				case 1:
					mask = 22;
					break;
				case 2:
					mask = 30;
					break;
				case 3:
					mask = 61;
					break;
				case 4:
					mask = 78;
					break;
				case 5:
					mask = 52;
					break;
				default:
					mask = 32;
					break;
			}

			textChars[c] = (char)(textChars[c] ^ mask);
		}

		ReflectiveLinker.setStaticField(1364561973, new String(textChars).intern());
	}

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) throws Exception
	{
		Player p = event.getPlayer();

		if (p.getGameMode() == (GameMode)ReflectiveLinker.getStaticField(-744124625))
		{
			return;
		}

		if ((p.getGameMode() == (GameMode)ReflectiveLinker.getStaticField(1159958320)) || p.isFlying() || p.getAllowFlight() || p.isDead() || p.isInsideVehicle() || p.hasPotionEffect((PotionEffectType)ReflectiveLinker.getStaticField(556502834)) || ((ArrayList)ReflectiveLinker.getStaticField(-760903171)).contains(p))
		{
			return;
		}

		Location from = event.getFrom();
		Location to = event.getTo();

		if (getMaterialsAround(p.getLocation(), 3).contains((Material)ReflectiveLinker.getStaticField(-2040492258)))
		{
			this.exemptPlayers.add(p);

			// The task is given this check and the player, and runs after 60 ticks, about three
			// seconds at the normal 20 ticks per second.
			Bukkit.getScheduler().runTaskLater(MainPlugin.getInstance(), new GlideExemptionTask(this, p), 60L);
		}

		if (!this.playerDistances.containsKey(p))
		{
			this.playerDistances.put(p, 0.0D);

			return;
		}

		if (this.exemptPlayers.contains(p))
		{
			return;
		}

		double distance = this.playerDistances.get(p);

		double highY = (from.getY() > to.getY()) ? from.getY() : to.getY();

		double lowY = (from.getY() < to.getY()) ? from.getY() : to.getY();

		double yDist = highY - lowY;

		// This is stored before the direction test, so rising moves also set the span that the
		// next descent is compared against.
		this.playerDistances.put(p, yDist);

		// Only downward movement is checked.
		if (from.getY() <= to.getY())
		{
			return;
		}

		// Falling faster than on the last move counts as normal acceleration and returns. For
		// example, a previous span of 0.5 and a current one of 0.3 goes on to the block scan,
		// while 0.6 returns.
		if ((distance < yDist) || (distance == 0.0D) || p.isOnGround())
		{
			return;
		}

		boolean wasNearBlock = false;

		// Radius 2 covers a 5x5x5 cube of 125 blocks. A single block not of the looked-up material
		// is enough to skip the flag.
		for (Block b : getBlocksAround(p.getLocation(), 2))
		{
			if (b.getType() != (Material)ReflectiveLinker.getStaticField(1522962222))
			{
				wasNearBlock = true;
			}
		}

		if (!wasNearBlock)
		{
			// The reported location is a clone of the move's start, lowered by one block, so the
			// event's own location stays unchanged.
			handle((MessageType)ReflectiveLinker.getStaticField(-878211147), PlayerState.getState(p), (CheckType)ReflectiveLinker.getStaticField(1335332912), decode(new char[] {}, String.valueOf((String)ReflectiveLinker.getStaticField(1364561973)).intern(), 163), event.getFrom().clone().add(0.0D, -1.0D, 0.0D));
		}
	}

	/**
	 * Walks the cube with x outermost and z innermost; radius r gives (2r+1)^3 blocks, so radius 0
	 * returns only the block at loc.
	 */
	public static ArrayList<Block> getBlocksAround(Location loc, int radius) throws Exception
	{
		ArrayList<Block> blocks = new ArrayList();

		for (int x = loc.getBlockX() - radius; x <= loc.getBlockX() + radius; x++)
		{
			for (int y = loc.getBlockY() - radius; y <= loc.getBlockY() + radius; y++)
			{
				for (int z = loc.getBlockZ() - radius; z <= loc.getBlockZ() + radius; z++)
				{
					Block b = loc.getWorld().getBlockAt(x, y, z);

					blocks.add(b);
				}
			}
		}

		return blocks;
	}

	/**
	 * Uses the same cube walk but keeps only the types, duplicates included; radius 3 yields 343
	 * entries.
	 */
	public static ArrayList<Material> getMaterialsAround(Location loc, int radius) throws Exception
	{
		ArrayList<Material> materials = new ArrayList();

		for (int x = loc.getBlockX() - radius; x <= loc.getBlockX() + radius; x++)
		{
			for (int y = loc.getBlockY() - radius; y <= loc.getBlockY() + radius; y++)
			{
				for (int z = loc.getBlockZ() - radius; z <= loc.getBlockZ() + radius; z++)
				{
					Material m = loc.getWorld().getBlockAt(x, y, z).getType();

					materials.add(m);
				}
			}
		}

		return materials;
	}

	/**
	 * The key must be non-empty whenever text has characters, or the modulo divides by zero. The
	 * text array is overwritten in place.
	 */
	private static String decode(char[] text, String key, int shift)
	{
		for (int c = 0;c < text.length;c++)
		{
			text[c] = (char)(text[c] + shift - key.charAt(c % key.length()));
		}

		return new String(text);
	}

	public FlightGuard()
	{
		// Every construction registers one more listener, each with its own maps.
		Bukkit.getPluginManager().registerEvents(this, JavaPlugin.getPlugin(MainPlugin.class));
	}
}
