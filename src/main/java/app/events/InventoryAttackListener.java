/*
 * Reacts to Bukkit inventory, death, join, achievement and entity-damage events for a check built
 * on BaseCheck, keeping a shared player list, fetched by id through ReflectiveLinker, in step with
 * those events. When a qualifying entity deals damage, a PlayerState hit mark is set and a
 * ClearHitTask is scheduled five ticks later. If the player is also in the list, the inventory is
 * closed and handle() is called. Nearly every call goes through a private static helper that links
 * a ConstantCallSite on first use and caches it in a CallSiteLink cell. The static initializer
 * must finish first, because it stores the text the damage handler reads.
 */
package app.events;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Achievement;
import org.bukkit.entity.Entity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Registers itself in its constructor, so creating an instance is enough to start receiving
 * events. State shared across handlers is read through ReflectiveLinker slots keyed by int ids.
 */
public class InventoryAttackListener extends BaseCheck implements Listener {
	
	ArrayList<Player> players = new ArrayList<Player>();
	private static String messageKey;

	// Decodes the stored text in two XOR passes and hands the result to the static member store.
	static {
		// The first XOR pass writes back into this array, and new String(chars) then copies the
		// result.
		char[] chars = (char[]) loadChars(EncodedText.load(""));
		int index = 0;
		// the first pass
		while (index < chars.length) {
			int mask;
			// The mask cycles through seven values by index mod 7: index 8 gives 8 % 7 = 1 and so
			// mask 77, and index 14 wraps back to mask 101. XOR with the same mask twice restores
			// a char, so each pass is its own inverse.
			switch (index % 7) {
				case 0:
					mask = 101;
					break;
				case 1:
					mask = 77;
					break;
				case 2:
					mask = 97;
					break;
				case 3:
					mask = 63;
					break;
				case 4:
					mask = 71;
					break;
				case 5:
					mask = 116;
					break;
				default:
					mask = 55;
					break;
			}
			// All masks are below 128, so the XOR flips only the low seven bits and the cast back
			// to char loses nothing.
			chars[index] = (char) (chars[index] ^ mask);
			index++;
		}

		// The first-pass text is sent through buildString and charsOf before the second pass, so
		// the second pass works on what those calls return, not on chars directly.
		String text = buildString(new String(chars));
		char[] keyChars = (char[]) charsOf(text);
		for (int i = 0; i < keyChars.length; i++) {
			int mask;
			// Same scheme with a second table of seven masks: position 3 uses 22 here, where the
			// first pass used 63.
			switch (i % 7) {
				case 0:
					mask = 50;
					break;
				case 1:
					mask = 12;
					break;
				case 2:
					mask = 26;
					break;
				case 3:
					mask = 22;
					break;
				case 4:
					mask = 111;
					break;
				case 5:
					mask = 43;
					break;
				default:
					mask = 49;
					break;
			}
			keyChars[i] = (char) (keyChars[i] ^ mask);
		}
		// The result, passed through textOf, is stored under id -1388802022, where onEntityDamage
		// reads it back. Class initialization runs this block before any handler can run.
		ReflectiveLinker.setStaticField(-1388802022, textOf(new String(keyChars)));
	}
	
    /**
     * Passes the shared list and the closing entity to removeCloserFromList. Any Exception from
     * the lookup or the call is swallowed, so event dispatch continues. Only Errors reach the
     * outer catch, where throw null replaces them with a NullPointerException.
     */
    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) throws Exception
    {
    	try
    	{
    		try
    		{
    			removeCloserFromList((ArrayList) ReflectiveLinker.getField(this, -49901522), getCloser(event));
    			return;
    		}
    		catch (Exception local_Exception) 
    		{
    		}
    	}
    	catch (Throwable t)
    	{
    		throw null;
    	}
    }
	
    /**
     * Mirrors onInventoryClose: the event's entity, cast to Player, goes to addOpenerToList
     * together with the shared list. A failed cast is a ClassCastException that the inner catch
     * absorbs, so a non-Player opener is simply not recorded.
     */
    @EventHandler
	public void onInventoryOpen(InventoryOpenEvent event) throws Exception
	{
		try
		{
			try
			{
				addOpenerToList((ArrayList) ReflectiveLinker.getField(this, -49901522), (Player) getOpener(event));
				return;
			}
			catch (Exception localException)
			{
				return;
			}
		}
		catch (Throwable t)
		{
			throw null;
		}
	}
    
    /**
     * On death the player is passed with the list to removeDeadFromList. That helper links the
     * same name and type as removeCloserFromList, so death and close share one target.
     */
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) throws Exception
    {
    	try
    	{
    		try
    		{
    			removeDeadFromList((ArrayList) ReflectiveLinker.getField(this, -49901522), getDeadPlayer(event));
    			return;
    		}
    		catch (Exception localException) { return; }
    	}
    	catch (Throwable t)
    	{
    		throw null;
    	}
    }
    
    /**
     * Acts only when readVersion() returns exactly 1.8, an exact double comparison. In that case
     * the achievement stored under id -2045407204 is removed from the joining player. Exceptions
     * are rethrown to the outer catch, which turns them into a NullPointerException.
     */
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) throws Exception
    {
    	try
    	{
    		try
    		{
    			if (readVersion() == 1.8) {
    				getJoiner(event).removeAchievement((Achievement) ReflectiveLinker.getStaticField(-2045407204));
    			}
    			return;
    		}
    		catch (Exception e)
    		{
    			throw e;
    		}
    	}
    	catch (Throwable t)
    	{
    		throw null;
    	}
    }
    
    /**
     * Each new instance subscribes to events here. The first construction also links the call
     * sites of getPluginManager and getPluginInstance.
     */
    public InventoryAttackListener() {
		PluginManager manager = getPluginManager();
		manager.registerEvents(this, getPluginInstance());
	}


	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent event) throws Exception
	{
    	// The int under id 1259048755 chooses the path for the whole handler. With 0, the path
    	// runs only on an exact 1.8 server for Player damagers and can close inventories. With any
    	// other value, hits are only recorded, and only on versions other than 1.8.
    	int flag = (Integer) ReflectiveLinker.getStaticField(1259048755);
    	try
    	{
    		try
    		{
    			double server = readVersionAgain();
    			// Three-way result: a server of 1.9 gives 1, 1.8 gives 0 and 1.7 gives -1.
    			int comparison = server > 1.8 ? 1 : server == 1.8 ? 0 : -1;
    			// With flag 0 only an exact 1.8 server continues. comparison is then reused as a
    			// yes/no for whether the damager is a Player. Trace: flag 0, server 1.8 and a
    			// non-Player damager give 0 and return at the next check; a Player damager gives 1
    			// and continues.
    			if (flag == 0)
    			{
    				if (comparison != 0) return;
    				comparison = getDamager(event) instanceof Player ? 1 : 0;
    			}
    			// With a non-zero flag this is the only gate: 1 or -1, meaning any version other
    			// than 1.8, continues, and 1.8 returns.
    			if (comparison == 0) return;
    		}
    		catch (Exception e)
    		{
    			throw e;
    		}
    		
    		// The damager is fetched again through its own cell, which links the same name and
    		// type as getDamager.
    		Player player = (Player) getDamagerAgain(event);
    		PlayerState holder = wrapPlayer(player);
    		try
    		{
        		// The hit mark is set and the clearing task scheduled before the flag and list
        		// checks. Every hit that passed the gates is therefore recorded, even when nothing
        		// else follows.
        		setHit(holder, true);     		
        		
        		// Bukkit delays are counted in server ticks, so 5L is five ticks, a quarter second
        		// at the normal 20 ticks per second. The task receives the same holder that was
        		// just marked.
        		getScheduler().runTaskLater(getPluginInstanceAgain(), new ClearHitTask(this, holder), 5L);
        		// The list is read fresh through id -49901522 each time it is used. Only flag 0
        		// combined with a listed player goes further.
        		boolean contained = listContains((ArrayList) ReflectiveLinker.getField(this, -49901522), player);
    			if (flag != 0 || !contained) return;
    			// The inventory is closed before the list removal and before handle(), so it stays
    			// shut even if a later reflective read throws.
    			player.closeInventory();
    			removeFromList((ArrayList) ReflectiveLinker.getField(this, -49901522), player);
    			// All arguments are evaluated before handle runs. That includes the decodeName and
    			// readStaticString chain over the text the static block stored under id
    			// -1388802022.
    			handle((MessageType) ReflectiveLinker.getStaticField(-878211147), wrapPlayerAgain(player),
    					(CheckType) ReflectiveLinker.getStaticField(999460763),
    					mixChars(new char[]{}, decodeName(readStaticString((String) ReflectiveLinker.getStaticField(-1388802022))), 200),
    					player.getLocation());
    			return;
			}
    		catch (Exception e)
    		{
    			throw e;
			}
		}
    	catch (Throwable t)
    	{
    		throw null;
		}
	}
	
	/**
	 * Compares the awarded achievement by reference with the one stored under id -2045407204,
	 * which is sufficient for enum constants. On a match the award is cancelled and the awardee is
	 * passed with the list to addAwardeeToList, which links the same target as addOpenerToList.
	 * Unlike onPlayerJoin, there is no version check, and Exceptions are swallowed.
	 */
	@EventHandler
    public void onAchievementAwarded(PlayerAchievementAwardedEvent event) throws Exception
    {
    	try
    	{
    		try
    		{    	
    			if (getAchievement(event) == (Achievement) ReflectiveLinker.getStaticField(-2045407204)) {
    				setCancelled(event, true);
    				addAwardeeToList((ArrayList) ReflectiveLinker.getField(this, -49901522), getAwardee(event));
    			}
    		} catch (Exception localException) {
    		}
    	} catch (Throwable t) {
    		throw null;
    	}
    }
	
    /**
     * Shifts each char by offset minus a key char, cycling through the key and changing the array
     * in place. Example: 'b' (98), key "a" (97) and offset 200 give 98 + 200 - 97 = 201; with key
     * "ab" the key index runs 0, 1, 0, 1. The char cast keeps 16 bits, so sums wrap modulo 65536.
     * An empty array returns an empty string without reading the key. A non-empty array with an
     * empty key divides by zero, which the Throwable catch turns into a NullPointerException.
     */
    private static String mixChars(char[] chars, String keyStr, int offset)
            throws Exception {
        try {
            int keyIdx = 0;
            for (int i = 0; i < chars.length; i++) {
                char k = charAt(keyStr, keyIdx % lengthOf(keyStr));
                chars[i] = (char) (chars[i] + offset - k);
                keyIdx++;
            }
            return new String(chars);
        } catch (Throwable t) {
            throw null;
        }
    }

    /**
     * Bootstrap for every helper's call site. The name is parsed as a base-32 integer: "10" is 32,
     * and a leading '-' gives a negative id. ReflectiveLinker.findMethod maps that id to a Method,
     * and the Lookup turns it into a handle adapted with asType to the requested type. A name that
     * is not valid base 32 throws NumberFormatException, which escapes here and is wrapped as
     * BootstrapMethodError by CallSiteLink.site.
     */
    private static Object bootstrap(Object lookup, Object name, Object type) {
        try {
            // makes ClassNotFoundException catchable below
            if (false) {
                throw (ClassNotFoundException) null;
            }
            Method declaredMethod = ReflectiveLinker.findMethod(Integer.valueOf((String) name, 32));
            MethodHandle handle = ((MethodHandles.Lookup) lookup).unreflect(declaredMethod);
            return new ConstantCallSite(handle.asType((MethodType) type));
        } catch (ClassNotFoundException | IllegalAccessException e) {
            // BootstrapMethodError is a LinkageError, so site() rethrows it unchanged and the
            // helper's LinkageError catch caches it in the cell.
            throw new BootstrapMethodError(e);
        }
    }

    /**
     * Pattern shared by all helpers below. Read the cell; if it is empty, link a site through
     * bootstrap with this helper's name and type, then store it with keep, or store the
     * LinkageError instead. Finally invoke the target. get() rethrows a stored error on every
     * call, so a failed link is never retried. Cell 0 and cell 3 (charsOf) use the same name and
     * type, so both resolve to the same target.
     */
    private static Object loadChars(Object arg0) {
        CallSiteLink linked = CallSiteLink.cells.get(0);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(0, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "1jfl3ee", objectType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLink.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the static types at the call to match the handle's type exactly;
            // the (Object) cast and the Object argument match objectType().
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            // pass rethrows the target's exception unchanged, checked ones included, without
            // wrapping it.
            throw CallSiteLink.pass(thrown);
        }
    }

    /**
     * Resolves the static bootstrap method once into cell 1 and reuses it for every site. A
     * reflective failure becomes the matching LinkageError through failure(), so it is cached and
     * rethrown just like link errors.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLink linked = CallSiteLink.cells.get(1);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(1, MethodHandles.lookup().findStatic(InventoryAttackListener.class, "bootstrap", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linked = CallSiteLink.keep(1, null, CallSiteLink.failure(e));
            } catch (LinkageError e) {
                linked = CallSiteLink.keep(1, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

	/**
	 * Must match bootstrap's declared signature of three Object parameters returning Object, or
	 * findStatic fails with NoSuchMethodException.
	 */
	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class, new Class<?>[] { Object.class, Object.class, Object.class });
	}
	
	/**
	 * Each type factory describes one helper's call-site shape. site() rejects a linked target
	 * whose type differs, so a helper's invokeExact cast and argument list must match the factory
	 * it passes.
	 */
	private static MethodType objectType() {
		return MethodType.methodType(Object.class, new Class<?>[] { Object.class });
	}
	
	private static MethodType stringType() {
		return MethodType.methodType(String.class, new Class<?>[] { Object.class });
	}
	
	private static MethodType pairBooleanType() {
		return MethodType.methodType(boolean.class, new Class<?>[] { Object.class, Object.class });
	}
	
	private static MethodType humanEntityType() {
		return MethodType.methodType(HumanEntity.class, new Class<?>[] { Object.class });
	}
	
	private static MethodType playerType() {
		return MethodType.methodType(Player.class, new Class<?>[] { Object.class });
	}
	
	private static MethodType doubleType() {
		return MethodType.methodType(double.class, new Class<?>[] { });
	}
	
	private static MethodType mainPluginType() {
		return MethodType.methodType(MainPlugin.class, new Class<?>[] { });
	}
	
	private static MethodType pluginManagerType() {
		return MethodType.methodType(PluginManager.class, new Class<?>[] { });
	}

	/**
	 * Cell 2. It shares its name and stringType with textOf (cell 4) and decodeName (cell 25), so
	 * all three call the same target.
	 */
	private static String buildString(Object arg0) {
		CallSiteLink linked = CallSiteLink.cells.get(2);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(2, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", stringType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(2, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static Object charsOf(Object arg0) {
		CallSiteLink linked = CallSiteLink.cells.get(3);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(3, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "1jfl3ee", objectType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(3, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static String textOf(Object arg0) {
		CallSiteLink linked = CallSiteLink.cells.get(4);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(4, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", stringType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(4, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	/**
	 * Cell 5. The boolean result is ignored by onInventoryClose. Cells 7 and 23 link the same name
	 * and type.
	 */
	private static boolean removeCloserFromList(Object arg0, Object arg1) {
		CallSiteLink linked = CallSiteLink.cells.get(5);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(5, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "1sb92f5", pairBooleanType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(5, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	/**
	 * Cell 6 returns a HumanEntity, not a Player, so onInventoryClose passes on the entity without
	 * a cast.
	 */
	private static HumanEntity getCloser(Object arg0) {
		CallSiteLink linked = CallSiteLink.cells.get(6);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(6, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "-8o3vg3", humanEntityType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(6, null, error);
			}
		}
		try {
			return (HumanEntity) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	private static boolean removeDeadFromList(Object arg0, Object arg1) {
		CallSiteLink linked = CallSiteLink.cells.get(7);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(7, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "1sb92f5", pairBooleanType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(7, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	private static Player getDeadPlayer(Object arg0) {
		CallSiteLink linked = CallSiteLink.cells.get(8);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(8, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "-picuth", playerType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(8, null, error);
			}
		}
		try {
			return (Player) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	/**
	 * Cell 9, sharing its name and type with readVersionAgain (cell 15). Each site is a
	 * ConstantCallSite, so its target is fixed once linked.
	 */
	private static double readVersion() {
		CallSiteLink linked = CallSiteLink.cells.get(9);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(9, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "70qciu", doubleType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(9, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	/**
	 * Cell 10, with the same name and type as getAwardee (cell 30).
	 */
	private static Player getJoiner(Object arg0) {
		CallSiteLink linked = CallSiteLink.cells.get(10);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(10, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "-16qqs2t", playerType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(10, null, error);
			}
		}
		try {
			return (Player) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Cell 11, with the same name and type as getPluginInstanceAgain (cell 20).
	 */
	private static MainPlugin getPluginInstance() {
		CallSiteLink linked = CallSiteLink.cells.get(11);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(11, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "101ebcp", mainPluginType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(11, null, error);
			}
		}
		try {
			return (MainPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	private static PluginManager getPluginManager() {
		CallSiteLink linked = CallSiteLink.cells.get(12);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(12, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "9pmf0l", pluginManagerType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(12, null, error);
			}
		}
		try {
			return (PluginManager) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	/**
	 * Cell 13, with the same name and type as addAwardeeToList (cell 29).
	 */
	private static boolean addOpenerToList(Object arg0, Object arg1) {
		CallSiteLink linked = CallSiteLink.cells.get(13);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(13, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "16e7ak", pairBooleanType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(13, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	private static HumanEntity getOpener(Object arg0) {
		CallSiteLink linked = CallSiteLink.cells.get(14);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(14, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "11se5qi", humanEntityType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(14, null, error);
			}
		}
		try {
			return (HumanEntity) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static double readVersionAgain() {
		CallSiteLink linked = CallSiteLink.cells.get(15);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(15, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "70qciu", doubleType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(15, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	/**
	 * Cell 16; getDamagerAgain (cell 18) links the same name and type.
	 */
	private static Entity getDamager(Object arg0) {
		CallSiteLink linked = CallSiteLink.cells.get(16);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(16, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "-lvr9j9", entityType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(16, null, error);
			}
		}
		try {
			return (Entity) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	private static MethodType entityType() {
		return MethodType.methodType(Entity.class, new Class<?>[] { Object.class });
	}
	
	/**
	 * Cell 17, shared in name and type with wrapPlayerAgain (cell 24). Each call invokes the
	 * target anew, so the two wrappings in onEntityDamage are separate calls.
	 */
	private static PlayerState wrapPlayer(Object arg0) {
		CallSiteLink linked = CallSiteLink.cells.get(17);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(17, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "-1786s2i", playerStateType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(17, null, error);
			}
		}
		try {
			return (PlayerState) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	private static MethodType playerStateType() {
		return MethodType.methodType(PlayerState.class, new Class<?>[] { Object.class });
	}
	
	private static Entity getDamagerAgain(Object arg0) {
		CallSiteLink linked = CallSiteLink.cells.get(18);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(18, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "-lvr9j9", entityType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(18, null, error);
			}
		}
		try {
			return (Entity) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	/**
	 * Uses voidType, taking (Object, boolean) and returning nothing. setCancelled (cell 28) has
	 * the same type under a different name, so the two resolve to different targets.
	 */
	private static void setHit(Object arg0, boolean arg1) {
		CallSiteLink linked = CallSiteLink.cells.get(19);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(19, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "-1p1ms94", voidType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(19, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	private static MethodType voidType() {
		return MethodType.methodType(void.class, new Class<?>[] { Object.class, boolean.class });
	}
	
	private static MainPlugin getPluginInstanceAgain() {
		CallSiteLink linked = CallSiteLink.cells.get(20);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(20, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "101ebcp", mainPluginType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(20, null, error);
			}
		}
		try {
			return (MainPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	/**
	 * Cell 21, returning the BukkitScheduler used to delay ClearHitTask.
	 */
	private static BukkitScheduler getScheduler() {
		CallSiteLink linked = CallSiteLink.cells.get(21);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(21, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "-1kois34", schedulerType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(21, null, error);
			}
		}
		try {
			return (BukkitScheduler) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	private static MethodType schedulerType() {
		return MethodType.methodType(BukkitScheduler.class, new Class<?>[] { });
	}
	
	/**
	 * Cell 22, called in onEntityDamage before any inventory is closed.
	 */
	private static boolean listContains(Object arg0, Object arg1) {
		CallSiteLink linked = CallSiteLink.cells.get(22);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(22, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "1at7lkq", pairBooleanType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(22, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	private static boolean removeFromList(Object arg0, Object arg1) {
		CallSiteLink linked = CallSiteLink.cells.get(23);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(23, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "1sb92f5", pairBooleanType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(23, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	private static PlayerState wrapPlayerAgain(Object arg0) {
		CallSiteLink linked = CallSiteLink.cells.get(24);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(24, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "-1786s2i", playerStateType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(24, null, error);
			}
		}
		try {
			return (PlayerState) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
		
	private static String decodeName(Object arg0) {
		CallSiteLink linked = CallSiteLink.cells.get(25);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(25, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", stringType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(25, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	/**
	 * Cell 26, whose name no other helper uses.
	 */
	private static String readStaticString(Object arg0) {
		CallSiteLink linked = CallSiteLink.cells.get(26);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(26, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", stringType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(26, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Cell 27; its result is compared by reference in onAchievementAwarded.
	 */
	private static Achievement getAchievement(Object arg0) {
		CallSiteLink linked = CallSiteLink.cells.get(27);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(27, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "lv3kar", achievementType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(27, null, error);
			}
		}
		try {
			return (Achievement) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	private static MethodType achievementType() {
		return MethodType.methodType(Achievement.class, new Class<?>[] { Object.class });
	}
	
	private static void setCancelled(Object arg0, boolean arg1) {
		CallSiteLink linked = CallSiteLink.cells.get(28);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(28, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "-11111a4", voidType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(28, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	private static boolean addAwardeeToList(Object arg0, Object arg1) {
		CallSiteLink linked = CallSiteLink.cells.get(29);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(29, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "16e7ak", pairBooleanType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(29, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	private static Player getAwardee(Object arg0) {
		CallSiteLink linked = CallSiteLink.cells.get(30);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(30, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "-16qqs2t", playerType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(30, null, error);
			}
		}
		try {
			return (Player) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Cell 31, typed (Object, int) returning char. mixChars calls it once per char, but linking
	 * happens only on the first call.
	 */
	private static char charAt(Object arg0, int arg1) {
		CallSiteLink linked = CallSiteLink.cells.get(31);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(31, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "1tfv2fh", charType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(31, null, error);
			}
		}
		try {
			return (char) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	private static MethodType charType() {
		return MethodType.methodType(char.class, new Class<?>[] { Object.class, int.class });
	}
	
	/**
	 * Cell 32, the highest index, which is why cells has 33 slots.
	 */
	private static int lengthOf(Object arg0) {
		CallSiteLink linked = CallSiteLink.cells.get(32);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(32, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "-87mth4", intType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(32, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}
	
	private static MethodType intType() {
		return MethodType.methodType(int.class, new Class<?>[] { Object.class });
	}

	// Lazily linked call sites, one cell per site; a linkage failure is kept and rethrown on every use.
	private static final class CallSiteLink {
		/**
		 * Sized 33 for indices 0 to 32. A new helper needs a free index within this size, or get()
		 * throws IndexOutOfBoundsException.
		 */
		static final AtomicReferenceArray<CallSiteLink> cells = new AtomicReferenceArray<CallSiteLink>(33);
		/**
		 * Exactly one of value and error is in use. value holds a CallSite, or for cell 1 the
		 * bootstrap MethodHandle.
		 */
		final Object value;
		final LinkageError error;

		CallSiteLink(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}
		
		/**
		 * compareAndSet installs only while the cell is still empty. If two threads link at once,
		 * the first stored link wins and both return it; the other thread's site or error is
		 * discarded.
		 */
		static CallSiteLink keep(int idx, Object value, LinkageError error) {
			cells.compareAndSet(idx, null, new CallSiteLink(value, error));
			return cells.get(idx);
		}

		/**
		 * A stored error is thrown again on every call, so every later use of that helper fails
		 * the same way.
		 */
		Object get() {
			if (error != null)
				throw error;
			return value;
		}
		
		/**
		 * args are lookup, name and type in that order, which is why args[2] is the expected
		 * MethodType. A result that is not a CallSite, or a target of another type, is rejected.
		 * Errors pass through unchanged and other throwables are wrapped in BootstrapMethodError,
		 * so callers only need to catch LinkageError.
		 */
		static Object site(MethodHandle bootstrap, Object... args) {
			try {
				Object value = bootstrap.invokeWithArguments(args);
				if (!(value instanceof CallSite)) throw new ClassCastException();
				if (!((CallSite) value).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
				return value;
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Requires a handle with at least two parameters and Lookup as the first. The result goes
		 * through an identity handle of the class in args[2], whose generic invoke casts it to
		 * that class.
		 */
		static Object constant(MethodHandle bootstrap, Object... args) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args));
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Converts a reflective exception into a LinkageError. A cause that is already a
		 * LinkageError is returned as is. Otherwise IllegalAccessException gives
		 * IllegalAccessError, NoSuchMethodException gives NoSuchMethodError, NoSuchFieldException
		 * gives NoSuchFieldError, and anything else gives IncompatibleClassChangeError.
		 */
		static LinkageError failure(ReflectiveOperationException e) {
			if (e.getCause() instanceof LinkageError) {
				return (LinkageError) e.getCause();
			}
			LinkageError link = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException)
				link = new IllegalAccessError(e.getMessage());
			if (e instanceof NoSuchMethodException)
				link = new NoSuchMethodError(e.getMessage());
			if (e instanceof NoSuchFieldException)
				link = new NoSuchFieldError(e.getMessage());
			// The cause is set to the given exception's own cause, or to the exception itself when
			// it has none, so stack traces keep the reflective detail.
			link.initCause((e.getCause() == null) ? e : e.getCause());
			return link;
		}

		/**
		 * Erasure makes the cast to T unchecked, so checked throwables leave without wrapping and
		 * without a throws clause at the call site. The declared RuntimeException return lets
		 * callers write throw pass(t), so the compiler sees the branch end. The method never
		 * returns normally.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			throw (T) t;
		}
	}
}
