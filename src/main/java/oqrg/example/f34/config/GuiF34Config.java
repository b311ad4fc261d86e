/*
 * Provides a settings screen with two list modes and a layout editor. When selectedInstance is
 * null it lists the config instances from ModConfigManager; after Open it lists the game-mode
 * entries (buttons) of one chosen instance. In layout mode it hides the lists and draws a scaled
 * preview box that can be dragged and resized. The setup method builds every button, updateButtons
 * decides which are visible and enabled for the current mode and selection, and the click handler
 * changes ModConfigManager's shared lists and settings, then saves. selectedIndices always refers
 * to positions in whichever list is current, so each mode switch or reload clears it.
 */
package oqrg.example.f34.config;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentString;

/**
 * This screen is passed as the parent to the list and to every child screen it opens, and the
 * public accessors below hand out its selection, current instance and renderers.
 */
public class GuiF34Config extends GuiScreen {
    private final GuiScreen parentScreen;
    private GameModeList gameModeList;
    /**
     * Positions in the current list: the instances when selectedInstance is null, otherwise
     * selectedInstance.buttons. Single-selection actions read the element returned by
     * iterator().next(), which is the only element when the size is 1.
     */
    private Set<Integer> selectedIndices = new HashSet<>();
    /**
     * -1 means no row has been clicked; it is reset together with the selection.
     */
    private int lastClickedIndex = -1;
    private GuiTextField helpTextField;
    /**
     * The click handler, updateButtons and the title drawing all choose their mode by testing this
     * field.
     */
    private ModConfigManager.ConfigInstance selectedInstance = null; // null if managing instances
    /**
     * The press handler sets these flags and the release handler clears both. The move handler
     * tests dragging before resizing.
     */
    private boolean isDragging = false;
    private boolean isResizing = false;
    /**
     * Mouse position when a drag began; each move applies the total distance from here.
     */
    private int dragStartX, dragStartY;
    /**
     * Drawn near the bottom for 5000 ms after statusMessageTime; an empty string draws nothing.
     */
    private String statusMessage = "";
    private long statusMessageTime = 0;
    /**
     * Offsets and scale saved when the press begins, so every move computes from the start point
     * instead of adding small deltas together.
     */
    private int initialXOffset, initialYOffset;
    private float initialScale;
    private int resizeStartX, resizeStartY;
    /**
     * Set only through the constructor. In this class only Preview Back changes it, by clearing
     * it.
     */
    private boolean isEditingLayout = false;

    /**
     * Only this constructor reloads config from disk, and it does so after the delegated
     * constructor has run; the other two use whatever ModConfigManager already holds.
     */
    public GuiF34Config() {
        this(null, false);
        ModConfigManager.load();
    }

    public GuiF34Config(GuiScreen parentScreen) {
        this(parentScreen, false);
    }

    /**
     * parentScreen may be null (the no-arg constructor passes null); Done switches to it exactly
     * as given.
     */
    public GuiF34Config(GuiScreen parentScreen, boolean isEditingLayout) {
        this.parentScreen = parentScreen;
        this.isEditingLayout = isEditingLayout;
    }
    public ModConfigManager.ConfigInstance getSelectedInstance() { return selectedInstance; }
    public void setSelectedInstance(ModConfigManager.ConfigInstance inst) { this.selectedInstance = inst; }
    public Set<Integer> getSelectedIndices() { return selectedIndices; }
    public int getLastClickedIndex() { return lastClickedIndex; }
    public void setLastClickedIndex(int idx) { this.lastClickedIndex = idx; }
    public FontRenderer getFontRenderer() { return this.field_146289_q; }
    public RenderItem getItemRender() { return this.field_146296_j; }

    @Override
    public void func_73866_w_() {
        this.field_146292_n.clear();
        this.gameModeList = new GameModeList(this, this.field_146297_k, this.field_146294_l, this.field_146295_m, 50, this.field_146295_m - 32, 36);

        // Main Action Buttons for Left Panel
        int btnWidth = 80;
        int gap = 5;
        // 5 buttons of 80 with 4 gaps of 5 gives 420, so the row starts 210 left of the horizontal
        // centre.
        int totalWidth = (5 * btnWidth) + (4 * gap);
        int startX_left = (this.field_146294_l / 2) - (totalWidth / 2);
        int actionRowY_left = this.field_146295_m - 28;

        // Open (16) and Back (15) share the first slot of the row; updateButtons shows only one of
        // them, depending on the mode.
        this.field_146292_n.add(new GuiButton(16, startX_left, actionRowY_left, btnWidth, 20, Objects.requireNonNull(I18n.func_135052_a("f34.config.open"))));
        this.field_146292_n.add(new GuiButton(15, startX_left, actionRowY_left, btnWidth, 20, Objects.requireNonNull(I18n.func_135052_a("f34.config.back"))));
        this.field_146292_n.add(new GuiButton(1, startX_left + (btnWidth + gap), actionRowY_left, btnWidth, 20, Objects.requireNonNull(I18n.func_135052_a("f34.config.add"))));
        this.field_146292_n.add(new GuiButton(2, startX_left + 2 * (btnWidth + gap), actionRowY_left, btnWidth, 20, Objects.requireNonNull(I18n.func_135052_a("f34.config.edit"))));
        this.field_146292_n.add(new GuiButton(3, startX_left + 3 * (btnWidth + gap), actionRowY_left, btnWidth, 20, Objects.requireNonNull(I18n.func_135052_a("f34.config.delete"))));
        this.field_146292_n.add(new GuiButton(4, startX_left + 4 * (btnWidth + gap), actionRowY_left, btnWidth, 20, Objects.requireNonNull(I18n.func_135052_a("f34.config.done"))));

        // Reordering and Utility Buttons for Right Panel
        int btnW_r = 80; 
        // Two 80-wide columns placed 170 and 85 from the right edge, leaving a 5-pixel gap between
        // them.
        int rightPanelX1 = this.field_146294_l - 170;
        int rightPanelX2 = this.field_146294_l - 85;
        int rightY = 35;
        // Rows are 22 apart, so the five button rows sit at y 35, 57, 79, 101 and 123, and the
        // scale buttons take the sixth row at 145.
        int rowStep = 22;

        // Col 1
        this.field_146292_n.add(new GuiButton(21, rightPanelX1, rightY, btnW_r, 20, Objects.requireNonNull(I18n.func_135052_a("f34.config.instance.deploy"))));
        this.field_146292_n.add(new GuiButton(5, rightPanelX1, rightY + rowStep, btnW_r, 20, Objects.requireNonNull(I18n.func_135052_a("f34.config.up"))));
        this.field_146292_n.add(new GuiButton(6, rightPanelX1, rightY + rowStep * 2, btnW_r, 20, Objects.requireNonNull(I18n.func_135052_a("f34.config.down"))));
        this.field_146292_n.add(new GuiButton(12, rightPanelX1, rightY + rowStep * 3, btnW_r, 20, Objects.requireNonNull(I18n.func_135052_a("f34.config.open_folder"))));
        this.field_146292_n.add(new GuiButton(13, rightPanelX1, rightY + rowStep * 4, btnW_r, 20, Objects.requireNonNull(I18n.func_135052_a("f34.config.import"))));
        
        // Col 2
        this.field_146292_n.add(new GuiButton(23, rightPanelX2, rightY, btnW_r, 20, Objects.requireNonNull(I18n.func_135052_a("f34.config.import_deployed"))));
        this.field_146292_n.add(new GuiButton(22, rightPanelX2, rightY + rowStep, btnW_r, 20, Objects.requireNonNull(I18n.func_135052_a("f34.config.download"))));
        this.field_146292_n.add(new GuiButton(24, rightPanelX2, rightY + rowStep * 2, btnW_r, 20, Objects.requireNonNull(I18n.func_135052_a("f34.config.refresh"))));
        // The label comes from the current stored flag, so it reads as on or off instead of a
        // fixed key.
        this.field_146292_n.add(new GuiButton(25, rightPanelX2, rightY + rowStep * 3, btnW_r, 20, getMenuButtonToggleText()));
        this.field_146292_n.add(new GuiButton(20, rightPanelX2, rightY + rowStep * 4, btnW_r, 20, Objects.requireNonNull(I18n.func_135052_a("f34.config.settings"))));


        // Layout scale buttons
        this.field_146292_n.add(new GuiButton(7, rightPanelX1, rightY + rowStep * 5, 48, 20, "-"));
        this.field_146292_n.add(new GuiButton(8, rightPanelX1 + 52, rightY + rowStep * 5, 48, 20, "+"));

        // Layout customization UI components
        this.field_146292_n.add(new GuiButton(10, this.field_146294_l / 2 - 105, this.field_146295_m - 28, 100, 20, Objects.requireNonNull(I18n.func_135052_a("f34.config.back"))));
        this.field_146292_n.add(new GuiButton(11, this.field_146294_l / 2 + 5, this.field_146295_m - 28, 100, 20, Objects.requireNonNull(I18n.func_135052_a("f34.config.reset"))));

        // Limited to 256 characters and filled from the stored help text. Edits are written back
        // only when Done is pressed.
        this.helpTextField = new GuiTextField(0, this.field_146289_q, this.field_146294_l / 2 - 100, 25, 200, 20);
        this.helpTextField.func_146203_f(256);
        this.helpTextField.func_146180_a(ModConfigManager.getHelpText());

        // Visibility depends on the mode and the selection, so it must be applied after every
        // rebuild.
        updateButtons();
    }

    /**
     * Linear search by id that returns the first match. It returns null when no button has the id,
     * which the setVisible and setEnabled helpers ignore.
     */
    private GuiButton getButton(int id) {
        for (GuiButton btn : this.field_146292_n) {
            if (btn.field_146127_k == id) return btn;
        }
        return null;
    }

    private void setVisible(int id, boolean visible) {
        GuiButton btn = getButton(id);
        if (btn != null) btn.field_146125_m = visible;
    }

    private void setEnabled(int id, boolean enabled) {
        GuiButton btn = getButton(id);
        if (btn != null) btn.field_146124_l = enabled;
    }

    /**
     * Recomputes visibility and enabled state from the mode, the layout flag and the selection
     * size. It runs after every change to the selection or the list.
     */
    void updateButtons() {
        int selectedCount = selectedIndices.size();
        boolean hasSelection = selectedCount > 0;
        boolean hasOneSelected = selectedCount == 1;
        boolean isInstanceMode = (selectedInstance == null);
        boolean showMainPanel = !isEditingLayout;

        // Mode specific visibility
        setVisible(16, showMainPanel && isInstanceMode); // Open
        setVisible(15, showMainPanel && !isInstanceMode); // Back
        setVisible(1, showMainPanel); // Add
        setVisible(2, showMainPanel); // Edit
        setVisible(3, showMainPanel); // Delete
        setVisible(4, showMainPanel); // Done
        setVisible(5, showMainPanel); // Up
        setVisible(6, showMainPanel); // Down
        // Settings is shown in both list modes and hidden only while editing the layout.
        setVisible(20, showMainPanel);
        setVisible(7, isEditingLayout);
        setVisible(8, isEditingLayout);
        setVisible(10, isEditingLayout);
        setVisible(11, isEditingLayout);
        
        setVisible(12, showMainPanel && isInstanceMode); // Open Folder
        setVisible(13, showMainPanel && isInstanceMode); // Import
        // Deploy is shown only in instance mode with exactly one row selected.
        setVisible(21, showMainPanel && isInstanceMode && hasOneSelected); // Deploy
        setVisible(22, showMainPanel && isInstanceMode); // Download
        setVisible(23, showMainPanel && isInstanceMode); // Import Deployed
        setVisible(24, showMainPanel && isInstanceMode); // Refresh
        setVisible(25, showMainPanel && isInstanceMode); // Menu Toggle
        
        // Enable/Disable based on selection
        int firstIndex = selectedIndices.isEmpty() ? -1 : selectedIndices.iterator().next();
        // Short-circuit order means get() runs only with one selection in instance mode. A file
        // name such as "Pack.F34" counts, because the test lowercases first; such an instance
        // cannot be opened.
        boolean isF34File = hasOneSelected && firstIndex != -1 && isInstanceMode && ModConfigManager.getInstances().get(firstIndex).fileName.toLowerCase().endsWith(".f34");
        setEnabled(16, hasOneSelected && !isF34File);
        setEnabled(15, true); // Back is always enabled
        setEnabled(2, hasOneSelected);
        setEnabled(3, hasSelection);
        setEnabled(21, hasOneSelected);
        setEnabled(22, true);
        setEnabled(23, true);
        setEnabled(24, true);
        setEnabled(25, true);
        
        // Size of the current list; in the entry branch selectedInstance is known to be non-null.
        // With size 3, index 2 disables Down and index 0 disables Up.
        int maxIndex = isInstanceMode ? ModConfigManager.getInstances().size() : selectedInstance.buttons.size();
        setEnabled(5, hasOneSelected && firstIndex > 0);
        setEnabled(6, hasOneSelected && firstIndex < maxIndex - 1);
        // The same Add button gets an instance-specific label in instance mode.
        GuiButton addBtn = getButton(1);
        if (addBtn != null) {
            addBtn.field_146126_j = isInstanceMode ? Objects.requireNonNull(I18n.func_135052_a("f34.config.instance.add")) : Objects.requireNonNull(I18n.func_135052_a("f34.config.add"));
        }
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // Ignores disabled buttons.
        if (!button.field_146124_l) return;
        boolean isInstanceMode = (selectedInstance == null);

        if (button.field_146127_k == 16) { // Open / Configure
            if (!selectedIndices.isEmpty()) {
                int idx = selectedIndices.iterator().next();
                List<ModConfigManager.ConfigInstance> list = ModConfigManager.getInstances();
                // Bounds check guards against a selection that no longer matches the list.
                if (idx >= 0 && idx < list.size()) {
                    ModConfigManager.ConfigInstance inst = list.get(idx);
                    this.setSelectedInstance(inst);
                    // Old indices referred to the instance list, so they are dropped before the
                    // setup method rebuilds the screen for entry mode.
                    selectedIndices.clear();
                    lastClickedIndex = -1;
                    statusMessage = "Opened: " + inst.name;
                    statusMessageTime = System.currentTimeMillis();
                    this.func_73866_w_();
                }
            }
        } else if (button.field_146127_k == 15) { // Back
            this.setSelectedInstance(null);
            selectedIndices.clear();
            lastClickedIndex = -1;
            // Rebuilds the screen to show the instance list again.
            this.func_73866_w_();
        } else if (button.field_146127_k == 1) { // Add
            if (isInstanceMode) {
                // Passing null asks the child screen to create a new item; this screen is passed
                // as its parent.
                this.field_146297_k.func_147108_a(new GuiEditInstance(this, null));
            } else {
                this.field_146297_k.func_147108_a(new GuiEditGameMode(this, selectedInstance, null));
            }
        } else if (button.field_146127_k == 2) { // Edit
            if (selectedIndices.size() == 1) {
                int idx = selectedIndices.iterator().next();
                if (isInstanceMode) {
                    this.field_146297_k.func_147108_a(new GuiEditInstance(this, ModConfigManager.getInstances().get(idx)));
                } else {
                    this.field_146297_k.func_147108_a(new GuiEditGameMode(this, selectedInstance, selectedInstance.buttons.get(idx)));
                }
            }
        } else if (button.field_146127_k == 3) { // Delete
            if (!selectedIndices.isEmpty()) {
                List<Integer> sorted = new ArrayList<>(selectedIndices);
                // Removes from the highest index down so earlier removals don't shift the rest.
                // For {1,3} it removes 3 and then 1; going upward would remove 1 and then the
                // element that was at 4.
                Collections.sort(sorted, Collections.reverseOrder());
                if (isInstanceMode) {
                    // Instances are removed through deleteInstance, while entries are removed from
                    // the list directly and then saved.
                    for (int idx : sorted) ModConfigManager.deleteInstance(ModConfigManager.getInstances().get(idx));
                } else {
                    for (int idx : sorted) selectedInstance.buttons.remove(idx);
                    ModConfigManager.save();
                }
                selectedIndices.clear();
                lastClickedIndex = -1;
                updateButtons();
            }
        } else if (button.field_146127_k == 4) { // Done
            // Only here is the help text field copied into the config before saving and returning
            // to the parent.
            ModConfigManager.setHelpText(helpTextField.func_146179_b());
            ModConfigManager.save();
            this.field_146297_k.func_147108_a(parentScreen);
        } else if (button.field_146127_k == 5) { // Move Up
            if (selectedIndices.size() == 1) {
                int idx = selectedIndices.iterator().next();
                if (idx > 0) {
                    if (isInstanceMode) {
                        // Remove, then reinsert one place earlier, saves the order, and moves the
                        // selection with the item; for example index 2 becomes 1.
                        ModConfigManager.ConfigInstance inst = ModConfigManager.getInstances().remove(idx);
                        ModConfigManager.getInstances().add(idx - 1, inst);
                    } else {
                        ModConfigManager.GameModeEntry entry = selectedInstance.buttons.remove(idx);
                        selectedInstance.buttons.add(idx - 1, entry);
                    }
                    ModConfigManager.save();
                    selectedIndices.clear();
                    selectedIndices.add(idx - 1);
                    lastClickedIndex = idx - 1;
                    updateButtons();
                }
            }
        } else if (button.field_146127_k == 6) { // Move Down
            if (selectedIndices.size() == 1) {
                int idx = selectedIndices.iterator().next();
                // Typed loosely because it is used only for the bounds check.
                List<?> list = isInstanceMode ? ModConfigManager.getInstances() : selectedInstance.buttons;
                if (idx < list.size() - 1) {
                    if (isInstanceMode) {
                        // Same swap as Move Up, one place later; for example index 0 becomes 1.
                        ModConfigManager.ConfigInstance inst = ModConfigManager.getInstances().remove(idx);
                        ModConfigManager.getInstances().add(idx + 1, inst);
                    } else {
                        ModConfigManager.GameModeEntry entry = selectedInstance.buttons.remove(idx);
                        selectedInstance.buttons.add(idx + 1, entry);
                    }
                    ModConfigManager.save();
                    selectedIndices.clear();
                    selectedIndices.add(idx + 1);
                    lastClickedIndex = idx + 1;
                    updateButtons();
                }
            }
        } else if (button.field_146127_k == 7) { // Scale -
            float scale = ModConfigManager.getGuiScale();
            // Steps by 0.1 with a floor of 0.5; a scale of 0.55 becomes 0.5, not 0.45.
            scale = Math.max(0.5f, scale - 0.1f);
            ModConfigManager.setGuiScale(scale);
            ModConfigManager.save();
        } else if (button.field_146127_k == 8) { // Scale +
            float scale = ModConfigManager.getGuiScale();
            // Steps by 0.1 with a ceiling of 2.0.
            scale = Math.min(2.0f, scale + 0.1f);
            ModConfigManager.setGuiScale(scale);
            ModConfigManager.save();
        } else if (button.field_146127_k == 10) { // Preview Back
            // Leaves layout mode by changing visibility only; the screen is not rebuilt.
            this.isEditingLayout = false;
            this.updateButtons();
        } else if (button.field_146127_k == 11) { // Preview Reset
            // Resets scale to 1.0 and both offsets to 0, then saves.
            ModConfigManager.setGuiScale(1.0f);
            ModConfigManager.setGuiXOffset(0);
            ModConfigManager.setGuiYOffset(0);
            ModConfigManager.save();
        } else if (button.field_146127_k == 12) { // Open Folder
            try {
                // Reports the folder path to the console and, when a player exists, as a chat
                // message; it doesn't open the folder.
                File configDir = ModConfigManager.getConfigDir();
                String msg = "Config Folder: " + configDir.getAbsolutePath();
                System.out.println("[F34] " + msg);
                if (this.field_146297_k.field_71439_g != null) this.field_146297_k.field_71439_g.func_145747_a(new TextComponentString(msg));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (button.field_146127_k == 13) { // Open Import Folder
            try {
                File instancesDir = ModConfigManager.getInstancesDir();
                // Creates the folder if it is missing, then asks the desktop to open it. Any
                // exception, such as missing desktop support, is printed and the status message is
                // not set.
                if (!instancesDir.exists()) instancesDir.mkdirs();
                Desktop.getDesktop().open(instancesDir);
                String msg = "To import, place .json files in the opened folder and restart the GUI.";
                System.out.println("[F34] " + msg);
                if (this.field_146297_k.field_71439_g != null) this.field_146297_k.field_71439_g.func_145747_a(new TextComponentString(msg));
                statusMessage = "Folder opened! Place .json files there.";
                statusMessageTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (button.field_146127_k == 20) { // Settings
            this.field_146297_k.func_147108_a(new GuiSettings(this));
        } else if (button.field_146127_k == 21) { // Deploy
            if (selectedIndices.size() == 1) {
                int idx = selectedIndices.iterator().next();
                ModConfigManager.ConfigInstance inst = ModConfigManager.getInstances().get(idx);
                this.field_146297_k.func_147108_a(new GuiDeployInstance(this, inst));
            }
        } else if (button.field_146127_k == 22) { // Download
            try {
                // Opens the download page in the system browser; any failure is only printed.
                Desktop.getDesktop().browse(new URI("https://f34-downloads.example"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (button.field_146127_k == 23) { // Import Deployed
            try {
                // Deployed files live in a "deployed" subfolder of whatever getConfigDir returns.
                File deployDir = new File(ModConfigManager.getConfigDir(), "deployed");
                // Same flow as Import, but for the deployed subfolder and .f34 files.
                if (!deployDir.exists()) deployDir.mkdirs();
                Desktop.getDesktop().open(deployDir);
                String msg = "To import, place .f34 files in the opened folder and restart the GUI.";
                if (this.field_146297_k.field_71439_g != null) this.field_146297_k.field_71439_g.func_145747_a(new TextComponentString(msg));
                statusMessage = "Folder opened! Place .f34 files there.";
                statusMessageTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (button.field_146127_k == 24) { // Refresh
            // Reloads every instance from disk, replacing what the list showed.
            ModConfigManager.load();
            // The reloaded list may be shorter, so the old selection could point past its end.
            selectedIndices.clear();
            lastClickedIndex = -1;
            updateButtons();
            // The count is read after the reload, so it shows the new number of instances.
            statusMessage = "Refreshed! Found " + ModConfigManager.getInstances().size() + " instances.";
            statusMessageTime = System.currentTimeMillis();
        } else if (button.field_146127_k == 25) { // Menu Buttons Toggle
            // The setter flips the stored flag and saves it at once.
            ModConfigManager.setShowMenuButtons(!ModConfigManager.isShowMenuButtons());
            // The label is updated in place because this action doesn't rebuild the screen.
            button.field_146126_j = getMenuButtonToggleText();
        }
    }

    /**
     * Builds "label: on" or "label: off" from the current stored flag.
     */
    private String getMenuButtonToggleText() {
        String base = I18n.func_135052_a("f34.config.menu_buttons");
        String status = ModConfigManager.isShowMenuButtons() ? 
            I18n.func_135052_a("f34.config.on") : 
            I18n.func_135052_a("f34.config.off");
        return base + ": " + status;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // The background is drawn first so everything after it draws on top.
        this.func_146276_q_();
        
        // The list, title, info text and help field are drawn only outside layout mode.
        if (!isEditingLayout) {
            if (gameModeList != null) this.gameModeList.func_148128_a(mouseX, mouseY, partialTicks);
            // Title / Breadcrumb
            String titleText = (selectedInstance == null) ? 
                Objects.requireNonNull(I18n.func_135052_a("f34.config.instance.title")) : 
                Objects.requireNonNull(I18n.func_135052_a("f34.config.button.title", selectedInstance.name));
            // The title names the selected instance when one is open.
            this.func_73732_a(this.field_146289_q, titleText, this.field_146294_l / 2, 8, 0xFFFFFF);

            // Show menu button visibility info
            if (selectedInstance == null) {
                // Wrapped to 150 pixels at y 150, just below the right-hand buttons, which end at
                // 143.
                String infoText = I18n.func_135052_a("f34.config.menu_buttons.help");
                this.field_146289_q.func_78279_b(infoText, this.field_146294_l - 165, 150, 150, 0xAAAAAA);
            }

            if (this.helpTextField != null) {
                this.helpTextField.func_146194_f();
                // Label drawn to the left of the help field's row.
                this.func_73731_b(this.field_146289_q, "Help Text:", this.field_146294_l / 2 - 155, 30, 0xA0A0A0);
            }
        } else if (isEditingLayout) {
            // Draw the selector preview
            this.drawPreview(mouseX, mouseY);

            // Layout customization UI (Right-hand side)
            this.func_73731_b(this.field_146289_q, Objects.requireNonNull(I18n.func_135052_a("f34.config.gui_scale")), this.field_146294_l - 80, 105, 0xA0A0A0);
            // The scale is shown with one decimal, such as 1.3.
            this.func_73731_b(this.field_146289_q, Objects.requireNonNull(String.format("%.1f", ModConfigManager.getGuiScale())), this.field_146294_l - 60, 140, 0xFFFFFF);
            
            if (isDragging) {
                int xOffset = ModConfigManager.getGuiXOffset();
                int yOffset = ModConfigManager.getGuiYOffset();
                // Guide lines appear while the offset is within 10 of zero, the same threshold at
                // which the drag handler snaps. The horizontal line uses the same -25 bias as the
                // preview centre.
                if (Math.abs(xOffset) < 10) Gui.func_73734_a(this.field_146294_l / 2, 0, this.field_146294_l / 2 + 1, this.field_146295_m, 0x80FFFFFF);
                if (Math.abs(yOffset) < 10) Gui.func_73734_a(0, this.field_146295_m / 2 - 25, this.field_146294_l, this.field_146295_m / 2 - 24, 0x80FFFFFF);
            }
        }

        // The message is drawn only for the 5000 ms after it was set.
        if (!statusMessage.isEmpty() && System.currentTimeMillis() - statusMessageTime < 5000) {
            this.func_73732_a(this.field_146289_q, statusMessage, this.field_146294_l / 2, this.field_146295_m - 60, 0xFFFFFF);
        }
        // The superclass call comes last so the buttons draw over the list and preview.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    /**
     * Draws the preview box at the stored offset and scale: an outline in screen space, then
     * content in a translated, scaled space, then the resize handle.
     */
    private void drawPreview(int mouseX, int mouseY) {
        float scale = ModConfigManager.getGuiScale();
        int xOffset = ModConfigManager.getGuiXOffset();
        int yOffset = ModConfigManager.getGuiYOffset();
        
        // The centre is the screen centre moved 25 up and shifted by the offsets. The press
        // handler repeats this formula, so the two must stay in step.
        int centerX = this.field_146294_l / 2 + xOffset;
        int centerY = this.field_146295_m / 2 - 25 + yOffset;

        // Calculate scaled dimensions for the bounding rect
        int SLOT_SIZE = 32;
        int SLOT_SPACING = 5;
        // 4 slots of 32 plus 3 gaps of 5 plus 10 of padding gives 153 wide, by 85 high.
        int BG_WIDTH = (4 * SLOT_SIZE) + (3 * SLOT_SPACING) + 10; 
        int BG_HEIGHT = 85;
        
        // Truncated to int: at scale 1.5 the box is 229 by 127.
        int drawW = (int)(BG_WIDTH * scale);
        int drawH = (int)(BG_HEIGHT * scale);
        
        int drawX = centerX - drawW / 2;
        int drawY = centerY - drawH / 2;

        // Draw outline border of where exact image will draw
        FontRenderer fr = Objects.requireNonNull(this.field_146289_q);
        this.func_73732_a(fr, "§7" + Objects.requireNonNull(I18n.func_135052_a("f34.config.preview_label")), centerX, drawY - 12, 0xFFFFFF);
        // A 1-pixel grey border is drawn first, then a translucent dark fill inside it.
        Gui.func_73734_a(drawX - 1, drawY - 1, drawX + drawW + 1, drawY + drawH + 1, 0xFF808080);
        Gui.func_73734_a(drawX, drawY, drawX + drawW, drawY + drawH, 0x80000000);

        // Pushes the transform here and pops it after the cross; the handle is drawn after the
        // pop, in screen coordinates.
        GlStateManager.func_179094_E();
        
        // Translate to the preview center and apply the configured scale
        GlStateManager.func_179109_b(centerX, centerY, 0);
        GlStateManager.func_179152_a(scale, scale, 1.0f);
        
        // Java division truncates toward zero: -153/2 gives -76, and -85/2 gives -42, so the
        // content is centred on the translated origin.
        int relativeX = -BG_WIDTH / 2;
        int relativeY = -BG_HEIGHT / 2;

        // Draw Faux Vanilla Option selector Background
        this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("f34", "textures/gui/gamemode_selector.png"));
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
        // The background is drawn from the bound texture at the unscaled background size; the
        // transform applies the scale.
        Gui.func_152125_a(relativeX, relativeY, 0, 0, 125, 75, BG_WIDTH, BG_HEIGHT, 256, 256);

        // Draw Slots
        for (int i = 0; i < 4; i++) {
            // Slot x is relativeX + 5 + i·37, giving -71, -34, 3 and 40, with every slot at y -14.
            int sx = relativeX + 5 + (i * (SLOT_SIZE + SLOT_SPACING));
            int sy = relativeY + 28;
            // Draw Slot Base
            Gui.func_152125_a(sx, sy, 0, 75, 26, 26, SLOT_SIZE, SLOT_SIZE, 256, 256);
            // Highlight the first slot
            if (i == 0) {
                // A second texture region is drawn over the first slot to mark it as highlighted.
                Gui.func_152125_a(sx, sy, 26, 75, 26, 26, SLOT_SIZE, SLOT_SIZE, 256, 256);
            }
        }

        // Ensure items render correctly and aren't obscured by the background
        RenderHelper.func_74520_c();
        // The +8 offset centres a 16-pixel item in a 32-pixel slot.
        this.field_146296_j.func_180450_b(new ItemStack(Blocks.field_150349_c), relativeX + 5 + 8, relativeY + 28 + 8);
        this.field_146296_j.func_180450_b(new ItemStack(Items.field_151040_l), relativeX + 5 + (SLOT_SIZE + SLOT_SPACING) + 8, relativeY + 28 + 8);
        this.field_146296_j.func_180450_b(new ItemStack(Items.field_151121_aF), relativeX + 5 + (2 * (SLOT_SIZE + SLOT_SPACING)) + 8, relativeY + 28 + 8);
        this.field_146296_j.func_180450_b(new ItemStack(Items.field_151061_bv), relativeX + 5 + (3 * (SLOT_SIZE + SLOT_SPACING)) + 8, relativeY + 28 + 8);
        RenderHelper.func_74518_a();

        // x is 0 because the origin is the preview centre, so the text is centred.
        this.func_73732_a(fr, Objects.requireNonNull(I18n.func_135052_a("f34.config.preview_title")), 0, relativeY + 8, 0xFFFFFFFF);
        this.func_73732_a(fr, "§b" + Objects.requireNonNull(I18n.func_135052_a("f34.config.preview_help")), 0, relativeY + 72, 0xFFFFFFFF);

        // Center tracking markers for alignment guidance
        Gui.func_73734_a(-1, -5, 1, 5, 0xFFFFFFFF);
        Gui.func_73734_a(-5, -1, 5, 1, 0xFFFFFFFF);

        GlStateManager.func_179121_F();

        // Bottom edge bounding scale resize handle
        int handleSize = 6;
        // A 6-pixel square in the bottom-right corner; the press handler tests a larger area
        // around it.
        int handleX = drawX + drawW - handleSize;
        int handleY = drawY + drawH - handleSize;
        Gui.func_73734_a(handleX, handleY, handleX + handleSize, handleY + handleSize, 0xFFFFFFFF);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // When the help field reports it handled the key, the screen's default key handling is
        // skipped.
        if (this.helpTextField != null && this.helpTextField.func_146201_a(typedChar, keyCode)) {
            return;
        }
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();
        // List scrolling is passed on only outside layout mode.
        if (!isEditingLayout && gameModeList != null) this.gameModeList.func_178039_p();
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        // Handle checkbox clicks explicitly to restrict them from selecting the list array item.
        if (mouseButton == 0) {
            if (!isEditingLayout && gameModeList != null) {
                // -1 means the pointer is not over any row.
                int slotIndex = gameModeList.func_148124_c(mouseX, mouseY);
                if (slotIndex != -1) {
                    // The checkbox sits 90 right of the centre and is 10 pixels square. The hit
                    // area extends 15 pixels on each side, a 40 by 40 region.
                    int x = this.field_146294_l / 2 - 110;
    
                    int checkX = x + 200;
                    int checkY = gameModeList.field_148153_b + 4 - gameModeList.func_148148_g() + (slotIndex * gameModeList.func_148146_j()) + 4; // Checkbox top within the scrolled slot
                    int checkSize = 10;
                    if (mouseX >= checkX - 15 && mouseX <= checkX + checkSize + 15 && mouseY >= checkY - 15 && mouseY <= checkY + checkSize + 15) {
                        
                        // In instance mode at most one instance is enabled. Clicking a disabled
                        // one enables it and disables the rest; clicking the enabled one leaves
                        // all of them disabled.
                        if (selectedInstance == null) {
                            List<ModConfigManager.ConfigInstance> all = ModConfigManager.getInstances();
                            ModConfigManager.ConfigInstance clicked = all.get(slotIndex);
                            boolean newState = !clicked.enabled;
                            for (ModConfigManager.ConfigInstance inst : all) inst.enabled = false;
                            clicked.enabled = newState;
                        } else {
                            ModConfigManager.GameModeEntry buttonClicked = selectedInstance.buttons.get(slotIndex);
                            // Entries toggle independently of each other.
                            buttonClicked.enabled = !buttonClicked.enabled;
                        }

                        // Saves, plays a click sound, then returns, so the same click doesn't also
                        // select the row.
                        ModConfigManager.save();
                        this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
                        
                        return; // Early termination, don't let it emit double as selection
                    }
                }
            }

            // Detect drag start in Layout Menu
            if (isEditingLayout) {
                // Repeats the geometry from drawPreview; any change to one must be made in both.
                float scale = ModConfigManager.getGuiScale();
                int xOffset = ModConfigManager.getGuiXOffset();
                int yOffset = ModConfigManager.getGuiYOffset();
                int centerX = this.field_146294_l / 2 + xOffset;
                int centerY = this.field_146295_m / 2 - 25 + yOffset;

                // Dimensions Scaled
                int SLOT_SIZE = 32;
                int SLOT_SPACING = 5;
                int BG_WIDTH = (4 * SLOT_SIZE) + (3 * SLOT_SPACING) + 10; 
                int BG_HEIGHT = 85;
                int drawW = (int)(BG_WIDTH * scale);
                int drawH = (int)(BG_HEIGHT * scale);
                int drawX = centerX - drawW / 2;
                int drawY = centerY - drawH / 2;

                // The hit area runs from 10 pixels inside the box's bottom-right corner to 10
                // pixels past it, larger than the 6-pixel handle drawn.
                int handleSize = 10;
                int handleX = drawX + drawW - handleSize;
                int handleY = drawY + drawH - handleSize;

                // The handle is tested before the body because the two overlap at the corner, so a
                // press there starts a resize.
                if (mouseX >= handleX && mouseX <= handleX + handleSize * 2 && mouseY >= handleY && mouseY <= handleY + handleSize * 2) {
                    isResizing = true;
                    resizeStartX = mouseX;
                    resizeStartY = mouseY;
                    // The scale at press time is kept so the resize measures from here.
                    initialScale = scale;
                    super.func_73864_a(mouseX, mouseY, mouseButton);
                    return;
                }

                // A press anywhere else inside the box starts a drag from the current offsets.
                if (mouseX >= drawX && mouseX <= drawX + drawW && mouseY >= drawY && mouseY <= drawY + drawH) {
                    isDragging = true;
                    dragStartX = mouseX;
                    dragStartY = mouseY;
                    initialXOffset = xOffset;
                    initialYOffset = yOffset;
                    super.func_73864_a(mouseX, mouseY, mouseButton);
                    return;
                }
            }
        }
        // Ordinary click path; the help field receives clicks only outside layout mode.
        super.func_73864_a(mouseX, mouseY, mouseButton);
        if (!isEditingLayout && helpTextField != null) this.helpTextField.func_146192_a(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        super.func_146286_b(mouseX, mouseY, state);
        // Releasing the mouse ends whichever gesture is active.
        isDragging = false;
        isResizing = false;
    }

    @Override
    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
        super.func_146273_a(mouseX, mouseY, clickedMouseButton, timeSinceLastClick);
        if (isDragging) {
            // New offset is the starting offset plus the total mouse movement since the press.
            int newXOffset = initialXOffset + (mouseX - dragStartX);
            int newYOffset = initialYOffset + (mouseY - dragStartY);

            // Snapping to center
            if (Math.abs(newXOffset) < 10) newXOffset = 0;
            if (Math.abs(newYOffset) < 10) newYOffset = 0;

            ModConfigManager.setGuiXOffset(newXOffset);
            ModConfigManager.setGuiYOffset(newYOffset);
            // The config is saved on every move event during a drag.
            ModConfigManager.save();
        } else if (isResizing) {
            // 100 pixels of movement equals 1.0 of scale, and the x and y deltas are averaged.
            // From 1.0, moving +50 and +30 gives (0.5+0.3)/2 = 0.4, so the scale becomes 1.4, kept
            // within 0.5 to 2.0.
            float deltaX = (mouseX - resizeStartX) / 100f;
            float deltaY = (mouseY - resizeStartY) / 100f;
            float delta = (deltaX + deltaY) / 2f; 
            float newScale = Math.max(0.5f, Math.min(2.0f, initialScale + delta));
            ModConfigManager.setGuiScale(newScale);
            ModConfigManager.save();
        }
    }
}
