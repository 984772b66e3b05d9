// Stand-in for the game's text box.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;

/**
 * Built with no arguments here, whereas the game's EditBox needs a font and bounds.
 */
public class EditBox implements GuiEventListener {
    private boolean focused;

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(final boolean focused) {
        this.focused = focused;
    }
}
