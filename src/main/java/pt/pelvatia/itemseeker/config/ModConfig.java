package pt.pelvatia.itemseeker.config;

/**
 * An empty targetItemName keeps the scanner idle. highlightColor holds RGB without alpha.
 */
public final class ModConfig {
    public String targetItemName = "";
    public boolean scannerEnabled = true;
    public boolean highlightEnabled = true;
    public boolean soundEnabled = true;
    public int highlightColor = 0x00FF00;
    public String openConfigKey = "key.keyboard.k";
    public int actionDelayMs = 0;
    public int errorPercent = 0;
}
