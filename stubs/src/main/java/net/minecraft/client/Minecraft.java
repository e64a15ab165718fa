// Stand-in for Minecraft's net.minecraft.client.Minecraft: the one client instance (m_91087_). The host fills
// f_91074_ (LocalPlayer) and f_91073_ (ClientLevel); m_91152_ shows a screen at 854x480 (null closes it) and
// records the change.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.HostLog;
import org.jetbrains.annotations.Nullable;

public class Minecraft {
    public static final int WIDTH = 854;
    public static final int HEIGHT = 480;
    private static final Minecraft INSTANCE = new Minecraft();

    @Nullable
    public LocalPlayer f_91074_;
    @Nullable
    public ClientLevel f_91073_;
    public final Options f_91066_ = new Options();
    public final ParticleEngine f_91061_ = new ParticleEngine();
    public final Font f_91062_ = new Font();
    @Nullable
    public Screen f_91080_;

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** setScreen */
    public void m_91152_(@Nullable Screen screen) {
        if (f_91080_ != null) HostLog.record("screen closed: " + f_91080_.getClass().getSimpleName());
        f_91080_ = screen;
        if (screen != null) {
            screen.init(this, WIDTH, HEIGHT);
            HostLog.record("screen opened: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle().getString() + "\"");
        }
    }
}
