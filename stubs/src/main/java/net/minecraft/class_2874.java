// Stand-in for Minecraft's DimensionType (not the game).
package net.minecraft;

public class class_2874 {}
