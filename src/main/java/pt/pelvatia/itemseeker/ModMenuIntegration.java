package pt.pelvatia.itemseeker;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import pt.pelvatia.itemseeker.gui.ConfigScreen;

public final class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The screen Mod Menu passes in becomes the config screen's parent.
        return ConfigScreen::create;
    }
}
