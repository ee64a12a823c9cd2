// Stand-in for Catnip.
package net.createmod.catnip.lang;

public class FontHelper { public enum Palette { STANDARD_CREATE } }
