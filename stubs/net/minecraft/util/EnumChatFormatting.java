// Stand-in for the host class EnumChatFormatting.
package net.minecraft.util;

public enum EnumChatFormatting {

    DARK_PURPLE('5'), GOLD('6');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
