/*
 * Handles the rp command for players. With no arguments it prints the help list. "yeni" starts a
 * fresh Engine, ending any running one first. Every other subcommand works only while the stored
 * game is running: the list subcommands read the Engine's role lists directly, "rol" maps Turkish
 * role words to the Engine's internal role keys, and "bitir" ends the game. The executor holds a
 * single Engine reference, so it tracks one game at a time. Non-player senders get only a line on
 * standard out.
 */
package me.cyreno.roleplayengine;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

    Main plugin;
    /**
     * The current game. It is null until the first "yeni" and is kept after end() with running set
     * to false, so checks must test both.
     */
    Engine game;

    public Commands(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * Always returns true, so the server never prints the command's usage text, even for unknown
     * subcommands or failed lookups.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
        if (sender instanceof Player) {
            Player s = (Player) sender;
            // With no subcommand, print help and stop before args[0] is read.
            if(args.length == 0) {
                sender.sendMessage(ChatColor.YELLOW + "Komutlar: ");
                sender.sendMessage(ChatColor.YELLOW + " " + "/rp yeni - Yeni oyun başlatır.");
                sender.sendMessage(ChatColor.YELLOW + " " + "/rp bitir - Mevcut oyunu bitirir.");
                sender.sendMessage(ChatColor.YELLOW + " " + "/rp yasalar - Aktif yasaları listeler.");
                sender.sendMessage(ChatColor.YELLOW + " " + "/rp polisler - Bütün polisleri listeler.");
                sender.sendMessage(ChatColor.YELLOW + " " + "/rp soyguncular - Tüm soyguncuları listeler.");
                sender.sendMessage(ChatColor.YELLOW + " " + "/rp mahkumlar - Bütün mahkumları listeler.");
                sender.sendMessage(ChatColor.YELLOW + " " + "/rp vatandaşlar - Tüm vatandaşları listeler.");
                sender.sendMessage(ChatColor.YELLOW + " " + "/rp rol <oyuncu> [rol] - Verilen oyuncunun rolünü belirler.");
                return true;
            }
            // Checked before the running test so a game can be started when none exists. A running
            // game is ended first so its listeners are unregistered before the new Engine
            // registers its own.
            if (args[0].equalsIgnoreCase("yeni")) {
                if(game != null && game.running) {
                    game.end();
                }
                game = new Engine(s, plugin);
                return true;
            }
            if (game != null && game.running) {
                if(args[0].equalsIgnoreCase("yasalar")) {
                    sender.sendMessage(ChatColor.YELLOW + "Yasalar: ");
                    sender.sendMessage(ChatColor.YELLOW + "  " + "Cinayet");
                    sender.sendMessage(ChatColor.YELLOW + "  " + "Kundakçılık");
                    sender.sendMessage(ChatColor.YELLOW + "  " + "Tecavüz");
                    sender.sendMessage(ChatColor.YELLOW + "  " + "Uyuşturucu kullanımı");
                    sender.sendMessage(ChatColor.YELLOW + "  " + "Uyuşturucu Üretimi");
                    sender.sendMessage(ChatColor.YELLOW + "  " + "Uyuşturucu Satışı");
                    return true;
                }
                if(args[0].equalsIgnoreCase("polisler")) {
                    sender.sendMessage(ChatColor.YELLOW + "Polis kuvveti: ");
                    // There is no empty check here, so an empty force prints only the header.
                    for(Player player: game.cops) {
                        sender.sendMessage(ChatColor.YELLOW + "  " + player.getDisplayName());
                    }
                    return true;
                }
                if(args[0].equalsIgnoreCase("soyguncular")) {
                    if(game.robbers.size() == 0) {
                        sender.sendMessage(ChatColor.YELLOW + "Şu anda hiçbir soyguncusu yok.");
                        return true;
                    }
                    sender.sendMessage(ChatColor.YELLOW + "Aranan suçlular: ");
                    for(Player player: game.robbers) {
                        sender.sendMessage(ChatColor.YELLOW + "  " + player.getDisplayName());
                    }
                    return true;
                }
                if(args[0].equalsIgnoreCase("mahkumlar")) {
                    if(game.inmates.size() == 0) {
                        sender.sendMessage(ChatColor.YELLOW + "Şu anda hiçbir mahkum yok.");
                        return true;
                    }
                    sender.sendMessage(ChatColor.YELLOW + "Tutuklular: ");
                    for(Player player: game.inmates) {
                        sender.sendMessage(ChatColor.YELLOW + "  " + player.getDisplayName());
                    }
                    return true;
                }
                if(args[0].equalsIgnoreCase("vatandaşlar")) {
                    if(game.citizens.size() == 0) {
                        sender.sendMessage(ChatColor.YELLOW + "Şu anda, tüm vatandaşlar soyguncular veya mahkumlar.");
                        return true;
                    }
                    sender.sendMessage(ChatColor.YELLOW + "Vatandaşlar: ");
                    for(Player player: game.citizens) {
                        sender.sendMessage(ChatColor.YELLOW + "  " + player.getDisplayName());
                    }
                    return true;
                }
                // Searches only players enrolled when the game started (allPlayers). args[1] is
                // matched against the account name, not the display name, which carries the role
                // prefix. Example: "/rp rol Ali polis" finds Ali and calls setRole(Ali, "cop"),
                // which also teleports him to the police spawn.
                if(args[0].equalsIgnoreCase("rol")) {
                    for(Player player: game.allPlayers) {
                        // With fewer than three arguments no player matches, so the loop ends at
                        // the no-such-player message.
                        if(args.length > 2 && args[1].equalsIgnoreCase(player.getName())) {
                            if(args[2] != null) {
                                if(args[2].equalsIgnoreCase("polis")) {
                                    game.setRole(player, "cop");
                                } else if(args[2].equalsIgnoreCase("soyguncu")) {
                                    game.setRole(player, "robber");
                                } else if(args[2].equalsIgnoreCase("mahkum")) {
                                    game.setRole(player, "inmate");
                                } else if(args[2].equalsIgnoreCase("vatandaş")) {
                                    game.setRole(player, "citizen");
                                } else {
                                    sender.sendMessage(ChatColor.RED + "Böyle bir rol yok.");
                                }
                                // Returns after the first name match, even when the role word was
                                // not recognised.
                                return true;
                            }
                        }
                    }
                    sender.sendMessage(ChatColor.RED + "Böyle bir oyuncu yok.");
                    return true;
                }
                if(args[0].equalsIgnoreCase("bitir")) {
                    game.end();
                    return true;
                }
                // Unknown subcommands in a running game are accepted without any message.
                return true;
            } else {
                s.sendMessage(ChatColor.RED + "Bu komutları kullanabilmeniz için bir oyun başlatılmalıdır!");
                return true;
            }
        }
        // Reached only for non-player senders such as the console, and printed to standard out
        // rather than sent to the sender.
        System.out.println("Komutları uygulamak için oyuncu olmanız gerekir.");
        return true;
    }
}
