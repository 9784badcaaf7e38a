// Stand-in for the host enum Side.
package net.minecraftforge.fml.relauncher;

public enum Side { CLIENT, SERVER }
