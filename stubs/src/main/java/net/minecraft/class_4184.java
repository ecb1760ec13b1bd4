// Stand-in for Minecraft's Camera (not the game).
package net.minecraft;

/**
 * Empty, unlike Minecraft's camera, which holds position and rotation.
 */
public class class_4184 {}
