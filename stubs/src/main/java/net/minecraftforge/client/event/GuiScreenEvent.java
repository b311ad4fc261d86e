// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in for Forge: the events a screen posts after it is set up and after a button's action. */
public class GuiScreenEvent extends Event {
    private final GuiScreen gui;
    private final List<GuiButton> buttonList;

    public GuiScreenEvent(GuiScreen gui, List<GuiButton> buttonList) {
        this.gui = gui;
        this.buttonList = buttonList;
    }

    public GuiScreen getGui() {
        return gui;
    }

    public List<GuiButton> getButtonList() {
        return buttonList;
    }

    /**
     * Forge also has a cancelable Pre event before setup, absent here.
     */
    public static class InitGuiEvent extends GuiScreenEvent {
        public InitGuiEvent(GuiScreen gui, List<GuiButton> buttonList) {
            super(gui, buttonList);
        }

        public static class Post extends InitGuiEvent {
            public Post(GuiScreen gui, List<GuiButton> buttonList) {
                super(gui, buttonList);
            }
        }
    }

    /**
     * Forge also has a cancelable Pre event before the action, absent here.
     */
    public static class ActionPerformedEvent extends GuiScreenEvent {
        private final GuiButton button;

        public ActionPerformedEvent(GuiScreen gui, GuiButton button, List<GuiButton> buttonList) {
            super(gui, buttonList);
            this.button = button;
        }

        public GuiButton getButton() {
            return button;
        }

        public static class Post extends ActionPerformedEvent {
            public Post(GuiScreen gui, GuiButton button, List<GuiButton> buttonList) {
                super(gui, button, buttonList);
            }
        }
    }
}
