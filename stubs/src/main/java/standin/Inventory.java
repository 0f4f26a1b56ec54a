// Part of the stand-in for the Minecraft server: a player's 36 slots, slot 0 in the hand.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Inventory implements PlayerInventory {
	public final ItemStack[] slots = new ItemStack[36];

	/** The first slot holding the material, or the first empty slot for null; -1 where there is none. */
	int find(Material type) {
		for(int i = 0; i < slots.length; i++) {
			if(type == null ? slots[i] == null : slots[i] != null && slots[i].getType() == type) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Piles each item onto the first stack of its type with no size limit, whereas Bukkit caps a
	 * stack at its maximum size and fills more slots.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for(int i = 0; i < items.length; i++) {
			int slot = find(items[i].getType());
			if(slot < 0) {
				slot = find(null);
			}
			if(slot < 0) {
				left.put(i, items[i]);
			} else {
				int amount = slots[slot] == null ? 0 : slots[slot].getAmount();
				slots[slot] = new ItemStack(items[i].getType(), amount + items[i].getAmount());
			}
		}
		return left;
	}

	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for(int i = 0; i < items.length; i++) {
			Material type = items[i].getType();
			int amount = items[i].getAmount();
			for(int slot = find(type); amount > 0 && slot >= 0; slot = find(type)) {
				int rest = slots[slot].getAmount() - amount;
				amount = Math.max(0, -rest);
				slots[slot] = rest > 0 ? new ItemStack(type, rest) : null;
			}
			if(amount > 0) {
				left.put(i, new ItemStack(type, amount));
			}
		}
		return left;
	}

	public boolean contains(Material type) {
		return find(type) >= 0;
	}

	public void clear() {
		Arrays.fill(slots, null);
	}

	@Override
	public String toString() {
		List<String> stacks = new ArrayList<>();
		for(ItemStack stack: slots) {
			if(stack != null) {
				stacks.add(stack.getType() + " x" + stack.getAmount());
			}
		}
		return stacks.toString();
	}
}
