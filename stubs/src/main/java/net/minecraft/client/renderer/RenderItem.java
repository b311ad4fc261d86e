// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.client.renderer;

import net.minecraft.client.main.Main;
import net.minecraft.item.ItemStack;

/** Stand-in for the game's item renderer: records the item and where it is drawn. */
public class RenderItem {
    public void func_180450_b(ItemStack stack, int x, int y) { // renderItemAndEffectIntoGUI
        Main.out("item " + stack.func_77973_b().getRegistryName() + " " + GlStateManager.at(x, y));
    }

    public void func_175042_a(ItemStack stack, int x, int y) { // renderItemIntoGUI
        func_180450_b(stack, x, y);
    }
}
