// Stand-in for the Bukkit API type Command.
package org.bukkit.command;

public abstract class Command {
}
