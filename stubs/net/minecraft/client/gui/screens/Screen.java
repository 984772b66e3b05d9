// Stand-in for the game's screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;

public class Screen implements ContainerEventHandler {
    private GuiEventListener focused;

    @Override
    public GuiEventListener getFocused() {
        return focused;
    }

    /**
     * Only stores the child, whereas the game also updates the focus flags of the old and new
     * children.
     */
    public void setFocused(final GuiEventListener focused) {
        this.focused = focused;
    }
}
