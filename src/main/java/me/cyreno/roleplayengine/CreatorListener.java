/*
 * Walks the game's creator through placing two spawn points by clicking blocks with the wooden
 * sword. A step counter, set to 1 by Engine.setup, moves from 1 (police spawn) to 2 (prison spawn)
 * to 3. The second placement calls Engine.init to start play.
 */
package me.cyreno.roleplayengine;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class CreatorListener implements Listener {
	
	Engine game;
	/**
	 * Setup step: 0 ignores clicks, 1 and 2 wait for a spawn click, and 3 means setup is done, so
	 * further clicks fall through.
	 */
	int counter = 0;
	
	public CreatorListener(Engine game) {
		this.game = game;
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		if(game.running) {
			if(event.getPlayer() == game.creator) {
				if(event.getPlayer().getItemInHand().getType() == Material.WOOD_SWORD) {
					if(counter == 0) return;
					if(counter == 1) {
						// Clicks into the air have no block, so the step stays put until a block
						// is hit.
						if(event.getClickedBlock() != null) {
							game.copSpawn = event.getClickedBlock().getLocation();
							// Raised by one so players spawn on top of the clicked block instead
							// of inside it.
							game.copSpawn.setY(game.copSpawn.getY() + 1);
							game.creator.sendMessage(ChatColor.YELLOW + "Konum ayarlandı.");
							counter = 2;
							game.creator.sendMessage(ChatColor.YELLOW + "Hapishaneyi ayarlayın.");
							game.creator.sendMessage(ChatColor.YELLOW + "(Tahta kılıcını kullanarak mahkumun spawn çıkış noktasında bir kez sağ tıklayın.)");
						}
						return;
					}
					if(counter == 2) {
						if(event.getClickedBlock() != null) {
							game.inmateSpawn = event.getClickedBlock().getLocation();
							game.inmateSpawn.setY(game.inmateSpawn.getY() + 1);
							game.creator.sendMessage(ChatColor.YELLOW + "Konum ayarlandı.");
							counter = 3;
							game.init();
						}
						return;
					}
				}
			}
		}
	}

}
