/*
 * Turns Bukkit server events into role changes for a roleplay game whose state lives in the shared
 * Engine. Lighting fires, repeated hits, crafting sugar, using or handing over sugar, and some
 * kills are announced to everyone and can mark the player a robber. Deaths can also turn robbers
 * into inmates. Join and quit keep Engine's player list and roles in step, and respawns send
 * inmates and cops to their spawn points. Each handler does nothing further while game.running is
 * false, though join and quit still blank their server messages first.
 */
package me.cyreno.roleplayengine;

import java.util.Random;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerListener implements Listener{
	Engine game;
	/**
	 * prevDamager and damageCounter form one pair for the whole server, not one per player, so the
	 * counter only grows while the same player lands consecutive hits.
	 */
	Player prevDamager;
	int damageCounter = 0;
	Location tazeLocation;
	
	public PlayerListener(Engine game) {
		this.game = game;
	}
	
	@EventHandler
	public void onArson(BlockIgniteEvent event) {
		if(!game.running) return;
		if(event.getCause() != BlockIgniteEvent.IgniteCause.FLINT_AND_STEEL) {
			return;
		}
		Player arsonist = event.getPlayer();
		if(arsonist == null) return;
		if(event.getCause() == BlockIgniteEvent.IgniteCause.FLINT_AND_STEEL) {
			game.tellAll(game.getTitle(arsonist, true) + " ate\u015f yakt\u0131!");
			// Players already flagged robber or inmate keep their role, so an inmate is never
			// turned back into a robber here.
			if(!game.getRole(arsonist).equals("robber") && !game.getRole(arsonist).equals("inmate"))
				game.setRole(arsonist, "robber");
		}
		return;
	}
	
	@EventHandler
	public void onAssault(EntityDamageEvent evt) {
		EntityDamageByEntityEvent event;
		Player damager = null;
		Player damaged = null;
		if(!(game.running)) return;
		if(!(evt instanceof EntityDamageByEntityEvent)) return;
		event = (EntityDamageByEntityEvent) evt;
		if(!(event.getEntity() instanceof Player)) return;
		damaged = (Player) event.getEntity();
		if(!(event.getDamager() instanceof Player)) return;
		damager = (Player) event.getDamager();
		// Cops may hit freely, and returning here leaves prevDamager and the counter untouched, so
		// a cop's hit does not break another player's streak.
		if(game.getRole(damager).equals("cop")) return;
		// Example: A hits after someone else, so the counter is 0; A's second and third hits make
		// it 1 and 2; the fourth hit in a row reaches 3, is announced, and resets the counter, so
		// the next report comes on the seventh hit.
		if(damager == prevDamager) {
			damageCounter++;
		} else {
			damageCounter = 0;
		}
		if(damageCounter == 3) {
			game.tellAll(game.getTitle(damager, true) + " sald\u0131r\u0131yor " + game.getTitle(damaged, false) + "!");
			if(!game.getRole(damager).equals("robber") && !game.getRole(damager).equals("inmate")) {
				game.setRole(damager, "robber");
			}
			damageCounter = 0;
		}
		prevDamager = damager;
		return;
	}
	
	@EventHandler
	public void onMakeDrugs(CraftItemEvent event) {
		if(!game.running) return;
		Player player = (Player) event.getWhoClicked();
		Random random = new Random();
		// Both flips must be true, so crafting sugar is reported about one time in four.
		boolean rand = random.nextBoolean();
		boolean rand2 = random.nextBoolean();
		if(event.getCurrentItem().getType() == Material.SUGAR && 
				rand && rand2) {
			game.tellAll(game.getTitle(player, true) + 
					" uyu\u015fturucu \u00fcretti!");
			if(!game.getRole(player).equals("robber") && !game.getRole(player).equals("inmate")) {
				game.setRole(player, "robber");
			}
		}
		return;
	}
	
	@EventHandler
	public void onDoDrugs(PlayerInteractEvent event) {
		Random random = new Random();
		if(!game.running) return;
		if(!event.getPlayer().getInventory().contains(Material.SUGAR)) return;
		if(!(event.getPlayer().getItemInHand().getType() == Material.SUGAR) || 
				!(event.getItem().getType() == Material.SUGAR)) {
			return;
		}
		Player player = event.getPlayer();
		// Reported only when the current millisecond count is divisible by 13, roughly one use in
		// thirteen.
		if(System.currentTimeMillis() % 13 == 0) {
			game.tellAll(game.getTitle(player, true) + 
					" uyu\u015fturucu kullan\u0131yor!");
			if(!game.getRole(player).equals("robber") && !game.getRole(player).equals("inmate")) {
				game.setRole(player, "robber");
			}
		}
		// amt is 1 to 3 and is negated only when both flips are false, one chance in four, so
		// health usually rises. The new value must stay strictly between 0 and 20; at 19 health a
		// +1 would reach 20 and is skipped.
		int amt = random.nextInt(3) + 1;
		boolean sign = random.nextBoolean();
		boolean sign2 = random.nextBoolean();
		if(!sign && !sign2) amt *= -1;
		if((player.getHealth() + amt < 20) && (player.getHealth() + amt > 0)) {
			player.setHealth(player.getHealth() + amt);
		}
		if(player.getFoodLevel() < 20) {
			player.setFoodLevel(player.getFoodLevel() + 1);
		}
		if(player.getSaturation() < 20) {
			player.setSaturation(player.getSaturation() + 1);
		}
		// Exhaustion is set to either 0 or 1, not increased.
		player.setExhaustion(random.nextInt(2));
		player.playEffect(EntityEffect.HURT);
		// Half the time one sugar is used up.
		if(random.nextBoolean() && player.getInventory().contains(Material.SUGAR)) {
			player.getInventory().removeItem(new ItemStack(Material.SUGAR, 1));
		}
		// nextInt(138) gives 0 to 137, so each use kills the player with one chance in 138.
		if(random.nextInt(138) == 10) {
			player.setHealth(0);
		}
		return;
	}
	
	@EventHandler
	public void onDealDrugs(PlayerInteractEntityEvent event) {
		if(!game.running) return;
		if(!(event.getRightClicked() instanceof Player)) return;
		// Dealing needs sugar in hand while sneaking; otherwise right-clicking a player does
		// nothing here.
		if(!(event.getPlayer().getItemInHand().getType() == Material.SUGAR) || 
				!(event.getPlayer().isSneaking())) return;
		Player giver = event.getPlayer();
		Player reciever = (Player) event.getRightClicked();
		// Exactly one sugar moves from giver to receiver per click.
		if(giver.getInventory().contains(Material.SUGAR)) {
			giver.getInventory().removeItem(new ItemStack(Material.SUGAR, 1));
			reciever.getInventory().addItem(new ItemStack(Material.SUGAR, 1));
			game.tellAll(game.getTitle(giver, true) + " Sadece biraz uyu\u015fturucu satt\u0131!");
			if(!game.getRole(giver).equals("robber") && !game.getRole(giver).equals("inmate")) {
				game.setRole(giver, "robber");
			}
		} 
		return;
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent event) {
		if(!game.running) return;
		Player player = event.getPlayer();
		if(game.getRole(player).equals("inmate")) {
			// Only inmates and cops get a forced respawn point; other roles keep the default.
			event.setRespawnLocation(game.inmateSpawn);
		}
		if(game.getRole(player).equals("cop")) {
			event.setRespawnLocation(game.copSpawn);
		}
		return;
	}
	
	@EventHandler
	public void onPlayerDeath(EntityDeathEvent event) {
		if(!game.running) return;
		if(!(event.getEntity() instanceof Player)) return;
		Player player = (Player) event.getEntity();
		// Deaths without a killing player cause no announcement or role change.
		if(player.getKiller() == null) return;
		Player killer = player.getKiller();
		String prole = game.getRole(player);
		String krole = game.getRole(killer);
		// Every kill is announced except a cop killing a robber, which is handled below by making
		// the robber an inmate.
		if((!(krole.equals("cop")) || !(prole.equals("robber")))) {
			game.tellAll(game.getTitle(player, true) + " taraf\u0131ndan \u00f6ld\u00fcr\u00fcld\u00fc " + 
					game.getTitle(killer, false) + "!");
		}
		// A citizen who kills anyone becomes a robber. An inmate who kills a robber, citizen or
		// cop triggers an extra broadcast naming the inmate. Other pairs change nothing.
		if(prole.equals("inmate")) {
			if(krole.equals("citizen")) {
				game.setRole(killer, "robber");
			}
		} else if(prole.equals("robber")) {
			if(krole.equals("cop")) {
				game.setRole(player, "inmate");
			} else if(krole.equals("citizen")) {
				game.setRole(killer, "robber");
			} else if(krole.equals("inmate")) {
				game.tellAll(game.getTitle(killer, false) + " ka\u00e7t\u0131?");
			}
		} else if(prole.equals("citizen")) {
			if(krole.equals("citizen")) {
				game.setRole(killer, "robber");
			} else if(krole.equals("inmate")) {
				game.tellAll(game.getTitle(killer, false) + " ka\u00e7t\u0131?");
			}
		} else if(prole.equals("cop")) {
			if(krole.equals("citizen")) {
				game.setRole(killer, "robber");
			} else if(krole.equals("inmate")) {
				game.tellAll(game.getTitle(killer, false) + " ka\u00e7t\u0131?");
			}
		}
		return;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		event.setJoinMessage(null);
		if(!game.running) return;
		Player player = event.getPlayer();
		// The player is added before the check, so they count in the total. With 4 players after
		// adding, the limit is (int) 1.6 = 1, so the newcomer is a cop only while there are at
		// most 1 cops.
		game.allPlayers.add(player);
		// New players become cops while cops make up no more than about 40% of all players
		if(game.cops.size() <= (int) (0.4 * game.allPlayers.size())) {
			game.setRole(player, "cop");
		} else {
			game.setRole(player, "citizen");
		}
		return;
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		event.setQuitMessage(null);
		if(!game.running) return;
		Player player = event.getPlayer();
		// Removing both the list entry and the role keeps the ratio used at join time accurate.
		game.allPlayers.remove(player);
		game.removeRole(player);
		return;
	}
}
