/*
 * Lists every registered item in a scrolling list, filters it with a search box, and reports the
 * clicked item's registry name through a callback before returning to the parent screen. The full
 * item list is built once per screen object and reused on later layouts. The filtered list is
 * rebuilt on every layout and on every key the search field accepts. The slot list reads only the
 * filtered list for its row count, clicks and drawing.
 */
package oqrg.example.f34.config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSlot;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class GuiItemSelector extends GuiScreen {
    private final GuiScreen parentScreen;
    private final ItemSelectionCallback callback;
    private ItemList itemList;
    private GuiTextField searchField;
    /**
     * allItems holds every item and is built once; filteredItems is the subset currently shown.
     */
    private List<ItemStack> allItems;
    private List<ItemStack> filteredItems;

    /**
     * The callback receives the registry name as text, such as minecraft:stone.
     */
    public interface ItemSelectionCallback {
        void onItemSelected(String itemName);
    }

    public GuiItemSelector(GuiScreen parentScreen, ItemSelectionCallback callback) {
        this.parentScreen = parentScreen;
        this.callback = callback;
    }

    @Override
    public void func_73866_w_() {
        // Rows are 24 pixels tall between y=40 and height-40. For example, a 240-tall screen gives
        // 40 to 200, which fits about six rows.
        this.itemList = new ItemList(this.field_146297_k, this.field_146294_l, this.field_146295_m, 40, this.field_146295_m - 40, 24);
        this.searchField = new GuiTextField(1, this.field_146289_q, this.field_146294_l / 2 - 100, 15, 200, 20);
        this.searchField.func_146195_b(true);

        this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 100, this.field_146295_m - 30, 200, 20, Objects.requireNonNull(I18n.func_135052_a("gui.cancel"))));

        // The null check keeps the built list across resizes, so the registry is walked only once.
        if (this.allItems == null) {
            this.allItems = new ArrayList<>();
            for (ResourceLocation key : Item.field_150901_e.func_148742_b()) {
                Item item = Item.field_150901_e.func_82594_a(key);
                if (item != null) {
                    // One stack is made per item, so subtypes of an item are not listed
                    // separately.
                    this.allItems.add(new ItemStack(item));
                }
            }
        }
        // The search field is new here and empty, and every string contains "", so every item is
        // shown after a layout.
        filterItems();
    }

    private void filterItems() {
        // The query is lowercased and tested against the lowercased display name or the registry
        // name. For example, "ston" matches Stone and minecraft:stone.
        String query = this.searchField.func_146179_b().toLowerCase(Locale.ROOT);
        this.filteredItems = new ArrayList<>();
        for (ItemStack stack : this.allItems) {
            if (stack.func_82833_r().toLowerCase(Locale.ROOT).contains(query) || stack.func_77973_b().getRegistryName().toString().contains(query)) {
                this.filteredItems.add(stack);
            }
        }
    }

    @Override
    public void func_73876_c() {
        this.searchField.func_146178_a();
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // The list is refiltered only when the search field took the key. Other keys reach the
        // base handler.
        if (this.searchField.func_146201_a(typedChar, keyCode)) {
            filterItems();
            return;
        }
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        this.searchField.func_146192_a(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // Cancel returns to the parent without calling the callback.
        if (button.field_146127_k == 0) {
            this.field_146297_k.func_147108_a(this.parentScreen);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        // The list is drawn first, then the title and search field, and the buttons last so they
        // sit on top.
        this.itemList.func_148128_a(mouseX, mouseY, partialTicks);
        this.func_73732_a(this.field_146289_q, Objects.requireNonNull(I18n.func_135052_a("f34.config.select_icon")), this.field_146294_l / 2, 5, 0xFFFFFF);
        this.searchField.func_146194_f();
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();
        // The list needs the mouse input each frame for clicks and wheel scrolling.
        this.itemList.func_178039_p();
    }

    /**
     * Rows are backed by the outer screen's filtered list, so a new filter changes what the list
     * shows without rebuilding it.
     */
    class ItemList extends GuiSlot {
        public ItemList(Minecraft mcIn, int width, int height, int top, int bottom, int slotHeight) {
            super(mcIn, width, height, top, bottom, slotHeight);
        }

        @Override
        protected int func_148127_b() {
            return GuiItemSelector.this.filteredItems.size();
        }

        @Override
        protected void func_148144_a(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY) {
            // The callback runs before the screen switches back to the parent.
            ItemStack stack = GuiItemSelector.this.filteredItems.get(slotIndex);
            GuiItemSelector.this.callback.onItemSelected(stack.func_77973_b().getRegistryName().toString());
            this.field_148161_k.func_147108_a(GuiItemSelector.this.parentScreen);
        }

        @Override
        protected boolean func_148131_a(int slotIndex) {
            // No row is ever drawn as selected.
            return false;
        }

        @Override
        protected void func_148123_a() {
        }

        @Override
        protected void func_192637_a(int slotIndex, int xPos, int yPos, int heightIn, int mouseXIn, int mouseYIn, float partialTicks) {
            ItemStack stack = GuiItemSelector.this.filteredItems.get(slotIndex);
            // GUI item lighting is switched on only for the icon and off again before the text is
            // drawn.
            RenderHelper.func_74520_c();
            GuiItemSelector.this.field_146296_j.func_175042_a(stack, xPos + 2, yPos + 2);
            RenderHelper.func_74518_a();
            // The name is drawn 25 pixels in, beside the 16-pixel icon at x+2. The registry name
            // goes 10 pixels below it, with §7 colouring it grey.
            GuiItemSelector.this.func_73731_b(GuiItemSelector.this.field_146289_q, stack.func_82833_r(), xPos + 25, yPos + 2, 0xFFFFFF);
            GuiItemSelector.this.func_73731_b(GuiItemSelector.this.field_146289_q, "§7" + stack.func_77973_b().getRegistryName(), xPos + 25, yPos + 12, 0xCCCCCC);
        }
    }
}
