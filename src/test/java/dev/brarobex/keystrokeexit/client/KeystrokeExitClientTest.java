/*
 * Checks the mod's end-of-tick handler. A fresh press of W, A, S or D closes an open container
 * screen and leaves each held key's binding down. A key already held, a screen that is not a
 * container, a missing player or a focused text box keeps the screen open. Input is faked by
 * filling the window's held-key set and firing the END_CLIENT_TICK invoker, and a key counts as
 * fresh when it was not held on the tick before.
 */
package dev.brarobex.keystrokeexit.client;

import static org.junit.jupiter.api.Assertions.*;

import dev.brarobex.keystrokeexit.platform.fabric.FabricClientEntrypoint;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KeystrokeExitClientTest {
    /** The exit keys; GLFW codes letter keys by their capital letters. */
    private static final String KEYS = "WASD";
    private final Minecraft client = new Minecraft();
    private KeyMapping[] bindings;

    @BeforeAll
    static void loadMod() {
        // Runs once for the whole class because tick listeners sit in one static list, so each
        // further call could add another listener that fires on every tick.
        new FabricClientEntrypoint().onInitializeClient();
    }

    @BeforeEach
    void startGame() {
        // Each new binding replaces the earlier test's one in the static key map, because keys
        // compare by value.
        bindings = KEYS.chars().mapToObj(KeyMapping::new).toArray(KeyMapping[]::new);
        client.player = new LocalPlayer();
        // The empty tick leaves no key held, so the next held key counts as a fresh press.
        tick();
    }

    @Test
    void freshPressClosesContainerAndHeldKeysKeepMoving() {
        for (char key : KEYS.toCharArray()) {
            startGame();
            assertClosesOn("" + key, key);
        }
        startGame();
        // W is held from this tick, so only A is fresh on the next tick, yet both bindings must
        // read down.
        tick('W');
        assertClosesOn("WA", 'W', 'A');
    }

    @Test
    void containerStaysOpenWithoutFreshPressOrPlayer() {
        tick('W');
        assertStaysOpen(new AbstractContainerScreen() { });
        assertStaysOpen(new Screen());
        client.player = null;
        assertStaysOpen(new AbstractContainerScreen() { });
    }

    @Test
    void focusedTextBoxKeepsContainerOpen() {
        Screen chain = new AbstractContainerScreen() { };
        // A panel whose focused child is an unfocused box, which only the focus chain counts.
        chain.setFocused((ContainerEventHandler) EditBox::new);
        assertStaysOpen(chain);

        EditBox name = new EditBox();
        name.setFocused(true);
        // The focused box is reachable only through fields of anonymous classes, not through
        // getFocused, and it must still keep the screen open.
        GuiEventListener widget = new GuiEventListener() {
            final EditBox field = name;
        };
        assertStaysOpen(new AbstractContainerScreen() {
            final GuiEventListener panel = widget;
        });
    }

    /**
     * Nothing in the test calls KeyMapping.set, so a binding reads down only if the tick handler
     * set it; moving lists the expected keys in KEYS order.
     */
    private void assertClosesOn(final String moving, final int... keys) {
        client.gui.setScreen(new AbstractContainerScreen() {
            final EditBox field = new EditBox(); // unfocused, so it keeps nothing open
        });
        tick(keys);
        assertNull(client.gui.screen());
        String down = "";
        for (int index = 0; index < KEYS.length(); index++) if (bindings[index].isDown()) down += KEYS.charAt(index);
        assertEquals(moving, down);
    }

    private void assertStaysOpen(final Screen screen) {
        client.gui.setScreen(screen);
        tick('W');
        assertSame(screen, client.gui.screen());
        // Releases W so the next check again starts from a fresh press.
        tick();
    }

    private void tick(final int... keys) {
        client.getWindow().heldKeys.clear();
        for (int key : keys) client.getWindow().heldKeys.add(key);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }
}
