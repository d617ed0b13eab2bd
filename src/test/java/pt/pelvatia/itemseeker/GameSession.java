package pt.pelvatia.itemseeker;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

// Starts the stand-in game with the mod before any test class loads.
public final class GameSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        launcher.Launcher.start();
    }
}
