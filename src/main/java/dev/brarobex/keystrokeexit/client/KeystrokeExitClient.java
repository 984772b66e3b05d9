package dev.brarobex.keystrokeexit.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.lwjgl.glfw.GLFW;

/**
 * Client-only container exit behavior.
 */
public final class KeystrokeExitClient {
    private static final int[] EXIT_KEYS = {GLFW.GLFW_KEY_W, GLFW.GLFW_KEY_A, GLFW.GLFW_KEY_S, GLFW.GLFW_KEY_D};

    /**
     * Holds each key's state from the previous tick, by EXIT_KEYS index, so only a fresh press
     * closes a screen. It is updated every tick, even with no screen open, so a key already held
     * when a screen opens does not close it.
     */
    private static final boolean[] PREVIOUS_KEY_STATES = new boolean[EXIT_KEYS.length];

    private KeystrokeExitClient() {
    }

    /**
     * Closes container screens when one of the movement keys W, A, S or D is newly pressed.
     *
     * @param client active Minecraft client
     */
    public static void clientTick(final Minecraft client) {
        Window window = client.getWindow();
        boolean newlyPressed = false;

        for (int index = 0; index < EXIT_KEYS.length; index++) {
            boolean pressed = InputConstants.isKeyDown(window, EXIT_KEYS[index]);
            // True when any key is down now but was up last tick. For example, if W is held from
            // the previous tick and A is newly down, the result is true.
            newlyPressed |= pressed && !PREVIOUS_KEY_STATES[index];
            PREVIOUS_KEY_STATES[index] = pressed;
        }

        Screen screen = client.gui.screen();

        // Keep normal typing working in container screens with text fields, such as anvils.
        if (newlyPressed && client.player != null && screen instanceof AbstractContainerScreen && !hasFocusedTextInput(screen)) {
            client.gui.setScreen(null);
            // This runs after the screen is cleared and uses the key states just stored for this
            // tick.
            forwardHeldKeys();
        }
    }

    /**
     * Presses the bindings of exit keys that are still held, so movement continues after the screen closes.
     */
    private static void forwardHeldKeys() {
        for (int index = 0; index < EXIT_KEYS.length; index++) {
            if (PREVIOUS_KEY_STATES[index]) {
                KeyMapping.set(InputConstants.Type.KEYSYM.getOrCreate(EXIT_KEYS[index]), true);
            }
        }
    }

    /**
     * Detects focused text entry, first along the focus chain, then by reflecting over the screen's fields.
     *
     * @param screen the screen that was about to close
     * @return {@code true} when a nested text box owns keyboard input
     */
    private static boolean hasFocusedTextInput(final Screen screen) {
        Set<GuiEventListener> visited = Collections.newSetFromMap(new IdentityHashMap<>());
        GuiEventListener focused = screen.getFocused();
        // The identity set stops the walk if the focus chain loops back on itself.
        while (focused != null && visited.add(focused)) {
            if (focused instanceof EditBox) return true;
            focused = focused instanceof ContainerEventHandler container ? container.getFocused() : null;
        }

        // This is the fallback when the focus chain ends without reaching an EditBox.
        return containsFocusedTextInput(screen, 0, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    private static boolean containsFocusedTextInput(final Object value, final int depth, final Set<Object> visited) {
        // The screen is at depth 0, so fields are followed at most four levels down. The visited
        // set is shared by the whole walk, so each object is inspected once.
        if (value == null || depth > 4 || !visited.add(value)) return false;
        if (value instanceof EditBox editBox) return editBox.isFocused();

        for (Class<?> type = value.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                try {
                    field.setAccessible(true);
                    Object child = field.get(value);
                    // Only fields that are themselves listeners are followed, so widgets held in
                    // lists or other collections are not searched.
                    if (child instanceof GuiEventListener && containsFocusedTextInput(child, depth + 1, visited)) {
                        return true;
                    }
                } catch (RuntimeException | IllegalAccessException ignored) {
                    // Fields that cannot be read are skipped.
                }
            }
        }
        return false;
    }
}
