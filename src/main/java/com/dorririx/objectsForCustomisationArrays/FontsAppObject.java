package com.dorririx.objectsForCustomisationArrays;

/**
 * A font the user can choose. The path is absolute for system and downloaded fonts, and the bare
 * file name under assets/fonts for bundled ones.
 */
public class FontsAppObject {

    public enum FontType { SYSTEM_FONT, LOCAL_FONT, DOWNLOADED_FONT }

    private final FontType fontType;
    private final String fontName;
    private final String fontFilePath;
    private final int fontID;

    public FontsAppObject(FontType fontType, String fontName, String fontFilePath, int fontID) {
        this.fontType = fontType;
        this.fontName = fontName;
        this.fontFilePath = fontFilePath;
        this.fontID = fontID;
    }

    public FontType getFontType() {
        return fontType;
    }

    public String getFontName() {
        return fontName;
    }

    public String getFontFilePath() {
        return fontFilePath;
    }

    public int getFontID() {
        return fontID;
    }
}
